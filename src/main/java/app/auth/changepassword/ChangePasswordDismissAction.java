/*
 * Dialog confirm callback that closes the change-password screen, reached through its owning error
 * handler, when the user confirms.
 */
package app.auth.changepassword;

import app.login.DialogHelper;

public final class ChangePasswordDismissAction implements DialogHelper.ActionCallback {
   public final ChangePasswordErrorHandler owner;

   public ChangePasswordDismissAction(ChangePasswordErrorHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onConfirm() {
      this.owner.activity.finish();
   }
}
