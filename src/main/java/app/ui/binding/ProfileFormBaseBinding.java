package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

import de.hdodenhof.circleimageview.CircleImageView;

import app.viewmodel.PersonalDetailsViewModel;

/**
 * Base for the profile form. It keeps the text inputs, check box, submit button, autocomplete and
 * container. The second autocomplete, image views, radio group, gender spinner and headings are
 * passed in but not stored.
 */
public abstract class ProfileFormBaseBinding extends ViewDataBinding {

    public final CustomAutoCompleteTextview autoComplete;

    public final MaterialButton submitButton;

    public final AppCompatCheckBox checkBox;

    public final AppCompatEditText emailInput;

    public final AppCompatEditText passwordInput;

    public final AppCompatEditText phoneInput;

    public final AppCompatEditText nameInput;

    public final AppCompatEditText addressInput;

    public final LinearLayout container;

            public PersonalDetailsViewModel model;


    public ProfileFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomAutoCompleteTextview autoComplete      , androidx.appcompat.widget.AppCompatAutoCompleteTextView autoComplete3      , MaterialButton submitButton      , AppCompatCheckBox checkBox      , AppCompatEditText emailInput      , AppCompatEditText passwordInput      , AppCompatEditText phoneInput      , AppCompatEditText nameInput      , AppCompatEditText addressInput      , AppCompatImageView imageUpload     , CircleImageView imageviewProfileEdit      , RadioGroup radioGroup      , LinearLayout container      , androidx.appcompat.widget.AppCompatSpinner spinnerGender      , androidx.appcompat.widget.AppCompatTextView tvHeading      , androidx.appcompat.widget.AppCompatTextView tvHeadingDesc      , androidx.appcompat.widget.AppCompatTextView tvOr     ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.autoComplete = autoComplete;
            this.submitButton = submitButton;
            this.checkBox = checkBox;
            this.emailInput = emailInput;
            this.passwordInput = passwordInput;
            this.phoneInput = phoneInput;
            this.nameInput = nameInput;
            this.addressInput = addressInput;
            this.container = container;
    }

    /**
     * Sets the view model the form reads from. Null is allowed.
     */
    public abstract void setModel(@Nullable PersonalDetailsViewModel model);
}
