package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Base for the chip filter search bar. None of the views passed in are kept in fields, so it
 * exposes no view references.
 */
public abstract class ChipFilterBaseBinding extends ViewDataBinding {




    public ChipFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatAutoCompleteTextView autoComplete      , MaterialButton ivClear      , ChipGroup chipgroup      , androidx.appcompat.widget.AppCompatImageView icSearch      , androidx.appcompat.widget.AppCompatImageView img      , LinearLayout searchContainer      , androidx.appcompat.widget.AppCompatTextView textSearch     ) {
        super(_bindingComponent, _root, _localFieldCount);
            }

}
