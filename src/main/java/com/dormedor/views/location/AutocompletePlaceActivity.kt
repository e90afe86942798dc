/*
 * Hosts a map fragment and an autocomplete text field, both handed to a MapPlaceSearch helper that
 * runs address search and location fetching, and returns the chosen coordinates and typed address
 * to the caller. onCreate builds and configures that helper and registers the activity as its
 * place-details and selection listener, so a picked place moves the camera through
 * onPlaceSelected. Activity results and permission results are forwarded to the helper, which
 * holds the location fetcher and permission handling.
 */
package com.dormedor.views.location

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.material.button.MaterialButton
import com.dormedor.R
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview
import app.databinding.ResourceIds
import app.location.MapPlaceSearch
import app.location.PlaceCallback
import app.location.PredictionListener
import app.login.DataHelper
import app.text.UserDataKt.userData
import app.utils.CommonUtils

class AutocompletePlaceActivity : AppCompatActivity(), PlaceCallback,
    PredictionListener {
    lateinit var mapPlaceSearch: MapPlaceSearch
    lateinit var autocompleteTextView: CustomAutoCompleteTextview
    override fun onPlaceSelected(place: Place?, type: String) {
        // Skips the camera move when onCreate has not yet assigned the helper; otherwise the
        // camera goes to the place's coordinates.
        if (::mapPlaceSearch.isInitialized) {
            val latLng=place!!.latLng!!
            MapPlaceSearch.animateCameraTo(mapPlaceSearch, latLng.latitude, latLng.longitude)
        }
    }

    override fun onPredictionSelected(prediction: AutocompletePrediction?) {

    }

    override fun onDismiss() {
        mapPlaceSearch.getMap().clear()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::mapPlaceSearch.isInitialized) {
            // Only the request and result codes reach the helper's location fetcher, and only when
            // one exists; the intent data is not passed on.
            mapPlaceSearch.locationFetcher?.onActivityResult(requestCode, resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        title = "AutoComplete Demo"
        // Obtain the SupportMapFragment
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment

        autocompleteTextView = findViewById(R.id.autoCompleteTextview)
        // The stored key resource goes through DataHelper.decryptString before the helper receives
        // it.
        val apiKey = DataHelper.decryptString(getString(R.string.google_place_api_key))
        mapPlaceSearch = MapPlaceSearch(this, apiKey, autocompleteTextView, mapFragment)
        // Place details are limited to ID, name and coordinates, and onPlaceSelected reads the
        // coordinates.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        // A location name is looked up only for resume builds, from the stored user's country id
        // and location list; otherwise, or with no stored user, it stays null.
        val location: String? = if (DataHelper.isResumeBuild()) {
            val user = userData(this)
            val countryName = user?.let {
                CommonUtils.getLocationName(
                    it.countryId?.toInt(), it.allLocation
                )
            }
            countryName
        } else null

        // CV builds search in UK; other builds use IN when a location name exists and is not USA
        // (case ignored), and US otherwise. Example: a null location gives US, "usa" gives US,
        // "India" gives IN.
        val countryCode = if (DataHelper.isCvBuild()) {
            "UK"
        } else {
            if (!TextUtils.isEmpty(location) && !location.equals("USA", true)) "IN" else "US"
        }
        mapPlaceSearch.requestLocation = true
        mapPlaceSearch.placeFields = fields
        mapPlaceSearch.countryCode = countryCode
        // The ADDRESS type filter limits predictions to addresses.
        mapPlaceSearch.setTypeFilter(TypeFilter.ADDRESS)
        mapPlaceSearch.placeDetailsListener = this
        mapPlaceSearch.selectionListener = this

        findViewById<MaterialButton>(ResourceIds.btnContinue).setOnClickListener {
            val intent = Intent()
            // The button does nothing until the helper holds a last location; then latitude,
            // longitude and the trimmed field text go back with RESULT_OK and the activity closes.
            mapPlaceSearch.lastLocation?.also { location ->
                intent.putExtra("latitude", location.latitude)
                intent.putExtra("longitude", location.longitude)
                intent.putExtra("address", autocompleteTextView.text.toString().trim())
                setResult(RESULT_OK, intent)
                finish()
            }

        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not passed to the helper's permission handler.
        mapPlaceSearch.permissionHelper.handleResult(permissions, grantResults)
    }
}
