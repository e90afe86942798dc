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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest extends SignInBase {

    /** Taps the Facebook button and answers its web dialog as the browser would: with the redirect, or nothing. */
    private LoginActivity facebook(String query) {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btnFacebookLogin).performClick();
        Intent dialog = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).getNextStartedActivity();
        Intent redirect = query == null ? null
                : new Intent().setData(Uri.parse(dialog.getData().getQueryParameter("redirect_uri") + "?" + query));
        shadowOf(login).receiveResult(dialog, query == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, redirect);
        return login;
    }

    @Test
    public void facebookSignInWithTheProfilesEmailCreatesTheAccount() {
        LoginActivity login = facebook("code=erin.white%40mail.example");
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(login));
        assertEquals(3, prefs().getInt("pref_login_type", -1));
        assertEquals("Erin", storedUser().getFirstName());
        assertTrue(storedUser().getAvatar().startsWith("https://graph.facebook.com/"));
        assertEquals("White", host.server.profile("erin.white@mail.example").get("last_name").getAsString());
    }

    @Test
    public void aProfileWithoutEmailAsksForOneAndChecksIt() {
        LoginActivity login = facebook("code=frank.hill");
        EditText email = waitForField(login);
        String[][] cases = {{"", login.getString(R.string.msg_blank_email)}, {"frank@", login.getString(R.string.msg_valid_email)}};
        for (String[] c : cases) {
            email.setText(c[0]);
            confirm();
            assertEquals(c[1], String.valueOf(email.getError()));
        }
        email.setText("frank.hill@mail.example");
        confirm();
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(login));
        assertNotNull(host.server.profile("frank.hill@mail.example"));
    }

    @Test
    public void anEmailTheServerRefusesIsShownWithItsMessage() {
        LoginActivity login = facebook("code=kim.ford");
        waitForField(login).setText("chloe.evans@mail.example");
        confirm();
        String refusal = "This email is linked to another facebook account";
        assertTrue(waitForText(login, refusal).contains(refusal));
    }

    @Test
    public void aCancelledOrFailedFacebookLoginSaysSo() {
        assertTrue(waitForText(facebook(null), "Facebook login has been cancelled").contains("Facebook login has been cancelled"));
        assertTrue(waitForText(facebook("code=%21%21"), "Facebook login is failed").contains("Facebook login is failed"));
    }

    private EditText waitForField(Activity activity) {
        host.runUntil(() -> !fields(activity).isEmpty() && fields(activity).get(0).getId() == R.id.etEmail, 10000);
        return fields(activity).get(0);
    }
}
