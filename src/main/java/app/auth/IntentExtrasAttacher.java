/*
 * An Intent-setup function that adds the Bundle given at construction to the intent it receives.
 * It skips the step when that bundle is null.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentExtrasAttacher extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final Bundle extras;

    public IntentExtrasAttacher(Bundle bundle) {
        super(1);
        this.extras = bundle;
    }

    @Override
    public Unit invoke(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "$receiver");
        Bundle bundle = this.extras;
        if (bundle != null) {
            // Existing extras are kept, and a key that appears in both the intent and the bundle
            // takes the bundle's value.
            intent.putExtras(bundle);
        }
        return Unit.INSTANCE;
    }
}
