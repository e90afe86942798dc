/*
 * Binds an UploadViewModel's job LiveData into the apply-job views. The constructor maps the
 * layout into 25 slots, passes them to the base, clears view tags and invalidates everything.
 * setViewModel, LiveData changes and invalidateAll set bits in dirtyFlags under the instance lock
 * and request a rebind. executeBindings later takes and clears those bits, re-registers the job
 * LiveData as field 0, and copies the job's logo, company name, title and quick-apply flag into
 * the views. The toolbar include is invalidated with this binding, given the same lifecycle owner
 * and executed on every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.material.button.MaterialButton;
import com.dormedor.BR;
import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;

import app.utils.CommonUtils;
import app.viewmodel.UploadViewModel;

/**
 * Dirty bits: 1 is a job data change, 2 is a toolbar change, 4 is a new view model and 8 is a full
 * rebind.
 */
public class ApplyJobBinding extends ApplyJobBaseBinding {
   /**
    * Shared by every instance and built once in the static block.
    */
   public static final ViewDataBinding.IncludedLayouts includes;
   public static final SparseIntArray viewIdMap;
   /**
    * Guarded by synchronized(this) in every method that runs after construction.
    */
   public long dirtyFlags;
   public final ConstraintLayout rootLayout;

   static {
      // 25 slots, indices 0 to 24. Index 0 is the root, 1 to 4 are the logo, title, company name
      // and submit button, 5 is the toolbar include, and 6 to 24 come from viewIdMap.
      includes = new ViewDataBinding.IncludedLayouts(25);
      // The include named toolbar sits under the root (layout index 0), fills slot 5 and is
      // inflated from R.layout.toolbar.
      includes.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
      viewIdMap = new SparseIntArray();
      // Each value is the slot index the constructor reads. For example, btnSubmit goes to 24 and
      // is cast to MaterialButton.
      viewIdMap.put(R.id.scrollView, 6);
      viewIdMap.put(R.id.clAttachCV, 7);
      viewIdMap.put(R.id.ivAttachCV, 8);
      viewIdMap.put(R.id.tvAttachCV, 9);
      viewIdMap.put(R.id.tvAttachCVDesc, 10);
      viewIdMap.put(R.id.llAttachedCV, 11);
      viewIdMap.put(R.id.tvAttachedCV, 12);
      viewIdMap.put(R.id.ivRemoveCV, 13);
      viewIdMap.put(R.id.cvProgress, 14);
      viewIdMap.put(R.id.clAttachVideo, 15);
      viewIdMap.put(R.id.ivAttachVideo, 16);
      viewIdMap.put(R.id.tvAttachVideo, 17);
      viewIdMap.put(R.id.tvAttachVideoDesc, 18);
      viewIdMap.put(R.id.llAttachedVideo, 19);
      viewIdMap.put(R.id.tvAttachedVideo, 20);
      viewIdMap.put(R.id.ivRemoveVideo, 21);
      viewIdMap.put(R.id.videoProgress, 22);
      viewIdMap.put(R.id.container, 23);
      viewIdMap.put(R.id.btnSubmit, 24);
   }

   public ApplyJobBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the root once and fills a 25-entry array by tag, include and id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewIdMap));
   }

   // The views are mapped once and then handed to the superclass.
   private ApplyJobBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 2 covers job data as field 0 and the toolbar as field 1. Note that slot 3
      // becomes companyName and slot 2 becomes jobTitle.
      super(bindingComponent, root, 2, (MaterialButton)bindings[4], (MaterialButton)bindings[24], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[15], (FrameLayout)bindings[23], (ProgressBar)bindings[14], (ToolbarBinding)bindings[5], (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[13], (AppCompatImageView)bindings[21], (ConstraintLayout)bindings[11], (ConstraintLayout)bindings[19], (ScrollView)bindings[6], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[20], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (ProgressBar)bindings[22]);
      this.dirtyFlags = -1L;
      // The layout-assigned binding tags are cleared now that the views are captured.
      this.submitButton.setTag(null);
      this.companyLogo.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.companyName.setTag(null);
      this.jobTitle.setTag(null);
      // Tagging the root with this binding lets later lookups from the view return this instance.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // invalidateAll() replaces the -1 set above with bit 8.
      invalidateAll();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         // Flags are read and cleared under the lock. Changes arriving after this point mark the
         // binding dirty again.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Read once so that the whole pass works from a single model.
      UploadViewModel viewModel = this.viewModel;
      // 13 = 1|4|8. For example, flags of 2 (toolbar only) give 0, and the job views are left
      // untouched.
      long jobFlags = flags & 13L;
      String jobCompanyName = null;
      String jobCompanyLogo = null;
      String jobTitleText = null;
      boolean quickApply = false;
      if (jobFlags != 0L) {
         LiveData jobData;
         if (viewModel != null) {
            // getJobData() is called again on every masked pass, so a newly set model's LiveData
            // replaces the old registration.
            jobData = viewModel.getJobData();
         } else {
            jobData = null;
         }

         // The current LiveData is registered as local field 0 even when it is null.
         updateLiveDataRegistration(0, jobData);
         Job job;
         if (jobData != null) {
            // getValue() may be null before the LiveData holds a value, which sends the pass down
            // the no-job path.
            job = (Job) jobData.getValue();
         } else {
            job = null;
         }

         // With no view model or no job, the views get null text and quickApply is false.
         if (job != null) {
            jobCompanyLogo = job.getCompanyLogo();
            jobTitleText = job.getJobTitle();
            quickApply = job.isQuickApply();
            jobCompanyName = job.getCompanyName();
         }
      }

      if (jobFlags != 0L) {
         // submitButton's visibility follows isQuickApply; with no job it gets false.
         CommonUtils.bindVisibility(this.submitButton, quickApply);
         // The logo is loaded with false and null as its extra arguments; with no job a null URL
         // is passed through.
         CommonUtils.loadImage(this.companyLogo, jobCompanyLogo, false, null);
         TextViewBindingAdapter.setText(this.companyName, jobCompanyName);
         // The job title goes through bindText with false, unlike companyName, which is set
         // directly.
         CommonUtils.bindText(this.jobTitle, jobTitleText, false);
      }

      // The toolbar include is processed on every pass, whatever the flags.
      this.toolbarBinding.executePendingBindings();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // The binding counts as pending if its own flags or the toolbar's are set.
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // The toolbar check runs outside this binding's lock, so the two states are read separately.
      if (this.toolbarBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   /**
    * fieldId 0 is the whole-value change id. Returning true makes the framework request a rebind,
    * and false drops the event.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Field 0 is the job LiveData and sets bit 1. Field 1 is the toolbar and sets bit 2. Any
      // other field is ignored.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            ToolbarBinding toolbar = (ToolbarBinding) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
                  changed = true;
               }
            }

            return changed;
         }
      } else {
         // The object is cast to MediatorLiveData, so the registered job LiveData must be one.
         MediatorLiveData jobData = (MediatorLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 8 alone is enough to make executeBindings() rebind all job views.
         this.dirtyFlags = 8L;
      }

      this.toolbarBinding.invalidateAll();
      // requestRebind schedules the pass that executeBindings performs.
      this.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The toolbar include gets the same lifecycle owner as this binding.
      this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void setViewModel(UploadViewModel viewModel) {
      // The field is set before the bit, so the pass requested below reads the new model. For
      // example, a LiveData change followed by setViewModel gives flags 1|4 = 5, and 5 & 13 is
      // nonzero.
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 4 makes the next pass re-read job data from the new model.
         this.dirtyFlags |= 4L;
      }

      // Notifies callbacks that observe this binding's viewModel property.
      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }
}
