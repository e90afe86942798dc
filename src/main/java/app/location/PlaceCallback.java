/*
 * Receives a chosen place together with the search field's type string.
 */
package app.location;

import com.google.android.libraries.places.api.model.Place;

public interface PlaceCallback {
    void onPlaceSelected(Place place, String type);
}
