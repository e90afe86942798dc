/*
 * Small stand-in for Google Maps' CameraUpdateFactory (play-services-maps), whose real updates are
 * made by the Google Play services app, which Robolectric does not have. Same name as the class in
 * the real jar, which the build must leave out.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * This works before any map exists; the real factory throws until Maps is initialized.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
