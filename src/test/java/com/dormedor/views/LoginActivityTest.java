/*
 * Exercises the email login screen. submit launches a fresh screen, types the email and password
 * and taps login; each test then checks where the app goes next and what it stored in preferences.
 * The cases are: a fully registered user reaching the option screen, a partly registered one sent
 * on to the details wizard, the local form checks in their fixed order, a refusal from the server,
 * and a server that cannot be reached.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dormedor.R;
import com.dormedor.views.user.UserDetailsActivity;

import host.AppHost;
import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    private LoginActivity submit(String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, email, password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void emailLoginStoresTheSessionAndOpensTheMenuForARegisteredUser() {
        LoginActivity login = submit(EMAIL, "Secret123");
        assertEquals(OptionActivity.class.getName(), nextScreen(login));
        assertTrue(prefs().getBoolean("pref_user_login", false));
        // Login type 0 marks email login. The LinkedIn tests expect 1 for the same key.
        assertEquals(0, prefs().getInt("pref_login_type", -1));
        assertEquals("Anna", user().getFirstName());
        assertNotNull(prefs().getString("pref_user_token", null));
        // A successful login must also leave a non-empty messaging token in preferences.
        assertFalse(prefs().getString("fcm_token", "").isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aUserWhoIsNotFullyRegisteredGoesOnToTheirDetails() {
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(submit("ben.jones@mail.example", "Password1")));
    }

    @Test
    public void theFormIsCheckedInOrderBeforeAnyRequest() {
        // Each row holds email, password and expected message. Each row breaks only the next check
        // in order: a blank email, then a malformed email, then a valid email with a blank
        // password.
        Object[][] cases = {
                {"", "Secret123", R.string.msg_blank_email},
                {"anna.smith@", "Secret123", R.string.msg_valid_email},
                {EMAIL, "", R.string.msg_blank_password},
        };
        for (Object[] c : cases) {
            LoginActivity login = submit((String) c[0], (String) c[1]);
            String message = login.getString((Integer) c[2]);
            assertShows(login, message);
            // The message dialog is closed before the next row so it does not stay open across
            // iterations.
            AppHost.dialog().dismiss();
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = submit(EMAIL, "wrong-one");
        assertShows(login, "Invalid email or password");
        assertFalse(prefs().getBoolean("pref_user_login", false));
    }

    @Test
    public void aLoginThatCannotReachTheServerOffersToTryAgain() {
        // The connection is cut before submitting, so the login request itself is the one that
        // fails.
        requests.cutOff();
        LoginActivity login = submit(EMAIL, "Secret123");
        String tryAgain = login.getString(R.string.try_again);
        assertShows(login, tryAgain);
    }
}
