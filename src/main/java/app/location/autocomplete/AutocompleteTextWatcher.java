/*
 * Swaps the end icon of the autocomplete field whenever its text changes, using the icons the view
 * itself holds.
 */
package app.location.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

/**
 * Shows the close icon at the end of the field while it holds text, and the search icon once it is
 * empty again.
 */
public final class AutocompleteTextWatcher implements TextWatcher {
    public final CustomAutoCompleteTextview view;

    public AutocompleteTextWatcher(CustomAutoCompleteTextview view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any length above zero counts as text, whitespace included.
        Drawable icon = s.length() > 0 ? this.view.closeIcon : this.view.searchIcon;
        // The icon goes into the relative end slot, index 2, which is the slot
        // AutocompleteTouchListener reads; the other slots are cleared.
        this.view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
    }
}
