package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing; localFieldCount is passed on to ViewDataBinding.
 */
public abstract class BaseLoadingBinding extends ViewDataBinding {
    public BaseLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root,localFieldCount);
    }
}
