/*
 * Holds an included toolbar binding and the root LinearLayout. When a toolbar is supplied, it is
 * linked back to this binding as its container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final LinearLayout rootLayout;

    public ToolbarBaseBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout container,
                              ToolbarBinding toolbar,
                              LinearLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        // Setting mContainingBinding ties the toolbar to this outer binding. The null check lets a
        // layout with no toolbar pass null.
        if(toolbar != null)
            toolbar.mContainingBinding = this;
        this.rootLayout = rootLayout;
    }

}
