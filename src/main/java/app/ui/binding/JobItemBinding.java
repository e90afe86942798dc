/*
 * Abstract base for job-item bindings. It holds the nine views that show a job and the two
 * variables, mJob and mIsSelected, which subclasses store through setJob and setIsSelected and
 * read when binding. The constructor's parameters are not in the same order as the fields, so
 * callers must follow the parameter list.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dormedor.network.model.jobs.Job;

public abstract class JobItemBinding extends ViewDataBinding {

  public final MaterialButton applyButton;

  public final AppCompatImageView companyLogo;

  public final AppCompatTextView companyName;

  public final AppCompatTextView experienceText;

  public final AppCompatImageView favoriteIcon;

  /**
   * Stored by the subclass setIsSelected and read in its executeBindings. It is false until set.
   */
  public boolean mIsSelected;

  /**
   * Stored by the subclass setJob. While it is null, the subclass binds default values.
   */
  public Job mJob;

  public final AppCompatTextView jobTitleText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView postedDateText;

  public final AppCompatTextView salaryText;

  public JobItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyButton, AppCompatImageView companyLogo,
      AppCompatImageView favoriteIcon, AppCompatTextView companyName,
      AppCompatTextView experienceText, AppCompatTextView jobTitleText, AppCompatTextView addressText,
      AppCompatTextView postedDateText, AppCompatTextView salaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.companyLogo = companyLogo;
    this.favoriteIcon = favoriteIcon;
    this.companyName = companyName;
    this.experienceText = experienceText;
    this.jobTitleText = jobTitleText;
    this.addressText = addressText;
    this.postedDateText = postedDateText;
    this.salaryText = salaryText;
  }

  public abstract void setIsSelected(boolean isSelected);

  public abstract void setJob(Job job);
}
