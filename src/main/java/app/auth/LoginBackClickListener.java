/*
 * Makes a view act like the system back button on the login screen by calling onBackPressed on the
 * stored activity.
 */
package app.auth;

import android.view.View;

import com.dormedor.views.LoginActivity;

public final class LoginBackClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginBackClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
