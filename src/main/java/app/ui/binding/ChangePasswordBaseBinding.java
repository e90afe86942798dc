/*
 * Base binding for a three-field password form. The constructor receives every captured view in a
 * fixed order and keeps the current, new and confirm inputs, the container and the toolbar
 * include, linking the include back to this binding when it is present. The view model lives in
 * the public mViewModel field, which nothing here assigns.
 */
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
public abstract class ChangePasswordBaseBinding extends ViewDataBinding {
   /**
    * Field names follow parameter names, so the caller's slot order decides which input box each
    * field points at.
    */
   public final AppCompatEditText currentPasswordInput;
   public final AppCompatEditText confirmPasswordInput;
   public final AppCompatEditText newPasswordInput;
   public final LinearLayout container;
   public final ToolbarBinding toolbarBinding;
   public ChangePasswordViewModel mViewModel;

   /**
    * The parameter order must match the slot order the subclass passes. Only the inputs, toolbar
    * and container are stored.
    */
   public ChangePasswordBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnUpdate, TextInputLayout confirmPasswordTextInput, AppCompatEditText currentPasswordInput, AppCompatEditText confirmPasswordInput, AppCompatEditText newPasswordInput, ToolbarBinding toolbarBinding, TextInputLayout passwordTextInput, LinearLayout container, AppCompatTextView tvCode, AppCompatTextView tvPassWord) {
      // localFieldCount sizes the table of observable fields that a subclass may register.
      super(bindingComponent, root, localFieldCount);
      this.currentPasswordInput = currentPasswordInput;
      this.confirmPasswordInput = confirmPasswordInput;
      this.newPasswordInput = newPasswordInput;
      this.toolbarBinding = toolbarBinding;
      ToolbarBinding toolbar = this.toolbarBinding;
      // A null toolbar include skips setting mContainingBinding.
      if (toolbar != null) {
         toolbar.mContainingBinding = this;
      }

      this.container = container;
   }
}
