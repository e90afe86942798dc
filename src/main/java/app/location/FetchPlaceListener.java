/*
 * Receives the result of a place-details request and hands the place, together with the type
 * reported by the host's search field, to the PlaceCallback given at construction.
 */
package app.location;

import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class FetchPlaceListener implements OnSuccessListener {
    public final PlaceCallback callback;
    public final MapPlaceSearch host;

    public FetchPlaceListener(MapPlaceSearch host, PlaceCallback placeCallback) {
        this.host = host;
        this.callback = placeCallback;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes this listener is attached to a fetch-place task; any other result type
        // fails here.
        FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) result;
        PlaceCallback placeCallback = this.callback;
        Intrinsics.checkNotNullExpressionValue(fetchPlaceResponse, "fetchPlaceResponse");
        placeCallback.onPlaceSelected(fetchPlaceResponse.getPlace(), this.host.autoCompleteView.getType());
    }
}
