/*
 * Stateless listener for camera movement starts; the shared INSTANCE can be registered without
 * allocating a new one.
 */
package app.location;

import com.google.android.gms.maps.GoogleMap;

public final class NoOpCameraMoveListener implements GoogleMap.OnCameraMoveStartedListener {
    public static final NoOpCameraMoveListener INSTANCE = new NoOpCameraMoveListener();

    public NoOpCameraMoveListener() {
    }

    // Camera movements are ignored
    @Override
    public final void onCameraMoveStarted(int reason) {
    }
}
