/*
 * Drives the change-password screen from the settings drawer and also when it is launched directly
 * in forgot-password mode. On launch the screen requests a verification code for the account
 * email. It then checks the code and both password fields locally before the host's server accepts
 * the change. The tests prove the new password works at the next login, walk each validation rule
 * in order, and cover a refused or unreachable code request, both of which close the screen.
 */
package com.dormedor.views.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.dormedor.R;
import com.dormedor.views.LoginActivity;
import com.dormedor.views.MenuActivity;
import com.dormedor.views.OptionActivity;

import host.AppHost;
import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends AppTest {

    @Test
    public void changePasswordFromSettingsAsksForACodeAndTheNewPasswordWorksAtTheNextLogin() {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        openDrawerEntry(menu, menu.getString(R.string.settings));
        menu.findViewById(R.id.tvChangePassword).performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) follow(menu);
        // The expected text is built from the signed-in email, so it follows EMAIL.
        String sent = "A verification code has been sent to " + EMAIL;
        assertShows(change, sent);
        // The code-sent dialog is confirmed before the fields are typed into.
        confirm();

        // The code is read back from what the host recorded as mailed to EMAIL, so no fixed code
        // is needed. The three values fill the code, the new password and the confirmation, in
        // that order.
        type(change, host.mailedCode(EMAIL), "Later789", "Later789");
        change.findViewById(R.id.btnUpdate).performClick();
        String done = change.getString(R.string.change_password_success_msg);
        assertShows(change, done);
        confirm();
        // Confirming the success dialog must leave the screen finishing.
        assertTrue(change.isFinishing());

        LoginActivity login = launch(LoginActivity.class);
        type(login, EMAIL, "Later789");
        login.findViewById(R.id.btnLogin).performClick();
        // Logging in with the new password reaches the option screen, which shows the server
        // stored the change.
        assertEquals(OptionActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void theCodeAndNewPasswordAreCheckedInOrderThenByTheServer() {
        // Each row holds a code, a new password, a confirmation, and the expected message as a
        // string resource id or as literal server text. Each row passes every earlier check and
        // fails only the next. For example, the third has a code and matching passwords but only
        // three characters, so it fails on length. The last row passes all local checks and is
        // refused by the server.
        Object[][] cases = {
                {"", "Later789", "Later789", R.string.check_mail},
                {"123456", "", "Later789", R.string.msg_blank_npassword},
                {"123456", "abc", "abc", R.string.new_password_too_short_msg},
                {"123456", "Later789", "", R.string.msg_blank_cpassword},
                {"123456", "Later789", "Later788", R.string.confirm_password_msg},
                {"000000", "Later789", "Later789", "Invalid verification code"},
        };
        for (Object[] c : cases) {
            Bundle extras = new Bundle();
            // Each row gets a fresh screen launched with the is_forgot_password and email extras
            // instead of opening from settings.
            extras.putBoolean("is_forgot_password", true);
            extras.putString("email", EMAIL);
            ChangePasswordActivity change = host.launch(ChangePasswordActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtras(extras));
            type(change, (String) c[0], (String) c[1], (String) c[2]);
            change.findViewById(R.id.btnUpdate).performClick();
            // An Integer is resolved against the screen's resources; any other entry is already
            // the server's text.
            String message = c[3] instanceof Integer ? change.getString((Integer) c[3]) : (String) c[3];
            assertShows(change, message);
            // Dismissed so that the dialog checked for the next row is that row's own.
            AppHost.dialog().dismiss();
        }
    }

    @Test
    public void whenNoCodeCanBeSentTheScreenSaysWhyAndCloses() {
        // Replaces the stored user info with an email the host has no account for, so the code
        // request made on launch is refused.
        prefs().edit().putString("user_info", "{\"email\":\"gone@mail.example\"}").commit();
        ChangePasswordActivity refused = launch(ChangePasswordActivity.class);
        assertShows(refused, "No account found with this email");
        confirm();
        assertTrue(refused.isFinishing());

        // The same launch with the host's requests cut off, so the request fails instead of being
        // refused and the screen shows its own failure text.
        requests.cutOff();
        ChangePasswordActivity unreachable = launch(ChangePasswordActivity.class);
        String failed = unreachable.getString(R.string.change_pwd_request_fail_msg);
        assertShows(unreachable, failed);
        confirm();
        assertTrue(unreachable.isFinishing());
    }
}
