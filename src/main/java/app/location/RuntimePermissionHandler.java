/*
 * Reacts to the outcome of a runtime location permission request for the host map screen. A denial
 * asks for the permission again through the host's permission helper. A grant turns on the map's
 * my-location layer and starts a new LocationFetcher whose listener moves the camera and the
 * search text to each reported position.
 */
package app.location;

import android.os.Handler;
import android.text.Editable;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RuntimePermissionHandler implements RuntimePermission.PermissionCallback {
    public final MapPlaceSearch host;

    // Centers the map on each received location and shows its address in the search field
    public final class LocationUpdateListener implements LocationFetcher.Listener {

        public final class DismissDropDownTask implements Runnable {
            DismissDropDownTask() {
            }

            @Override
            public final void run() {
                RuntimePermissionHandler.this.host.autoCompleteView.dismissDropDown();
            }
        }

        @Override
        public void onFetched(boolean fetched) {
        }

        LocationUpdateListener() {
        }

        @Override
        public void onLocationChanged(double latitude, double longitude) {
            MapPlaceSearch mapPlaceSearch = RuntimePermissionHandler.this.host;
            mapPlaceSearch.lastLocation = new LatLng(latitude, longitude);
            MapPlaceSearch.animateCameraTo(mapPlaceSearch, latitude, longitude, 15.0f);
            String address = MapPlaceSearch.reverseGeocode(RuntimePermissionHandler.this.host, latitude, longitude);
            RuntimePermissionHandler.this.host.autoCompleteView.setText(address);
            AutoCompleteTextView textView = RuntimePermissionHandler.this.host.autoCompleteView;
            Editable text = textView.getText();
            Intrinsics.checkNotNullExpressionValue(text, "mcustomAutoCompleteTextview.text");
            // The cursor goes to the length of the trimmed text. For example, text "12 Main St  "
            // has a trimmed length of 10, so the cursor sits after "St" rather than after the
            // trailing spaces.
            textView.setSelection(StringsKt.trim(text).length());
            // Setting text can open the suggestion list. Posting the dismissal to the current
            // thread's looper runs it after the text change has been handled.
            new Handler().post(new DismissDropDownTask());
        }
    }

    public RuntimePermissionHandler(MapPlaceSearch host) {
        this.host = host;
    }

    @Override
    public void onPermissionDenied() {
        // Throws UninitializedPropertyAccessException when the helper has not been assigned yet.
        RuntimePermission permission = this.host.permissionHelper;
        if (permission != null) {
            permission.requestPermission();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("runTimePermission");
            throw null;
        }
    }

    @Override
    public void onPermissionGranted() {
        GoogleMap map = this.host.getMap();
        map.setMyLocationEnabled(true);
        // Each grant builds a new LocationFetcher and replaces locationFetcher. The earlier fetcher
        // is no longer referenced from here.
        this.host.locationFetcher = new LocationFetcher(this.host.context, new LocationUpdateListener(), true);
    }
}
