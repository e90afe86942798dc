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
 * Base for password forms bound to SignUpViewModel. It keeps the three inputs, the button container
 * and an included toolbar.
 */
public abstract class PasswordFormBinding extends ViewDataBinding {

  public final AppCompatEditText confirmPasswordInput;

  public final AppCompatEditText newPasswordInput;

  public final AppCompatEditText passwordInput;

  public final LinearLayout buttonContainer;

  public final ToolbarBinding toolbar;

  public SignUpViewModel viewModel;

  public PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUpdate, AppCompatCheckBox checkBox, TextInputLayout confirmPasswordTextInput,
      AppCompatEditText confirmPasswordInput, AppCompatEditText newPasswordInput, AppCompatEditText passwordInput,
      ToolbarBinding toolbar, TextInputLayout passwordTextInput, LinearLayout buttonContainer,
      AppCompatTextView tvCode, AppCompatTextView tvConfirmPassWord, AppCompatTextView tvNewPassWord,
      AppCompatTextView tvPassWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
    // The toolbar is registered as a child binding of this one, right after the field is assigned.
    setContainedBinding(this.toolbar);
    this.buttonContainer = buttonContainer;
  }

  public abstract void setViewModel(SignUpViewModel viewModel);
}
