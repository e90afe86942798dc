/*
 * Checks whether the device's location settings satisfy a balanced-power request (10 s interval, 1
 * s fastest) and delivers a location to the listener. Construction starts the settings check at
 * once and hands its success and failure to separate listener objects bound to the host Activity.
 * When the settings dialog is shown, the host must pass its activity results to onActivityResult.
 * The singleShot flag decides whether that result fetches a location or is only reported through
 * onFetched. The context must be an Activity, since init casts it.
 */
package app.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Looper
import android.widget.Toast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnSuccessListener

internal class LocationFetcher(
    val context: Context,
    @JvmField val listener: Listener?,
    @JvmField val singleShot: Boolean
) {
    interface Listener {
        /**
         * @param granted whether the location settings request was satisfied. On success this is
         * only reported when the fetcher is not single-shot; otherwise the location is fetched.
         */
        fun onFetched(granted: Boolean)

        fun onLocationChanged(latitude: Double, longitude: Double)
    }

    /**
     * Used only to read the last known location; live updates go through fusedClient, which is
     * obtained separately in startLocationUpdates.
     */
    private val providerClient: FusedLocationProviderClient
    private val gpsSettingsClient: SettingsClient
    private val locationRequest: LocationRequest
    private val gpsSettingsRequest: LocationSettingsRequest
    /**
     * Both lateinit fields are set only by startLocationUpdates, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedClient: FusedLocationProviderClient
    /**
     * Values are in milliseconds and are converted to Long when applied to the request.
     */
    public val intervalMs = 10000
    public val fastestIntervalMs = 1000


    init {
        providerClient = LocationServices.getFusedLocationProviderClient(context)
        locationRequest = LocationRequest()
        locationRequest.setInterval(intervalMs.toLong());
        locationRequest.setFastestInterval(fastestIntervalMs.toLong());
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        val locList = ArrayList<LocationRequest>()
        locList.add(locationRequest)
        gpsSettingsRequest = LocationSettingsRequest.Builder()
            .addAllLocationRequests(locList)
            .setAlwaysShow(true)
            .build()
        gpsSettingsClient = LocationServices.getSettingsClient(context)
        // The casts tie both listeners to the Activity's lifecycle; a non-Activity context makes
        // them throw ClassCastException during construction.
        gpsSettingsClient.checkLocationSettings(gpsSettingsRequest)
            .addOnSuccessListener(context as Activity, SettingsSuccessListener(this))
            .addOnFailureListener(context as Activity, SettingsFailureHandler(this))
    }


    public fun onActivityResult(requestCode: Int, resultCode: Int) {
        // 101 is the request code SettingsFailureHandler passes to startResolutionForResult; any
        // other code, and any result other than OK or CANCELED, is ignored.
        if (requestCode == 101) {
            when (resultCode) {
                Activity.RESULT_OK -> if (singleShot) {
                    startLocationUpdates()
                    Toast.makeText(
                        context,
                        "we are fetching your location, please wait",
                        Toast.LENGTH_LONG
                    ).show()

                } else {
                    listener?.onFetched(true)
                }
                // A declined dialog in single-shot mode falls back to the cached last location,
                // which may be absent.
                Activity.RESULT_CANCELED -> if (singleShot) {
                    providerClient.lastLocation.addOnSuccessListener(LocationSuccessListener(this))
                } else {
                    listener?.onFetched(false)
                }

            }


        }

    }

    private class LocationSuccessListener(private val fetcher: LocationFetcher) :
        OnSuccessListener<Location> {
        /**
         * A null location, such as when none is cached, produces no listener call at all.
         */
        override fun onSuccess(location: Location?) {
            if (location != null) {
                fetcher.listener?.onLocationChanged(location.getLatitude(), location.getLongitude())
            }
        }

    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {

        // Each call builds a new callback and overwrites both fields, so removal inside the
        // callback refers to whichever callback was stored most recently.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                listener?.onLocationChanged(
                    locationResult.lastLocation.latitude,
                    locationResult.lastLocation.longitude
                )
                // Only a single update is wanted.
                fusedClient.removeLocationUpdates(locationCallback)
            }
        }
        // fusedClient is assigned before updates are requested, so it is already set when the
        // callback first runs and removes itself.
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        fusedClient.requestLocationUpdates(
            locationRequest!!,
            locationCallback,
            Looper.myLooper()
        )
    }


}
