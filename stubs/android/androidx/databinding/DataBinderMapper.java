// A small stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served here):
// maps a layout to the binding class made for it. The app's mapper is app.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    /** The mappers of the libraries this one was built with. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
