/*
 * Inflates the subclass's layout with data binding in onCreate and stores the binding, then calls
 * onBindingCreated and initViews in that order. Both hooks can therefore use binding, which stays
 * null before this point.
 */
package app.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    public T binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        binding = DataBindingUtil.setContentView(this, layoutId);
        onBindingCreated();
        initViews();
    }

    public final T getBinding() {
        return binding;
    }

    /** Any initialization you may want to do after the binding is created */
    public void onBindingCreated() {}

    public abstract int getLayoutId();

    public abstract void initViews();
}
