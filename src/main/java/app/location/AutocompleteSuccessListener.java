/*
 * Puts the predictions from a successful autocomplete request into the host's PredictionAdapter
 * and has the adapter redraw. The response list is assigned straight to the adapter's predictions
 * field, so the adapter's count and items come from that list.
 */
package app.location;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class AutocompleteSuccessListener implements OnSuccessListener {
    public final MapPlaceSearch host;

    public AutocompleteSuccessListener(MapPlaceSearch host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast without a check, so this listener must only be attached to a
        // find-autocomplete-predictions task; any other result type fails with a
        // ClassCastException.
        FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) result;
        PredictionAdapter adapter = this.host.getAdapter();
        Intrinsics.checkNotNullExpressionValue(findAutocompletePredictionsResponse, "resp");
        List<AutocompletePrediction> autocompletePredictions = findAutocompletePredictionsResponse.getAutocompletePredictions();
        Intrinsics.checkNotNullExpressionValue(autocompletePredictions, "resp.autocompletePredictions");
        adapter.predictions = autocompletePredictions;
        // notifyDataSetChanged makes the drop-down read getCount and getView again from the new
        // list.
        adapter.notifyDataSetChanged();
        PredictionAdapter adapter2 = this.host.getAdapter();
        autocompletePredictions = findAutocompletePredictionsResponse.getAutocompletePredictions();
        Intrinsics.checkNotNullExpressionValue(autocompletePredictions, "resp.autocompletePredictions");
        adapter2.predictions = autocompletePredictions;
        adapter2.notifyDataSetChanged();
    }
}
