/*
 * Covers the forgot-password screen. A known email gets a mailed code and moves on to the
 * change-password screen. Blank, malformed and unknown emails each show their own message in a
 * dialog.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dormedor.R;
import com.dormedor.views.auth.ChangePasswordActivity;

import host.AppHost;
import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends AppTest {

    @Test
    public void aResetCodeIsMailedAndTheScreenForTheNewPasswordOpens() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.txtForgotPass).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) follow(login);
        type(forgot, EMAIL);
        forgot.findViewById(R.id.btnSend).performClick();
        // After the notice is confirmed, the screen must finish and open ChangePasswordActivity,
        // and the host must hold a code mailed to EMAIL.
        assertShows(forgot, "A verification code has been sent to " + EMAIL);
        confirm();
        assertEquals(ChangePasswordActivity.class.getName(), nextScreen(forgot));
        assertTrue(forgot.isFinishing());
        assertNotNull(host.mailedCode(EMAIL));
    }

    @Test
    public void theEmailIsCheckedBeforeAndByTheServer() {
        Object[][] cases = {
                {"", R.string.msg_blank_email},
                {"anna.smith", R.string.msg_valid_email},
                {"nobody@mail.example", "No account found with this email"},
        };
        for (Object[] c : cases) {
            ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class);
            type(forgot, (String) c[0]);
            forgot.findViewById(R.id.btnSend).performClick();
            // Integers are string resource ids for checks made before sending. Strings are the
            // server's message, compared as given.
            String message = c[1] instanceof Integer ? forgot.getString((Integer) c[1]) : (String) c[1];
            assertShows(forgot, message);
            // Each case launches a new screen; this case's dialog is dismissed before the next one
            // starts.
            AppHost.dialog().dismiss();
        }
    }
}
