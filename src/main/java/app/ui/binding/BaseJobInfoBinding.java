/*
 * Declares the shared shape of the job-info form binding. It holds the form's input, text and
 * layout views and two bindable values, a view model and a loading flag. Subclasses decide how
 * those values reach the views.
 */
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

public abstract class BaseJobInfoBinding extends ViewDataBinding {
    /**
     * JobInfoBinding reads this field once at the start of each bind pass. While it is null, every
     * value falls back to null or false.
     */
    public ProfessionalDetailsViewModel viewModel;
    /**
     * JobInfoBinding applies this value to contentLayout and titleText whenever its loading bit
     * (64) or the full-invalidation bit is set.
     */
    public boolean loading;
    public final MaterialButton nextButton;
    public final AppCompatEditText introInput;
    public final AppCompatEditText minSalaryInput;
    public final AppCompatEditText keySkillsInput;
    public final LinearLayout contentLayout;
    public final LinearLayout rootLayout;
    public final AppCompatTextView locationText;
    public final AppCompatTextView titleText;
    
    /**
     * Only the views assigned below are kept. titleText gets the view passed as tvJobInfoTitle.
     */
    public BaseJobInfoBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton nextButton, ChipGroup cgIndustry, ChipGroup cgJobTitle, ConstraintLayout clAttachCV, ProgressBar cvProgress, AppCompatEditText introInput, AppCompatEditText minSalaryInput, AppCompatEditText keySkillsInput, AppCompatImageView ivAttachCV, AppCompatImageView ivRemoveCV, ConstraintLayout llAttachedCV, LinearLayout contentLayout, LinearLayout rootLayout, AppCompatSpinner spExpMonth, AppCompatSpinner spExpYear, AppCompatSpinner spSalaryBase, AppCompatTextView tvAttachCV, AppCompatTextView tvAttachCVDesc, AppCompatTextView tvAttachedCV, AppCompatTextView locationText, AppCompatTextView tvJobInfoTitle, AppCompatTextView tvOR) {
        super(bindingComponent, view, localFieldCount);
        this.nextButton = nextButton;
        this.introInput = introInput;
        this.minSalaryInput = minSalaryInput;
        this.keySkillsInput = keySkillsInput;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.locationText = locationText;
        this.titleText = tvJobInfoTitle;
    }
    
    /**
     * In JobInfoBinding this stores the flag, sets bit 64, notifies the loading property and
     * schedules a bind pass.
     */
    public abstract void setLoading(boolean loading);

    /**
     * In JobInfoBinding this stores the model, sets bit 128 and schedules a pass that re-reads
     * every LiveData from the new model.
     */
    public abstract void setViewModel(ProfessionalDetailsViewModel userProfileViewModel);
}
