/*
 * Small stand-in for Google Maps' GoogleMap (play-services-maps), whose real map is drawn by the
 * Google Play services app, which Robolectric does not have. It keeps the camera position and the
 * settings it is given, and tells the camera listeners of each move as a map does: moving starts at
 * once, idle follows on the main thread when the move (or its animation) is over. Nothing is drawn.
 * Same name as the class in the real jar, which the build must leave out.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Runnable idle = this::onIdle;
    private CameraPosition position = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
    private boolean buildingsEnabled;
    private boolean myLocationEnabled;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraIdleListener idleListener;

    public interface OnCameraMoveStartedListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onFinish();
    }

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    /**
     * The flag is only stored, with no location layer. There is no permission check, where the
     * real map throws SecurityException when location permission is missing.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, 0);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        move(update, durationMs);
        if (callback != null) {
            // A later move does not cancel this callback, so onFinish still runs. The real map
            // calls onCancel on an interrupted animation's callback, and this interface has no
            // onCancel.
            handler.postDelayed(callback::onFinish, durationMs);
        }
    }

    /**
     * The map draws no markers or shapes, so there is nothing to remove.
     */
    public void clear() {
    }

    private void move(CameraUpdate update, int durationMs) {
        position = update.applyTo(position);
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        handler.removeCallbacks(idle);
        handler.postDelayed(idle, durationMs);
    }

    private void onIdle() {
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }
}
