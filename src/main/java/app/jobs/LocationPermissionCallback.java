package app.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationPermissionCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final BaseJobListFragment fragment;

   public LocationPermissionCallback(BaseJobListFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   /**
    * When granted, the fragment shows the loading dialog with its context. Otherwise it falls back to
    * dismissLoadingDialog.
    */
   @Override
   public Unit invoke(Boolean granted) {
      if (granted) {
         BaseJobListFragment fragment = this.fragment;
         fragment.showLoadingDialog(fragment.getContext());
      } else {
         this.fragment.dismissLoadingDialog();
      }

      return Unit.INSTANCE;
   }
}
