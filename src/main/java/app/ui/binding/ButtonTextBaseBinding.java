package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a button-and-label layout binding. localFieldCount is the observed-field count for
 * ViewDataBinding.
 */
public abstract class ButtonTextBaseBinding extends ViewDataBinding {

    public ButtonTextBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                 MaterialButton btnEnableLocation, AppCompatTextView tvSearchManually) {
        super(bindingComponent, view, localFieldCount);
    }

}
