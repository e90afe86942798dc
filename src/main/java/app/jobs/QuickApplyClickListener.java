/*
 * Click handler for the quick-apply dialog. It validates the description typed into the dialog,
 * builds the multipart fields for the application on the activity, saves the text in preferences,
 * and starts the upload through the activity's view model. A description that is empty or only
 * whitespace just shows an error on the field, and nothing is sent.
 */
package app.jobs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.ResourceIds;
import app.login.DataHelper;
import app.login.PrefsHelper;
import app.viewmodel.UploadViewModel;

import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;
import com.dormedor.views.job.ApplyJobActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public final class QuickApplyClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final ApplyJobActivity activity;

   public QuickApplyClickListener(Dialog dialog, ApplyJobActivity activity) {
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AppCompatEditText descriptionField = (AppCompatEditText)this.dialog.findViewById(ResourceIds.etDescription);
      CharSequence text = String.valueOf(descriptionField.getText());
      int end = text.length() - 1;
      int start = 0;
      boolean startFound = false;

      // trim whitespace from both ends
      while (start <= end) {
         // Any char at or below the space code counts as whitespace, as in String.trim. The start
         // scan runs first, and the end scan begins only once a non-blank char has been found.
         boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
         if (!startFound) {
            if (!isWhitespace) {
               startFound = true;
            } else {
               ++start;
            }
         } else {
            if (!isWhitespace) {
               break;
            }

            --end;
         }
      }

      // For example, "  hi " ends with start 2 and end 3, which gives "hi". An all-blank text
      // leaves start one past end, so the result is empty.
      String description = text.subSequence(start, end + 1).toString();
      if (description.length() == 0) {
         EditText field = (AppCompatEditText)this.dialog.findViewById(ResourceIds.etDescription);
         field.setError(this.activity.getString(R.string.this_filed_can_not_be_blank));
         return;
      }

      // A fresh map replaces any parts left from an earlier attempt, so old fields are not sent
      // again.
      this.activity.requestParts = new HashMap<>();
      ApplyJobActivity activity = this.activity;
      Map parts = activity.requestParts;
      Job job = activity.getViewModel().getJobData().getValue();
      // With no job loaded, String.valueOf on the null Long produces the text "null" as the job_id
      // field.
      parts.put("job_id", DataHelper.INSTANCE.toRequestBody(String.valueOf(job != null ? Long.valueOf(job.getId()) : null)));
      this.activity.requestParts.put("is_applied", DataHelper.INSTANCE.toRequestBody("true"));
      this.activity.requestParts.put("quick_apply", DataHelper.INSTANCE.toRequestBody("true"));
      this.activity.requestParts.put("quick_apply_text", DataHelper.INSTANCE.toRequestBody(description));
      PrefsHelper.INSTANCE.putValue(this.activity.getPrefs(), "quick_apply_text", description);
      UploadViewModel viewModel = this.activity.getViewModel();
      HashMap<String, RequestBody> requestParts = this.activity.requestParts;
      viewModel.upload(requestParts, null, null);
   }
}
