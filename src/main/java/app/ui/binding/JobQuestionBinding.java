/*
 * Data binding for a layout built from a toolbar include, a job list item include, a question list
 * layout and a next button. setJob stores the job, sets a dirty bit and schedules a rebind.
 * executeBindings later reads and clears the bits under a lock, forwards the job to the included
 * item and, on a full rebind, marks that item as selected. Invalidation, pending-binding checks
 * and the lifecycle owner are all passed down to both included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.dormedor.BR;
import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;

public class JobQuestionBinding extends JobQuestionBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final ToolbarBinding includedToolbar;
    /**
     * Dirty bits: 1 set by onChangeJobItem, 2 set by setJob, 4 set for a full rebind.
     */
    public long mDirtyFlags = -1L;

    public JobQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array: slots 0 and 1 hold the two LinearLayouts, 2 the
        // toolbar include, 3 the job item include, 4 the question list and 5 the next button,
        // matching sIncludes and sViewsWithIds below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private JobQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange handles it as id 0, the job item.
        super(bindingComponent, root, 1, (MaterialButton) bindings[5], (LinearLayout) bindings[4], (JobItemBinding) bindings[3]);
        this.includedToolbar = (ToolbarBinding) bindings[2];
        if (this.includedToolbar != null) {
            this.includedToolbar.mContainingBinding = this;
        }

        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: bit 4 alone marks a full rebind, and executeBindings
            // treats it as covering the job bit as well.
            this.mDirtyFlags = 4L;
        }

        this.includedToolbar.invalidateAll();
        this.jobItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }

        if (this.jobItem.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
        this.jobItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeJobItem((JobItemBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeJobItem(JobItemBinding JobItem, int fieldId) {
        // Bit 1 only makes a rebind pending. executeBindings tests masks 6 and 4, and it flushes
        // both includes on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setJob during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Job job = this.mJob;
        // Mask 6 catches setJob (2) and a full rebind (4). Example: after setJob alone the flags
        // are 2, so the item gets the job, but setIsSelected is skipped because 2 & 4 is 0.
        if ((6L & dirtyFlags) != 0L) {
            this.jobItem.setJob(job);
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.jobItem.setIsSelected(true);
        }

        // The includes are flushed after the job is forwarded, so the item applies the new job in
        // this same pass.
        this.includedToolbar.executePendingBindings();
        this.jobItem.executePendingBindings();
    }

    @Override
    public void setJob(Job job) {
        this.mJob = job;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.job);
        super.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sIncludes.setIncludes(1, new String[]{"item_job_list"}, new int[]{3}, new int[]{R.layout.item_job_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.questionListLayout, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }
}
