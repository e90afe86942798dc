/*
 * Forwards the latitude and longitude of a successfully obtained Location to the owner's listener.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener {
    public final LocationFetcher owner;

    public LocationSuccessListener(LocationFetcher owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        Location location = (Location) result;
        // A task can succeed with a null Location; that case, like an unset listener, is dropped
        // without any call.
        if (location != null) {
            LocationFetcher.Listener listener = this.owner.listener;
            if (listener != null) {
                listener.onLocationChanged(location.getLatitude(), location.getLongitude());
            }
        }
    }
}
