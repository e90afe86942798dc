package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dormedor.R;

/**
 * Concrete toolbar container binding. The static tables tell mapBindings where the included
 * toolbar and the container frame sit among three slots, and each instance keeps a dirty mask
 * while passing invalidation, execution, pending checks and the lifecycle owner on to the toolbar
 * binding, so the two stay in step.
 */
public class ToolbarContainerBindingImpl extends ToolbarContainerBinding {
   public static final ViewDataBinding.IncludedLayouts includes;
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      includes = new ViewDataBinding.IncludedLayouts(3);
      // Slot 0, the root layout, includes the toolbar layout, whose binding is placed in slot 1 of
      // the three.
      includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
      // The view with id container is placed in slot 2.
      viewIdMap.put(R.id.container, 2);
   }

   public ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
   }

   // The views are mapped once and then handed to the superclass.
   private ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 makes the toolbar binding observable as local field 0, which
      // onFieldChange handles.
      super(bindingComponent, root, 1, (FrameLayout)bindings[2], (ToolbarBinding)bindings[1], (LinearLayout)bindings[0]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

      // The outer mask is cleared first, then the included toolbar runs its own pending bindings.
      this.toolbarBinding.executePendingBindings();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the toolbar counts as pending for the container too, even when the outer
      // mask is 0.
      if (this.toolbarBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      } else {
         ToolbarBinding toolbar = (ToolbarBinding) object;
         boolean changed = false;
         // Only field id 0 of the toolbar sets bit 1 and reports a change; any other field id
         // returns false.
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }

      // The toolbar is invalidated before the rebind is requested, so both bindings run on the
      // next pass.
      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The toolbar gets the same owner so its bindings observe with the same lifecycle as the
      // container.
      this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
   }
}
