/*
 * Dialog click listener that logs out through the menu activity and then closes the dialog. It
 * never checks which, so every button that reaches it has the same effect.
 */
package app.auth;

import android.content.DialogInterface;

import com.dormedor.views.MenuActivity;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final MenuActivity activity;

    public LogoutConfirmListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Logout runs before dismiss, so the dialog closes only if logout() returns without
        // throwing.
        this.activity.logout();
        dialog.dismiss();
    }
}
