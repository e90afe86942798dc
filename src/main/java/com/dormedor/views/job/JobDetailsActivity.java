/*
 * Shows one or more jobs in a swipeable pager, taking the list from the launching intent's extras
 * or, when no list arrives, fetching a single job by id from the job API. onCreate reads the
 * extras into the fields, then either builds the pager at once or calls loadJobDetails. The
 * success callback of loadJobDetails replaces jobs with the fetched job and calls showJobPager,
 * and onNewIntent repeats the fetch for a new id. Back behaves normally only when is_back was set;
 * otherwise it leads to the menu screen.
 */
package com.dormedor.views.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ResourceIds;
import app.base.BaseActivity;
import app.network.ApiLocator;
import app.network.api.JobApi;
import app.auth.IntentExtrasPutter;
import app.cv.list.JobPagerAdapter;

import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;
import com.dormedor.network.model.jobs.JobDetailsResponse;
import com.dormedor.views.MenuActivity;

import app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Response;

public final class JobDetailsActivity extends BaseActivity {
  public static final Companion Companion = new Companion(null);

  /**
   * Pages shown by the pager; replaced by the intent's list in onCreate, which may leave it null,
   * and cleared and refilled with one job after each successful fetch.
   */
  public ArrayList<Job> jobs = new ArrayList<>();
  /**
   * Page to open first; ViewPager clamps a value past the end, so a position of 3 with the single
   * fetched job opens page 0.
   */
  public int position;

  public boolean isBack;

  public String jobId;

  public String isLibraryJob;

  /**
   * Lazily created map from view id to the view found for it, used by findCachedView.
   */
  public HashMap viewCache;

  @Override
  public void onBackPressed() {
    // When is_back was not true, back opens the menu screen and finishes this activity instead of
    // simply popping it.
    if (this.isBack)
      super.onBackPressed();
    else {
      int requestCode = -1;
      IntentExtrasPutter extrasPutter = new IntentExtrasPutter(null);
      Intent intent = new Intent(this, MenuActivity.class);
      extrasPutter.invoke(intent);
      // requestCode is fixed at -1 here, so the plain startActivity branch is taken.
      if (requestCode == -1)
        startActivity(intent, null);
      else
        startActivityForResult(intent, requestCode);
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_job_details);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Without job_list the field keeps its empty list; with it, a null value from the bundle
      // leaves jobs null, which the fetch callback later replaces.
      if (bundle.containsKey("job_list"))
        this.jobs = bundle.getParcelableArrayList("job_list");
      this.position = CommonUtils.orDefault(bundle.getInt("position", 0));
      this.jobId = bundle.getString("job_id");
      this.isLibraryJob = bundle.getString("is_library_job");
      this.isBack = bundle.getBoolean("is_back", false);
    } 
    BaseActivity.setupToolbarDefault(this, getString(R.string.job_details), 0, 2, null);
    ArrayList<Job> arrayList = this.jobs;
    // A null or empty list falls through to a fetch by job_id; if that id is also missing,
    // loadJobDetails does nothing and the pager stays unset.
    if (arrayList != null && arrayList.size() > 0) {
      showJobPager();
      return;
    }
    loadJobDetails();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only the id and library flag are replaced; position and the old jobs stay until a successful
    // response clears the list.
    this.jobId = (intent != null) ? intent.getStringExtra("job_id") : null;
    this.isLibraryJob = (intent != null) ? intent.getStringExtra("is_library_job") : null;
    loadJobDetails();
  }

  /**
   * Looks up a view once and keeps it; a missing id stores null, which reads as a miss, so
   * findViewById runs again on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null)
      this.viewCache = new HashMap();
    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Fetches the job named by jobId and shows it as the only page; an empty or null id skips the
   * request entirely.
   */
  public final void loadJobDetails() {
    CharSequence currentJobId = this.jobId;
    boolean hasJobId = true;
    if (currentJobId == null || currentJobId.length() == 0)
      hasJobId = false; 
    if (hasJobId) {
      HashMap<String, Object> hashMap = new HashMap<>();
      // The query flag is isLibraryJob passed through CommonUtils.orDefault with "false" as the
      // fallback value.
      hashMap.put("is_third_party_job", CommonUtils.orDefault(this.isLibraryJob, "false"));
      JobApi jobApi = ApiLocator.instance.getJobApi();
      String id = this.jobId;
      Function1<Response<JobDetailsResponse>, Unit> onResponse = new Function1<Response<JobDetailsResponse>, Unit>() {
        @Override
        public Unit invoke(Response<JobDetailsResponse> response) {
          // A response that is not HTTP-successful changes nothing here; a successful one with
          // result true replaces the list, otherwise handleError gets the body's message.
          if (response.isSuccessful()) {
            JobDetailsResponse body = response.body();
            if (CommonUtils.orFalse(body != null ? Boolean.valueOf(body.getResult()) : null)) {
              JobDetailsActivity activity = JobDetailsActivity.this;
              // jobs may be null after onCreate read a null job_list, so it is recreated before
              // clearing.
              if (activity.jobs == null)
                activity.jobs = new ArrayList<>();
              ArrayList<Job> currentJobs = JobDetailsActivity.this.jobs;
              if (currentJobs != null)
                currentJobs.clear();
              if (body != null) {
                Job data = body.getData();
                if (data != null) {
                  // Library jobs may come without an id; fall back to the job id.
                  if (data.getId() == 0L)
                    data.setId(data.getJobId());
                  ArrayList<Job> updatedJobs = JobDetailsActivity.this.jobs;
                  if (updatedJobs != null)
                    updatedJobs.add(data);
                  JobDetailsActivity.this.showJobPager();
                }
              }
            } else {
              JobDetailsActivity.this.handleError(CommonUtils.orDefault(body != null ? body.getMessage() : null));
            }
          }
          return Unit.INSTANCE;
        }
      };
      Function1<Boolean, Unit> onLoading = new Function1<Boolean, Unit>() {
        @Override
        public Unit invoke(Boolean loading) {
          // Shows the loading dialog while the callback reports true and dismisses it when it
          // reports false.
          if (loading) {
            BaseActivity activity = JobDetailsActivity.this;
            activity.showLoadingDialog(activity);
          } else {
            JobDetailsActivity.this.dismissLoadingDialog();
          }
          return Unit.INSTANCE;
        }
      };
      CommonUtils.request(this, jobApi.getJobDetails(id, hashMap), onResponse, null, onLoading, true);
    } 
  }

  /**
   * Builds a new adapter over jobs on each call, so a later fetch rebuilds the pager with the
   * fresh list; the offscreen limit of 1 keeps one neighbouring page on each side loaded.
   */
  public final void showJobPager() {
    ArrayList<Job> arrayList = this.jobs;
    if (arrayList != null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      JobPagerAdapter adapter = new JobPagerAdapter(fragmentManager, arrayList, this.position);
      ViewPager viewPager = (ViewPager)findCachedView(ResourceIds.viewpager);
      viewPager.setAdapter(adapter);
      viewPager = (ViewPager)findCachedView(ResourceIds.viewpager);
      viewPager.setOffscreenPageLimit(1);
      viewPager = (ViewPager)findCachedView(ResourceIds.viewpager);
      viewPager.setCurrentItem(this.position);
    } 
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}

    /**
     * Bit 0x2 of defaultsMask drops the extras and bit 0x4 resets requestCode to -1; for example a
     * mask of 6 starts the activity with no extras and no result expected, while a mask of 0 with
     * requestCode 5 uses startActivityForResult.
     */
    public static void start(Companion companion, Activity activity, Bundle extras, int requestCode, int defaultsMask) {
      if ((defaultsMask & 0x2) != 0)
        extras = null; 
      if ((defaultsMask & 0x4) != 0)
        requestCode = -1; 
      IntentExtrasPutter extrasApplier = new IntentExtrasPutter(extras);
      Intent intent = new Intent(activity, JobDetailsActivity.class);
      extrasApplier.invoke(intent);
      if (requestCode == -1) {
        activity.startActivity(intent, null);
        return;
      } 
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
