package com.dormedor.views;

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
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen as Android does, the shown window getting the focus. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the stand-in server still takes the token, asked as any client would. */
    protected boolean sessionOpen(String token) throws java.io.IOException {
        java.net.HttpURLConnection request = (java.net.HttpURLConnection)
                new java.net.URL(host.server.url() + "/www.backend.example/api/v1/jobs").openConnection();
        request.setRequestProperty("Authorization", "Token token=\"" + token + "\"");
        try (java.io.InputStream in = request.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"result\":true");
        }
    }

    /** Waits for the app to ask Android for the next screen, takes that request and names the screen. */
    protected String nextScreen(Activity activity) {
        host.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the text to show (in the open dialog, or else on the screen) and returns the texts shown. */
    protected List<String> waitForText(Activity activity, String text) {
        host.runUntil(() -> AppHost.texts(activity).contains(text), 10000);
        return AppHost.texts(activity);
    }

    /** Presses the open dialog's OK (or positive) button. */
    protected void confirm() {
        Dialog dialog = AppHost.dialog();
        View ok = dialog.findViewById(com.dormedor.R.id.btnOK);
        if (ok == null && dialog instanceof androidx.appcompat.app.AlertDialog) {
            ok = ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        }
        ok.performClick();
        host.run(100);
    }

    /** Starts the screen the activity asked for, once it has asked. */
    protected Activity follow(Activity activity) {
        host.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        return open(shadowOf(activity).getNextStartedActivity());
    }

    /** Signs in by email and goes on from the home menu to the drawer screen, as a user does. */
    protected MenuActivity openMenu(String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, email, password);
        login.findViewById(com.dormedor.R.id.btnLogin).performClick();
        Activity option = follow(login);
        option.findViewById(com.dormedor.R.id.btnDormeDor).performClick();
        MenuActivity menu = (MenuActivity) follow(option);
        host.run(500);
        return menu;
    }

    /** Opens the drawer, scrolls its list to the entry and taps it. */
    protected void tapDrawer(MenuActivity menu, String entry) {
        ((androidx.drawerlayout.widget.DrawerLayout) menu.findViewById(com.dormedor.R.id.drawerLayout))
                .openDrawer(androidx.core.view.GravityCompat.START);
        androidx.recyclerview.widget.RecyclerView list = menu.findViewById(com.dormedor.R.id.rvMenuItem);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(200);
        tap(menu, entry);
    }

    /** Taps the link with these words in the text view. */
    protected void tapLink(android.widget.TextView view, String words) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(words)) {
                span.onClick(view);
            }
        }
        host.run(100);
    }

    /** Taps the text on screen: the nearest view holding it that listens for clicks. */
    protected void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.run(100);
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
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

    /** Runs the picker screen the app opened for a result as the user does, then hands its answer back, as Android does. */
    protected void pick(Activity opener, java.util.function.Consumer<Activity> use) {
        host.runUntil(() -> shadowOf(opener).peekNextStartedActivityForResult() != null, 10000);
        Intent request = shadowOf(opener).getNextStartedActivityForResult().intent;
        shadowOf(opener).getNextStartedActivity();
        Activity picker = open(request);
        use.accept(picker);
        host.run(200);
        shadowOf(opener).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        host.run(200);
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
        android.content.Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        if (owner != activity) {
            dialog = null;
        }
        List<EditText> fields = new ArrayList<>();
        collect(dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collect(View view, List<EditText> fields) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
