package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dormedor.R;
import com.dormedor.views.auth.ChangePasswordActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends SignInBase {
    private static final String EMAIL = "anna.smith@mail.example";

    @Test
    public void aResetCodeFromTheServerSetsANewPasswordThatWorksAtTheNextLogin() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.txtForgotPass).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) follow(login);
        type(forgot, EMAIL);
        forgot.findViewById(R.id.btnSend).performClick();
        assertTrue(waitForText(forgot, "A verification code has been sent to " + EMAIL).size() > 0);
        confirm();
        ChangePasswordActivity change = (ChangePasswordActivity) follow(forgot);
        assertTrue(forgot.isFinishing());

        type(change, host.mailedCode(EMAIL), "Fresh456", "Fresh456");
        change.findViewById(R.id.btnUpdate).performClick();
        String done = change.getString(R.string.change_password_success_msg);
        assertTrue(waitForText(change, done).contains(done));
        confirm();
        assertTrue(change.isFinishing());

        LoginActivity again = launch(LoginActivity.class);
        type(again, EMAIL, "Fresh456");
        again.findViewById(R.id.btnLogin).performClick();
        assertEquals(OptionActivity.class.getName(), nextScreen(again));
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
            String message = c[1] instanceof Integer ? forgot.getString((Integer) c[1]) : (String) c[1];
            assertTrue(message, waitForText(forgot, message).contains(message));
            AppHost.dialog().dismiss();
        }
    }
}
