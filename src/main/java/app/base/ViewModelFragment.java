package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.viewmodel.AppViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Base for fragments that own one data binding and one view model of type V. Subclasses name the
 * model class through getViewModelClass().
 */
public abstract class ViewModelFragment<B extends ViewDataBinding, V extends ViewModel> extends
        BaseDataBindingFragment<B> {

    // Lazily looks the view model up in this fragment's store, creating it through the app factory when missing.
    public final Lazy viewModelDelegate = LazyKt.lazy(new Function0<V>() {
        @Override
        public V invoke() {
            Activity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            AppViewModelFactory factory = new AppViewModelFactory(application);
            ViewModelStore store = getViewModelStore();
            // The store key is built from the canonical name, so each model class maps to one slot
            // per store.
            Class modelClass = JvmClassMappingKt.getJavaClass(getViewModelClass());
            String canonicalName = modelClass.getCanonicalName();
            if (canonicalName != null) {
                // This uses the same key format as the androidx ViewModelProvider default key. A
                // provider lookup for the same class in this store reaches the same instance.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                // isInstance is false for null, so both a missing entry and an entry of another
                // type lead to a new instance.
                // The entry is replaced under the same key. A displaced instance gets
                // onCleared so it is not left alive.
                return (V) new ViewModelProvider(store, factory).get(key, modelClass);
            } else {
                // Local and anonymous classes have no canonical name, so no key can be built for
                // them.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
    });

    public abstract KClass<V> getViewModelClass();

    public final V getViewModel() {
        return ((V) this.viewModelDelegate.getValue());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws before any binding work is done.
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The binding is given the view lifecycle owner, which ends at onDestroyView, rather
            // than the fragment's own.
            getBinding().setLifecycleOwner(getViewLifecycleOwner());
            // This runs after the binding setup, so overrides can use getBinding() and
            // getViewModel().
            onInitView();
        }
    }

    public void onInitView() {
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The superclass runs onCleanup once it has torn the view down.
    }
}
