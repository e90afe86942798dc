package app.ui.camera;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog click listener that hands the fragment's output file back to the calling activity as an
 * OK result and then closes that activity.
 */
public final class SaveResultListener implements DialogInterface.OnClickListener {
   public final CameraFragment fragment;

   public SaveResultListener(CameraFragment cameraFragment) {
      this.fragment = cameraFragment;
   }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
       Intent result = new Intent();
       result.putExtra("file", this.fragment.outputFile);
       Activity activity = this.fragment.getActivity();
       if (activity != null) {
          // The result is set before finish so the caller receives it with the file extra.
          activity.setResult(Activity.RESULT_OK, result);
       }

       // The activity is fetched again; if the fragment has no activity, neither the result nor
       // finish happens.
       Activity hostActivity = this.fragment.getActivity();
       if (hostActivity != null) {
          hostActivity.finish();
       }

    }
}
