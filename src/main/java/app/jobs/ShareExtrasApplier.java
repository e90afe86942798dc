/*
 * Kotlin function object that adds every extra from the captured Bundle to the Intent passed in,
 * and does nothing to that Intent when the Bundle is null.
 */
package app.jobs;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareExtrasApplier extends Lambda<Unit> implements Function1<Intent, Unit> {
   public final Bundle extras;

   public ShareExtrasApplier(Bundle extras) {
      super(1);
      this.extras = extras;
   }

   @Override
   public Unit invoke(Intent intent) {
      Bundle extras = this.extras;
      if (extras != null) {
         intent.putExtras(extras);
      }

      return Unit.INSTANCE;
   }
}
