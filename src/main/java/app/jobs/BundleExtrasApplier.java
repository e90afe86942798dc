/*
 * Kotlin function object that copies the Bundle captured at construction into whatever Intent it
 * is invoked with, and leaves that Intent untouched when the Bundle is null.
 */
package app.jobs;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BundleExtrasApplier extends Lambda<Unit> implements Function1<Intent, Unit> {
   public final Bundle extras;

   public BundleExtrasApplier(Bundle extras) {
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
