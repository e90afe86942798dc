/*
 * Dialog confirm callback that finishes the change-password screen, reached through its
 * ChangePasswordResultHandler host.
 */
package app.auth.changepassword;

import app.login.DialogHelper;

public final class ChangePasswordFinishAction implements DialogHelper.ActionCallback {
   public final ChangePasswordResultHandler host;

   public ChangePasswordFinishAction(ChangePasswordResultHandler host) {
      this.host = host;
   }

   @Override
   public void onConfirm() {
      this.host.activity.finish();
   }
}
