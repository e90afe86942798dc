/*
 * Lists every entry in the app's private cv folder as a three-column grid and, from the add menu
 * item, returns the chosen file's absolute path to the caller. onCreate creates the folder if
 * needed, wraps each path in a CVBean, and toggles between the grid and a no-data placeholder. It
 * then hands the list to CvListAdapter along with a CvPathUpdater built on this activity and the
 * same list. onOptionsItemSelected reads selectedPath when the add item is tapped.
 */
package com.dormedor.views.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;
import app.base.BaseActivity;
import app.login.DialogHelper;
import app.cv.list.CvListAdapter;
import app.jobs.CvPathUpdater;

import com.dormedor.R;
import com.dormedor.model.CVBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class MyCVActivity extends BaseActivity {
  /**
   * Starts empty; the add action returns a result only when it is non-empty.
   */
  public String selectedPath = "";

  public HashMap viewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_cv);
    BaseActivity.setupToolbarDefault(this, getString(R.string.my_cv), 0, 2, null);
    getIntent().getBooleanExtra("PICK", false);
    ((RecyclerView)findCachedView(ResourceIds.rvVideo)).setHasFixedSize(true);
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);

    RecyclerView recyclerView = (RecyclerView)findCachedView(ResourceIds.rvVideo);
    recyclerView.setLayoutManager(layoutManager);
    ArrayList<CVBean> arrayList = new ArrayList<>();
    File cvDir = new File(getFilesDir() + "/cv");
    if (!cvDir.exists())
      cvDir.mkdirs(); 
    if (!cvDir.exists())
      cvDir.mkdirs(); 
    // listFiles returns null when the path is not a readable directory, which is handled the same
    // as an empty folder.
    File[] cvFiles = cvDir.listFiles();
    boolean isEmpty = true;
    if (cvFiles != null && cvFiles.length != 0)
      isEmpty = false; 
    if (!isEmpty) {
      int count = cvFiles.length;
      // No filtering by name or type: each entry, subfolders included, becomes a CVBean in the
      // order listFiles returns them.
      for (int index = 0; index < count; index++) {
        File file = cvFiles[index];
        String path = file.toString();
        CVBean cvBean = new CVBean(path, false, null, null);
        arrayList.add(cvBean);
      } 
    } 
    // An empty list shows the placeholder and hides the grid.
    if (arrayList.size() == 0) {
      LinearLayout linearLayout = (LinearLayout)findCachedView(ResourceIds.llNoData);
      linearLayout.setVisibility(View.VISIBLE);
      RecyclerView recyclerView2 = (RecyclerView)findCachedView(ResourceIds.rvVideo);
      recyclerView2.setVisibility(View.GONE);
      AppCompatTextView appCompatTextView = (AppCompatTextView)findCachedView(ResourceIds.txtNoRecordMessage);
      // Unlike the video screen, this placeholder also gets its own message and image; the grid is
      // hidden so the placeholder takes the space.
      appCompatTextView.setText(getString(R.string.no_cv_found_msg));
      AppCompatImageView appCompatImageView = (AppCompatImageView)findCachedView(ResourceIds.ivNoRecord);
      appCompatImageView.setImageResource(R.drawable.ic_cv_writing);
    } else {
      LinearLayout linearLayout = (LinearLayout)findCachedView(ResourceIds.llNoData);
      linearLayout.setVisibility(View.GONE);
      RecyclerView recyclerView2 = (RecyclerView)findCachedView(ResourceIds.rvVideo);
      recyclerView2.setVisibility(View.VISIBLE);
    } 
    RecyclerView recyclerView1 = (RecyclerView)findCachedView(ResourceIds.rvVideo);
    recyclerView1.setAdapter(new CvListAdapter(arrayList, true, new CvPathUpdater(this, arrayList)));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_add, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_add) {
      if (this.selectedPath.length() > 0) {
        Intent intent = new Intent();
        // The result carries the absolute form of selectedPath under "file"; with nothing selected
        // an error is shown and the screen stays open.
        Intent intent2 = intent.putExtra("file", (new File(this.selectedPath)).getAbsolutePath());
        setResult(RESULT_OK, intent2);
        finish();
      } else {
        DialogHelper.INSTANCE.showErrorMessage(this, getString(R.string.please_select_any_file));
      } 
      return true;
    } 
    return super.onOptionsItemSelected(item);
  }

  /**
   * Same caching rule as the other screens: each id is looked up once unless the lookup returned
   * null, which is retried.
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
}
