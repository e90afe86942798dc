/*
 * Abstract data-binding base for a chip filter layout whose views arrive through the constructor:
 * a job title auto-complete input, a chip group, close and save icons, a done button, a title and
 * a wrapping LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipFilterBaseBinding extends ViewDataBinding {




    public ChipFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatAutoCompleteTextView acJobTitle      , MaterialButton btnDone      , ChipGroup cgJobTitle      , androidx.appcompat.widget.AppCompatImageView ivClose      , androidx.appcompat.widget.AppCompatImageView ivSaveTitle      , LinearLayout llJobTitle      , androidx.appcompat.widget.AppCompatTextView tvTitle     ) {
        // The local field count tells ViewDataBinding how many observable slots a subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
            }

}
