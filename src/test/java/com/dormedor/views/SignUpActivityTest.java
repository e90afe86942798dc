/*
 * Tests the sign-up screen reached through the login screen's link. openSignUp taps the link span,
 * and acceptTerms ticks the box in the terms dialog and confirms it. One test checks that a new
 * account is created with email login type and opens the details wizard. The table test checks the
 * local messages in order and then the server's error for an email that is already registered.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.dormedor.R;
import com.dormedor.views.user.UserDetailsActivity;

import host.AppHost;
import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest extends AppTest {

    private SignUpActivity openSignUp() {
        LoginActivity login = launch(LoginActivity.class);
        // The link text from resources identifies the span to tap inside the text view.
        tapLink(login.findViewById(R.id.txtSignUp), login.getString(R.string.link_sign_up));
        return (SignUpActivity) follow(login);
    }

    /** Accepts the terms in the terms dialog, as a user reading them does. */
    private void acceptTerms(SignUpActivity signUp) {
        tapLink(signUp.findViewById(R.id.tvTerms), signUp.getString(R.string.link_terms));
        ((CheckBox) AppHost.dialog().findViewById(R.id.cbTerms)).setChecked(true);
        confirm();
    }

    @Test
    public void signUpCreatesTheAccountAndOpensTheDetails() {
        SignUpActivity signUp = openSignUp();
        type(signUp, "jack.reed@mail.example", "Secret99", "Secret99");
        acceptTerms(signUp);
        // Ticking the box in the dialog must carry over to the screen's own terms checkbox.
        assertTrue(((CheckBox) signUp.findViewById(R.id.cbTerms)).isChecked());
        signUp.findViewById(R.id.btnSignUp).performClick();
        assertEquals(UserDetailsActivity.class.getName(), nextScreen(signUp));
        assertNotNull(profile());
        assertEquals("jack.reed@mail.example", user().getEmail());
        // 0 is the email login type, the same as for email login.
        assertEquals(0, prefs().getInt("pref_login_type", -1));
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void theFormIsCheckedInOrderThenByTheServer() {
        // Rows hold email, password, confirmation and expected message. Each row fixes the
        // previous fault, so the messages show the order of checks: blank email, format, blank
        // password, a three-letter password that is too short, blank confirmation, mismatch,
        // terms, then the server.
        Object[][] cases = {
                {"", "Secret99", "Secret99", R.string.msg_blank_email},
                {"jack@", "Secret99", "Secret99", R.string.msg_valid_email},
                {"jack.reed@mail.example", "", "Secret99", R.string.msg_blank_password},
                {"jack.reed@mail.example", "abc", "abc", R.string.password_too_short_msg},
                {"jack.reed@mail.example", "Secret99", "", R.string.msg_blank_cpassword},
                {"jack.reed@mail.example", "Secret99", "Secret98", R.string.confirm_password_msg},
                {"jack.reed@mail.example", "Secret99", "Secret99", R.string.term_not_check_msg},
                {EMAIL, "Secret99", "Secret99", "Email has already been taken"},
        };
        for (Object[] c : cases) {
            SignUpActivity signUp = launch(SignUpActivity.class);
            type(signUp, (String) c[0], (String) c[1], (String) c[2]);
            // Only the row with server text accepts the terms. The resource rows stop before any
            // request, the terms row because the box was left unticked.
            if (c[3] instanceof String) {
                acceptTerms(signUp);
            }
            signUp.findViewById(R.id.btnSignUp).performClick();
            // Integer messages are resource ids resolved through the screen, and string messages
            // are the server's text used as it is.
            String message = c[3] instanceof Integer ? signUp.getString((Integer) c[3]) : (String) c[3];
            assertShows(signUp, message);
            AppHost.dialog().dismiss();
        }
    }
}
