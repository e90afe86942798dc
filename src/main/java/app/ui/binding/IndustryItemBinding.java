/*
 * Abstract binding for the industry item layout, whose bound view is a single Chip, plus a factory
 * that inflates that layout straight into a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.dormedor.R;

public abstract class IndustryItemBinding extends ViewDataBinding {
   public final Chip chip;

   public IndustryItemBinding(Object bindingComponent, View root, int localFieldCount, Chip chip) {
      super(bindingComponent, root, localFieldCount);
      this.chip = chip;
   }

   /**
    * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    * container itself; the default binding component is passed through.
    */
   public static IndustryItemBinding inflate(LayoutInflater inflater) {
      return (IndustryItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_industry, null, false, ViewDataBinding.checkAndCastToBindingComponent(DataBindingUtil.getDefaultComponent()));
   }
}
