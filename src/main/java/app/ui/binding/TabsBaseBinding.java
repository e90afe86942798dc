/*
 * Abstract base for the tabbed screen binding. It keeps the included toolbar binding and the
 * LinearLayout root, and registers a non-null toolbar as a contained binding, so the toolbar's
 * rebind requests are routed through this parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final LinearLayout rootLayout;

    public TabsBaseBinding(Object bindingComponent, View view, int localFieldCount, ToolbarBinding toolbarBinding,
                           LinearLayout linearLayout, TabLayout tabLayout,
                           ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbarBinding;
        // A null toolbar is stored as it is and is not registered.
        if (toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.rootLayout = linearLayout;
    }
}
