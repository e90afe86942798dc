package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a button-and-label layout binding. index is the observed-field count for
 * ViewDataBinding.
 */
public abstract class ButtonTextBaseBinding extends ViewDataBinding {

    public ButtonTextBaseBinding(Object bindingComponent, View view, int index,
                                 MaterialButton btnAction, AppCompatTextView tvLabel) {
        super(bindingComponent, view, index);
    }

}
