/*
 * After a successful settings check, a single-shot owner starts location updates; otherwise the
 * owner's listener, if one is set, is told that the fetch succeeded.
 */
package app.location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SettingsSuccessListener implements OnSuccessListener {
    public final LocationFetcher owner;

    public SettingsSuccessListener(LocationFetcher owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        LocationFetcher.Listener listener;
        if (this.owner.singleShot) {
            this.owner.startLocationUpdates();
            return;
        }
        LocationFetcher locationFetcher = this.owner;
        listener = locationFetcher.listener;
        if (listener != null) {
            listener.onFetched(true);
        }
    }
}
