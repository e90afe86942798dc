package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.dormedor.network.model.login.UserData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base for tests that start with a signed-in user: the stand-in backend signs the seed user in and the
 * answer is kept in the app's preferences as its email login keeps it.
 */
public abstract class SignedIn {
    public static final String EMAIL = "anna.smith@mail.example";
    protected AppHost host;

    @Before
    public void signIn() throws IOException {
        host = new AppHost();
        signIn(EMAIL, "Secret123", 0);
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /** Signs in at the backend and keeps token, user and login type in AppPref. */
    protected void signIn(String email, String password, int loginType) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/www.backend.example/api/v1/sessions.json").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer;
        try (InputStream in = c.getInputStream()) {
            answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        UserData data = new Gson().fromJson(answer.get("data"), UserData.class);
        prefs().edit().putString("pref_user_token", data.getToken()).putString("user_info", new Gson().toJson(data))
                .putBoolean("pref_user_login", true).putInt("pref_login_type", loginType).commit();
    }

    /** Taps the view showing {@code text} (the first one found), as a user's tap reaches its clickable row. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view that shows {@code text}, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Types {@code typed} into an autocomplete field and taps suggestion {@code position} in its list. The
     * list is shown once the suggestions are in, as it is on a device where they arrive after the typing.
     */
    public void pickSuggestion(AutoCompleteTextView field, String typed, int position) {
        field.requestFocus();
        field.setText(typed);
        host.runUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > position, 3000);
        host.run(200);
        field.showDropDown();
        host.run(100);
        ListPopupWindow list = ReflectionHelpers.getField(field, "mPopup");
        list.performItemClick(position);
        host.run(200);
    }

    /** Waits until {@code text} is on screen (or on the open dialog). */
    public void assertShows(Activity activity, String text) {
        if (!host.runUntil(() -> AppHost.texts(activity).contains(text), 5000)) {
            throw new AssertionError("expected " + text + " on screen: " + AppHost.texts(activity));
        }
    }

    /** Answers the permission request that {@code activity} made last, as the user does on the system dialog. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Taps the link on the words {@code words} in {@code view}'s text. */
    public static void tapLink(TextView view, String words) {
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(words);
        text.getSpans(start, start + words.length(), ClickableSpan.class)[0].onClick(view);
    }

    /** Taps {@code text} on the open dialog. */
    public static void tapOnDialog(String text) {
        tap(AppHost.dialog().getWindow().getDecorView(), text);
    }

    /** Hands the result that {@code picker} finished with back to {@code caller}, as Android does. */
    public static void returnResult(Activity caller, Intent request, Activity picker) {
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    public static UserData user() {
        return new Gson().fromJson(prefs().getString("user_info", null), UserData.class);
    }
}
