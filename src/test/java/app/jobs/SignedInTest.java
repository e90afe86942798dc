package app.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cv.list.DrawerMenuAdapter;
import app.cv.list.JobListAdapter;

import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;
import com.dormedor.network.model.login.UserData;
import com.dormedor.views.MenuActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.AppHost;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared setup of the job-list tests: the stand-in backend, and a user signed in the way the app's email login
 * leaves one (the session token and the user of the server's sessions.json reply in the AppPref preferences); the
 * app's calls pass through a {@link RequestLog}.
 */
public abstract class SignedInTest {
    protected AppHost host;
    protected RequestLog requests;

    @Before
    public void startServer() throws IOException {
        host = new AppHost();
        requests = new RequestLog(host.server.url());
        System.setProperty("dormedor.server", requests.url());
    }

    @After
    public void stopServer() {
        requests.stop();
        host.stop();
    }

    /** Signs in at the backend and keeps the session as LoginActivity's success handler does. */
    protected void signIn(String email, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(host.server.url()
                + "/www.backend.example/api/v1/sessions.json").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"device_type\":\"Android\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        JsonObject data;
        try (InputStream in = connection.getInputStream()) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data");
        }
        UserData user = new Gson().fromJson(data, UserData.class);
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
                .putInt("pref_login_type", 0)
                .putString("pref_user_token", user.getToken())
                .putString("user_info", new Gson().toJson(user))
                .putBoolean("pref_user_login", true)
                .commit();
    }

    /** Starts the app at its launcher screen and returns the screen it moves on to. */
    protected Activity startApp() {
        Activity splash = host.start();
        assertTrue(host.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        return host.follow(splash);
    }

    /** Signs Anna in, starts the app and picks a list type on its home menu: the drawer screen that opens. */
    protected MenuActivity openMenu(int listTypeButton) throws IOException {
        signIn("anna.smith@mail.example", "Secret123");
        Activity option = startApp();
        option.findViewById(listTypeButton).performClick();
        return (MenuActivity) host.follow(option);
    }

    /** Taps the drawer entry with this label. */
    protected void openDrawerEntry(MenuActivity menu, String label) {
        RecyclerView entries = menu.findViewById(R.id.rvMenuItem);
        DrawerMenuAdapter adapter = (DrawerMenuAdapter) entries.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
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

    /** The row at this position, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        host.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the drawer's search form and searches with what it holds: the results screen. */
    protected Activity searchFromTheMenu(MenuActivity menu) {
        openDrawerEntry(menu, "Search Jobs");
        menu.findViewById(R.id.btnSearchJobs).performClick();
        return host.follow(menu);
    }

    /**
     * Pulls the list down from its top, as far as a thumb goes. The spinner's animation ends the pull, so the
     * screen must be drawn frame by frame (native graphics and real view animations and draw traversals).
     */
    protected void pullToRefresh(View swipe) {
        long start = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, MotionEvent.ACTION_MOVE, x, 10 + 60 * i, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x, 610, 0));
        host.run(1000);
    }

    /** The visible texts of each loaded row of a list. */
    protected static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
