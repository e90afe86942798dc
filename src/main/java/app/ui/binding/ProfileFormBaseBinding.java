/*
 * Abstract binding base for a personal details form with name, date of birth, phone, state, city
 * and nationality inputs, a gender radio group, profile image views, a country spinner, a check
 * box and a submit button. Its constructor receives all these views in a fixed order and keeps
 * nine of them as public final fields. The PersonalDetailsViewModel is supplied through setModel,
 * which subclasses implement.
 */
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

public abstract class ProfileFormBaseBinding extends ViewDataBinding {

    public final CustomAutoCompleteTextview cityInput;

    public final MaterialButton submitButton;

    public final AppCompatCheckBox checkBox;

    public final AppCompatEditText dateOfBirthInput;

    public final AppCompatEditText firstNameInput;

    public final AppCompatEditText lastNameInput;

    public final AppCompatEditText stateInput;

    public final AppCompatEditText phoneInput;

    public final LinearLayout container;

            /**
             * Not final: set after construction through a subclass's setModel, and null until
             * then.
             */
            public PersonalDetailsViewModel model;


    /**
     * The seventeen views come in a fixed positional order, so callers must keep argument order in
     * step with these parameters, since several share a type such as AppCompatEditText and a swap
     * would still compile.
     */
    public ProfileFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomAutoCompleteTextview cityInput      , androidx.appcompat.widget.AppCompatAutoCompleteTextView nationalityInput      , MaterialButton submitButton      , AppCompatCheckBox checkBox      , AppCompatEditText dateOfBirthInput      , AppCompatEditText firstNameInput      , AppCompatEditText lastNameInput      , AppCompatEditText stateInput      , AppCompatEditText phoneInput      , AppCompatImageView ivPickImage     , CircleImageView ivProfile      , RadioGroup rgGender      , LinearLayout container      , androidx.appcompat.widget.AppCompatSpinner countrySpinner      , androidx.appcompat.widget.AppCompatTextView txtFirstName      , androidx.appcompat.widget.AppCompatTextView txtLastName      , androidx.appcompat.widget.AppCompatTextView txtNationality     ) {
        // The super call must run first; the nine assignments that follow fill the final fields,
        // each exactly once.
        super(_bindingComponent, _root, _localFieldCount);
                this.cityInput = cityInput;
            this.submitButton = submitButton;
            this.checkBox = checkBox;
            this.dateOfBirthInput = dateOfBirthInput;
            this.firstNameInput = firstNameInput;
            this.lastNameInput = lastNameInput;
            this.stateInput = stateInput;
            this.phoneInput = phoneInput;
            this.container = container;
    }

    /**
     * Takes the PersonalDetailsViewModel for the form; null is allowed by the annotation.
     */
    public abstract void setModel(@Nullable PersonalDetailsViewModel model);
}
