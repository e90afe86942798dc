package app.location;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

/**
 * Two callbacks: one for dismissal, one carrying the chosen prediction.
 */
public interface PredictionListener {
    void onDismiss();

    void onPredictionSelected(AutocompletePrediction autocompletePrediction);
}
