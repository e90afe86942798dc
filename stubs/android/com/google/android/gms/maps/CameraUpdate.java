/*
 * Small stand-in for Google Maps' CameraUpdate (play-services-maps), whose real updates are carried
 * out by the Google Play services app, which Robolectric does not have. It holds the new target (or
 * none, to keep the current one) and zoom, and gives the position they lead to. Same name as the
 * class in the real jar, which the build must leave out.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition position) {
        // The zoom is not clamped to the map's minimum and maximum, as it is on a real map.
        return new CameraPosition(target != null ? target : position.target, zoom, position.tilt, position.bearing);
    }
}
