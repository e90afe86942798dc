/*
 * Loading-state observer for the change-password screen. A true flag shows the activity's loading
 * dialog and a false flag dismisses it.
 */
package app.auth.changepassword;

import com.dormedor.views.auth.ChangePasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChangePasswordStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final ChangePasswordActivity activity;

   public ChangePasswordStateHandler(ChangePasswordActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Unit invoke(Boolean it) {
      // The flag is unboxed here, so callers must pass a non-null value.
      if(it) {
         this.activity.showLoadingDialog(this.activity);
      } else {
         this.activity.dismissLoadingDialog();
      }

      return Unit.INSTANCE;
   }
}
