/*
 * Handles a country choice by list position. A non-negative position stores that location's id on
 * the view model and sets the map place search's country code from the location's name; a negative
 * position clears the id and falls back to "US". The fragment's map search helper must be
 * initialised first, or an uninitialised-property exception is thrown.
 */
package app.preferences;

import app.location.MapPlaceSearch;
import app.login.DataHelper;
import app.viewmodel.PersonalDetailsViewModel;
import com.dormedor.network.model.login.AllLocationItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationSelectionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final List locations;

    public final PersonalDetailsFragment fragment;

    public LocationSelectionHandler(List list, PersonalDetailsFragment personalDetailsFragment) {
        super(1);
        this.locations = list;
        this.fragment = personalDetailsFragment;
    }

    @Override
    public Unit invoke(Integer position) {
        int intValue = position.intValue();
        // Negative means no selection, so -1 clears the id; a position past the end of the list
        // throws from List.get.
        if (intValue >= 0) {
            this.fragment.getViewModel().countryId = ((AllLocationItem) this.locations.get(intValue)).getLocationId();
            MapPlaceSearch mapUtils = this.fragment.autocompleteMapUtils;
            if (mapUtils != null) {
                // The country code is derived from the location's name, not from its id.
                mapUtils.countryCode = DataHelper.INSTANCE.getCountryCode(((AllLocationItem) this.locations.get(intValue)).getLocationName());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("autocompletemaputils");
                throw null;
            }
        } else {
            this.fragment.getViewModel().countryId = null;
            MapPlaceSearch mapUtils2 = this.fragment.autocompleteMapUtils;
            if (mapUtils2 != null) {
                mapUtils2.countryCode = "US";
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("autocompletemaputils");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
