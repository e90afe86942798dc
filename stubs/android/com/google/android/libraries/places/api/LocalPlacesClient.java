/*
 * Part of the small Places SDK stand-in (com.google.android.libraries.places is not served by the
 * Maven registry): the PlacesClient that Places.createClient gives. Autocomplete keeps the places of
 * PlaceList in the request's country and type in which every word of the query starts a word of the
 * place's name or address (the country "UK", which the app passes, is taken as GB, the United
 * Kingdom's ISO code); fetchPlace gives the fields asked for of the place with that id.
 */
package com.google.android.libraries.places.api;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class LocalPlacesClient implements PlacesClient {

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String[] words = request.getQuery().trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (PlaceList.Entry entry : PlaceList.ENTRIES) {
            if (!inCountry(entry, request.getCountry()) || !ofType(entry, request.getTypeFilter())) {
                continue;
            }
            List<int[]> primaryMatches = new ArrayList<>();
            List<int[]> secondaryMatches = new ArrayList<>();
            boolean matches = true;
            for (String word : words) {
                boolean inPrimary = findWordStart(entry.name, word, primaryMatches);
                boolean inSecondary = findWordStart(entry.secondaryText, word, secondaryMatches);
                matches &= inPrimary || inSecondary;
            }
            if (matches) {
                predictions.add(new AutocompletePrediction(entry.id, entry.name, entry.secondaryText, primaryMatches, secondaryMatches));
            }
        }
        // The returned task is already complete, whereas the SDK's task finishes only after
        // Google's servers answer.
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (PlaceList.Entry entry : PlaceList.ENTRIES) {
            if (entry.id.equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                // Asking for ID or ADDRESS fills nothing here, since this Place holds no such
                // values, whereas the SDK's Place gives the place id and the formatted address
                // when they are asked for.
                Place place = new Place(
                        fields.contains(Place.Field.NAME) ? entry.name : null,
                        fields.contains(Place.Field.LAT_LNG) ? new LatLng(entry.latitude, entry.longitude) : null,
                        fields.contains(Place.Field.ADDRESS_COMPONENTS) ? new AddressComponents(entry.components) : null);
                return Tasks.forResult(FetchPlaceResponse.newInstance(place));
            }
        }
        return Tasks.forException(new IllegalArgumentException("No place with id " + request.getPlaceId()));
    }

    private static boolean inCountry(PlaceList.Entry entry, String country) {
        return country == null || entry.country.equalsIgnoreCase("UK".equalsIgnoreCase(country) ? "GB" : country);
    }

    private static boolean ofType(PlaceList.Entry entry, TypeFilter typeFilter) {
        if (typeFilter == TypeFilter.CITIES) {
            return entry.type.equals("locality");
        }
        if (typeFilter == TypeFilter.ADDRESS) {
            return entry.type.equals("street_address") || entry.type.equals("route");
        }
        return true;
    }

    private static boolean findWordStart(String text, String word, List<int[]> matches) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (int at = lower.indexOf(word); at != -1; at = lower.indexOf(word, at + 1)) {
            if (at == 0 || !Character.isLetterOrDigit(lower.charAt(at - 1))) {
                matches.add(new int[]{at, at + word.length()});
                return true;
            }
        }
        return false;
    }
}
