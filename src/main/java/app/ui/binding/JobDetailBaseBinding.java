/*
 * Gives a job detail layout typed public access to its buttons, images and text views, plus a slot
 * for its view model. A subclass supplies the views and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.JobDetailViewModel;

public abstract class JobDetailBaseBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatTextView companyNameText;
    public final AppCompatTextView jobTitleText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView postedDateText;
    public final AppCompatTextView salaryText;
    public final AppCompatTextView saveButton;
    public final AppCompatTextView videoLabel;
    /**
     * Not final and null until a subclass assigns it, so bound code must allow for a missing
     * model.
     */
    public JobDetailViewModel viewModel;

    /**
     * Implemented by the concrete binding, which decides how a new model is kept and when the
     * views are rebound.
     */
    public abstract void setViewModel(JobDetailViewModel viewModel);

    /**
     * Each stored view goes into the field of the same name, after ViewDataBinding records the
     * root view and its observer count.
     */
    public JobDetailBaseBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton
            primaryButton, MaterialButton secondaryButton, View divider,
                                AppCompatImageView logoImage, AppCompatImageView favoriteIcon,
                                AppCompatTextView companyNameText,
                                AppCompatTextView jobTitleText, AppCompatTextView addressText,
                                AppCompatTextView postedDateText,
                                AppCompatTextView salaryText, AppCompatTextView saveButton,
                                AppCompatTextView shareButton,
                                AppCompatTextView videoLabel) {
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.logoImage = logoImage;
        this.favoriteIcon = favoriteIcon;
        this.companyNameText = companyNameText;
        this.jobTitleText = jobTitleText;
        this.addressText = addressText;
        this.postedDateText = postedDateText;
        this.salaryText = salaryText;
        this.saveButton = saveButton;
        this.videoLabel = videoLabel;
    }
}
