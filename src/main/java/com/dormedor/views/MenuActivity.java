/*
 * Hosts the app's main screen: a navigation drawer plus a content area whose screen is picked by
 * matching a name against string resources in openScreen. That method swaps a fragment into the
 * container, starts another activity, opens the app store or shows a logout confirmation. onCreate
 * builds the drawer list, fills the profile header from the stored user data and opens the near-me
 * or recommended screen depending on the "near_by" extra. It also registers with EventBus and,
 * when the user has a CV URL but no local copy, starts DownloadCvTask to save it under files/cv.
 * UserUpdateEvent posts refresh the header on the main thread. onNewIntent reopens a screen from
 * new extras, and views are looked up through the findViewById memo in findCachedView.
 */
package com.dormedor.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.dormedor.R;
import com.dormedor.model.DrawerMenuItem;
import com.dormedor.model.UserUpdateEvent;
import com.dormedor.network.model.login.UserData;

import app.databinding.ResourceIds;
import app.auth.DialogDismissListener;
import app.auth.MenuNavigationHandler;
import app.auth.LogoutConfirmListener;
import app.auth.MenuProfileClickListener;
import app.auth.SettingsFragment;
import app.auth.StaticPageFragment;
import app.jobs.FavouritesFragment;
import app.jobs.JobListFragment;
import app.jobs.LocationPermissionFragment;
import app.jobs.NearbyJobsFragment;
import app.jobs.SearchJobsFragment;
import app.cv.list.DrawerMenuAdapter;
import app.base.BaseActivity;
import app.login.DataHelper;
import app.login.DialogHelper;
import app.login.PrefsHelper;
import app.network.ServerSetting;
import app.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for display menu screen.
 */
public class MenuActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Drawer entries in display order, handed to DrawerMenuAdapter. The labels come from the same
     * string resources that openScreen compares against.
     */
    public ArrayList<DrawerMenuItem> drawerMenuItems;

    /**
     * Folder in app-private storage where the downloaded CV is saved; assigned once in onCreate
     * and read when building the target path.
     */
    public File cvDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        setupToolbar(getString(R.string.recommended_jobs), R.drawable.ic_menu);

        // getFilesDir() is internal app storage, so no storage permission is needed. mkdirs runs
        // only when the folder is missing, and its result is not checked.
        String rootDirPath = getFilesDir() + "/cv";
        File rootDir = new File(rootDirPath);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        cvDir = rootDir;

        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // Insertion order is the order shown in the drawer. openScreen acts only on names equal to
        // these labels; a name matching none of them changes nothing.
        drawerMenuItems = new ArrayList<>();
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.menu), R.drawable.ic_option, false, 4, null));
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.search_jobs), R.drawable.ic_search_job, false, 4, null));
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.recommended_jobs), R.drawable.ic_recent_job, false, 4, null));
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.jobs_near_me), R.drawable.ic_menu_job_near, false, 4, null));
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.favourites), R.drawable.ic_menu_fav, false, 4, null));
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.application_history), R.drawable.ic_menu_app_his, false, 4, null));
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.settings), R.drawable.ic_setting, false, 4, null));

        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.cv_writing_assistance), R.drawable.ic_cv, false, 4, null));

        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.help), R.drawable.ic_help, false, 4, null));
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.about_us), R.drawable.ic_menu_about, false, 4, null));
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.rate_this_app), R.drawable.ic_rate, false, 4, null));
        drawerMenuItems.add(new DrawerMenuItem(getString(R.string.logout), R.drawable.ic_logout, false, 4, null));

        ((RecyclerView) findCachedView(ResourceIds.rvMenuItem)).setAdapter(new DrawerMenuAdapter(drawerMenuItems, new MenuNavigationHandler(this)));

        // The header shows the first name, a space, then the last name. A null last name becomes
        // "", so "Ana" with no last name is shown as "Ana ". With null user data the header keeps
        // its layout defaults.
        UserData userData = getUserData();
        if (userData != null) {
            loadAvatar(userData.getAvatar());
            ((AppCompatTextView) findCachedView(ResourceIds.txtFullName)).setText(userData.getFirstName() + " " + (userData.getLastName() == null ? "" : userData.getLastName()));
            ((AppCompatTextView) findCachedView(ResourceIds.txtEmail)).setText(userData.getEmail());
        }

        ((ConstraintLayout) findCachedView(ResourceIds.clProfile)).setOnClickListener(new MenuProfileClickListener(this));

        // A null intent or null extras hands null to CommonUtils.orFalse; otherwise getBoolean
        // gives false when "near_by" is absent. When the flag is set the first screen is Jobs near
        // me, otherwise Recommended jobs, matching the toolbar title set above.
        String screenName;
        if (CommonUtils.orFalse(getIntent() == null || getIntent()
                                      .getExtras() == null ? null : getIntent()
                                      .getExtras()
                                      .getBoolean("near_by"))) {
            screenName = getString(R.string.jobs_near_me);
        } else {
            screenName = getString(R.string.recommended_jobs);
        }
        openScreen(screenName);

        // Paired with the unregister call in onDestroy; while registered, onEvent receives
        // UserUpdateEvent posts.
        EventBus.getDefault()
         .register(this);

        userData = getUserData();

        if (userData != null) {
            String url = userData.getCv();
            if (!TextUtils.isEmpty(url)) {
                String extension = "";

                // The extension runs from the last dot and is cut at any query. For example,
                // "…/cv.pdf?sig=1" gives ".pdf" and the file "myCV.pdf". A URL with no dot gives
                // the bare name "myCV".
                // Only the URL's file name (its last path segment) is looked at, not its host or query.
                String name = String.valueOf(Uri.parse(url).getLastPathSegment());
                if (name.contains(".")) {
                    extension = name.substring(name.lastIndexOf('.'));
                    if (extension.contains("?")) {
                        extension = extension.substring(0, extension.indexOf('?'));
                    }
                }

                // With ".pdf" this is files/cv/myCV.pdf. The name depends only on the extension,
                // so once a file with that extension exists, the existence check below skips the
                // download even if the CV URL has changed.
                String path = cvDir.getAbsolutePath() + "/" + "myCV" + extension;
                File cvFile = new File(path);

                if (!cvFile.exists()) {
                    // The URL comes first and the destination path second, matching strings[0] and
                    // strings[1] in doInBackground.
                    new DownloadCvTask().execute(new String[]{
                            url,
                            cvFile.getAbsolutePath()
                    });
                }
            }
        }
    }

    /**
     * Delivered on the main thread whatever thread posted the event, so views can be touched
     * directly. Only the avatar and the name line are refreshed; the email line is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(UserUpdateEvent event) {
        loadAvatar(event.getAvatarUrl());
        ((AppCompatTextView) findCachedView(ResourceIds.txtFullName)).setText(event.getFirstName() + " " + (event.getLastName() == null ? "" : event.getLastName()));
    }

    /**
     * The toolbar's home button, shown with the menu icon set in onCreate, opens the drawer from
     * the start edge. Every other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ((DrawerLayout) findCachedView(ResourceIds.drawerLayout)).openDrawer(GravityCompat.START);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does the
        // activity handle back normally.
        if (((DrawerLayout) findCachedView(ResourceIds.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findCachedView(ResourceIds.drawerLayout)).closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Passes permission results on to the fragment that CommonUtils.findCurrentFragment returns,
     * so a fragment whose request went through the activity still gets the answer. If no fragment
     * is found, only the base call runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fm = getSupportFragmentManager();
        Fragment currentFragment = CommonUtils.findCurrentFragment(fm);
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is forwarded to the current fragment; any other result stops at
        // the base class.
        if (requestCode == 101) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment currentFragment = CommonUtils.findCurrentFragment(fm);
            if (currentFragment != null) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Returning true marks a NavigationView item as handled, but no screen is opened from here.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return true;
    }

    /**
     * Compares screenName with each label in turn, and the first match wins. Fragment branches set
     * fragment, which is then placed in R.id.container, with the title set to screenName and the
     * drawer closed. The menu branch starts OptionActivity with FLAG_ACTIVITY_CLEAR_TOP and
     * finishes this activity. Rate, logout and unknown names leave fragment null, so the title and
     * drawer stay unchanged.
     */
    public final void openScreen(String screenName) {
        Fragment fragment = null;

        if (TextUtils.equals(screenName, getString(R.string.menu))) {
            Intent intent = new Intent(this, OptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (TextUtils.equals(screenName, getString(R.string.search_jobs))) {
            fragment = new SearchJobsFragment();
            fragment.setArguments(null);
        } else if (TextUtils.equals(screenName, getString(R.string.recommended_jobs))) {
            fragment = new LocationPermissionFragment();
            fragment.setArguments(null);
        } else if (TextUtils.equals(screenName, getString(R.string.jobs_near_me))) {
            // The near-me screen gets this activity's current intent extras as its arguments, so
            // "near_by" and any other extras reach NearbyJobsFragment. onNewIntent calls setIntent
            // before this, so these are the newest extras.
            Intent intent = getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;
            fragment = new NearbyJobsFragment();
            fragment.setArguments(extras);
        } else if (TextUtils.equals(screenName, getString(R.string.favourites))) {
            fragment = new FavouritesFragment();
            fragment.setArguments(null);
        } else if (TextUtils.equals(screenName, getString(R.string.application_history))) {
            fragment = new JobListFragment();
            fragment.setArguments(null);
        } else if (TextUtils.equals(screenName, getString(R.string.settings))) {
            fragment = new SettingsFragment();
            fragment.setArguments(null);
        } else if (TextUtils.equals(screenName, getString(R.string.cv_writing_assistance))) {
            // The page URL is chosen by DataHelper's resume-build flag; both cases go through
            // createStaticPageFragment.
            fragment = createStaticPageFragment(DataHelper.INSTANCE.isResumeBuild() ? "https://resume-builder.example/resume" : "https://cv-builder.example/cv");
        } else if (TextUtils.equals(screenName, getString(R.string.help))) {
            fragment = createStaticPageFragment("https://www.admin-portal.example/statics/help");
        } else if (TextUtils.equals(screenName, getString(R.string.about_us))) {
            fragment = createStaticPageFragment("https://www.admin-portal.example/statics/about_us");
        } else if (TextUtils.equals(screenName, getString(R.string.rate_this_app))) {
            // First tries the store app through the market: scheme. If no activity handles that
            // scheme, it opens the store's web page for the same package id instead.
            try {
                startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (TextUtils.equals(screenName, getString(R.string.logout))) {
            // Logout only shows a confirmation here; the actual logout depends on
            // LogoutConfirmListener.
            DialogHelper.showConfirmDialogDefault(DialogHelper.INSTANCE,
                    this,
                    null,
                    getString(R.string.are_you_sure_wish_to_logout),
                    null,
                    null,
                    new LogoutConfirmListener(this),
                    DialogDismissListener.INSTANCE,
                    13);
        }

        // Only the fragment branches reach this block. The swap, the new title and closing the
        // drawer happen together, so the title always names the fragment just shown.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            CommonUtils.replaceFragment(fm, R.id.container, fragment);
            ((AppCompatTextView) findCachedView(ResourceIds.tvTitle)).setText(screenName);
            ((DrawerLayout) findCachedView(ResourceIds.drawerLayout)).closeDrawer(GravityCompat.START);
        }
    }

    /**
     * The page URL is passed under the "static_page_url" key. setArguments replaces any arguments
     * that newInstance may have set.
     */
    public final Fragment createStaticPageFragment(String url) {
        Fragment fragment = StaticPageFragment.Factory.newInstance(StaticPageFragment.factory, null, 1);
        Bundle bundle = new Bundle();
        bundle.putString("static_page_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unregistering here ends event delivery for this instance, balancing the register call in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
         .unregister(this);
    }

    /**
     * Only an intent that carries extras is taken up. setIntent makes later getIntent calls, such
     * as the near-me branch of openScreen, see it, and the screen is then chosen from "near_by" as
     * in onCreate. An intent without extras leaves both the current screen and the stored intent
     * as they are.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            setIntent(intent);
            String screenName = getString(CommonUtils.orFalse(intent.getExtras()
                                                                          .getBoolean("near_by")) ? R.string.jobs_near_me : R.string.recommended_jobs);
            openScreen(screenName);
        }
    }

    /**
     * Loads only when DataHelper.isHttpUrl accepts the URL; otherwise the image view keeps what it
     * already shows. The profile drawable is shown while loading and again on error, and the
     * result is cropped to a circle.
     */
    public final void loadAvatar(String url) {
        if (DataHelper.INSTANCE.isHttpUrl(url)) {
            Glide.with(this)
                 .load(url)
                 .apply(new RequestOptions().placeholder(R.drawable.ic_profile_img)
                                        .error(R.drawable.ic_profile_img)
                                        .circleCrop()).into((CircleImageView) findCachedView(ResourceIds.ivUser));
        }
    }

    /**
     * As an inner class it holds the enclosing activity, which it needs for getPrefs. The
     * annotation silences the lint warning about that reference.
     */
    @SuppressLint("StaticFieldLeak")
    public final class DownloadCvTask extends AsyncTask<String, Void, Void> {
        /**
         * Expects the source URL at index 0 and the destination path at index 1; the URL is passed
         * through ServerSetting.rewrite before use. It creates the file, streams the response body
         * into it in 1 MiB chunks, and stores the path in preferences under "cv_path" only on
         * success. Each caught error deletes the file, so the existence check in onCreate lets a
         * later start try again.
         */
        public Void doInBackground(String... strings) {
            String url = strings[0];
            url = ServerSetting.rewrite(url);
            String path = strings[1];

            File cvFile = new File(path);
            try {
                // A failure to create the file is only logged; FileOutputStream below creates or
                // truncates the file anyway.
                if (!cvFile.exists()) {
                    cvFile.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // A malformed URL string throws here and reaches the MalformedURLException
                // handler.
                URL cvUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) cvUrl.openConnection();
                try {
                    connection.connect();
                    // Both streams are closed however the copy ends.
                    try (InputStream in = connection.getInputStream();
                         FileOutputStream fos = new FileOutputStream(cvFile)) {
                        int fileLength = connection.getContentLength();

                        byte[] buffer = new byte[1024 * 1024];
                        int bytesRead;

                        // The copy continues until read returns -1 at the end of the stream. Each
                        // write covers only the bytesRead bytes filled in this pass.
                        while ((bytesRead = in.read(buffer)) > 0) {
                            fos.write(buffer, 0, bytesRead);
                        }
                    }
                } finally {
                    // disconnect runs whether the copy finished or threw, and before the outer
                    // catch blocks handle any exception.
                    connection.disconnect();
                }
            } catch (FileNotFoundException e) {
                // ERROR DOWNLOAD FAILED, FILE NOT FOUND
                e.printStackTrace();
                // The partial or empty file is not kept, so the next start downloads it again.
                cvFile.delete();
                return null;
            } catch (MalformedURLException e) {
                // ERROR INVALID CV FILE DOWNLOAD URL
                e.printStackTrace();
                cvFile.delete();
                return null;
            } catch (IOException e) {
                // ERROR DOWNLOAD FAILED, SOMETHING WENT WRONG
                e.printStackTrace();
                // FileNotFoundException and MalformedURLException are both subclasses of
                // IOException, so their handlers must come before this one to be reached.
                cvFile.delete();
                return null;
            }
            // Runs on the background thread after a download that succeeded.
            PrefsHelper.INSTANCE.putValue(getPrefs(), "cv_path", cvFile.getAbsolutePath());
            return null;
        }
    }

    /**
     * Holds no members; the constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * On the first lookup of an id it runs findViewById and stores the result. A stored null fails
     * the view != null check, so a missing view is looked up again on every call. The map is
     * created lazily on first use.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(viewId, findViewById);
        return findViewById;
    }

    /**
     * Raw map from boxed view id to View; null until the first findCachedView call.
     */
    public HashMap viewCache;

    public static final Companion Companion = new Companion(null);

    /**
     * Static entry point that lets other classes drive navigation on a given activity instance; it
     * simply delegates to openScreen.
     */
    public static final void navigateToScreen(MenuActivity menuActivity, String screenName) {
        menuActivity.openScreen(screenName);
    }
}
