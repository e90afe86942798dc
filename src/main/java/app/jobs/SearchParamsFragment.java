/*
 * Job list fragment that turns a SearchJobsParam taken from its arguments into a filter map of
 * search[...] form fields, and hands that map to the view model on each visibility change. The
 * host is captured as an ErrorCallback when the fragment attaches, and the search data is read
 * once in onCreate. Each optional criterion is added only when it is set. Paging offset and list
 * type are always added once search data exists. Without search data the map is sent empty.
 */
package app.jobs;

import app.utils.CommonUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.callbacks.ErrorCallback;

import com.dormedor.model.SearchJobsParam;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public final class SearchParamsFragment extends BaseJobListFragment {
   public static final SearchParamsFragment companion = null;
   public HashMap viewCache;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);

      try {
         // A host that is not an ErrorCallback makes the cast throw, which leaves errorCallback
         // unchanged.
         this.errorCallback = (ErrorCallback)context;
      } catch (Throwable ignored) {
         // the host does not have to implement the callback
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // getParcelable returns null when search_data is absent, and later visibility changes
         // then send an unfiltered request.
         this.searchParams = (SearchJobsParam)arguments.getParcelable("search_data");
      }

   }

   @Override
   public void onUserVisibilityChanged(boolean isVisible) {
      HashMap<String, Object> params = new HashMap<>();
      SearchJobsParam current = this.searchParams;
      if (current != null) {
         // Salary type is sent only together with a minimum salary; a salary type with no minimum
         // is dropped.
         if (current.getMinimumSalary() != null) {
            current = this.searchParams;
            // The minimum salary is sent in its string form, while the id fields below keep their
            // own object type.
            params.put("search[min_salary]", String.valueOf(current != null ? current.getMinimumSalary() : null));
            current = this.searchParams;
            if ((current != null ? current.getSalaryType() : null) != null) {
               current = this.searchParams;
               params.put("search[salary_type]", current != null ? current.getSalaryType() : null);
            }
         }

         current = this.searchParams;
         if ((current != null ? current.getLocationId() : null) != null) {
            current = this.searchParams;
            params.put("search[location_id]", current != null ? current.getLocationId() : null);
         }

         current = this.searchParams;
         if ((current != null ? current.getIndustryIds() : null) != null) {
            current = this.searchParams;
            List<Integer> industryIds;
            Integer industryCount;
            if (current != null && (industryIds = current.getIndustryIds()) != null) {
               industryCount = industryIds.size();
            } else {
               industryCount = null;
            }

            // Industry ids become a comma list. For example, [3, 7] serialises through JSONArray
            // as "[3,7]" and is sent as "3,7". An empty list adds nothing.
            if (industryCount.intValue() > 0) {
               current = this.searchParams;
               String industryJson = (new JSONArray(current != null ? current.getIndustryIds() : null)).toString();
               // drop the surrounding brackets of the JSON array
               String industryList = industryJson.substring(1, industryJson.length() - 1);
               params.put("search[industry_ids]", industryList);
            }
         }

         current = this.searchParams;
         if ((current != null ? current.getFunctionId() : null) != null) {
            current = this.searchParams;
            params.put("search[function_id]", current != null ? current.getFunctionId() : null);
         }

         current = this.searchParams;
         if ((current != null ? current.getExperienceYear() : null) != null) {
            current = this.searchParams;
            params.put("search[search_experience_year]", current != null ? current.getExperienceYear() : null);
         }

         current = this.searchParams;
         if ((current != null ? current.getFunctionId() : null) != null) {
            current = this.searchParams;
            params.put("search[function_id]", current != null ? current.getFunctionId() : null);
         }

         current = this.searchParams;
         // City, job title and company name are sent only when they are non-null and non-empty; a
         // whitespace-only value still counts as set.
         if (!TextUtils.isEmpty(current != null ? current.getCity() : null)) {
            current = this.searchParams;
            params.put("search[city_name]", current != null ? current.getCity() : null);
         }

         current = this.searchParams;
         if (!TextUtils.isEmpty(current != null ? current.getJobTitle() : null)) {
            current = this.searchParams;
            params.put("search[job_title]", current != null ? current.getJobTitle() : null);
         }

         current = this.searchParams;
         if (!TextUtils.isEmpty(current != null ? current.getCompanyName() : null)) {
            current = this.searchParams;
            params.put("search[company_name]", current != null ? current.getCompanyName() : null);
         }

         // Offset and list type are read from the view model on each call, so the request uses
         // whatever page the view model holds at that moment.
         params.put("search[offset]", this.getViewModel().page);
         params.put("search[list_type]", this.getViewModel().listType);
         current = this.searchParams;
         // is_voice is only ever sent as true; a search that is not by voice leaves the key out
         // instead of sending false.
         if (CommonUtils.orFalse(current != null ? Boolean.valueOf(current.isVoiceSearch()) : null)) {
            params.put("search[is_voice]", Boolean.TRUE);
         }
      }

      this.getViewModel().applyFilter(params);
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
    * Lazily creates the id-to-View cache. A lookup before the view exists returns null and caches
    * nothing.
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
}
