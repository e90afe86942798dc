/*
 * Clears the autocomplete field when a touch ends on its close icon. It relies on
 * AutocompleteTextWatcher to put that icon in the end slot.
 */
package app.location.autocomplete;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

/**
 * A tap released on the close icon clears the field; every other touch goes on to the field.
 */
public final class AutocompleteTouchListener implements View.OnTouchListener {
    public final CustomAutoCompleteTextview view;

    public AutocompleteTouchListener(CustomAutoCompleteTextview view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 is the relative end drawable.
        Drawable icon = this.view.getCompoundDrawablesRelative()[2];
        // The icon is compared by identity, so the search icon never clears the field.
        if (icon == this.view.closeIcon && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= this.view.getWidth() - this.view.getPaddingEnd() - icon.getIntrinsicWidth()) {
            this.view.setText("");
            // True consumes the event; false lets the field handle it as usual.
            return true;
        }
        return false;
    }
}
