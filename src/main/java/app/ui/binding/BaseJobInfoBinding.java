package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.viewmodel.ProfessionalDetailsViewModel;

/**
 * Base that holds the views shared by job-info layouts. Subclasses keep their own dirty flags and
 * implement setLoading and setViewModel.
 */
public abstract class BaseJobInfoBinding extends ViewDataBinding {
    public ProfessionalDetailsViewModel viewModel;
    public boolean loading;
    public final MaterialButton nextButton;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText phoneInput;
    public final LinearLayout contentLayout;
    public final LinearLayout progressLayout;
    public final AppCompatTextView salaryLabel;
    public final AppCompatTextView titleText;
    
    /**
     * Only the views assigned below are kept. salaryLabel gets the view passed as tvExperience,
     * and titleText gets the one passed as tvJobInfoTitle.
     */
    public BaseJobInfoBinding(Object obj, View view, int localFieldCount, MaterialButton nextButton, ChipGroup cgIndustry, ChipGroup cgJobTitle, ConstraintLayout clAttachCV, ProgressBar cvProgress, AppCompatEditText emailInput, AppCompatEditText passwordInput, AppCompatEditText phoneInput, AppCompatImageView ivAttachCV, AppCompatImageView ivRemoveCV, ConstraintLayout llAttachedCV, LinearLayout contentLayout, LinearLayout progressLayout, AppCompatSpinner spExpMonth, AppCompatSpinner spExpYear, AppCompatSpinner spSalaryBase, AppCompatTextView tvAttachCV, AppCompatTextView tvAttachCVDesc, AppCompatTextView tvAttachedCV, AppCompatTextView tvExperience, AppCompatTextView tvJobInfoTitle, AppCompatTextView tvOR) {
        super(obj, view, localFieldCount);
        this.nextButton = nextButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.salaryLabel = tvExperience;
        this.titleText = tvJobInfoTitle;
    }
    
    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(ProfessionalDetailsViewModel userProfileViewModel);
}
