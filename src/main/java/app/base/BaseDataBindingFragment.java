package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for data binding fragments
 */
public abstract class BaseDataBindingFragment<B extends ViewDataBinding> extends BaseFragment {

    public B binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    /**
     * Called when the view is destroyed
     */
    @Override
    public void onCleanup() {}

    // Published binding for sub-classes
    public final B getBinding() {
        return binding;
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs onCleanup. binding is not cleared here and still holds
        // the old views.
        super.onDestroyView();
    }
}
