package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import j.r.b0;
import j.r.d0;
import j.r.e0;
import j.r.y;

import app.viewmodel2.AppViewModelFactory;

import o.r.c.h_2;

/**
 * Base for fragments that own one data binding and one view model of type V. Subclasses name the
 * model class through getViewModelClass().
 */
public abstract class ViewModelFragment<B extends ViewDataBinding, V extends y> extends
        BaseDataBindingFragment<B> {

    // Lazily looks the view model up in this fragment's store, creating it through the app factory when missing.
    public final o.d_2 viewModelDelegate = d.j.a.s.a.R(new o.r.b.a<V>() {
        @Override
        public V invoke() {
            Activity activity = requireActivity();
            h_2.b(activity, "requireActivity()");
            Application application = activity.getApplication();
            h_2.b(application, "requireActivity().application");
            AppViewModelFactory factory = new AppViewModelFactory(application);
            e0 store = getViewModelStore();
            // The store key is built from the canonical name, so each model class maps to one slot
            // per store.
            Class modelClass = d.j.a.s.a.F(getViewModelClass());
            String canonicalName = modelClass.getCanonicalName();
            if (canonicalName != null) {
                // This uses the same key format as the androidx ViewModelProvider default key. A
                // provider lookup for the same class in this store reaches the same instance.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                y viewModel = store.a.get(key);
                // isInstance is false for null, so both a missing entry and an entry of another
                // type lead to a new instance.
                if (modelClass.isInstance(viewModel)) {
                    if ((Object) factory instanceof d0) {
                        ((d0) (Object) factory).a(viewModel);
                    }
                } else {
                    viewModel = (Object) factory instanceof b0 ? ((b0) (Object) factory).b(key, modelClass) : factory.create(modelClass);
                    // The entry is replaced under the same key. A displaced instance gets
                    // onCleared so it is not left alive.
                    y oldViewModel = store.a.put(key, viewModel);

                    if (oldViewModel != null) {
                        oldViewModel.onCleared();
                    }
                }

                return (V) viewModel;
            } else {
                // Local and anonymous classes have no canonical name, so no key can be built for
                // them.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
    });

    public abstract o.u.b<V> getViewModelClass();

    public final V getViewModel() {
        return ((V) this.viewModelDelegate.getValue());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws before any binding work is done.
        if (view == null) {
            h_2.g("view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The binding is given the view lifecycle owner, which ends at onDestroyView, rather
            // than the fragment's own.
            getBinding().q(getViewLifecycleOwner());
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
        // Cleanup runs after the superclass has torn the view down.
        this.onCleanup();
    }
}
