/*
 * Abstract binding for a layout that wraps an included toolbar binding and a root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
   public final LinearLayout rootLayout;
   public final ToolbarBinding toolbarBinding;

   public ToolbarContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ToolbarBinding toolbarBinding, LinearLayout rootLayout) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
      ToolbarBinding toolbar = this.toolbarBinding;
      // The toolbar may be null, in which case mContainingBinding is not set.
      if (toolbar != null) {
         // Setting the toolbar's containing binding to this one makes the toolbar's rebind
         // requests go through this outer binding.
         toolbar.mContainingBinding = this;
      }

      this.rootLayout = rootLayout;
   }
}
