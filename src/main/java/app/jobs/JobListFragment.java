/*
 * Job list fragment that reacts to every user visibility change by marking the shared view model
 * as refreshing and reloading jobs for its current list type and page. It also keeps a lazily
 * built map from view id to View, which is emptied when the fragment's view is destroyed.
 */
package app.jobs;

import android.view.View;

import app.viewmodel.JobSearchViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JobListFragment extends BaseJobListFragment {
   public static final JobListFragment.Companion companion = new JobListFragment.Companion((DefaultConstructorMarker)null);
   public HashMap viewCache;

   @Override
   public void onUserVisibilityChanged(boolean isVisible) {
      this.getViewModel().isRefreshing = true;
      JobSearchViewModel.loadJobs(this.getViewModel(), this.getViewModel().listType, null, null, Boolean.TRUE, this.getViewModel().page, 6);
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   /**
    * Looks up a view by id and caches it. Before the fragment has a view, it returns null and
    * caches nothing, so a later call retries the lookup.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
