/*
 * Handles taps on a job row's favorite icon by sending the holder's current adapter position with
 * FAVJOB to the adapter's itemClick callback, on every tap and with no check of the job's state.
 */
package app.cv.list;

import android.view.View;

import app.ui.binding.JobItemBinding;

public final class JobFavoriteClickListener implements View.OnClickListener {
    public final JobListAdapter adapter;
    public final BaseListAdapter.ContentViewHolder holder;

    public JobFavoriteClickListener(JobItemBinding binding, JobListAdapter adapter, BaseListAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.itemClick.invoke(holder.getAdapterPosition(), JobListAdapter.JobAction.FAVJOB);
    }
}
