/*
 * Forwards a view click to the login activity's onBackPressed, so a button acts like the system
 * back key.
 */
package app.auth;

import android.view.View;

import com.dormedor.views.InstagramLoginActivity;

public final class BackClickListener implements View.OnClickListener {
    public final InstagramLoginActivity activity;

    public BackClickListener(InstagramLoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
