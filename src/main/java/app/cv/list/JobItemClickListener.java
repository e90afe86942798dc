/*
 * Handles taps on a job row's root view by sending the holder's adapter position, read at tap
 * time, with the ITEM action to the adapter's itemClick callback.
 */
package app.cv.list;

import android.view.View;

import app.ui.binding.JobItemBinding;

public final class JobItemClickListener implements View.OnClickListener {
    public final JobListAdapter adapter;
    public final BaseListAdapter.ContentViewHolder holder;

    public JobItemClickListener(JobItemBinding binding, JobListAdapter adapter, BaseListAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.itemClick.invoke(holder.getAdapterPosition(), JobListAdapter.JobAction.ITEM);
    }
}
