/*
 * Abstract base for the video list binding. It keeps the included toolbar binding and the
 * LinearLayout root, and registers a non-null toolbar as contained so the toolbar's rebinds go
 * through this parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoListBaseBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final LinearLayout rootLayout;

    public VideoListBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                ToolbarBinding toolbarBinding,
                                LinearLayout linearLayout,
                                RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbarBinding;
        // A null toolbar is stored as it is and is not registered.
        if (toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.rootLayout = linearLayout;
    }
}
