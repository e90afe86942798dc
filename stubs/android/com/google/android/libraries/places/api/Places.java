/*
 * Small stand-in for the Places SDK's Places (com.google.android.libraries.places), which the Maven
 * registry does not serve. It calls no Google server, so the API key is not used: the client that
 * createClient gives searches the small list of places shipped with the stand-in (PlaceList).
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Works before initialize, unlike the SDK, which then throws IllegalStateException.
     */
    public static PlacesClient createClient(Context context) {
        return new LocalPlacesClient();
    }
}
