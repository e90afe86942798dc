/*
 * Kotlin function object for a video list item. When open is false, it records the path as the
 * activity's selected video. When open is true, it launches a viewer for that file through a
 * content URI.
 */
package app.jobs;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dormedor.views.job.MyVideoActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class VideoOpener extends Lambda<Unit> implements Function3<Integer, String, Boolean, Unit> {
   public final MyVideoActivity activity;

   public VideoOpener(MyVideoActivity activity) {
      super(3);
      this.activity = activity;
   }

   @Override
   public Unit invoke(Integer position, String path, Boolean open) {
      if (!open) {
         this.activity.selectedPath = path;
      } else {
         try {
            File file = new File(path);
            // The authority is the package name plus .file_provider and must match the app's
            // declared FileProvider. A failure here or at launch is only logged by the catch.
            Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".file_provider", file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(intent);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return Unit.INSTANCE;
   }
}
