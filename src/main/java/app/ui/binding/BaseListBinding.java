/*
 * Base binding for a list screen with an included toolbar binding and a content layout. The
 * toolbar binding is linked as a contained binding so it is handled together with this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

 public abstract class BaseListBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final LinearLayout contentLayout;
    public BaseListBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbar,
                              LinearLayout contentLayout,
                              RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // A null toolbar is allowed; it is then simply not linked as a contained binding.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.contentLayout = contentLayout;

    }
}
