package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.ChangePasswordViewModel;

/**
 * Base for a form layout with three text inputs bound to a ChangePasswordViewModel.
 */
public abstract class FormBinding extends ViewDataBinding {
   public final AppCompatEditText input1;
   public final AppCompatEditText input2;
   public final AppCompatEditText input3;
   public final LinearLayout container;
   public final ToolbarBinding toolbarBinding;
   public ChangePasswordViewModel mViewModel;

   /**
    * The parameter order must match the slot order the subclass passes. Only the inputs, toolbar
    * and container are stored.
    */
   public FormBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, TextInputLayout inputLayout, AppCompatEditText input1, AppCompatEditText input2, AppCompatEditText input3, ToolbarBinding toolbarBinding, TextInputLayout secondInputLayout, LinearLayout container, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
      super(bindingComponent, root, localFieldCount);
      this.input1 = input1;
      this.input2 = input2;
      this.input3 = input3;
      this.toolbarBinding = toolbarBinding;
      ToolbarBinding toolbar = this.toolbarBinding;
      // A null toolbar include skips setting k.
      if (toolbar != null) {
         toolbar.mContainingBinding = this;
      }

      this.container = container;
   }
}
