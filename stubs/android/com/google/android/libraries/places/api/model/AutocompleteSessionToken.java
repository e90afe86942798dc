/*
 * Small stand-in for the Places SDK's AutocompleteSessionToken (com.google.android.libraries.places), which the Maven
 * registry does not serve. Nothing is billed here, so a token only stands for its session.
 */
package com.google.android.libraries.places.api.model;

public class AutocompleteSessionToken {
    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
