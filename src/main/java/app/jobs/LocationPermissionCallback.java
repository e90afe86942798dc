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
    * When granted, the fragment notifies its activity with its context. Otherwise it falls back to
    * performActivityAction.
    */
   @Override
   public Unit invoke(Boolean granted) {
      if (granted) {
         BaseJobListFragment fragment = this.fragment;
         fragment.notifyActivity(fragment.getContext());
      } else {
         this.fragment.performActivityAction();
      }

      return Unit.INSTANCE;
   }
}
