/*
 * Success callback for the change-password request. On a successful HTTP response whose body
 * reports a true result, it shows an alert titled with the app name, using the server message or
 * else a local success text. Otherwise it checks the server message against two unauthorized
 * strings and hands off to the activity's session-expired dialog on either match. Any other
 * message is shown in an error alert whose confirm finishes the screen.
 */
package app.auth.changepassword;

import app.utils.CommonUtils;

import android.app.Activity;
import android.content.Context;

import com.dormedor.R;
import com.dormedor.views.auth.ChangePasswordActivity;

import app.login.DialogHelper;
import app.version.model.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import retrofit2.Response;

/**
 * Handles the change-password response. When the response is not successful, nothing is shown and the
 * screen stays as it is.
 */
public final class ChangePasswordResultHandler extends Lambda<Unit> implements Function1<Response<BaseResponse>, Unit> {
   public final ChangePasswordActivity activity;

   public ChangePasswordResultHandler(ChangePasswordActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Unit invoke(Response<BaseResponse> response) {
      Intrinsics.checkParameterIsNotNull(response, "it");
      if(response.isSuccessful()) {
         BaseResponse body = response.body();
         // orFalse treats a missing body or a null result as false, so both cases fall to the else
         // branch.
         if(CommonUtils.orFalse(body != null ? body.result : null)) {
            DialogHelper helper = DialogHelper.INSTANCE;
            Context context = this.activity;
            String message = body != null ? body.message : null;
            String successMessage = this.activity.getString(R.string.forgot_password_success_msg);
            Intrinsics.checkExpressionValueIsNotNull(successMessage, "getString(R.string.forgot_password_success_msg)");
            // When the server sends no message, the alert falls back to the local success text.
            String msg = CommonUtils.orDefault(message, successMessage);
            String title = context.getString(R.string.app_name);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.app_name)");
            // mask 4 leaves the callback at its default
            DialogHelper.showAlertMessageDefault(helper, context, title, msg, null, 4);
         } else {
            // an "unauthorized" message from the server means the session has expired
            String message = CommonUtils.orDefault(body != null ? body.message : null);
            String unauthorized = this.activity.getString(R.string.unauthorized);
            // The third argument false makes the match case-sensitive, and the server text only
            // needs to contain the resource string, not equal it.
            if(StringsKt.contains(message, unauthorized, false)) {
               this.activity.showSessionExpiredDialog();
            } else {
               // The message is read again for the second unauthorized string, so either wording
               // opens the same session-expired dialog.
               message = CommonUtils.orDefault(body != null ? body.message : null);
               unauthorized = this.activity.getString(R.string.unauthorized_2);
               if(StringsKt.contains(message, unauthorized, false)) {
                  this.activity.showSessionExpiredDialog();
               } else {
                  DialogHelper helper = DialogHelper.INSTANCE;
                  Activity activity = this.activity;
                  String title = activity.getString(R.string.error);
                  Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.error)");
                  // If the body carries no message, the alert shows orDefault's fallback value,
                  // and confirming it finishes the activity through ChangePasswordFinishAction.
                  helper.showAlertMessage(activity, title, CommonUtils.orDefault(body != null ? body.message : null), new ChangePasswordFinishAction(this));
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
