/*
 * Small stand-in for the Places SDK's PlacesClient (com.google.android.libraries.places), which the Maven
 * registry does not serve. Places.createClient gives one that searches the places shipped with the stand-in.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
