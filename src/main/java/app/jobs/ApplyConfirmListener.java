package app.jobs;

import android.content.DialogInterface;

import com.dormedor.views.job.ApplyJobActivity;

public final class ApplyConfirmListener implements DialogInterface.OnClickListener {
   public final ApplyJobActivity activity;

   public ApplyConfirmListener(ApplyJobActivity activity) {
      this.activity = activity;
   }

   /**
    * Submits first and dismisses after. ApplyWithoutCvListener runs the same steps in reverse order.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ApplyJobActivity.submitApplication(this.activity);
      dialog.dismiss();
   }
}
