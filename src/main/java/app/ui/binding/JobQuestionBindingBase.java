package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dormedor.network.model.jobs.Job;

/**
 * Holds the included job item binding and the bound Job that setJob stores.
 */
public abstract class JobQuestionBindingBase extends ViewDataBinding {
  public final JobItemBinding jobItem;

  public Job mJob;

  public JobQuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext, LinearLayout questionListLayout, JobItemBinding jobItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobItem = jobItem;
    // The job item may be null; only a non-null one gets this binding written into its
    // mContainingBinding field.
    if (this.jobItem != null) {
      this.jobItem.mContainingBinding = this;
    }
  }

  public abstract void setJob(Job job);
}
