/*
 * Adds a view model on top of the binding activity. The view model is created on the first
 * getViewModel call through AppViewModelFactory and a ViewModelProvider tied to this activity's
 * ViewModelStore, and later calls return the same instance. initViews, which the parent's onCreate
 * runs after binding, makes this activity the binding's lifecycle owner so LiveData bound in the
 * layout updates, then calls onViewModelReady.
 */
package app.base;

import android.app.Application;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.viewmodel.AppViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class BaseViewModelActivity<T extends ViewDataBinding, V extends ViewModel> extends BaseDataBindingActivity<T> {

    private final Lazy<V> viewModel;

    public BaseViewModelActivity() {
        viewModel = LazyKt.lazy(() -> {
            Application application = getApplication();
            AppViewModelFactory factory = new AppViewModelFactory(application);
            ViewModelStore viewModelStore = getViewModelStore();
            Class<V> viewModelClass = JvmClassMappingKt.getJavaClass(getViewModelClass());
            return new ViewModelProvider(viewModelStore, factory).get(viewModelClass);
        });
    }

    public abstract KClass<V> getViewModelClass();

    public final V getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void initViews() {
        getBinding().setLifecycleOwner(this);
        onViewModelReady();
    }

    public void onViewModelReady() {}
}
