package app.location;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.List;

import d.f.a.c.l.g;
import o.r.c.h_2;

/**
 * Each response replaces the whole prediction list, so an empty response empties the dropdown.
 */
public final class AutocompleteSuccessListener<TResult> implements g {
    public final MapPlaceSearch host;

    public AutocompleteSuccessListener(MapPlaceSearch host) {
        this.host = host;
    }

    @Override
    public void a(Object result) {
        // The result must be a FindAutocompletePredictionsResponse, otherwise ClassCastException.
        FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) result;
        PredictionAdapter adapter = this.host.getAdapter();
        h_2.b(findAutocompletePredictionsResponse, "resp");
        List<AutocompletePrediction> autocompletePredictions = findAutocompletePredictionsResponse.getAutocompletePredictions();
        h_2.b(autocompletePredictions, "resp.autocompletePredictions");
        // The adapter holds the response's list itself. notifyDataSetChanged must follow every
        // assignment so getCount and getView see the new size.
        adapter.predictions = autocompletePredictions;
        adapter.notifyDataSetChanged();
        PredictionAdapter adapter2 = this.host.getAdapter();
        autocompletePredictions = findAutocompletePredictionsResponse.getAutocompletePredictions();
        h_2.b(autocompletePredictions, "resp.autocompletePredictions");
        adapter2.predictions = autocompletePredictions;
        adapter2.notifyDataSetChanged();
    }
}
