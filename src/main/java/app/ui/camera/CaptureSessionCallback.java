/*
 * Reacts to capture session setup for a recording CameraFragment. When configuration fails it
 * shows a short toast; when it succeeds it stores the session on the fragment, refreshes the
 * preview and then, on the UI thread, starts the countdown, swaps the record button to its stop
 * image, hides the camera switch and flash controls, shows the counter, marks the fragment as
 * recording and starts its MediaRecorder. The fragment's recordButton and mediaRecorder must be
 * set before the session is configured.
 */
package app.ui.camera;

import android.app.Activity;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.dormedor.R;

import app.databinding.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
   public final CameraFragment owner;

   public CaptureSessionCallback(CameraFragment cameraFragment) {
      this.owner = cameraFragment;
   }

   @Override
   public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
      // A null session throws a NullPointerException naming the parameter.
      if (cameraCaptureSession == null) {
         Intrinsics.throwJavaNpe("cameraCaptureSession");
         throw null;
      } else {
         FragmentActivity activity = this.owner.getActivity();
         if (activity != null) {
            // Nothing is shown if the fragment has no activity.
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
         }

      }
   }

   @Override
   public void onConfigured(CameraCaptureSession cameraCaptureSession) {
      if (cameraCaptureSession == null) {
         Intrinsics.throwJavaNpe("cameraCaptureSession");
         throw null;
      } else {
         CameraFragment fragment = this.owner;
         fragment.captureSession = cameraCaptureSession;
         CameraFragment.updatePreview(fragment);

         Activity activity = this.owner.getActivity();
         // Without an activity there is no UI thread to post to, so a NullPointerException is
         // thrown and recording does not start.
         if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            // The recording UI is switched and the recorder started on the main thread.
            activity.runOnUiThread(new Runnable() {
               @Override
               public final void run() {
                  // The countdown starts before any control changes, so the counter is already
                  // running when it becomes visible.
                  CameraFragment.startCountdown(owner);
                  ImageView recordButton = owner.recordButton;
                  // A null recordButton throws before any view changes, so the controls and the
                  // recorder stay as they were.
                  if (recordButton == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  } else {
                     recordButton.setImageResource(R.drawable.stop_record);
                     ImageView changeCameraView = (AppCompatImageView) owner.findCachedViewById(ResourceIds.imgChangeCamera);
                     Intrinsics.checkNotNullExpressionValue(changeCameraView, "imgChangeCamera");
                     // Camera switch and flash controls are hidden while recording.
                     changeCameraView.setVisibility(View.GONE);
                     ImageView flashView = (AppCompatImageView) owner.findCachedViewById(ResourceIds.imgFlashOnOff);
                     Intrinsics.checkNotNullExpressionValue(flashView, "imgFlashOnOff");
                     flashView.setVisibility(View.GONE);
                     TextView counterView = (AppCompatTextView) owner.findCachedViewById(ResourceIds.textCounter);
                     Intrinsics.checkNotNullExpressionValue(counterView, "textCounter");
                     counterView.setVisibility(View.VISIBLE);
                     CameraFragment recordingFragment = owner;
                     recordingFragment.isRecording = true;
                     MediaRecorder recorder = recordingFragment.mediaRecorder;
                     if (recorder == null) {
                        Intrinsics.throwNpe();
                        throw null;
                     }

                     // The recorder starts last, after the UI shows the recording state; a null
                     // mediaRecorder throws here, leaving the UI switched and isRecording already
                     // true.
                     recorder.start();

                  }
               }
            });
         }
      }
   }
}
