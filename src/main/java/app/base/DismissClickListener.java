/*
 * Dialog button listener that only dismisses the dialog; its shared INSTANCE is BaseActivity's
 * network-error cancel button.
 */
package app.base;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
