/*
 * Signs in with Instagram by opening its web-page screen and playing the redirect the page would
 * load with the given code. A new user is asked for an email, checked on the device and by the
 * server. A returning user skips that step, and a refused email shows the server's message.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.dormedor.R;
import com.dormedor.views.user.UserDetailsActivity;

import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class InstagramLoginActivityTest extends AppTest {

    /** Opens Instagram sign-in from the login screen and plays its web page: it redirects with the code. */
    private InstagramLoginActivity instagram(String code) {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btnInstagramLogin).performClick();
        InstagramLoginActivity activity = (InstagramLoginActivity) follow(login);
        WebView web = activity.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // The redirect URL carries the code as a query and a trailing "#_" fragment. It is handed
        // to the WebViewClient as if the page had navigated there.
        page.getWebViewClient().shouldOverrideUrlLoading(web, activity.getString(R.string.instagram_redirect_url) + "?code=" + code + "#_");
        return activity;
    }

    @Test
    public void aNewInstagramUserGivesAnEmailAndIsSignedUp() {
        InstagramLoginActivity activity = instagram("hana.lee");
        EditText email = waitForEmailField(activity);
        String[][] cases = {{"", activity.getString(R.string.msg_blank_email)}, {"hana@", activity.getString(R.string.msg_valid_email)}};
        for (String[] c : cases) {
            email.setText(c[0]);
            confirm();
            assertEquals(c[1], String.valueOf(email.getError()));
        }
        email.setText("hana.lee@mail.example");
        confirm();
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(activity));
        // Login type 2 must be stored, and the profile's first name is hana_lee for the code
        // hana.lee.
        assertEquals(2, prefs().getInt("pref_login_type", -1));
        assertEquals("hana.lee@mail.example", user().getEmail());
        assertEquals("hana_lee", profile().get("first_name").getAsString());
    }

    @Test
    public void aReturningInstagramUserIsSignedInWithoutTheEmailStep() {
        InstagramLoginActivity first = instagram("ian.moss");
        waitForEmailField(first).setText("ian.moss@mail.example");
        confirm();
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(first));
        // Clearing preferences signs out on the device while the server keeps the account. The
        // second sign-in with the same code must therefore go straight to user details with the
        // stored email.
        prefs().edit().clear().commit();
        InstagramLoginActivity again = instagram("ian.moss");
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(again));
        assertEquals("ian.moss@mail.example", user().getEmail());
    }

    @Test
    public void anEmailTheServerRefusesIsShownWithItsMessage() {
        InstagramLoginActivity activity = instagram("joe.king");
        waitForEmailField(activity).setText("dan.green@mail.example");
        confirm();
        String refusal = "This email is linked to another instagram account";
        assertShows(activity, refusal);
    }

    private EditText waitForEmailField(Activity activity) {
        // Polls up to 10 s until the first editable field on screen is etEmail, then returns it.
        host.runUntil(() -> !fields(activity).isEmpty() && fields(activity).get(0).getId() == R.id.etEmail, 10000);
        return fields(activity).get(0);
    }
}
