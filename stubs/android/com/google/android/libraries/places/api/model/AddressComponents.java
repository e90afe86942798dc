/*
 * Small stand-in for the Places SDK's AddressComponents (com.google.android.libraries.places), which the Maven
 * registry does not serve.
 */
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponents {
    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
