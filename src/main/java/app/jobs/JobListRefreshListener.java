/*
 * Swipe-to-refresh handler that rewinds the fragment's paging to the first page, then reloads as
 * if the list had just become visible.
 */
package app.jobs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public final class JobListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final BaseJobListFragment fragment;

    public JobListRefreshListener(BaseJobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The reset must come first because the reload reads the view model's page.
        this.fragment.getViewModel().page = 0;
        this.fragment.onUserVisibilityChanged(true);
    }
}
