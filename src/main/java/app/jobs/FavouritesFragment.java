/*
 * Favourites list screen built on the shared job list fragment: each time it becomes visible it
 * forces a fresh load through the view model. It also keeps an id-to-view cache that is emptied
 * when the view is destroyed.
 */
package app.jobs;

import android.view.View;

import app.viewmodel.JobSearchViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavouritesFragment extends BaseJobListFragment {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public HashMap viewCache;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * The map is cleared rather than dropped, and a call before any lookup is a no-op.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view goes, so views from a destroyed layout are never
        // returned.
        clearViewCache();
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisible) {
        // hasMore is reset before loading so paging can continue after an earlier end of list.
        getViewModel().hasMore = true;
        JobSearchViewModel viewModel = getViewModel();
        // Passes the view model's current list type and page, with a page size of 12.
        JobSearchViewModel.loadJobs(viewModel, viewModel.listType, Boolean.TRUE, null, null, getViewModel().page, 12);
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A stored null reads the same as a miss, so an id that is not in the layout is searched
        // again on every call.
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is gone, the result is null and nothing is
            // cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
