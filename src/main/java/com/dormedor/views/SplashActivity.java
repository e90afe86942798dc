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
import androidx.appcompat.app.AlertController;

import app.auth.SplashConfigHandler;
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

import h.a.k0;

import j.r.a0;
import j.r.b0;
import j.r.d0;
import j.r.e0;
import j.r.y;

import java.io.File;
import java.util.Objects;

import o.d_2;
import o.r.c.i_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry screen: drops duplicate launcher starts, stores deep-link ids in prefs, clears the video
 * directory once per install, then runs the version check.
 */
public final class SplashActivity extends BaseActivity {

    public final d_2 viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        /* Check if launcher intent to prevent start twice */
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Objects.equals(Intent.ACTION_MAIN, getIntent().getAction())) {
            finish();
            // Returning here skips the layout and every later step.
            return;
        }

        setContentView(R.layout.activity_splash);

        /* Check if app started by deep link */
        Uri data = getIntent() != null ? getIntent().getData() : null;
        if (data != null) {
            String JobId = data.getQueryParameter("job_id");
            Boolean IsJobIdEmpty = JobId == null || JobId.length() == 0;
            // is_library_job is written only together with a non-empty job_id, so the two prefs
            // stay paired.
            if (!IsJobIdEmpty) {
                PrefsHelper.INSTANCE.putValue(getPrefs(), "job_id", JobId);
                PrefsHelper.INSTANCE.putValue(getPrefs(), "prefs_is_library_job", CommonUtils.orDefault(data.getQueryParameter("is_library_job"), "false"));
            }
        }

        /* Show IMMERSIVE FULL SCREEN MODE */
        Window window = getWindow();
        View decorView = window.getDecorView();

        // With IMMERSIVE_STICKY, a swipe shows the hidden navigation bar briefly and it hides
        // again without further code.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

        /* Clear Soft Video Storage*/
        SharedPreferences sharedPref = getSharedPreferences("AppPref", Context.MODE_PRIVATE);
        // Reads the stored flag according to its value type
        Boolean defaultValue = Boolean.FALSE;
        Boolean noValue = null;
        // The read is chosen by value type; a type other than String, int, boolean, float or long
        // throws UnsupportedOperationException.
        o.u.b valueType = o.r.c.p_2.a(Boolean.class);
        Object storedValue;
        Boolean IsDeletedVideo;
        if (Objects.equals(valueType, o.r.c.p_2.a(String.class))) {
            storedValue = sharedPref.getString("pref_is_deleted_video",
                    (String) (Object) ((Object) defaultValue instanceof String ? defaultValue : noValue));
            IsDeletedVideo = (Boolean) storedValue;
        } else if (Objects.equals(valueType, o.r.c.p_2.a(int.class))) {
            Integer defaultInt = (Integer) (Object) ((Object) defaultValue instanceof Integer ? defaultValue : noValue);
            storedValue = sharedPref.getInt("pref_is_deleted_video", defaultInt != null ? defaultInt.intValue() : -1);
            IsDeletedVideo = (Boolean) storedValue;
        } else if (Objects.equals(valueType, o.r.c.p_2.a(boolean.class))) {
            IsDeletedVideo = sharedPref.getBoolean("pref_is_deleted_video", false);
        } else {
            if (Objects.equals(valueType, o.r.c.p_2.a(float.class))) {
                Float defaultFloat = (Float) (Object) ((Object) defaultValue instanceof Float ? defaultValue : noValue);
                storedValue = sharedPref.getFloat("pref_is_deleted_video", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
            } else {
                if (!Objects.equals(valueType, o.r.c.p_2.a(long.class))) {
                    throw new UnsupportedOperationException("Not yet implemented");
                }
                Long defaultLong = (Long) (Object) ((Object) defaultValue instanceof Long ? defaultValue : noValue);
                storedValue = sharedPref.getLong("pref_is_deleted_video", defaultLong != null ? defaultLong.longValue() : -1L);
            }
            IsDeletedVideo = (Boolean) storedValue;
        }
        // The cleanup runs only while the flag is unset or false. Writing TRUE at the end makes it
        // a one-time step until prefs are cleared.
        if (!CommonUtils.orFalse(IsDeletedVideo)){
            File fileTempStorage = new File(getFilesDir() + "/video");
            if (!fileTempStorage.exists()){
                // Creating the directory first means the existence check below passes even on the
                // first run.
                fileTempStorage.mkdirs();
            }
            if ( fileTempStorage.isDirectory()  && fileTempStorage.exists()) {
                try {
                    // list() returns null on an I/O error; iterating it throws, and the catch
                    // below absorbs that. Only direct entries are deleted, and a non-empty
                    // subdirectory survives because File.delete fails on it.
                    String[] fileTemps = fileTempStorage.list();
                    for (String file : fileTemps) {
                        new File(fileTempStorage, file).delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The flag is set even when some deletions failed, so the cleanup is not retried.
            PrefsHelper.INSTANCE.putValue(sharedPref, "pref_is_deleted_video", Boolean.TRUE);
        }

        /* Check Version of App */
        checkVersion();

    }

    @Override
    public void onStart() {
        super.onStart();

        m.a.b.e.j_2 branch = new m.a.b.e.j_2(this, null);

        // The callback copies link ids into prefs only when no error is reported and the
        // link-click flag is true.
        branch.a_5 = new m.a.b.e.e_2() {
            @Override
            public final void a(JSONObject referringParams, m.a.b.h_2 branchError) {

                if (branchError == null) {

                    if (CommonUtils.orFalse(referringParams != null ? referringParams.has("+clicked_branch_link") : null) ){
                        try {

                            if (CommonUtils.orFalse(referringParams != null ? referringParams.getBoolean("+clicked_branch_link") : null)){
                                // client_id takes precedence; job_id and is_library_job are read
                                // only when client_id is absent.
                                if (CommonUtils.orFalse(referringParams != null ? referringParams.has("client_id") : null) ){
                                    String OrderId =  referringParams != null ? referringParams.getString("client_id") : null;
                                    PrefsHelper.INSTANCE.putValue(getPrefs(), "client_id", OrderId);
                                } else if (CommonUtils.orFalse(referringParams != null ? referringParams.has("job_id") : null) ){
                                    String JobId =  referringParams != null ? referringParams.getString("job_id") : null;
                                    PrefsHelper.INSTANCE.putValue(getPrefs(), "job_id", JobId);
                                    PrefsHelper.INSTANCE.putValue(getPrefs(), "prefs_is_library_job", referringParams != null ? referringParams.getString("is_library_job") : null);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        // The data comes from the current intent, which onNewIntent replaces, so a relaunch
        // through a new link is seen on the next onStart.
        branch.b_3 = getIntent().getData();
        branch.a();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would keep returning the intent that first created the
        // activity.
        setIntent(intent);
    }

    public final void checkVersion() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.request(this, ((SettingsApi) ApiLocator.settingsApiDelegate.getValue(ApiLocator.delegatedProperties[1])).checkUpgrade(String.valueOf(41), "android"), new SplashConfigHandler(this), new SplashErrorHandler(this), null, false);
        } else {
            String title = getString(R.string.network_error);
            String content = getString(R.string.network_connection_error);
            String okBtn = getString(R.string.try_again);
            String cancelBtn = getString(R.string.cancel);
            // Index 0 reruns checkVersion and index 1 finishes the activity. This lets the user
            // retry the version check offline without leaving the screen.
            DialogInterface.OnClickListener okListener = new DialogClickListener(0, this);
            DialogInterface.OnClickListener cancelListener = new DialogClickListener(1, this);
            j.b.k.h_2.a builder = new j.b.k.h_2.a(this);
            AlertController.b params = builder.a;
            params.f = title;
            params.m = false;
            params.h = content;
            params.i = okBtn;
            params.j = okListener;
            params.k = cancelBtn;
            params.l = cancelListener;
            builder.b();
        }
    }

    public static final void retry(SplashActivity splashActivity) {
        splashActivity.checkVersion();
    }

    public static final void showUpdateDialog(SplashActivity splashActivity, boolean forceUpdate, String message) {
        // A forced update labels the negative button Cancel instead of Remind me later;
        // SplashDialogListener also receives forceUpdate.
        String cancel = splashActivity.getString(forceUpdate ? R.string.cancel : R.string.remind_me_later);

        String title = splashActivity.getString(R.string.version_upgrade);
        String okBtn = splashActivity.getString(R.string.btn_upgrade);
        DialogInterface.OnClickListener okListener = new SplashDialogOkListener(splashActivity);
        DialogInterface.OnClickListener cancelListener = new SplashDialogListener(splashActivity, forceUpdate);
        j.b.k.h_2.a builder = new j.b.k.h_2.a(splashActivity);
        AlertController.b params = builder.a;
        params.f = title;
        params.m = false;
        params.h = message;
        params.i = okBtn;
        params.j = okListener;
        params.k = cancel;
        params.l = cancelListener;
        builder.b();
    }

    /**
     * The observer is registered before the coroutine starts.
     */
    public static final void checkForUpdate(SplashActivity splashActivity) {
        ((CoroutineViewModel) splashActivity.viewModel.getValue()).loadingData.e(splashActivity, new SplashLoginObserver<>(splashActivity));
        CoroutineViewModel coroutineViewModel = (CoroutineViewModel) splashActivity.viewModel.getValue();
        try {
            d.j.a.s.a.Q(coroutineViewModel, k0.a(), null, new StartTimerCoroutine(coroutineViewModel, null), 2, null);
        } catch (Exception ex) {
            // If starting the coroutine throws, loadingData gets Boolean.FALSE instead of the
            // exception propagating.
            coroutineViewModel.loadingData.j(Boolean.FALSE);
        }
    }

    public static final void openPlayStore(SplashActivity splashActivity) {
        String appPackageName = splashActivity.getPackageName();
        try {
            splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public SplashActivity() {
        viewModel = d.j.a.s.a.R(new ViewModelInitializer());
    }

    // Looks up or creates the view model in this activity's ViewModelStore
    final class ViewModelInitializer extends i_2 implements o.r.b.a<CoroutineViewModel> {

        @Override
        public Object invoke() {
            ComponentActivity viewModelClass = SplashActivity.this;
            e0 viewModelStore = viewModelClass.getViewModelStore();
            a0 factory = viewModelClass.getDefaultViewModelProviderFactory();
            String canonicalName = CoroutineViewModel.class.getCanonicalName();
            String key;
            if (canonicalName != null) {
                key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            } else {
                // Local and anonymous classes have no canonical name, so no key can be built for
                // them.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            Class modelClass = CoroutineViewModel.class;
            y viewModel = viewModelStore.a.get(key);
            boolean isInstance = modelClass.isInstance(viewModel);
            y resolvedViewModel;
            if (isInstance) {
                if (factory instanceof d0) {
                    ((d0)factory).a(viewModel);
                }

                // Reusing the stored instance keeps its state across configuration changes.
                resolvedViewModel = viewModel;
            } else {
                viewModel = factory instanceof b0 ?((b0)factory).b(key, CoroutineViewModel.class) :factory.create(CoroutineViewModel.class);
                // put replaces any entry under the key; the displaced model is cleared so it can
                // release its work.
                y previousViewModel = viewModelStore.a.put(key, viewModel);
                if (previousViewModel != null) {
                    previousViewModel.onCleared();
                }

                resolvedViewModel = viewModel;
            }
            return (CoroutineViewModel) resolvedViewModel;
        }

        ViewModelInitializer() {
            super(0);
        }
    }
}
