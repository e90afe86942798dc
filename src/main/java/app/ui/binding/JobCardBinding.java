/*
 * Fills a job card from a Job and a selection flag, both held in JobItemBinding. setJob and
 * setIsSelected each set one dirty bit and ask for a rebind. executeBindings reads the job's
 * fields once, picks text and drawables from its applied and favorite state, and writes them into
 * the card, while the selection flag only drives the apply button's visibility. No LiveData is
 * observed, so a changed Job shows only after it is set again.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.dormedor.BR;
import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;

import app.login.DataHelper;
import app.utils.CommonUtils;

import java.util.Arrays;

public class JobCardBinding extends JobItemBinding  {

  public final CardView card;
  public final AppCompatImageView newBadge;

  public JobCardBinding(DataBindingComponent bindingComponent, View root) {
    // Passing no include or id tables means all 11 slots are found by their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
  }
  private JobCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to base parameters as applyButton 9, companyLogo 1, favoriteIcon 4, companyName 3,
    // experienceText 7, jobTitleText 2, addressText 8, postedDateText 6 and salaryText 5. The card
    // is slot 0 and newBadge is slot 10.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[9]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        );
    this.applyButton.setTag(null);
    this.companyLogo.setTag(null);
    this.favoriteIcon.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.newBadge = (AppCompatImageView) bindings[10];
    this.newBadge.setTag(null);
    this.companyName.setTag(null);
    this.experienceText.setTag(null);
    this.jobTitleText.setTag(null);
    this.addressText.setTag(null);
    this.postedDateText.setTag(null);
    this.salaryText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit and lies in both the 0x5 and 0x6 masks, so every view is
        // rebound.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no notification ever marks this binding dirty.
    return false;
  }

  @Override
  public void setIsSelected(boolean IsSelected) {
    // Example: setIsSelected(true) sets 0x1. Only the 0x5 branch runs, passing false as the apply
    // button's visibility, and the job views stay as they were.
    this.mIsSelected = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSelected);
    super.requestRebind();
  }

  @Override
  public void setJob(Job Job) {
    // 0x2 lies inside the 0x6 mask, so every job view is rebound from the new Job.
    this.mJob = Job;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.job);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String jobPostedDate = null;
    String jobAddress = null;
    String jobSalary = null;
    float jobMinSalary = 0f;
    boolean jobIsApplied = false;
    String jobCurrency = null;
    String jobJobTitle = null;
    String jobExperience = null;
    boolean jobIsStatusNew = false;
    boolean jobIsResumeLibraryContent = false;
    String jobCompanyName = null;
    String applyButtonAndroidStringBtnAppliedJobApplyButtonAndroidStringBtnApply = null;
    boolean isSelected = mIsSelected;
    String jobSalaryType = null;
    boolean isSelectedFalse = false;
    Drawable favoriteIconAndroidDrawableIcFavSelectedFavoriteIconAndroidDrawableIcFavUnselected = null;
    String jobCompanyLogo = null;
    Job job = mJob;
    boolean jobIsFavorite = false;
    // 0x5 means a selection change or a full refresh. The negated flag becomes the apply button's
    // visibility.
    long dirtyFlagsTrue = dirtyFlags & 0x5L;
    if (dirtyFlagsTrue != 0) {
      isSelectedFalse = !isSelected;
    }

    // With a null job the strings stay null, the booleans false and minSalary 0. The button then
    // reads btn_apply, the icon is ic_fav_unselected and the badge gets false.
    if ((dirtyFlags & 0x6L) != 0) {
      if (job != null) {
        jobPostedDate = job.getPostedDate();
        jobAddress = job.getAddress();
        jobSalary = job.getSalary();
        jobCompanyName = job.getCompanyName();
        jobMinSalary = job.getMinSalary();
        jobIsApplied = job.isApplied();
        jobCurrency = job.getCurrency();
        jobJobTitle = job.getJobTitle();
        jobExperience = job.getExperienceYear();
        jobIsStatusNew = job.getNew();
        jobIsResumeLibraryContent = job.getResumeLibraryContent();
        jobSalaryType = job.getSalaryType();
        jobCompanyLogo = job.getCompanyLogo();
        jobIsFavorite = job.isFavorite();
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (jobIsApplied) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (jobIsFavorite) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

      // The label comes from applyButton's resources: btn_applied when the job is applied,
      // otherwise btn_apply.
      applyButtonAndroidStringBtnAppliedJobApplyButtonAndroidStringBtnApply = applyButton.getResources().getString(jobIsApplied ? R.string.btn_applied : R.string.btn_apply);
      if (jobIsFavorite) {
        favoriteIconAndroidDrawableIcFavSelectedFavoriteIconAndroidDrawableIcFavUnselected = AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.ic_fav_selected);
      } else {
        favoriteIconAndroidDrawableIcFavSelectedFavoriteIconAndroidDrawableIcFavUnselected = AppCompatResources.getDrawable(favoriteIcon.getContext(), R.drawable.ic_fav_unselected);
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.applyButton, applyButtonAndroidStringBtnAppliedJobApplyButtonAndroidStringBtnApply);
      CommonUtils.loadImage(this.companyLogo, jobCompanyLogo, jobIsResumeLibraryContent, null);
      this.favoriteIcon.setImageDrawable(favoriteIconAndroidDrawableIcFavSelectedFavoriteIconAndroidDrawableIcFavUnselected);
      // The new-badge visibility follows the job's new flag.
      CommonUtils.bindVisibility(this.newBadge, jobIsStatusNew);
      TextViewBindingAdapter.setText(this.companyName, jobCompanyName);
      // the experience line is shown only when enabled and the job states an experience
      TextView experienceView = this.experienceText;
      if (DataHelper.isResumeBuild() && !TextUtils.isEmpty(jobExperience)) {
        // jobExperience is the format argument of experience_in_years, and the resulting text is
        // rendered with bindHtml.
        String experienceFormat = experienceView.getContext().getString(R.string.experience_in_years, jobExperience);
        String experience = String.format(experienceFormat, Arrays.copyOf(new Object[0], 0));
        CommonUtils.bindHtml(experienceView, experience);
        experienceView.setVisibility(View.VISIBLE);
      } else {
        experienceView.setVisibility(View.GONE);
      }
      CommonUtils.bindText(this.jobTitleText, jobJobTitle, false);
      TextViewBindingAdapter.setText(this.addressText, jobAddress);
      CommonUtils.bindPostedDate(this.postedDateText, jobPostedDate);
      // bindSalary receives the minimum salary, salary type, salary text and currency, with true
      // as the last argument.
      CommonUtils.bindSalary(this.salaryText, jobMinSalary, jobSalaryType, jobSalary, jobCurrency, true);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Runs only on a selection change or a full refresh, so a new Job alone does not change the
      // button's visibility.
      CommonUtils.bindVisibility(this.applyButton, isSelectedFalse);
    }
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isSelected
      flag 1 (0x2L): job
      flag 2 (0x4L): null
      flag 3 (0x8L): job.isFavorite() false
      flag 4 (0x10L): job.isFavorite() true
      flag 5 (0x20L): job.isApplied() false
      flag 6 (0x40L): job.isApplied() true
    flag mapping end*/
}
