/*
 * The constructor receives every captured view of the apply screen in a fixed slot order, but
 * keeps only the submit button, logo, company name, job title and toolbar include. The attach,
 * remove, progress, scroll and container views are accepted and then dropped. The generated
 * subclass binds job data into the kept views and implements setViewModel to supply the
 * UploadViewModel it reads from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.UploadViewModel;

/**
 * Base for the apply-for-a-job layout binding. It holds only the views the job data is bound to, plus
 * the toolbar include and the UploadViewModel.
 */
public abstract class ApplyJobBaseBinding extends ViewDataBinding {
   public final AppCompatImageView companyLogo;
   public final AppCompatTextView companyName;
   public final AppCompatTextView jobTitle;
   /**
    * submitButton is the first MaterialButton argument, not btnSubmit; the second button is not
    * stored.
    */
   public final MaterialButton submitButton;
   public final ToolbarBinding toolbarBinding;
   /**
    * Assigned by the subclass's setViewModel and read on each binding pass; it is null until then.
    */
   public UploadViewModel viewModel;

   /**
    * The parameter order must match the order in which the subclass passes its view slots.
    */
   public ApplyJobBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton submitButton, MaterialButton btnSubmit, ConstraintLayout clAttachCV, ConstraintLayout clAttachVideo, FrameLayout container, ProgressBar cvProgress, ToolbarBinding toolbarBinding, AppCompatImageView ivAttachCV, AppCompatImageView ivAttachVideo, AppCompatImageView companyLogo, AppCompatImageView ivRemoveCV, AppCompatImageView ivRemoveVideo, ConstraintLayout llAttachedCV, ConstraintLayout llAttachedVideo, ScrollView scrollView, AppCompatTextView tvAttachCV, AppCompatTextView tvAttachCVDesc, AppCompatTextView tvAttachVideo, AppCompatTextView tvAttachVideoDesc, AppCompatTextView tvAttachedCV, AppCompatTextView tvAttachedVideo, AppCompatTextView companyName, AppCompatTextView jobTitle, ProgressBar videoProgress) {
      // localFieldCount sizes the table of observable fields that the subclass may register.
      super(bindingComponent, root, localFieldCount);
      this.submitButton = submitButton;
      this.toolbarBinding = toolbarBinding;
      ToolbarBinding toolbar = this.toolbarBinding;
      // The toolbar include is optional. Its mContainingBinding field is set to this binding only
      // when it is present.
      if (toolbar != null) {
         toolbar.mContainingBinding = this;
      }

      this.companyLogo = companyLogo;
      this.companyName = companyName;
      this.jobTitle = jobTitle;
   }

   /**
    * The implementation shown stores the model, sets a dirty bit and requests a rebind.
    */
   public abstract void setViewModel(UploadViewModel viewModel);
}
