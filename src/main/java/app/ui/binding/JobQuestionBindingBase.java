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
  public final JobItemBinding toolbar;

  public Job mJob;

  public JobQuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext, LinearLayout questionListLayout, JobItemBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // The toolbar may be null; only a non-null one gets this binding written into its
    // mContainingBinding field.
    if (this.toolbar != null) {
      this.toolbar.mContainingBinding = this;
    }
  }

  public abstract void setJob(Job job);
}
