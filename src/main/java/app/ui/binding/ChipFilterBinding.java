/*
 * Declares the abstract data binding for a filter layout; a concrete binding subclasses it and is
 * built through its single constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipFilterBinding extends ViewDataBinding {
   /**
    * The binding component, root view and count of observed local fields are handed to
    * ViewDataBinding, which ties this binding to that root.
    */
   public ChipFilterBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnDone, ChipGroup cgSelectIndustry, AppCompatEditText etSearch, AppCompatImageView ivClose, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
      super(bindingComponent, root, localFieldCount);
   }
}
