/*
 * Applies the Bundle captured at construction to an intent as its extras. It leaves the intent
 * alone if that Bundle is null.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentExtrasPutter extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final Bundle extras;

    public IntentExtrasPutter(Bundle bundle) {
        super(1);
        this.extras = bundle;
    }

    @Override
    public Unit invoke(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "$receiver");
        Bundle bundle = this.extras;
        if (bundle != null) {
            // Extras already on the intent survive, except for keys that the bundle also holds.
            intent.putExtras(bundle);
        }
        return Unit.INSTANCE;
    }
}
