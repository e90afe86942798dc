/*
 * Signs in with Facebook by answering the web dialog that the login screen starts for a result,
 * either with a redirect carrying a code or with a cancel. After a code, the app either creates
 * the account and moves to user details, or first asks for an email. That email is checked on the
 * device and by the server, and a refusal shows the server's message.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dormedor.R;
import com.dormedor.views.user.UserDetailsActivity;

import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest extends AppTest {

    /** Taps the Facebook button and answers its web dialog as the browser would: with the redirect, or nothing. */
    private LoginActivity facebook(String query) {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btnFacebookLogin).performClick();
        // The dialog is started for a result. The same start is also taken off the plain started
        // queue, so that nextScreen later sees the screen after sign-in.
        Intent dialog = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();
        // With a query, the result data is the dialog's own redirect_uri plus "?" and the query,
        // sent as RESULT_OK. With null, it is RESULT_CANCELED with no data.
        Intent redirect = query == null ? null
                : new Intent().setData(Uri.parse(dialog.getData().getQueryParameter("redirect_uri") + "?" + query));
        shadowOf(login).receiveResult(dialog, query == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, redirect);
        return login;
    }

    @Test
    public void facebookSignInWithTheProfilesEmailCreatesTheAccount() {
        LoginActivity login = facebook("code=erin.white%40mail.example");
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(login));
        // Login type 3 must be stored, with the name and Graph avatar taken from the profile.
        assertEquals(3, prefs().getInt("pref_login_type", -1));
        assertEquals("Erin", user().getFirstName());
        assertTrue(user().getAvatar().startsWith("https://graph.facebook.com/"));
        assertEquals("White", profile().get("last_name").getAsString());
    }

    @Test
    public void aProfileWithoutEmailAsksForOneAndChecksIt() {
        LoginActivity login = facebook("code=frank.hill");
        EditText email = waitForField(login);
        // A blank entry must give the blank-email error and "frank@" the invalid-email error, each
        // read from the field after confirming.
        String[][] cases = {{"", login.getString(R.string.msg_blank_email)}, {"frank@", login.getString(R.string.msg_valid_email)}};
        for (String[] c : cases) {
            email.setText(c[0]);
            confirm();
            assertEquals(c[1], String.valueOf(email.getError()));
        }
        email.setText("frank.hill@mail.example");
        confirm();
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(login));
        assertNotNull(profile());
    }

    @Test
    public void anEmailTheServerRefusesIsShownWithItsMessage() {
        LoginActivity login = facebook("code=kim.ford");
        waitForField(login).setText("chloe.evans@mail.example");
        confirm();
        String refusal = "This email is linked to another facebook account";
        assertShows(login, refusal);
    }

    @Test
    public void aCancelledOrFailedFacebookLoginSaysSo() {
        assertShows(facebook(null), "Facebook login has been cancelled");
        // A cancelled dialog and a code that fails to sign in each give their own message on the
        // login screen.
        assertShows(facebook("code=%21%21"), "Facebook login is failed");
    }

    private EditText waitForField(Activity activity) {
        // Polls up to 10 s until the first editable field on screen is etEmail, then returns it.
        host.runUntil(() -> !fields(activity).isEmpty() && fields(activity).get(0).getId() == R.id.etEmail, 10000);
        return fields(activity).get(0);
    }
}
