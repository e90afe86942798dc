/*
 * Hosts a SearchParamsFragment that receives the launching intent's extras as its arguments, and
 * shows errors reported through ErrorCallback in the title view. The companion's start method
 * builds the launching intent, applying a ShareExtrasApplier built from the extras, and chooses
 * between a plain start and a start for result.
 */
package com.dormedor.views.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.ResourceIds;
import app.base.BaseActivity;
import app.callbacks.ErrorCallback;
import app.jobs.SearchParamsFragment;
import app.jobs.ShareExtrasApplier;

import com.dormedor.R;

import app.utils.CommonUtils;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchResultsActivity extends BaseActivity implements ErrorCallback {
  public static final Companion Companion = new Companion(null);

  public HashMap viewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_results);
    BaseActivity.setupToolbarDefault(this, getString(R.string.job_details), 0, 2, null);
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    // With no extras, no fragment is added and the screen shows only its toolbar and layout.
    if (bundle != null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      Fragment fragment = new SearchParamsFragment();
      fragment.setArguments(bundle);
      CommonUtils.addFragment(fragmentManager, fragment);
    }
  }

  @Override
  public void onError(String message) {
    // The message replaces the text of tvTitle, found once and then kept in viewCache.
    int titleId = ResourceIds.tvTitle;
    if (this.viewCache == null)
      this.viewCache = new HashMap();
    View view = (View)this.viewCache.get(titleId);
    // A null lookup is stored and read back as a miss, so findViewById is retried next time.
    if (view == null) {
      view = findViewById(titleId);
      this.viewCache.put(titleId, view);
    }
    AppCompatTextView appCompatTextView = (AppCompatTextView)view;
    appCompatTextView.setText(message);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}

    /**
     * Bit 0x2 of defaultsMask clears extras and bit 0x4 resets requestCode to -1; a requestCode
     * left at -1 starts the screen without waiting for a result.
     */
    public static void start(Companion companion, Activity activity, Bundle extras, int requestCode, int defaultsMask) {
      if ((defaultsMask & 0x2) != 0)
        extras = null; 
      if ((defaultsMask & 0x4) != 0)
        requestCode = -1; 
      ShareExtrasApplier shareExtrasApplier = new ShareExtrasApplier(extras);
      Intent intent = new Intent(activity, SearchResultsActivity.class);
      shareExtrasApplier.invoke(intent);
      if (requestCode == -1) {
        activity.startActivity(intent, null);
        return;
      } 
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
