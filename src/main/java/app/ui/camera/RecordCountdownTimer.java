package app.ui.camera;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

import app.databinding.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Countdown timer that shows the remaining recording time on the host fragment's counter as
 * minutes and seconds, with minutes always 00. When time runs out it sets the counter to 00:00 and
 * clicks the record button. The host's counter view and record button must exist for the whole
 * countdown, or a NullPointerException is thrown.
 */
public final class RecordCountdownTimer extends CountDownTimer {
   public final CameraFragment host;

   public RecordCountdownTimer(CameraFragment cameraFragment, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.host = cameraFragment;
   }

   @Override
   public void onFinish() {
      TextView counterView = (AppCompatTextView)this.host.findCachedViewById(ResourceIds.textCounter);
      if (counterView == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         String minutes = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(0)}, 1));
         Intrinsics.checkNotNullExpressionValue(minutes, "java.lang.String.format(format, *args)");
         String seconds = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(0)}, 1));
         Intrinsics.checkNotNullExpressionValue(seconds, "java.lang.String.format(format, *args)");
         // Both parts are 0, so the text always reads 00:00 at the end.
         counterView.setText(minutes + ":" + seconds);
         ImageView recordButton = this.host.recordButton;
         if (recordButton == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            // performClick runs the record button's click listener as if it were tapped, so the
            // button's recording-state action happens when the timer ends.
            recordButton.performClick();
         }
      }
   }

   @Override
   public void onTick(long millisUntilFinished) {
      TextView counterView = (AppCompatTextView)this.host.findCachedViewById(ResourceIds.textCounter);
      if (counterView == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         String minutes = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(0)}, 1));
         Intrinsics.checkNotNullExpressionValue(minutes, "java.lang.String.format(format, *args)");
         // Seconds are the whole seconds left, rounded down: 14500 ms gives 14 and the text 00:14,
         // and %02d pads to two digits, so 5000 ms shows 00:05.
         String seconds = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(millisUntilFinished / 1000)}, 1));
         Intrinsics.checkNotNullExpressionValue(seconds, "java.lang.String.format(format, *args)");
         counterView.setText(minutes + ":" + seconds);
      }
   }
}
