/*
 * Maps the job list's favourite loading flag onto the fragment's loading dialog, in the same way
 * the details screen handlers do.
 */
package app.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FavoriteLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
   /**
    * The list fragment whose dialog is shown or dismissed.
    */
   public final BaseJobListFragment fragment;

   public FavoriteLoadingHandler(BaseJobListFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   /**
    * Loading state of the list's favourite request: true shows the loading dialog, false
    * dismisses it.
    */
   @Override
   public Unit invoke(Boolean loading) {
      // Auto-unboxing makes a null flag throw NullPointerException here.
      if (loading) {
         BaseJobListFragment fragment = this.fragment;
         fragment.showLoadingDialog(fragment.getContext());
      } else {
         this.fragment.dismissLoadingDialog();
      }

      return Unit.INSTANCE;
   }
}
