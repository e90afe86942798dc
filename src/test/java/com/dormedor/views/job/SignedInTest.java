package com.dormedor.views.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiLocator;

import com.dormedor.R;
import com.dormedor.network.model.apirequest.LoginParams;
import com.dormedor.network.model.login.UserInfoResponse;
import com.dormedor.views.companydetails.CompanyProfileActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import host.AppHost;
import host.Documents;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import retrofit2.Response;

/**
 * Shared setup of the job tests: the stand-in backend, a user signed in the way the app's login stores it, and
 * what the user and Android do on the job screens (permission answers, pickers, results handed back).
 */
public abstract class SignedInTest {
    protected static final String EMAIL = "anna.smith@mail.example";
    protected AppHost host;

    @Before
    public void signIn() throws Exception {
        host = new AppHost();
        // Android grants the manifest's INTERNET permission at install; Robolectric leaves it to the host.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Response<UserInfoResponse> answer = ApiLocator.instance.getAuthenticationApi()
                .loginSessions(new LoginParams(EMAIL, "Secret123", "", "Android")).execute();
        assertTrue(answer.body().getResult());
        prefs().edit()
                .putString("pref_user_token", answer.body().getData().getToken())
                .putString("user_info", new Gson().toJson(answer.body().getData()))
                .putBoolean("pref_user_login", true)
                .commit();
    }

    @After
    public void stopServer() {
        host.stop();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    /** The job as a push or deep link opens it: by id, fetched from the server. */
    protected JobDetailsActivity openJob(String jobId, String isLibraryJob) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                .putExtra("job_id", jobId).putExtra("is_library_job", isLibraryJob);
        JobDetailsActivity details = host.launch(JobDetailsActivity.class, intent);
        assertTrue(host.runUntil(() -> details.jobs != null && details.jobs.size() == 1, 5000));
        host.run(100);
        return details;
    }

    protected CompanyProfileActivity openCompany(int companyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyProfileActivity.class).putExtra("company_id", companyId);
        CompanyProfileActivity company = host.launch(CompanyProfileActivity.class, intent);
        assertTrue(host.runUntil(() -> row(company, R.id.rvJobs, 0) != null, 5000));
        return company;
    }

    /** Details, then its Apply button. */
    protected ApplyJobActivity openApply(JobDetailsActivity details) {
        details.findViewById(R.id.btnApplyForJob).performClick();
        host.runUntil(() -> shadowOf(details).peekNextStartedActivity() != null, 5000);
        return (ApplyJobActivity) host.follow(details);
    }

    protected static View row(Activity screen, int listId, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) screen.findViewById(listId)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected JsonObject application(long jobId) {
        return host.server.applications(EMAIL).stream().filter(a -> a.get("job_id").getAsLong() == jobId).findFirst().orElse(null);
    }

    /** The success alert of the apply screen, confirmed. */
    protected void submitted(ApplyJobActivity apply) {
        assertTrue(host.runUntil(() -> AppHost.texts(apply).contains("You have successfully applied for this job"), 5000));
        clickText(apply, "OK");
        assertTrue(apply.isFinishing());
    }

    /** Attaches a CV of the given size through the device's document picker. */
    protected static void pickDocument(ApplyJobActivity apply, String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        apply.findViewById(R.id.clAttachCV).performClick();
        answerPermissions(apply, true);
        clickText(apply, "Upload from device");
        Intent picker = shadowOf(apply).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, Documents.pick(file));
    }

    /** Attaches the first video of My videos. */
    protected void pickMyVideo(ApplyJobActivity apply) {
        apply.findViewById(R.id.clAttachVideo).performClick();
        answerPermissions(apply, true);
        clickText(apply, "Choose from My Videos");
        MyVideoActivity myVideos = (MyVideoActivity) host.follow(apply);
        row(myVideos, R.id.rvVideo, 0).findViewById(R.id.mainContaner).performClick();
        shadowOf(myVideos).clickMenuItem(R.id.action_add);
        returnResult(apply, myVideos);
    }

    /** Android hands the finished screen's result to the screen that started it. */
    protected static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Answers the screen's last runtime permission request as the user does in Android's dialog. */
    protected static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Clicks the visible view showing the text (in the open dialog if there is one). */
    protected static void clickText(Activity activity, String text) {
        Dialog dialog = AppHost.dialog();
        List<View> views = new ArrayList<>();
        walk(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), views);
        View view = views.stream().filter(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))
                .findFirst().orElse(null);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the details pager's page at position. */
    protected static List<String> pageTexts(JobDetailsActivity details, int position) {
        Fragment page = details.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        List<View> views = new ArrayList<>();
        walk(page.requireView(), views);
        List<String> texts = new ArrayList<>();
        views.stream().filter(v -> v instanceof TextView && ((TextView) v).length() > 0)
                .forEach(v -> texts.add(((TextView) v).getText().toString()));
        return texts;
    }

    private static void walk(View view, List<View> visible) {
        if (view.getVisibility() == View.VISIBLE) {
            visible.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    walk(((ViewGroup) view).getChildAt(i), visible);
                }
            }
        }
    }
}
