/*
 * Shared, stateless dialog button handler whose only action is dismissing the dialog that was
 * clicked.
 */
package app.jobs;

import android.content.DialogInterface;

public final class CloseListener implements DialogInterface.OnClickListener {
   public static final CloseListener instance = new CloseListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
