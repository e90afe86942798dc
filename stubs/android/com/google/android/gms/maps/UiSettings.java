/*
 * Small stand-in for Google Maps' UiSettings (play-services-maps), whose real controls belong to the
 * map the Google Play services app draws, which Robolectric does not have. It keeps the settings it
 * is given. Same name as the class in the real jar, which the build must leave out.
 */
package com.google.android.gms.maps;

/**
 * Setters only; the real class also has getters such as isCompassEnabled.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled;
    private boolean compassEnabled;
    private boolean zoomGesturesEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
