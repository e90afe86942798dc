/*
 * Shared, stateless dialog button handler; any click simply dismisses the dialog it belongs to.
 */
package app.jobs;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
   public static final DismissListener instance = new DismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
