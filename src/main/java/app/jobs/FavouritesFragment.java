package app.jobs;

import android.view.View;

import app.viewmodel.JobSearchViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Job list that only searches favourite jobs.
 */
public final class FavouritesFragment extends BaseJobListFragment {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public HashMap viewCache;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the view is destroyed so views from the old hierarchy are
        // never returned.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onUserVisibilityChanged(boolean z) {
        ((JobSearchViewModel) getViewModel()).hasMore = true;
        JobSearchViewModel viewModel = (JobSearchViewModel) getViewModel();
        // Boolean.TRUE sits in the favourites position of the search call.
        JobSearchViewModel.loadJobs(viewModel, viewModel.listType, Boolean.TRUE, null, null, ((JobSearchViewModel) getViewModel()).page, 12);
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null cache hit is looked up again, so views missing earlier are retried.
        if (view == null) {
            View view2 = getView();
            // With no fragment view yet, this returns null and caches nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
