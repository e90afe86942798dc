/*
 * Drives LinkedIn sign-in from the login screen through to its outcome. The helper reads the
 * authorization URL that the web view loaded. It builds the redirect from that URL's redirect_uri,
 * the chosen query and the state the app sent. It then hands that redirect straight to the web
 * view client, so each test varies only the query. The tests check the next screen, the stored
 * login type and user, a server refusal, a cancel, and a state that does not match.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.dormedor.R;
import com.dormedor.views.user.UserDetailsActivity;

import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LinkedInLoginActivityTest extends AppTest {

    /** Opens LinkedIn sign-in from the login screen and plays its web page: it redirects with the query. */
    private LinkedInLoginActivity linkedIn(String query) {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btnLinkedinLogin).performClick();
        LinkedInLoginActivity activity = (LinkedInLoginActivity) follow(login);
        WebView web = activity.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(web);
        Uri authorize = Uri.parse(page.getLastLoadedUrl());
        // The app's own state is always appended last. A query that already carries a state
        // therefore yields a redirect with two state parameters, which the last test relies on.
        String redirect = authorize.getQueryParameter("redirect_uri") + "?" + query + "&state=" + authorize.getQueryParameter("state");
        // Handing the URL to the client is how the test simulates the page navigating to the
        // redirect; the return value is not checked.
        page.getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        return activity;
    }

    @Test
    public void linkedInSignInLogsInWithTheMembersProfile() {
        LinkedInLoginActivity activity = linkedIn("code=gina.black");
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(activity));
        // Login type 1 is what LinkedIn sign-in stores, where the email tests expect 0. The -1
        // default makes a missing key fail the assertion.
        assertEquals(1, prefs().getInt("pref_login_type", -1));
        assertEquals("Gina", user().getFirstName());
        assertEquals("gina.black@linkedin.example", user().getEmail());
        assertTrue(prefs().getBoolean("pref_user_login", false));
    }

    @Test
    public void theServersRefusalIsShown() {
        String refusal = "This email is linked to another linkedin account";
        // %40 is the URL-encoded at sign, so the code sent is an email-like value that the server
        // refuses with this text.
        assertShows(linkedIn("code=dan.green%40mail.example"), refusal);
    }

    @Test
    public void cancellingOnTheLinkedInPageClosesTheScreen() {
        assertTrue(linkedIn("error=user_cancelled_login").isFinishing());
    }

    @Test
    public void aRedirectWithAnotherStateSignsNoOneIn() {
        LinkedInLoginActivity activity = linkedIn("code=gina.black&state=linkedin1");
        // runUntil is expected to give up: the login flag must stay unset for the whole 5000 ms
        // wait.
        assertFalse(host.runUntil(() -> prefs().getBoolean("pref_user_login", false), 5000));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
