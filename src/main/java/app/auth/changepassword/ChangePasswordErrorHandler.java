/*
 * Failure callback for the change-password request. It ignores the response body and error it is
 * given and shows an error alert with a fixed failure message. Confirming that alert runs a
 * ChangePasswordDismissAction, which finishes the screen.
 */
package app.auth.changepassword;

import android.app.Activity;

import com.dormedor.R;
import com.dormedor.views.auth.ChangePasswordActivity;

import app.login.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

public final class ChangePasswordErrorHandler extends Lambda<Unit> implements Function2<ResponseBody, Throwable, Unit> {
   public final ChangePasswordActivity activity;

   public ChangePasswordErrorHandler(ChangePasswordActivity activity) {
      // The arity 2 passed to the base matches the two arguments invoke takes.
      super(2);
      this.activity = activity;
   }

   @Override
   public final Unit invoke(ResponseBody body, Throwable error) {
      DialogHelper helper = DialogHelper.INSTANCE;
      Activity activity = this.activity;
      String title = activity.getString(R.string.error);
      Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.error)");
      String msg = this.activity.getString(R.string.change_pwd_request_fail_msg);
      Intrinsics.checkExpressionValueIsNotNull(msg, "getString(R.string.change_pwd_request_fail_msg)");
      // The dismiss action holds this handler and reaches the activity through its field.
      helper.showAlertMessage(activity, title, msg, new ChangePasswordDismissAction(this));
      return Unit.INSTANCE;
   }
}
