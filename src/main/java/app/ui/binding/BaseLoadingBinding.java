package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing; i is the local field count passed on to ViewDataBinding.
 */
public abstract class BaseLoadingBinding extends ViewDataBinding {
    public BaseLoadingBinding(Object bindingComponent, View root, int i) {
        super(bindingComponent, root,i);
    }
}
