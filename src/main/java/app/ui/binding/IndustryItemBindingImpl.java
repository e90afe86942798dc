/*
 * Concrete industry item binding that binds no variables: it only keeps a dirty mask so the data
 * binding runtime can tell whether a rebind is pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class IndustryItemBindingImpl extends IndustryItemBinding {
   public long dirtyFlags;

   public IndustryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings collects one view from the root, and index 0 is that root, the Chip.
      super(bindingComponent, root, 0, (Chip)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.dirtyFlags = -1L;
      this.chip.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 4 marks everything dirty; requestRebind then schedules executeBindings, which resets
         // the mask to 0 so hasPendingBindings turns false.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
