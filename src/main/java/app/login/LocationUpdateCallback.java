/*
 * Receives the result of an asynchronous location request and stores any non-null location into
 * the service's shared lastLocation field.
 */
package app.login;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dormedor.utils.LocationService;

public final class LocationUpdateCallback implements OnCompleteListener<Location> {
    public final LocationService service;

    @Override
    public final void onComplete(Task<Location> task) {
        // On failure or a null result, lastLocation keeps its previous value.
        if (task.isSuccessful() && task.getResult() != null) {
            service.lastLocation = task.getResult();
        } else {
            Log.w(service.TAG, "Failed to get location.");
        }
    }

    public LocationUpdateCallback(LocationService service) {
        this.service = service;
    }
}
