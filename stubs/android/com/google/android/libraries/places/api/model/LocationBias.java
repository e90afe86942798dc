/*
 * Small stand-in for the Places SDK's LocationBias (com.google.android.libraries.places), which the Maven
 * registry does not serve. The local search does not rank by location.
 */
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
