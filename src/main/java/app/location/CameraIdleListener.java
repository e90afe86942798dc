package app.location;

import android.os.RemoteException;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import o.r.c.h_2;

/**
 * When the camera goes idle, stores the camera position's LatLng as lastLocation and shows its
 * reverse-geocoded address.
 */
public final class CameraIdleListener implements d.f.a.c.h.a.a_2 {
    public final MapPlaceSearch host;

    public CameraIdleListener(MapPlaceSearch host) {
        this.host = host;
    }

    @Override
    public final void a() {
        LatLng latLng;
        d.f.a.c.h.a map = this.host.getMap();
        CameraPosition position;
        try {
            // RemoteException is checked, so it is wrapped in an unchecked exception, because this
            // method declares no throws.
            position = map.a.l();
        } catch (RemoteException e) {
            throw new d.f.a.c.h.g.a(e);
        }
        if (position != null) {
            latLng = position.e;
        } else {
            latLng = null;
        }
        // The message is built but not written anywhere
        StringBuilder stringBuilder = new StringBuilder();
        h_2.b(this.host.logTag, "TAG");
        stringBuilder.append("Marker LatLng: ");
        Double longitude = null;
        // With no position, both parts print as null, giving "Marker LatLng: null,null".
        stringBuilder.append(latLng != null ? Double.valueOf(latLng.e) : null);
        stringBuilder.append(',');
        if (latLng != null) {
            longitude = Double.valueOf(latLng.f);
        }
        stringBuilder.append(longitude);
        stringBuilder.toString();
        MapPlaceSearch mapPlaceSearch = this.host;
        // Assigned before the null check below, so a missing position clears lastLocation first
        // and only then throws.
        mapPlaceSearch.lastLocation = latLng;
        AutoCompleteTextView textView = mapPlaceSearch.autoCompleteView;
        if (latLng != null) {
            textView.setText(MapPlaceSearch.reverseGeocode(this.host, latLng.e, latLng.f));
        } else {
            h_2.f();
            throw null;
        }
    }
}
