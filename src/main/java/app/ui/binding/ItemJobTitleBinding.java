/*
 * Holds the single Chip of the item_job_title layout. inflate builds the binding through
 * DataBindingUtil with the default binding component, no parent and attachToParent false, so the
 * caller must attach the returned root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.dormedor.R;

public abstract class ItemJobTitleBinding extends ViewDataBinding {

  public final Chip chip;

  public ItemJobTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip jobTitleChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = jobTitleChip;
  }

  public static ItemJobTitleBinding inflate(LayoutInflater inflater) {
    return (ItemJobTitleBinding)DataBindingUtil.inflate(inflater, R.layout.item_job_title, null,
        false, ViewDataBinding.checkAndCastToBindingComponent(DataBindingUtil.getDefaultComponent()));
  }

}
