/*
 * Part of the small Places SDK stand-in (com.google.android.libraries.places is not served by the
 * Maven registry): the places it searches, held as Java data because the build copies no resource
 * files from stubs/. Cities (type locality) and some streets and street addresses in the United
 * Kingdom, the United States and India, with approximate coordinates and their address components.
 */
package com.google.android.libraries.places.api;

import com.google.android.libraries.places.api.model.AddressComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class PlaceList {

    static final class Entry {
        final String id;
        final String name;
        final String secondaryText;
        final String country;
        final String type;
        final double latitude;
        final double longitude;
        final List<AddressComponent> components;

        Entry(String id, String name, String secondaryText, String country, String type, double latitude, double longitude, List<AddressComponent> components) {
            this.id = id;
            this.name = name;
            this.secondaryText = secondaryText;
            this.country = country;
            this.type = type;
            this.latitude = latitude;
            this.longitude = longitude;
            this.components = components;
        }
    }

    static final List<Entry> ENTRIES = Arrays.asList(
            city("GB", "London", "England", "England", 51.5074, -0.1278),
            city("GB", "Manchester", "England", "England", 53.4808, -2.2426),
            city("GB", "Birmingham", "England", "England", 52.4862, -1.8904),
            city("GB", "Leeds", "England", "England", 53.8008, -1.5491),
            city("GB", "Liverpool", "England", "England", 53.4084, -2.9916),
            city("GB", "Sheffield", "England", "England", 53.3811, -1.4701),
            city("GB", "Bristol", "England", "England", 51.4545, -2.5879),
            city("GB", "Newcastle upon Tyne", "England", "England", 54.9783, -1.6178),
            city("GB", "Nottingham", "England", "England", 52.9548, -1.1581),
            city("GB", "Leicester", "England", "England", 52.6369, -1.1398),
            city("GB", "Cambridge", "England", "England", 52.2053, 0.1218),
            city("GB", "Oxford", "England", "England", 51.7520, -1.2577),
            city("GB", "Brighton", "England", "England", 50.8225, -0.1372),
            city("GB", "Southampton", "England", "England", 50.9097, -1.4044),
            city("GB", "Glasgow", "Scotland", "Scotland", 55.8642, -4.2518),
            city("GB", "Edinburgh", "Scotland", "Scotland", 55.9533, -3.1883),
            city("GB", "Aberdeen", "Scotland", "Scotland", 57.1497, -2.0943),
            city("GB", "Cardiff", "Wales", "Wales", 51.4816, -3.1791),
            city("GB", "Swansea", "Wales", "Wales", 51.6214, -3.9436),
            city("GB", "Belfast", "Northern Ireland", "Northern Ireland", 54.5973, -5.9301),
            street("GB", "street_address", "10 Downing Street", "London", "SW1A 2AA", "England", "England", 51.5034, -0.1276),
            street("GB", "street_address", "221B Baker Street", "London", "NW1 6XE", "England", "England", 51.5238, -0.1586),
            street("GB", "route", "Oxford Street", "London", null, "England", "England", 51.5152, -0.1419),
            street("GB", "route", "Deansgate", "Manchester", null, "England", "England", 53.4794, -2.2497),
            street("GB", "route", "Princes Street", "Edinburgh", null, "Scotland", "Scotland", 55.9519, -3.1990),
            city("US", "New York", "New York", "NY", 40.7128, -74.0060),
            city("US", "Los Angeles", "California", "CA", 34.0522, -118.2437),
            city("US", "San Francisco", "California", "CA", 37.7749, -122.4194),
            city("US", "Chicago", "Illinois", "IL", 41.8781, -87.6298),
            city("US", "Springfield", "Illinois", "IL", 39.7817, -89.6501),
            city("US", "Houston", "Texas", "TX", 29.7604, -95.3698),
            city("US", "Seattle", "Washington", "WA", 47.6062, -122.3321),
            city("US", "Boston", "Massachusetts", "MA", 42.3601, -71.0589),
            street("US", "street_address", "1600 Pennsylvania Avenue NW", "Washington", "20500", "District of Columbia", "DC", 38.8977, -77.0365),
            street("US", "street_address", "350 Fifth Avenue", "New York", "10118", "New York", "NY", 40.7484, -73.9857),
            city("IN", "Mumbai", "Maharashtra", "MH", 19.0760, 72.8777),
            city("IN", "Pune", "Maharashtra", "MH", 18.5204, 73.8567),
            city("IN", "New Delhi", "Delhi", "DL", 28.6139, 77.2090),
            city("IN", "Bengaluru", "Karnataka", "KA", 12.9716, 77.5946),
            city("IN", "Chennai", "Tamil Nadu", "TN", 13.0827, 80.2707),
            city("IN", "Kolkata", "West Bengal", "WB", 22.5726, 88.3639),
            city("IN", "Hyderabad", "Telangana", "TG", 17.3850, 78.4867),
            street("IN", "route", "Marine Drive", "Mumbai", null, "Maharashtra", "MH", 18.9440, 72.8236));

    private PlaceList() {
    }

    private static Entry city(String country, String name, String state, String stateShort, double latitude, double longitude) {
        List<AddressComponent> components = new ArrayList<>();
        components.add(component(name, name, "locality"));
        components.add(component(state, stateShort, "administrative_area_level_1"));
        components.add(countryComponent(country));
        String secondaryText = country.equals("GB") ? countryName(country) : stateShort + ", " + countryName(country);
        return new Entry(id(country, name), name, secondaryText, country, "locality", latitude, longitude, components);
    }

    private static Entry street(String country, String type, String name, String city, String postalCode, String state, String stateShort, double latitude, double longitude) {
        List<AddressComponent> components = new ArrayList<>();
        components.add(component(name, name, type.equals("route") ? "route" : "premise"));
        components.add(component(city, city, "locality"));
        components.add(component(state, stateShort, "administrative_area_level_1"));
        components.add(countryComponent(country));
        StringBuilder secondaryText = new StringBuilder(city);
        if (!country.equals("GB")) {
            secondaryText.append(", ").append(stateShort);
        }
        if (postalCode != null) {
            components.add(component(postalCode, postalCode, "postal_code"));
            secondaryText.append(' ').append(postalCode);
        }
        secondaryText.append(", ").append(countryName(country));
        return new Entry(id(country, city + " " + name), name, secondaryText.toString(), country, type, latitude, longitude, components);
    }

    private static AddressComponent component(String name, String shortName, String type) {
        return new AddressComponent(name, shortName, Arrays.asList(type));
    }

    private static AddressComponent countryComponent(String country) {
        String name = country.equals("GB") ? "United Kingdom" : country.equals("US") ? "United States" : "India";
        return component(name, country, "country");
    }

    private static String countryName(String country) {
        return country.equals("GB") ? "UK" : country.equals("US") ? "USA" : "India";
    }

    /**
     * Ids are readable slugs, unlike the SDK's opaque place ids: "GB" and "London" give
     * "gb-london", and "10 Downing Street" in London gives "gb-london-10-downing-street".
     */
    private static String id(String country, String name) {
        return (country + "-" + name).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }
}
