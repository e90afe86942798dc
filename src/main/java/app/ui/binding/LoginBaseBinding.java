package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.LoginViewModel2;

/**
 * Base binding that holds a LoginViewModel. Of the views passed in, only etCode1 and etCode2 are
 * kept as fields.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText firstEditText;
    public final androidx.appcompat.widget.AppCompatEditText secondEditText;
    public LoginViewModel2 viewModel;

    public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnAnotherUser
        , com.google.android.material.button.MaterialButton btnLogin
        , com.google.android.material.button.MaterialButton btnOkay
        , com.google.android.material.button.MaterialButton btnTryAgain
        , androidx.appcompat.widget.AppCompatEditText etCode1
        , androidx.appcompat.widget.AppCompatEditText etCode2
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , com.google.android.material.textfield.TextInputLayout tiLayout
        , androidx.appcompat.widget.AppCompatTextView tvEditMobile
        , androidx.appcompat.widget.AppCompatTextView tvHint
        , androidx.appcompat.widget.AppCompatTextView tvTimer
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvTitle2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = etCode1;
        this.secondEditText = etCode2;
    }

    /**
     * This class never assigns viewModel; assigning it is left to the implementation of this
     * method.
     */
    public abstract void setViewModel(LoginViewModel2 ViewModel);

}
