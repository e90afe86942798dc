/*
 * A shared, stateless dialog button listener that dismisses whichever dialog was clicked. Callers
 * can reuse the single INSTANCE.
 */
package app.auth;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
