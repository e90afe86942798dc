/*
 * Abstract data binding base for the sign-in layout. The constructor receives all thirteen views
 * of the screen and passes the binding component, root and observed-field count on to
 * ViewDataBinding. A concrete subclass supplies setViewModel, and callers reach the two stored
 * inputs and the viewModel field through this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SignInViewModel;

/**
 * Base binding that holds a SignInViewModel. Of the views passed in, only the email and password
 * inputs are kept as fields.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText emailInput;
    public final androidx.appcompat.widget.AppCompatEditText passwordInput;
    /**
     * Public and mutable with no initial value, so it reads null until something assigns it.
     */
    public SignInViewModel viewModel;

    public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnFacebookLogin
        , com.google.android.material.button.MaterialButton btnInstagramLogin
        , com.google.android.material.button.MaterialButton btnLinkedinLogin
        , com.google.android.material.button.MaterialButton btnLogin
        , androidx.appcompat.widget.AppCompatEditText emailInput
        , androidx.appcompat.widget.AppCompatEditText passwordInput
        , androidx.appcompat.widget.AppCompatImageView ivLogo
        , com.google.android.material.textfield.TextInputLayout passwordTextInput
        , androidx.appcompat.widget.AppCompatTextView tvEmail
        , androidx.appcompat.widget.AppCompatTextView tvPassWord
        , androidx.appcompat.widget.AppCompatTextView txtForgotPass
        , androidx.appcompat.widget.AppCompatTextView txtOr
        , androidx.appcompat.widget.AppCompatTextView txtSignUp
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks by
        // local field id.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }

    /**
     * This class never assigns viewModel; assigning it is left to the implementation of this
     * method.
     */
    public abstract void setViewModel(SignInViewModel ViewModel);

}
