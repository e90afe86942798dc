/*
 * Handles taps on a job row's apply button by sending the holder's current adapter position with
 * APPLYJOB to the adapter's itemClick callback, unless the job is already applied.
 */
package app.cv.list;

import android.view.View;

import com.dormedor.network.model.jobs.Job;

import app.ui.binding.JobItemBinding;

public final class JobApplyClickListener implements View.OnClickListener {
    public final Job job;
    public final JobListAdapter adapter;
    public final BaseListAdapter.ContentViewHolder holder;

    public JobApplyClickListener(Job job, JobItemBinding binding, JobListAdapter adapter, BaseListAdapter.ContentViewHolder holder) {
        this.job = job;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The job checked is the one captured at bind time, while the position is read when the
        // tap happens.
        if (!job.isApplied()) {
            adapter.itemClick.invoke(holder.getAdapterPosition(), JobListAdapter.JobAction.APPLYJOB);
        }
    }
}
