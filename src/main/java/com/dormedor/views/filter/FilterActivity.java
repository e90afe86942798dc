/*
 * Turns job-search filter selections into a map of "filter[...]" request parameters and opens a
 * search screen with that map. onCreate reads the stored filter groups as JSON from
 * SharedPreferences and copies salary values from the "search_data" extra into them. It then picks
 * a currency symbol and shows the groups through GroupedFilterAdapter. onClick either goes back
 * or, for Done, walks the groups by title, adds parameters from the selected items, fills gaps
 * from searchJobsParam, hides the list and adds JobSearchFragment. onCreate sets filters and
 * searchJobsParam, and onClick reads them later.
 */
package com.dormedor.views.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;
import app.base.BaseActivity;
import app.login.DataHelper;
import app.text.JobListType;
import app.jobs.JobSearchFragment;
import app.cv.list.GroupedFilterAdapter;
import app.model.search.ItemGroup;
import app.model.search.SearchItem;

import com.google.android.material.button.MaterialButton;
import com.dormedor.R;
import com.dormedor.model.SearchJobsParam;
import com.dormedor.network.model.login.UserData;

import app.utils.CommonUtils;
import com.google.gson.Gson;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import org.json.JSONArray;

public final class FilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null when nothing is stored under "filter_data", since Gson yields null for an empty
     * string. In that case no adapter is set and Done adds no group-based parameters.
     */
    public ArrayList<ItemGroup> filters;
    /**
     * Comes from the "search_data" extra and may be null. Done uses it to add industry, function,
     * experience, location and title values.
     */
    public SearchJobsParam searchJobsParam;
    /**
     * Maps a view id to its view. findCachedView creates it on first use.
     */
    public HashMap viewCache;

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither button, so the click does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.ivClose) {
            if (viewId != null && viewId.intValue() == R.id.btnDone) {
                HashMap filterParams = new HashMap();
                // The limit is sent as the string "10", not as a number.
                if (getIntent().getBooleanExtra("is_recommended", false)) {
                    filterParams.put("filter[limit]", "10");
                }
                if (getIntent().getBooleanExtra("near_by", false)) {
                    filterParams.put("filter[is_nearby]", Boolean.TRUE);
                    // Latitude and longitude fall back to 0.0 when their extras are absent.
                    filterParams.put("filter[latitude]", getIntent().getDoubleExtra("latitude", 0.0d));
                    filterParams.put("filter[longitude]", getIntent().getDoubleExtra("longitude", 0.0d));
                }
                ArrayList<ItemGroup> filterGroups = this.filters;
                if (filterGroups != null) {
                    Iterator groupIterator = filterGroups.iterator();
                    while (groupIterator.hasNext()) {
                        ItemGroup filterGroup = (ItemGroup) groupIterator.next();
                        String title = filterGroup.title;
                        // Groups are matched by comparing their stored title with the current
                        // string resources. A group whose title matches none of them adds nothing.
                        if (Intrinsics.areEqual(title, getString(R.string.top_employers))) {
                            ArrayList employerIds = new ArrayList();
                            Iterator itemIterator = filterGroup.items.iterator();
                            while (itemIterator.hasNext()) {
                                SearchItem searchItem = (SearchItem) itemIterator.next();
                                if (searchItem.selected) {
                                    // The employer id is read from the item's quantity field. For
                                    // example, selected items with 3 and 7 give the string
                                    // "[3,7]". The key is left out when nothing is selected.
                                    employerIds.add(Integer.valueOf(searchItem.quantity));
                                }
                            }
                            if (!employerIds.isEmpty()) {
                                filterParams.put("filter[top_employers]", new JSONArray(employerIds).toString());
                            }
                        } else if (Intrinsics.areEqual(title, getString(R.string.jobs_by_title))) {
                            Iterator itemIterator = filterGroup.items.iterator();
                            while (itemIterator.hasNext()) {
                                SearchItem searchItem = (SearchItem) itemIterator.next();
                                // Each selected item overwrites the same key, so the last selected
                                // title is the one sent.
                                if (searchItem.selected) {
                                    String name = searchItem.label;
                                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                                    filterParams.put("filter[job_title]", StringsKt.trim(name).toString());
                                }
                            }
                        } else if (Intrinsics.areEqual(title, getString(R.string.jobs_by_location))) {
                            String locations = "";
                            Iterator itemIterator = filterGroup.items.iterator();
                            while (itemIterator.hasNext()) {
                                SearchItem searchItem = (SearchItem) itemIterator.next();
                                if (searchItem.selected) {
                                    // Each selected label gets a comma in front. For example,
                                    // selecting "A" and then "B" builds ",A,B", which the
                                    // substring below turns into "A,B".
                                    locations = locations + "," + searchItem.label;
                                }
                            }
                            boolean hasLocations = locations.length() > 0;
                            if (hasLocations) {
                                // Drop the leading comma
                                String substring = locations.substring(1);
                                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                                filterParams.put("filter[jobs_by_location]", substring);
                            }
                        } else if (Intrinsics.areEqual(title, getString(R.string.jobs_by_experience))) {
                            Iterator itemIterator = filterGroup.items.iterator();
                            while (itemIterator.hasNext()) {
                                SearchItem searchItem = (SearchItem) itemIterator.next();
                                if (searchItem.selected) {
                                    // Only one experience value survives, because each selected
                                    // item overwrites the key.
                                    filterParams.put("filter[experience_year]", searchItem.label);
                                }
                            }
                        } else if (Intrinsics.areEqual(title, getString(R.string.jobs_by_salary))) {
                            Iterator itemIterator = filterGroup.items.iterator();
                            while (itemIterator.hasNext()) {
                                SearchItem searchItem = (SearchItem) itemIterator.next();
                                // This loop checks for a non-null price rather than the selected
                                // flag. Every priced item writes both keys, so the last priced
                                // item wins. position carries the salary type that onCreate stored
                                // there.
                                if (searchItem.price != null) {
                                    filterParams.put("filter[salary_type]", Integer.valueOf(searchItem.position));
                                    filterParams.put("filter[min_salary]", searchItem.price);
                                }
                            }
                        }
                    }
                }
                // The search parameters fill in values after the selections are applied. Industry
                // and function are always written when present. Experience, location and title are
                // added only when no group selection already set them, so the user's choices take
                // precedence.
                if (this.searchJobsParam != null) {
                    if (this.searchJobsParam.getIndustryIds() != null) {
                        SearchJobsParam industryParam = this.searchJobsParam;
                        Integer industryCount = (industryParam == null || industryParam.getIndustryIds() == null) ? null : Integer.valueOf(this.searchJobsParam.getIndustryIds().size());
                        if (industryCount != null) {
                            // An empty industry list adds no key.
                            if (industryCount.intValue() > 0) {
                                String industryJson = new JSONArray(this.searchJobsParam.getIndustryIds()).toString();
                                Intrinsics.checkNotNullExpressionValue(industryJson, "JSONArray(searchJobsParam?.industryIds).toString()");
                                // Strip the surrounding brackets
                                String industryIds = industryJson.substring(1, industryJson.length() - 1);
                                Intrinsics.checkNotNullExpressionValue(industryIds, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                filterParams.put("filter[industry_ids]", industryIds);
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    SearchJobsParam functionParam = this.searchJobsParam;
                    if ((functionParam != null ? functionParam.getFunctionId() : null) != null) {
                        SearchJobsParam functionValueParam = this.searchJobsParam;
                        filterParams.put("filter[function_id]", functionValueParam != null ? functionValueParam.getFunctionId() : null);
                    }
                    SearchJobsParam experienceParam = this.searchJobsParam;
                    if ((experienceParam != null ? experienceParam.getExperienceYear() : null) != null && !filterParams.containsKey("filter[experience_year]")) {
                        SearchJobsParam experienceValueParam = this.searchJobsParam;
                        filterParams.put("filter[experience_year]", experienceValueParam != null ? experienceValueParam.getExperienceYear() : null);
                    }
                    SearchJobsParam cityParam = this.searchJobsParam;
                    if (!TextUtils.isEmpty(cityParam != null ? cityParam.getCity() : null) && !filterParams.containsKey("filter[jobs_by_location]")) {
                        SearchJobsParam cityValueParam = this.searchJobsParam;
                        filterParams.put("filter[jobs_by_location]", cityValueParam != null ? cityValueParam.getCity() : null);
                    }
                    SearchJobsParam titleParam = this.searchJobsParam;
                    if (!TextUtils.isEmpty(titleParam != null ? titleParam.getJobTitle() : null) && !filterParams.containsKey("filter[job_title]")) {
                        SearchJobsParam titleValueParam = this.searchJobsParam;
                        filterParams.put("filter[job_title]", titleValueParam != null ? titleValueParam.getJobTitle() : null);
                    }
                }
                // Swaps the list and Done button for the fragment container.
                RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.rvFilter);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFilter");
                recyclerView.setVisibility(View.GONE);
                MaterialButton materialButton = (MaterialButton) findCachedView(ResourceIds.btnDone);
                Intrinsics.checkNotNullExpressionValue(materialButton, "btnDone");
                materialButton.setVisibility(View.GONE);
                FrameLayout frameLayout = (FrameLayout) findCachedView(ResourceIds.container);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "container");
                frameLayout.setVisibility(View.VISIBLE);
                // The whole map goes to the fragment under "filter_data" as a Serializable. All
                // values placed in it are strings, numbers or booleans.
                Bundle bundle = new Bundle();
                bundle.putSerializable("filter_data", filterParams);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                Fragment fragment = new JobSearchFragment();
                fragment.setArguments(bundle);
                CommonUtils.addFragment(supportFragmentManager, fragment);
            }
        } else {
            // The close button, and any other click handled here that is not Done, falls back to
            // normal back navigation.
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        String filterJson;
        super.onCreate(bundle);
        // The layout must be set before the findCachedView calls below, or the lookups find no
        // views.
        setContentView(R.layout.activity_filter);
        ((MaterialButton) findCachedView(ResourceIds.btnDone)).setOnClickListener(this);
        ((AppCompatImageView) findCachedView(ResourceIds.ivClose)).setOnClickListener(this);
        Gson gson = new Gson();
        // The stored filter JSON is read from "AppPref" under "filter_data", in private mode,
        // with "" as the default.
        SharedPreferences sharedPreferences = getSharedPreferences("AppPref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"Ap\u2026f\", Context.MODE_PRIVATE)");
        // The requested type is String, so the stored value is read with getString. The other
        // getter branches cover the remaining primitive types, with -1 or false as their
        // fallbacks.
        KClass valueClass = Reflection.getOrCreateKotlinClass(String.class);
        Object defaultValue = "";
        if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(String.class))) {
            filterJson = sharedPreferences.getString("filter_data", (String) defaultValue);
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            if (!(defaultValue instanceof Integer)) {
                defaultValue = null;
            }
            Integer intDefault = (Integer) defaultValue;
            filterJson = (String) (Object) Integer.valueOf(sharedPreferences.getInt("filter_data", intDefault != null ? intDefault.intValue() : -1));
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            if (!(defaultValue instanceof Boolean)) {
                defaultValue = null;
            }
            Boolean booleanDefault = (Boolean) defaultValue;
            filterJson = (String) (Object) Boolean.valueOf(sharedPreferences.getBoolean("filter_data", booleanDefault != null ? booleanDefault.booleanValue() : false));
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            if (!(defaultValue instanceof Float)) {
                defaultValue = null;
            }
            Float floatDefault = (Float) defaultValue;
            filterJson = (String) (Object) Float.valueOf(sharedPreferences.getFloat("filter_data", floatDefault != null ? floatDefault.floatValue() : -1.0f));
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            if (!(defaultValue instanceof Long)) {
                defaultValue = null;
            }
            Long longDefault = (Long) defaultValue;
            filterJson = (String) (Object) Long.valueOf(sharedPreferences.getLong("filter_data", longDefault != null ? longDefault.longValue() : -1));
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        // JobListType supplies the generic list type that Gson needs to build the list of
        // ItemGroup objects.
        this.filters = (ArrayList) gson.fromJson(filterJson, new JobListType().getType());
        this.searchJobsParam = getIntent().getParcelableExtra("search_data");
        ArrayList<ItemGroup> filterGroups = this.filters;
        if (filterGroups != null) {
            // When exactly four groups exist, the fourth is treated as the salary group. Its first
            // item receives the minimum salary as price and the numeric salary type as position,
            // and onClick later sends these as min_salary and salary_type. For example, a salary
            // type of "2" gives position 2. A missing salary type leaves position at 0, and a
            // non-numeric one makes parseInt throw.
            if (this.searchJobsParam != null && filterGroups.size() == 4) {
                filterGroups.get(3).items.get(0).price = this.searchJobsParam.getMinimumSalary();
                SearchItem searchItem = filterGroups.get(3).items.get(0);
                SearchJobsParam salaryParam = this.searchJobsParam;
                int salaryType = 0;
                if (salaryParam != null) {
                    String salaryTypeValue = salaryParam.getSalaryType();
                    if (salaryTypeValue != null) {
                        salaryType = Integer.parseInt(salaryTypeValue);
                    }
                }
                searchItem.position = salaryType;
            }
            String countryName = null;
            // A country name is looked up only in this build mode. It uses the user's country id,
            // parsed as an integer, against the user's location list. Otherwise it stays null.
            if (DataHelper.INSTANCE.isResumeBuild()) {
                UserData userData = getUserData();
                if (userData != null) {
                    String countryId = userData.getCountryId();
                    countryName = CommonUtils.getLocationName(countryId != null ? Integer.valueOf(Integer.parseInt(countryId)) : null, userData.getAllLocation());
                }
            }
            // The first symbol is used whenever isCvBuild is true. Otherwise a non-empty country
            // name other than "USA", compared ignoring case, gives the second symbol. "usa", an
            // empty name or a null name gives "$".
            String currency = DataHelper.INSTANCE.isCvBuild() ? "\u00a3" : !TextUtils.isEmpty(countryName) && !StringsKt.equals(countryName, "USA", true) ? "\u20b9" : "$";
            GroupedFilterAdapter groupedFilterAdapter = new GroupedFilterAdapter(this, filterGroups, currency);
            RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.rvFilter);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFilter");
            recyclerView.setAdapter(groupedFilterAdapter);
        }
    }

    // Looks up a view by id, caching it for later calls
    public View findCachedView(int id) {
        // The cache is created on first use, so calls are possible before any other setup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A lookup that finds nothing stores null. Because null also counts as a miss, the next
        // call searches again instead of reusing the failed result.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
