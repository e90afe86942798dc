/*
 * A function that configures an Intent by copying the captured Bundle into it. A null bundle
 * leaves the intent unchanged.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentExtrasApplier extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final Bundle extras;

    public IntentExtrasApplier(Bundle bundle) {
        super(1);
        this.extras = bundle;
    }

    @Override
    public Unit invoke(Intent receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Bundle bundle = this.extras;
        if (bundle != null) {
            // putExtras merges the bundle into any extras already on the intent, and keys that are
            // already there are replaced.
            receiver.putExtras(bundle);
        }
        return Unit.INSTANCE;
    }
}
