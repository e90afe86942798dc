/*
 * Binds a text field to Places autocomplete and can also drive a Google map. Each non-empty text
 * change sends a predictions request that carries the shared session token, country code and type
 * filter. Responses go to listener objects that are created once and reused. Tapping a prediction
 * notifies selectionListener, may replace the text, may fetch place details, hides the keyboard
 * and closes the drop-down. The map constructor registers this object for onMapReady, which stores
 * the map and sets up its settings and listeners; animateCameraTo and getMap need that map to be
 * set first.
 */
package app.location

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.RemoteException
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview
import java.util.Locale

/**
 * Binds a CustomAutoCompleteTextview to Places autocomplete. When built with a SupportMapFragment,
 * this object is also passed to getMapAsync and receives the map in onMapReady().
 */
class MapPlaceSearch : OnMapReadyCallback {

    /**
     * Used as the log tag when a fetchPlace call fails.
     */
    @JvmField val logTag: String = MapPlaceSearch::class.java.simpleName
    private val mapFragment = SupportMapFragment()
    /**
     * Read on every findPlaces call, so a change made through setTypeFilter applies only to
     * requests sent afterwards.
     */
    private var typeFilter = TypeFilter.ADDRESS

    /**
     * Read when a prediction is tapped, so changes apply to the next place fetch.
     */
    @JvmField var placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
    /**
     * Starts true; when it is true, a tap replaces the typed text with the prediction's primary
     * text.
     */
    private var replaceTextOnSelect = true

    @JvmField var context: Context
    /**
     * Passed to setCountry on each request and read at the time the request is sent.
     */
    @JvmField var countryCode: String? = null
    private lateinit var placesClient: PlacesClient
    /**
     * Created once in setUpAutocomplete and attached to every predictions request this object
     * sends.
     */
    private lateinit var sessionToken: AutocompleteSessionToken

    private lateinit var autocompleteAdapter: PredictionAdapter
    /**
     * Receives onPredictionSelected when a prediction is tapped, and onDismiss when the text
     * becomes empty.
     */
    @JvmField var selectionListener: PredictionListener? = null
    /**
     * Checked at tap time; only when it is non-null does a tap trigger a fetchPlace request.
     */
    @JvmField var placeDetailsListener: PlaceCallback? = null
    @JvmField var autoCompleteView: CustomAutoCompleteTextview

    //helpers
    @JvmField internal var locationFetcher: LocationFetcher? = null

    /**
     * Read only in setUpAutocomplete, and only if Places is not yet initialized.
     */
    private var googleApiKey: String? = null

    // listeners
    private var successListener: AutocompleteSuccessListener? = null
    /**
     * Both listeners are created lazily in findPlaces, and the same objects are attached to every
     * task.
     */
    private var failureListener: OnFailureListener? = null

    constructor(context: Context,
                googleApiKey: String,
                autoCompleteView: CustomAutoCompleteTextview,
                supportMapFragment: SupportMapFragment) {
        this.autoCompleteView = autoCompleteView
        this.context = context
        this.googleApiKey = googleApiKey
        // The map arrives later through onMapReady, so map stays uninitialized until that callback
        // runs.
        supportMapFragment.getMapAsync(this)
        setUpAutocomplete()
    }

    /**
     * Unless onMapReady is called from elsewhere, map is never set here, so getMap and
     * animateCameraTo throw UninitializedPropertyAccessException.
     */
    constructor(context: Context,
                googleApiKey: String,
                autoCompleteView: CustomAutoCompleteTextview) {
        this.context = context
        this.googleApiKey = googleApiKey
        this.autoCompleteView = autoCompleteView
        setUpAutocomplete()
    }

    private lateinit var map: GoogleMap

    @JvmField var lastLocation: LatLng? = null

    lateinit var permissionHelper: RuntimePermission

    /**
     * Read only inside onMapReady, so it must be set before the map becomes ready to have any
     * effect.
     */
    @JvmField var requestLocation = false

    override fun onMapReady(googleMap: GoogleMap) {

        this.map = googleMap

        if (requestLocation) {
            permissionHelper = RuntimePermission(this.context)
            // The permission request gets a handler that is given this object.
            permissionHelper.requestPermissions(listOf(Manifest.permission.ACCESS_FINE_LOCATION).toTypedArray(), RuntimePermissionHandler(this))
        }

        map.setBuildingsEnabled(true)

        // the map's ui settings are created lazily on first access
        val uiSettings = map.uiSettings
        uiSettings.setMyLocationButtonEnabled(false)
        uiSettings.setZoomControlsEnabled(true)
        uiSettings.setCompassEnabled(true)
        uiSettings.setZoomGesturesEnabled(true)

        val handler = NoOpCameraMoveListener.INSTANCE
        map.setOnCameraMoveStartedListener(handler)


        // TextUtils.isEmpty is true for both null and "", so the idle listener is registered only
        // when the view has no type.
        if(TextUtils.isEmpty(autoCompleteView.type)) {
            val idleListener = CameraIdleListener(this)
            map.setOnCameraIdleListener(idleListener)
        }
    }

    /**
     * Both constructors call this after assigning context, googleApiKey and autoCompleteView, and
     * it depends on all three.
     */
    private fun setUpAutocomplete() {
        if (!Places.isInitialized()) {
            // Initialization is skipped when Places is already set up, so the first key used in
            // the process stays in effect.
            Places.initialize(context, googleApiKey!!)
        }

        placesClient = Places.createClient(context)
        sessionToken = AutocompleteSessionToken.newInstance()
        autocompleteAdapter = PredictionAdapter(context)

        autoCompleteView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // A null s becomes the string "null" of length 4, so in that case neither branch runs.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                val isEmpty = length == 0

                // Every non-empty change sends a new request and sets the adapter again. For
                // example, typing "Pa" after "P" sends two queries.
                if (s != null && s.isNotEmpty()) {
                    findPlaces(s.toString())
                    autoCompleteView.setAdapter(getAdapter())
                } else if (selectionListener != null && isEmpty) {
                    selectionListener!!.onDismiss()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        autoCompleteView.onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Returning early on a null prediction also skips hiding the keyboard and closing
                // the drop-down.
                val prediction = getAdapter().predictions.get(position)
                if (prediction == null) {
                    return
                }

                if (selectionListener != null) {
                    selectionListener!!.onPredictionSelected(prediction)
                }

                if (replaceTextOnSelect) {
                    // setText triggers onTextChanged, which sends another predictions request for
                    // the primary text.
                    autoCompleteView.setText(prediction.getPrimaryText(null))
                    // The cursor goes to the trimmed length. For example, "Main St " has length 8,
                    // trims to 7, and puts the cursor at 7.
                    autoCompleteView.setSelection(autoCompleteView.text.trim().length)
                }


                if (placeDetailsListener != null) {
                    val placeId = prediction.placeId
                    val placeRequest: FetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields).build()

                    val placeTask = placesClient.fetchPlace(placeRequest)
                    placeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, FetchPlaceListener(this@MapPlaceSearch, placeDetailsListener!!))
                    // On failure the error is only logged, and placeDetailsListener receives
                    // nothing.
                    placeTask.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                        Log.e(logTag, it.toString())
                    }
                }

                val view2 = this@MapPlaceSearch.autoCompleteView as View
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view2.windowToken, 0)

                // Handler() is bound to the current thread's looper, so dismissDropDown runs after
                // this click handler returns, including after the setText above.
                Handler().post(object : Runnable {
                    override fun run() {
                        autoCompleteView.dismissDropDown()
                    }
                })
            }

        }
    }

    private fun findPlaces(query: String) {
        val request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(null)
                .setCountry(countryCode)
                .setTypeFilter(typeFilter)
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build()

        val task : Task<FindAutocompletePredictionsResponse> = placesClient.findAutocompletePredictions(request)

        // Responses from overlapping requests all reach these same listener objects.
        if (successListener == null) {
            successListener = AutocompleteSuccessListener(this)
        }
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener!!)

        if (failureListener == null) {
            failureListener = ErrorLogger(this)
        }
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener!!)
    }

    companion object {

        /**
         * Returns the first match's address lines joined with ", ", e.g. "1 Main St" and
         * "Springfield" give "1 Main St, Springfield". Returns "" when nothing is found or any
         * exception is thrown.
         */
        @JvmStatic
        fun reverseGeocode(placeSearch: MapPlaceSearch, lat: Double, lng: Double): String {
            var address = ""
            val geocoder = Geocoder(placeSearch.context, Locale.getDefault())

            try {
                // At most one result is requested.
                val addresses: List<Address>? = geocoder.getFromLocation(lat, lng, 1)
                if (addresses != null) {

                    val returnedAddress = addresses[0]
                    val strReturnedAddress = StringBuilder("")
                    // The range is inclusive. maxAddressLineIndex is -1 when there are no lines,
                    // so the loop doesn't run and the result is "".
                    for (iCount in 0..returnedAddress.maxAddressLineIndex)
                        strReturnedAddress.append(if (iCount > 0) ", " else "").append(returnedAddress.getAddressLine(iCount))

                    address = strReturnedAddress.toString()
                } else {
                    // The toast is shown only for a null list; an empty list throws at
                    // addresses[0] and is caught below.
                    Toast.makeText(placeSearch.context, "address is null", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace() // catch the exception

            }

            return address
        }

        /**
         * Requires map to have been set by onMapReady(). Two updates are sent: one built from the position
         * and zoom, then one from zoom alone, passed with 1000 and a null callback.
         */
        @JvmStatic
        fun animateCameraTo(
                placeSearch : MapPlaceSearch,
                lat: Double,
                lng: Double,
                zoom : Float = 15f) {

            val target = LatLng(lat, lng)
            val latLngZoomUpdate = CameraUpdateFactory.newLatLngZoom(target, zoom)
            // The move is instant, so the camera is already at zoom before the animation starts.
            placeSearch.map.moveCamera(latLngZoomUpdate)
            // Zoom in, animating the camera.
            val map = placeSearch.map
            val zoomUpdate = CameraUpdateFactory.zoomTo(zoom)
            // 1000 is the duration in milliseconds. With the default zoom of 15, the animation
            // targets the level already set.
            map.animateCamera(zoomUpdate, 1000, null)
        }
    }

    fun setTypeFilter(typeFilter: TypeFilter) {
        this.typeFilter = typeFilter
    }

    fun getAdapter(): PredictionAdapter {
        // The adapter is assigned in setUpAutocomplete, so it is available as soon as construction
        // finishes.
        return this.autocompleteAdapter
    }

    /**
     * Throws UninitializedPropertyAccessException until onMapReady() has run.
     */
    fun getMap(): GoogleMap {
        return map
    }

}
