/*
 * Routes the network-error dialog's buttons back to the splash screen. Index 0 dismisses the
 * dialog and reruns the version check, while index 1 dismisses it and finishes the activity.
 */
package com.dormedor.views;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.index != 0) {
            if (this.index != 1) throw null;
            dialog.dismiss();
            ((SplashActivity)this.target).finish();
            return;
        }
        dialog.dismiss();
        SplashActivity.retry((SplashActivity)this.target);
    }

    // 0 = retry, 1 = close the activity
    public DialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    public final int index;
    public final Object target;
}
