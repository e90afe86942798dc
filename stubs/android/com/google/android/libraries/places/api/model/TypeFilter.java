/*
 * Small stand-in for the Places SDK's TypeFilter (com.google.android.libraries.places), which the Maven
 * registry does not serve. CITIES keeps localities, ADDRESS street addresses and streets.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, CITIES
}
