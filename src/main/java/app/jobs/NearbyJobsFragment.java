/*
 * Nearby-jobs list fragment that copies location and job id from its arguments into the shared
 * view model. If the arguments did not mark the list as nearby, it sets the flag itself and
 * requests location permission before the base view setup runs. Each visibility change forces
 * nearByJob on and, when the condition allows, sends a filter built from the stored coordinates,
 * page and list type.
 */
package app.jobs;

import android.os.Bundle;
import android.view.View;


import java.util.HashMap;

public final class NearbyJobsFragment extends BaseJobListFragment {
   public static final NearbyJobsFragment companion = null;
   public HashMap viewCache;

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // Missing keys come back from the Bundle getters as false, 0.0 and 0L, so absent
         // coordinates become zero rather than null.
         this.getViewModel().nearByJob = arguments.getBoolean("near_by");
         this.getViewModel().latitude = arguments.getDouble("latitude");
         this.getViewModel().longitude = arguments.getDouble("longitude");
         this.getViewModel().jobId = arguments.getLong("job_id");
      }

      if (!this.getViewModel().nearByJob) {
         this.getViewModel().nearByJob = true;
         this.requestLocationPermission();
      }

      super.onViewCreated(view, savedInstanceState);
   }

   @Override
   public void onUserVisibilityChanged(boolean isVisible) {
      this.getViewModel().nearByJob = true;
      // Filters only when the fragment is visible, is past the first page, or is tied to a
      // non-zero job id. For example, a hidden fragment on page 0 with job id 0 sends no request.
      if (isVisible || this.getViewModel().page > 0 || this.getViewModel().jobId != null && 0L != this.getViewModel().jobId) {
         HashMap<String, Object> params = new HashMap<>();
         params.put("is_nearby", Boolean.TRUE);
         params.put("current_latitude", this.getViewModel().latitude);
         params.put("current_longitude", this.getViewModel().longitude);
         params.put("offset", this.getViewModel().page);
         params.put("list_type", this.getViewModel().listType);
         this.getViewModel().applyFilter(params);
      }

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
}
