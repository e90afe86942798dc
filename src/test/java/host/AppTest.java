/*
 * Gives each test a fresh AppHost and wraps its server in a RequestLog, whose URL replaces the
 * dormedor.server property, so the app's own calls pass through the log. The test's checks call
 * host.server directly, so they never show up in that log. The helpers fall into three groups:
 * reading server state over HTTP with the token kept in AppPref; acting on screens by finding
 * views by their text or collecting visible edit fields top to bottom; and waiting. After most
 * actions the looper runs briefly so the effects land before the next step. follow, nextScreen and
 * pick take the activity's started-activity requests in the order they were made.
 */
package host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cv.list.DrawerMenuAdapter;
import app.cv.list.JobListAdapter;

import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;
import com.dormedor.network.model.login.UserData;
import com.dormedor.views.MenuActivity;
import com.dormedor.views.companydetails.CompanyProfileActivity;
import com.dormedor.views.job.ApplyJobActivity;
import com.dormedor.views.job.JobDetailsActivity;
import com.dormedor.views.job.MyVideoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: the host with the stand-in backend (the app's calls pass through a {@link RequestLog}),
 * a user signed in as the app's email login leaves one, the server's state read as any client reads it, and what
 * the user and Android do on the screens.
 */
public abstract class AppTest {
    /**
     * This account is the one openMenu signs in with, so the server must already accept these
     * credentials.
     */
    public static final String EMAIL = "anna.smith@mail.example";
    public static final String PASSWORD = "Secret123";
    protected AppHost host;
    protected RequestLog requests;

    @Before
    public void startHost() throws IOException {
        host = new AppHost();
        // The property the host just set is overwritten, so the app reaches the server only
        // through the log.
        requests = new RequestLog(host.server.url());
        System.setProperty("dormedor.server", requests.url());
        // Android grants the manifest's INTERNET permission at install; Robolectric leaves it to the host.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    @After
    public void stopHost() {
        // The log stops first, while the server it forwards to is still running.
        requests.stop();
        host.stop();
    }

    /** Signs in at the backend and keeps token, user and login type in AppPref, as the email login does. */
    protected void signIn(String email, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        // The answer's data object is read as the app's UserData. The keys written below are the
        // ones user() and the token-based call read back. commit writes synchronously, so the app
        // sees the session as soon as it starts.
        UserData data = new Gson().fromJson(call("POST", "sessions.json", null, body).get("data"), UserData.class);
        prefs().edit().putString("pref_user_token", data.getToken()).putString("user_info", new Gson().toJson(data))
                .putBoolean("pref_user_login", true).putInt("pref_login_type", 0).commit();
    }

    /** A call to the backend's API as any client makes it, with the token given; its JSON answer. */
    protected JsonObject call(String method, String apiPath, String token, JsonObject body) {
        try {
            // The address is the server's own, not the log's, so these calls are not recorded
            // among the app's requests.
            HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/www.backend.example/api/v1/" + apiPath).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                // The header is sent only when a token is given. It has the form Token token="…".
                c.setRequestProperty("Authorization", "Token token=\"" + token + "\"");
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws from getInputStream when the status is an error, and that
            // error becomes an UncheckedIOException here.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A call with the session the app keeps. */
    protected JsonObject call(String method, String apiPath) {
        // If no one is signed in, the token is null and the call goes out without an Authorization
        // header.
        return call(method, apiPath, prefs().getString("pref_user_token", null), null);
    }

    /** The signed-in user's profile as the server keeps it (an update that changes nothing answers with it). */
    protected JsonObject profile() {
        // The PUT carries no body, so it changes nothing and returns the stored profile.
        return call("PUT", "candidates/update_new").getAsJsonObject("data");
    }

    /** The ids of the jobs the server keeps as the user's favourites. */
    protected Set<Long> favourites() {
        Set<Long> ids = new LinkedHashSet<>();
        // The query travels inside apiPath. The LinkedHashSet keeps the server's order and drops
        // any repeated id.
        for (JsonElement job : call("GET", "jobs?is_favorite=true").getAsJsonObject("data").getAsJsonArray("list_jobs")) {
            ids.add(job.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }

    /** The user's application for the job as the server keeps it, or null. */
    protected JsonObject application(long jobId) {
        // Gson's getAsJsonObject gives null when the data has no application member.
        return call("GET", "jobs/" + jobId).getAsJsonObject("data").getAsJsonObject("application");
    }

    /** Whether the server still takes the token. */
    protected boolean sessionOpen(String token) {
        return call("GET", "jobs", token, null).get("result").getAsBoolean();
    }

    public static SharedPreferences prefs() {
        // This is the same preferences file that signIn writes and the app reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    /** The user the app keeps. */
    public static UserData user() {
        // If nothing is stored under user_info, Gson returns null for the null string.
        return new Gson().fromJson(prefs().getString("user_info", null), UserData.class);
    }

    public static String string(int id, Object... args) {
        // The arguments fill the resource's format placeholders.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        // The intent is explicit and carries no extras, as when an app starts its own screen.
        return host.launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the app at its launcher screen and returns the screen it moves on to. */
    protected Activity startApp() {
        // follow waits up to ten seconds for the launcher screen to pick its next screen.
        return follow(host.start());
    }

    /** Starts the screen the activity asked for, once it has asked. */
    protected Activity follow(Activity activity) {
        // peek leaves the request in place for host.follow to take. If nothing is asked within ten
        // seconds, the result is null.
        host.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        return host.follow(activity);
    }

    /** Waits for the app to ask Android for the next screen, takes that request and names the screen. */
    protected String nextScreen(Activity activity) {
        // The request is consumed, so the screen is never started. The result is null on timeout.
        host.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs the picker screen the app opened for a result as the user does, then hands its answer back, as Android does. */
    protected void pick(Activity opener, Consumer<Activity> use) {
        // The wait is for a request made for a result. That request is then started like any
        // other.
        host.runUntil(() -> shadowOf(opener).peekNextStartedActivityForResult() != null, 10000);
        Activity picker = host.follow(opener);
        use.accept(picker);
        // The first run lets the picker finish and set its result. The second lets the opener act
        // on the delivered result.
        host.run(200);
        returnResult(opener, picker);
        host.run(200);
    }

    /** Android hands the finished screen's result to the screen that started it. */
    protected static void returnResult(Activity parent, Activity child) {
        // child.getIntent() is the intent the parent started, which lets the shadow match the
        // result to the request code the parent used.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Answers the screen's last runtime permission request as the user does in Android's dialog. */
    public static void answerPermissions(Activity activity, boolean grant) {
        // The screen must already have asked for a permission, otherwise there is no request to
        // answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED. Granting also records the
        // permissions with the application, so later checks pass; denying fills every slot with
        // PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Taps the view showing {@code text} (the first one found), as a user's tap reaches its clickable row. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // The walk goes upward to the first ancestor that is clickable or has a listener, so a
        // label inside a list row taps the row. If none is found, the topmost view reached is
        // tapped.
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps {@code text} on the open dialog, or else on the screen. */
    protected void tap(Activity activity, String text) {
        Dialog dialog = AppHost.dialog();
        // The dialog is chosen only if it actually shows the text; otherwise the screen behind it
        // is searched.
        boolean onDialog = dialog != null && find(dialog.getWindow().getDecorView(), text) != null;
        tap(onDialog ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), text);
        host.run(100);
    }

    /** The visible view that shows {@code text}, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match exactly, with case counted and spans
        // ignored.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the link on the words {@code words} in {@code view}'s text. */
    protected void tapLink(TextView view, String words) {
        Spanned text = (Spanned) view.getText();
        // The words must appear in the text and lie under a ClickableSpan. The first span found in
        // that range is the one clicked.
        int start = text.toString().indexOf(words);
        text.getSpans(start, start + words.length(), ClickableSpan.class)[0].onClick(view);
        host.run(100);
    }

    /** Presses the open dialog's OK (or positive) button. */
    protected void confirm() {
        Dialog dialog = AppHost.dialog();
        // A dialog with its own layout is expected to have btnOK. Otherwise, only an AppCompat
        // AlertDialog offers a positive button here.
        View ok = dialog.findViewById(R.id.btnOK);
        if (ok == null && dialog instanceof AlertDialog) {
            ok = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        }
        ok.performClick();
        host.run(100);
    }

    /** Types the texts into the edit fields of the open dialog, or else of the screen, top to bottom. */
    protected static void type(Activity activity, String... texts) {
        // The texts may be fewer than the fields. More texts than fields raises
        // IndexOutOfBoundsException.
        List<EditText> fields = fields(activity);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
    }

    /** The visible edit fields of the activity's open dialog, or else of the screen, top to bottom. */
    protected static List<EditText> fields(Activity activity) {
        Dialog dialog = AppHost.dialog();
        // The latest dialog may belong to any screen. Unwrapping context wrappers, such as a theme
        // wrapper, down to the Activity shows whether this screen owns it.
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        List<EditText> fields = new ArrayList<>();
        // With no dialog the owner is null, so the comparison fails and the screen's own view is
        // searched.
        collect(owner == activity ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collect(View view, List<EditText> fields) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Edit fields count even if nested inside other edit-field subclasses, such as an
        // AutoCompleteTextView, because the search never descends into an EditText.
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /**
     * Types {@code typed} into an autocomplete field and taps suggestion {@code position} in its list. The
     * list is shown once the suggestions are in, as it is on a device where they arrive after the typing.
     */
    protected void pickSuggestion(AutoCompleteTextView field, String typed, int position) {
        field.requestFocus();
        field.setText(typed);
        // The wait lasts until the adapter holds more than position items. For position 0, at
        // least one suggestion must be present.
        host.runUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > position, 3000);
        host.run(200);
        field.showDropDown();
        host.run(100);
        // mPopup is the private popup of AutoCompleteTextView. Clicking its item runs the field's
        // own item-click path.
        ListPopupWindow list = ReflectionHelpers.getField(field, "mPopup");
        list.performItemClick(position);
        host.run(200);
    }

    /** Waits until {@code text} is on screen (or on the open dialog). */
    protected void assertShows(Activity activity, String text) {
        // The on-screen texts are polled for up to ten seconds, and a failure lists what was
        // visible.
        if (!host.runUntil(() -> AppHost.texts(activity).contains(text), 10000)) {
            throw new AssertionError("expected " + text + " on screen: " + AppHost.texts(activity));
        }
    }

    /** Signs Anna in, starts the app and picks a list type on its home menu: the drawer screen that opens. */
    protected MenuActivity openMenu(int listTypeButton) {
        signIn(EMAIL, PASSWORD);
        Activity option = startApp();
        // The button passed in chooses which list the menu screen opens with.
        option.findViewById(listTypeButton).performClick();
        MenuActivity menu = (MenuActivity) follow(option);
        host.run(500);
        return menu;
    }

    /** Taps the drawer entry with this label. */
    protected void openDrawerEntry(MenuActivity menu, String label) {
        RecyclerView entries = menu.findViewById(R.id.rvMenuItem);
        DrawerMenuAdapter adapter = (DrawerMenuAdapter) entries.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Labels are compared by exact equality against the adapter's items, and the matching
            // row is scrolled into view before it is clicked.
            if (adapter.drawerItems.get(i).getItemName().equals(label)) {
                row(entries, i).performClick();
                host.run(100);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    /** The job list on screen, once it holds jobs. */
    protected RecyclerView jobList(Activity screen) {
        // The wait is for the view, its adapter and a non-empty job list. After a short run, the
        // list is looked up again from the screen.
        assertTrue(host.runUntil(() -> {
            RecyclerView list = screen.findViewById(R.id.rvJobs);
            return list != null && list.getAdapter() != null && !jobs(list).isEmpty();
        }, 10000));
        host.run(100);
        return screen.findViewById(R.id.rvJobs);
    }

    /** The jobs the list shows. */
    protected static List<Job> jobs(RecyclerView list) {
        return ((JobListAdapter) list.getAdapter()).listItems;
    }

    /** The titles of the jobs the list shows. */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        jobs(list).forEach(job -> titles.add(job.getJobTitle()));
        return titles;
    }

    /** The row at this position, scrolled into view; null if the list has not laid it out. */
    protected View row(RecyclerView list, int position) {
        // Scrolling followed by a run lets the list lay out the row before its holder is looked
        // up.
        list.scrollToPosition(position);
        host.run(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The visible texts of each loaded row of a list. */
    protected static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        // Only rows currently attached as children are read, so rows scrolled out of view are left
        // out.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppHost.texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** Opens the drawer's search form and searches with what it holds: the results screen. */
    protected Activity searchFromTheMenu(MenuActivity menu) {
        openDrawerEntry(menu, "Search Jobs");
        menu.findViewById(R.id.btnSearchJobs).performClick();
        // host.follow does not wait, so this returns null unless the search started its screen
        // during the click.
        return host.follow(menu);
    }

    /**
     * Pulls the list down from its top, as far as a thumb goes. The spinner's animation ends the pull, so the
     * screen must be drawn frame by frame (native graphics and real view animations and draw traversals).
     */
    protected void pullToRefresh(View swipe) {
        // The press starts 10 px from the top at the horizontal centre. Ten moves follow, each 60
        // px lower and 20 ms later. The release comes at 610 px after 220 ms, and then a second
        // passes for the refresh to run.
        long start = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, MotionEvent.ACTION_MOVE, x, 10 + 60 * i, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x, 610, 0));
        host.run(1000);
    }

    /** The job as a push or deep link opens it: by id, fetched from the server. */
    protected JobDetailsActivity openJob(String jobId, String isLibraryJob) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                .putExtra("job_id", jobId).putExtra("is_library_job", isLibraryJob);
        JobDetailsActivity details = host.launch(JobDetailsActivity.class, intent);
        // The wait is for the screen to have fetched exactly the one job by its id.
        assertTrue(host.runUntil(() -> details.jobs != null && details.jobs.size() == 1, 5000));
        host.run(100);
        return details;
    }

    protected CompanyProfileActivity openCompany(int companyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyProfileActivity.class).putExtra("company_id", companyId);
        CompanyProfileActivity company = host.launch(CompanyProfileActivity.class, intent);
        // The screen is treated as loaded once its job list has laid out a first row.
        assertTrue(host.runUntil(() -> row(company.findViewById(R.id.rvJobs), 0) != null, 5000));
        return company;
    }

    /** Details, then its Apply button. */
    protected ApplyJobActivity openApply(JobDetailsActivity details) {
        details.findViewById(R.id.btnApplyForJob).performClick();
        return (ApplyJobActivity) follow(details);
    }

    /** The success alert of the apply screen, confirmed. */
    protected void submitted(ApplyJobActivity apply) {
        // The alert's OK is tapped, and the apply screen must then be finishing.
        assertShows(apply, "You have successfully applied for this job");
        tap(apply, "OK");
        assertTrue(apply.isFinishing());
    }

    /** Attaches a CV of the given size through the device's document picker. */
    protected void pickDocument(ApplyJobActivity apply, String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // setLength gives the file size bytes without writing any content.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        apply.findViewById(R.id.clAttachCV).performClick();
        answerPermissions(apply, true);
        tap(apply, "Upload from device");
        // The next started activity is taken from the queue and must be a document picker. Its
        // result goes back to the apply screen under the intent that started it.
        Intent picker = shadowOf(apply).getNextStartedActivity();
        assertTrue(Intent.ACTION_OPEN_DOCUMENT.equals(picker.getAction()));
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, Documents.pick(file));
    }

    /** Attaches the first video of My videos. */
    protected void pickMyVideo(ApplyJobActivity apply) {
        apply.findViewById(R.id.clAttachVideo).performClick();
        answerPermissions(apply, true);
        tap(apply, "Choose from My Videos");
        MyVideoActivity myVideos = (MyVideoActivity) host.follow(apply);
        // The first video row is selected, and the add action finishes the screen. Its result then
        // goes back to the apply screen.
        row(myVideos.findViewById(R.id.rvVideo), 0).findViewById(R.id.mainContaner).performClick();
        shadowOf(myVideos).clickMenuItem(R.id.action_add);
        assertTrue(myVideos.isFinishing());
        returnResult(apply, myVideos);
    }

    /** The texts of the details pager's page at position. */
    protected static List<String> pageTexts(JobDetailsActivity details, int position) {
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>.
        // requireView throws if that page has no view.
        Fragment page = details.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return AppHost.texts(page.requireView());
    }
}
