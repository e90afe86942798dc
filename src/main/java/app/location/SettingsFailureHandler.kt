/*
 * Handles a failed location-settings check for LocationFetcher. When the user can fix the
 * settings, it launches the system resolution dialog, whose result must return through
 * LocationFetcher.onActivityResult. When the settings cannot be changed here, it reports false to
 * the listener and shows a toast. Any other status code is ignored.
 */
package app.location

import android.app.Activity
import android.content.IntentSender
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

internal class SettingsFailureHandler(private val fetcher: LocationFetcher) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The cast assumes the failure is an ApiException; any other exception type throws
        // ClassCastException here.
        val statusCode = (e as ApiException).statusCode
        when (statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the
                    // result in onActivityResult().
                    val rae = e as ResolvableApiException
                    // This code must match the one checked in LocationFetcher.onActivityResult, or
                    // the dialog's result is dropped.
                    rae.startResolutionForResult(fetcher.context as Activity, 101)
                } catch (sie: IntentSender.SendIntentException) {
                    // If the dialog cannot be launched, the result is reported as not granted.
                    fetcher.listener?.onFetched(false)
                }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                fetcher.listener?.onFetched(false)
                Toast.makeText(
                    fetcher.context,
                    "Location settings are inadequate, and cannot be " +
                            "fixed here. Fix in Settings.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
