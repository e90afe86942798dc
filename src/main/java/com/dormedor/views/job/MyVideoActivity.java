/*
 * Lists the .mp4 files in the app's private video folder as a two-column grid and, when opened in
 * pick mode, lets the caller receive the chosen video's path. The PICK extra sets pickMode, which
 * both VideoAdapter and the options menu read, so it is stored before the content is built. Files
 * without the extension are skipped, and an empty result swaps the grid for the no-data view. A
 * VideoOpener built on this activity is passed to the adapter as well.
 */
package com.dormedor.views.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;
import app.base.BaseActivity;
import app.login.DialogHelper;
import app.cv.list.VideoAdapter;
import app.jobs.VideoOpener;

import com.dormedor.R;
import com.dormedor.model.VideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class MyVideoActivity extends BaseActivity {
  public String selectedPath = "";

  /**
   * True only when the launching intent had PICK set to true; decides whether the add item is
   * visible.
   */
  public boolean pickMode;

  public HashMap viewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.pickMode = getIntent().getBooleanExtra("PICK", false);
    setContentView(R.layout.activity_my_video);
    BaseActivity.setupToolbarDefault(this, getString(R.string.my_videos), 0, 2, null);
    ((RecyclerView)findCachedView(ResourceIds.rvVideo)).setHasFixedSize(true);
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    RecyclerView recyclerView = (RecyclerView)findCachedView(ResourceIds.rvVideo);
    recyclerView.setLayoutManager(layoutManager);
    ArrayList<VideoBean> arrayList = new ArrayList<>();

    File videoDir = new File(getFilesDir() + "/video");
    if (!videoDir.exists())
      videoDir.mkdirs(); 
    if (!videoDir.exists())
      videoDir.mkdirs(); 
    // A null listing, from a missing or unreadable folder, counts as empty.
    File[] videoFiles = videoDir.listFiles();
    boolean isEmpty = true;
    if (videoFiles != null && videoFiles.length != 0)
      isEmpty = false; 
    if (!isEmpty) {
      int count = videoFiles.length;
      for (int index = 0; index < count; index++) {
        File videoFile = videoFiles[index];
        String path = videoFile.toString();
        System.out.println(path);
        // The match is case-sensitive, so "clip.mp4" is listed but "clip.MP4" is skipped.
        if (StringsKt.endsWith(path, ".mp4", false)) {
          VideoBean videoBean = new VideoBean(path, null, false, null);
          arrayList.add(videoBean);
        } 
      } 
    } 
    // The placeholder replaces the grid when nothing qualifies.
    if (arrayList.size() == 0) {
      LinearLayout linearLayout = (LinearLayout)findCachedView(ResourceIds.llNoData);
      linearLayout.setVisibility(View.VISIBLE);
      RecyclerView recyclerView1 = (RecyclerView)findCachedView(ResourceIds.rvVideo);
      recyclerView1.setVisibility(View.GONE);
    } else {
      LinearLayout linearLayout = (LinearLayout)findCachedView(ResourceIds.llNoData);
      linearLayout.setVisibility(View.GONE);
      RecyclerView recyclerView1 = (RecyclerView)findCachedView(ResourceIds.rvVideo);
      recyclerView1.setVisibility(View.VISIBLE);
    }
    RecyclerView recyclerView2 = (RecyclerView)findCachedView(ResourceIds.rvVideo);
    recyclerView2.setAdapter(new VideoAdapter(this, arrayList, this.pickMode, new VideoOpener(this)));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_add, menu);
    // Outside pick mode the add item is inflated but hidden, leaving no visible way to return a
    // path.
    if (!this.pickMode) {
      MenuItem menuItem = menu.findItem(R.id.action_add);
      menuItem.setVisible(false);
    }
    return true;
  }

  /**
   * Returns RESULT_OK with the absolute path in "file" only when selectedPath is non-empty.
   * Otherwise an error is shown and the screen stays open.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_add) {
      if (this.selectedPath.length() > 0) {
        Intent intent = new Intent();
        Intent intent2 = intent.putExtra("file", (new File(this.selectedPath)).getAbsolutePath());
        setResult(RESULT_OK, intent2);
        finish();
      } else {
        DialogHelper.INSTANCE.showErrorMessage(this, getString(R.string.please_select_any_video));
      } 
      return true;
    } 
    return super.onOptionsItemSelected(item);
  }

  /**
   * Caches views by id; a null lookup is stored and treated as a miss, so it is retried on later
   * calls.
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
