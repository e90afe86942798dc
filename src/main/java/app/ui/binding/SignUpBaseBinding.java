/*
 * Abstract data binding base for the sign-up form. The constructor receives every view of the
 * layout plus an included toolbar binding, and hands the binding component, root and field count
 * to ViewDataBinding before it stores any field. A concrete subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.SignUpViewModel;

/**
 * Base for the sign-up form bound to SignUpViewModel. It keeps the three inputs, the button
 * container and an included toolbar.
 */
public abstract class SignUpBaseBinding extends ViewDataBinding {

  public final AppCompatEditText passwordInput;

  public final AppCompatEditText emailInput;

  public final AppCompatEditText confirmPasswordInput;

  public final LinearLayout buttonContainer;

  public final ToolbarBinding toolbar;

  /**
   * Public, mutable and unset here, so it is null until something assigns it.
   */
  public SignUpViewModel viewModel;

  public SignUpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSignUp, AppCompatCheckBox cbTerms, TextInputLayout confirmPasswordTextInput,
      AppCompatEditText passwordInput, AppCompatEditText emailInput, AppCompatEditText confirmPasswordInput,
      ToolbarBinding toolbar, TextInputLayout passwordTextInput, LinearLayout buttonContainer,
      AppCompatTextView tvEmail, AppCompatTextView tvPassWord, AppCompatTextView tvTerms,
      AppCompatTextView txtLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.emailInput = emailInput;
    this.confirmPasswordInput = confirmPasswordInput;
    // The included toolbar is a full binding of its own; once it is contained, a rebind it
    // requests is passed up to this binding rather than scheduled on its own.
    this.toolbar = toolbar;
    // The toolbar is registered as a child binding of this one, right after the field is assigned.
    setContainedBinding(this.toolbar);
    this.buttonContainer = buttonContainer;
  }

  public abstract void setViewModel(SignUpViewModel viewModel);
}
