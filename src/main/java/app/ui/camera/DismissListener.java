/*
 * Shared dialog click listener that cancels the dialog whichever button was pressed; use the
 * single instance.
 */
package app.ui.camera;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
   public static final DismissListener instance = new DismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
