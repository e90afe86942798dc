/*
 * When the map camera stops moving, records the map's center as the host's last location and fills
 * the search field with the address reverse-geocoded from that point. The center is read from the
 * camera position's target.
 */
package app.location;

import android.widget.AutoCompleteTextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MapPlaceSearch host;

    public CameraIdleListener(MapPlaceSearch host) {
        this.host = host;
    }

    @Override
    public final void onCameraIdle() {
        LatLng latLng;
        GoogleMap map = this.host.getMap();
        CameraPosition position = map.getCameraPosition();
        // A missing camera position gives a null target. lastLocation is then set to null, and the
        // else branch below throws a NullPointerException instead of setting any text.
        if (position != null) {
            latLng = position.target;
        } else {
            latLng = null;
        }
        // The message is built but not written anywhere
        StringBuilder stringBuilder = new StringBuilder();
        Intrinsics.checkNotNullExpressionValue(this.host.logTag, "TAG");
        stringBuilder.append("Marker LatLng: ");
        Double longitude = null;
        stringBuilder.append(latLng != null ? Double.valueOf(latLng.latitude) : null);
        stringBuilder.append(',');
        if (latLng != null) {
            longitude = Double.valueOf(latLng.longitude);
        }
        stringBuilder.append(longitude);
        stringBuilder.toString();
        MapPlaceSearch mapPlaceSearch = this.host;
        mapPlaceSearch.lastLocation = latLng;
        AutoCompleteTextView textView = mapPlaceSearch.autoCompleteView;
        if (latLng != null) {
            // The text set here replaces whatever the user had typed in the search field.
            textView.setText(MapPlaceSearch.reverseGeocode(this.host, latLng.latitude, latLng.longitude));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
