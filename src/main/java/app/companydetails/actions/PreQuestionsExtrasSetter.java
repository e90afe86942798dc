/*
 * Intent-configuring callback that copies a captured Bundle of extras onto the intent it is given,
 * and leaves the intent unchanged when the bundle is null.
 */
package app.companydetails.actions;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreQuestionsExtrasSetter extends Lambda<Unit> implements Function1<Intent, Unit> {
   public final Bundle extras;

   public PreQuestionsExtrasSetter(Bundle extras) {
      super(1);
      this.extras = extras;
   }

   @Override
   public final Unit invoke(Intent intent) {
      Intrinsics.checkParameterIsNotNull(intent, "$receiver");
      Bundle extras = this.extras;
      // A null bundle is skipped, so the screen can be launched without extras.
      if(extras != null) {
         intent.putExtras(extras);
      }

      return Unit.INSTANCE;
   }
}
