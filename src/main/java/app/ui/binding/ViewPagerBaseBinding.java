/*
 * Abstract binding base for a LinearLayout topped by a toolbar and holding a ViewPager; it keeps
 * the included toolbar binding and the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public final LinearLayout container;


    public ViewPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar      , LinearLayout container      , ViewPager viewpager     ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.toolbar = toolbar;
        // Registering the toolbar as contained routes its rebind requests through this binding.
        setContainedBinding(this.toolbar);
                this.container = container;
    }
}
