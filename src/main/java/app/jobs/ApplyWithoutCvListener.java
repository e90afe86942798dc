/*
 * Dialog button listener on the apply screen. It closes the dialog and then submits the
 * application through the activity's static helper, whichever button was pressed.
 */
package app.jobs;

import android.content.DialogInterface;

import com.dormedor.views.job.ApplyJobActivity;

public final class ApplyWithoutCvListener implements DialogInterface.OnClickListener {
   public final ApplyJobActivity activity;

   public ApplyWithoutCvListener(ApplyJobActivity activity) {
      this.activity = activity;
   }

   /**
    * Dismisses before submitting, the reverse of ApplyConfirmListener. Both end in
    * submitApplication.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      ApplyJobActivity.submitApplication(this.activity);
   }
}
