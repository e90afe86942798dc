/*
 * Runs the launch screen. It drops a duplicate launcher start, saves a job id from a deep link,
 * hides the navigation bar, empties the app's video folder once, and then asks the server whether
 * an upgrade is needed. Without a network it shows a dialog that cannot be dismissed by tapping
 * outside it; its buttons, through DialogClickListener, call retry to repeat checkVersion or
 * finish the activity. In onStart a Branch session can also write a client id or a job id into the
 * same prefs. The static helpers take the activity as an argument: they show the upgrade dialog,
 * start the view model's timer, or open the store page.
 */
package com.dormedor.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import app.auth.VersionCheckHandler;
import app.auth.SplashErrorHandler;
import app.auth.SplashLoginObserver;
import app.auth.SplashDialogOkListener;
import app.auth.SplashDialogListener;
import app.base.BaseActivity;
import app.viewmodel.StartTimerCoroutine;
import app.viewmodel.CoroutineViewModel;
import app.network.ApiLocator;
import app.network.api.SettingsApi;
import app.login.PrefsHelper;
import com.dormedor.R;
import app.utils.CommonUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.File;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashActivity extends BaseActivity {

    /**
     * Resolved by ViewModelInitializer on the first getValue. In this code only checkForUpdate
     * reads it.
     */
    public final Lazy viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        /* Check if launcher intent to prevent start twice */
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Objects.equals(Intent.ACTION_MAIN, getIntent().getAction())) {
            // Not task root but started as MAIN/LAUNCHER means a task already exists, so this
            // extra instance closes before inflating any layout. The return skips all the setup
            // below.
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);

        /* Check if app started by deep link */
        Uri data = getIntent() != null ? getIntent().getData() : null;
        // Data is null when the app was not opened through a link.
        if (data != null) {
            String jobId = data.getQueryParameter("job_id");
            Boolean isJobIdEmpty = jobId == null || jobId.length() == 0;
            // A missing or empty job_id leaves both prefs untouched.
            if (!isJobIdEmpty) {
                PrefsHelper.INSTANCE.putValue(getPrefs(), "job_id", jobId);
                // A link without is_library_job stores the string "false". For example, ?job_id=42
                // stores job_id "42" and prefs_is_library_job "false".
                PrefsHelper.INSTANCE.putValue(getPrefs(), "prefs_is_library_job", CommonUtils.orDefault(data.getQueryParameter("is_library_job"), "false"));
            }
        }

        /* Show IMMERSIVE FULL SCREEN MODE */
        Window window = getWindow();
        View decorView = window.getDecorView();

        // Sticky immersive keeps the navigation bar hidden; a swipe shows it only briefly.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

        /* Clear Soft Video Storage*/
        SharedPreferences sharedPref = getSharedPreferences("AppPref", Context.MODE_PRIVATE);
        // Reads the stored flag according to its value type
        Boolean defaultValue = Boolean.FALSE;
        Boolean noValue = null;
        // Kotlin class references compare by their boxed Java class, so Boolean matches the
        // boolean branch below and not the String branch.
        KClass valueType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object storedValue;
        Boolean isDeletedVideo;
        if (Objects.equals(valueType, Reflection.getOrCreateKotlinClass(String.class))) {
            storedValue = sharedPref.getString("pref_is_deleted_video",
                    (String) (Object) ((Object) defaultValue instanceof String ? defaultValue : noValue));
            isDeletedVideo = (Boolean) storedValue;
        } else if (Objects.equals(valueType, Reflection.getOrCreateKotlinClass(int.class))) {
            Integer defaultInt = (Integer) (Object) ((Object) defaultValue instanceof Integer ? defaultValue : noValue);
            storedValue = sharedPref.getInt("pref_is_deleted_video", defaultInt != null ? defaultInt.intValue() : -1);
            isDeletedVideo = (Boolean) storedValue;
        } else if (Objects.equals(valueType, Reflection.getOrCreateKotlinClass(boolean.class))) {
            // The default is false, so on a first install the cleanup below runs.
            isDeletedVideo = sharedPref.getBoolean("pref_is_deleted_video", false);
        } else {
            if (Objects.equals(valueType, Reflection.getOrCreateKotlinClass(float.class))) {
                Float defaultFloat = (Float) (Object) ((Object) defaultValue instanceof Float ? defaultValue : noValue);
                storedValue = sharedPref.getFloat("pref_is_deleted_video", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
            } else {
                if (!Objects.equals(valueType, Reflection.getOrCreateKotlinClass(long.class))) {
                    // Any value type outside the ones checked above is rejected here.
                    throw new UnsupportedOperationException("Not yet implemented");
                }
                Long defaultLong = (Long) (Object) ((Object) defaultValue instanceof Long ? defaultValue : noValue);
                storedValue = sharedPref.getLong("pref_is_deleted_video", defaultLong != null ? defaultLong.longValue() : -1L);
            }
            isDeletedVideo = (Boolean) storedValue;
        }
        // Cleanup runs while the flag is not true. The flag is then stored as true, so later
        // launches skip it.
        if (!CommonUtils.orFalse(isDeletedVideo)){
            // The folder is created if missing, so the listing below also works on a first run.
            File fileTempStorage = new File(getFilesDir() + "/video");
            if (!fileTempStorage.exists()){
                fileTempStorage.mkdirs();
            }
            // The check is repeated because mkdirs can fail; only a real directory is listed.
            if ( fileTempStorage.isDirectory()  && fileTempStorage.exists()) {
                try {
                    String[] fileTemps = fileTempStorage.list();
                    for (String file : fileTemps) {
                        // Only direct entries are removed. A subdirectory that still has files in
                        // it is not deleted.
                        new File(fileTempStorage, file).delete();
                    }
                } catch (Exception e) {
                    // Any failure while listing or deleting is printed, and the flag is still set
                    // afterwards.
                    e.printStackTrace();
                }
            }
            PrefsHelper.INSTANCE.putValue(sharedPref, "pref_is_deleted_video", Boolean.TRUE);
        }

        /* Check Version of App */
        checkVersion();

    }

    @Override
    public void onStart() {
        super.onStart();

        // A new Branch session is built on every onStart, using the current intent's link data.
        Branch.InitSessionBuilder branch = Branch.sessionBuilder(this);

        branch.withCallback(new Branch.BranchReferralInitListener() {
            @Override
            public final void onInitFinished(JSONObject referringParams, BranchError branchError) {

                // Nothing is stored when initialization reports an error.
                if (branchError == null) {

                    if (CommonUtils.orFalse(referringParams != null ? referringParams.has("+clicked_branch_link") : null) ){
                        try {

                            // Only sessions opened by a Branch link click write prefs. When both
                            // keys are present, client_id wins and job_id is ignored.
                            if (CommonUtils.orFalse(referringParams != null ? referringParams.getBoolean("+clicked_branch_link") : null)){
                                if (CommonUtils.orFalse(referringParams != null ? referringParams.has("client_id") : null) ){
                                    String clientId =  referringParams != null ? referringParams.getString("client_id") : null;
                                    PrefsHelper.INSTANCE.putValue(getPrefs(), "client_id", clientId);
                                } else if (CommonUtils.orFalse(referringParams != null ? referringParams.has("job_id") : null) ){
                                    String jobId =  referringParams != null ? referringParams.getString("job_id") : null;
                                    PrefsHelper.INSTANCE.putValue(getPrefs(), "job_id", jobId);
                                    // This uses the same "false" default as the deep link path in
                                    // onCreate.
                                    PrefsHelper.INSTANCE.putValue(getPrefs(), "prefs_is_library_job", referringParams != null ? referringParams.optString("is_library_job", "false") : null);
                                }
                            }

                        } catch (JSONException e) {
                            // getBoolean or getString throw when a value has the wrong type. The
                            // error is logged and nothing more is stored.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Because onNewIntent replaces the intent, a relaunch with a new link passes its data
        // here.
        branch.withData(getIntent().getData());
        branch.init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls, such as the Branch data in onStart, see this newest intent
        // instead of the one that created the activity.
        setIntent(intent);
    }

    public final void checkVersion() {
        if (CommonUtils.isNetworkAvailable(this)) {
            // Sends the fixed value 41 and the platform "android". VersionCheckHandler and
            // SplashErrorHandler receive the outcome.
            CommonUtils.request(this,
                    ((SettingsApi) ApiLocator.commonApi.getValue(ApiLocator.delegates[1])).checkUpgrade(String.valueOf(41), "android"),
                    new VersionCheckHandler(this),
                    new SplashErrorHandler(this),
                    null,
                    false);
        } else {
            String title = getString(R.string.network_error);
            String content = getString(R.string.network_connection_error);
            String okBtn = getString(R.string.try_again);
            String cancelBtn = getString(R.string.cancel);
            // Index 0 means retry and index 1 means close; see DialogClickListener.
            DialogInterface.OnClickListener okListener = new DialogClickListener(0, this);
            DialogInterface.OnClickListener cancelListener = new DialogClickListener(1, this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            // Not cancelable, so the user must choose Try again or Cancel.
            builder.setCancelable(false);
            builder.setMessage(content);
            builder.setPositiveButton(okBtn, okListener);
            builder.setNegativeButton(cancelBtn, cancelListener);
            builder.show();
        }
    }

    public static final void retry(SplashActivity splashActivity) {
        // Re-runs the whole check. A device that is still offline gets a new dialog.
        splashActivity.checkVersion();
    }

    public static final void showUpdateDialog(SplashActivity splashActivity, boolean forceUpdate, String message) {
        // A forced update labels the negative button Cancel; otherwise it reads Remind me later.
        // The forceUpdate flag is also handed to the negative button's listener.
        String cancel = splashActivity.getString(forceUpdate ? R.string.cancel : R.string.remind_me_later);

        String title = splashActivity.getString(R.string.version_upgrade);
        String okBtn = splashActivity.getString(R.string.btn_upgrade);
        // The positive Upgrade button is handled by SplashDialogOkListener.
        DialogInterface.OnClickListener okListener = new SplashDialogOkListener(splashActivity);
        DialogInterface.OnClickListener cancelListener = new SplashDialogListener(splashActivity, forceUpdate);
        AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(okBtn, okListener);
        builder.setNegativeButton(cancel, cancelListener);
        builder.show();
    }

    public static final void checkForUpdate(SplashActivity splashActivity) {
        ((CoroutineViewModel) splashActivity.viewModel.getValue()).loadingData.observe(splashActivity, new SplashLoginObserver<>(splashActivity));
        // Reading viewModel here creates the view model on first use.
        CoroutineViewModel coroutineViewModel = (CoroutineViewModel) splashActivity.viewModel.getValue();
        try {
            // The view model is the coroutine scope, and the timer coroutine starts on the main
            // dispatcher.
            BuildersKt.launch(coroutineViewModel, Dispatchers.getMain(), CoroutineStart.DEFAULT, new StartTimerCoroutine(coroutineViewModel));
        } catch (Exception ex) {
            // If launching fails, false is posted so the observer still gets a value.
            coroutineViewModel.loadingData.postValue(Boolean.FALSE);
        }
    }

    public static final void openPlayStore(SplashActivity splashActivity) {
        String appPackageName = splashActivity.getPackageName();
        try {
            // The market: scheme opens the installed store app.
            splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // With no app able to handle market: links, the store's web page opens instead.
            splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public SplashActivity() {
        // The lazy holder defers the lookup until first access, when the activity can provide its
        // view model store.
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    // Looks up or creates the view model in this activity's ViewModelStore
    final class ViewModelInitializer extends Lambda<CoroutineViewModel> implements Function0<CoroutineViewModel> {

        @Override
        public CoroutineViewModel invoke() {
            ComponentActivity activity = SplashActivity.this;
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            // The provider returns the instance already in this store if there is one, so it
            // survives configuration changes.
            return new ViewModelProvider(viewModelStore, factory).get(CoroutineViewModel.class);
        }

        ViewModelInitializer() {
            // The 0 is the arity of this no-argument function.
            super(0);
        }
    }
}
