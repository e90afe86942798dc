package app.location;

import android.location.Location;

import d.f.a.c.l.g;

public final class LocationSuccessListener<TResult> implements g {
    public final LocationFetcher owner;

    public LocationSuccessListener(LocationFetcher owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object result) {
        Location location = (Location) result;
        // A null location, or a null listener, is dropped without any callback.
        if (location != null) {
            LocationFetcher.Listener listener = this.owner.listener;
            if (listener != null) {
                listener.onLocationChanged(location.getLatitude(), location.getLongitude());
            }
        }
    }
}
