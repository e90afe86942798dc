package com.dormedor.views;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dormedor.network.model.login.UserData;
import com.google.gson.Gson;

import host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Shared setup of the sign-in tests: the host with its stand-in server, and what a user types and reads. */
public abstract class SignInBase {
    protected AppHost host;

    @Before
    public void startHost() throws Exception {
        host = new AppHost();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppPref", 0);
    }

    protected static UserData storedUser() {
        return new Gson().fromJson(prefs().getString("user_info", null), UserData.class);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return host.launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Signs in as the given seed user through the email login screen. */
    protected void signIn(String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, email, password);
        login.findViewById(com.dormedor.R.id.btnLogin).performClick();
        assertTrue(host.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
    }

    /** Waits for the activity to ask Android for the next screen, and names it. */
    protected String nextScreen(Activity activity) {
        host.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for a dialog showing the text and returns the texts on screen. */
    protected List<String> waitForText(Activity activity, String text) {
        host.runUntil(() -> AppHost.texts(activity).contains(text), 10000);
        return AppHost.texts(activity);
    }

    /** Types the texts into the edit fields of the open dialog, or else of the screen, top to bottom. */
    protected static void type(Activity activity, String... texts) {
        List<EditText> fields = fields(activity);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
    }

    protected static List<EditText> fields(Activity activity) {
        Dialog dialog = AppHost.dialog();
        List<EditText> fields = new ArrayList<>();
        collect(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
