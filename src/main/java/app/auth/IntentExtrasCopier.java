/*
 * Copies the stored Bundle into each intent it is invoked on, or does nothing when the stored
 * bundle is null.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentExtrasCopier extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final Bundle extras;

    public IntentExtrasCopier(Bundle bundle) {
        super(1);
        this.extras = bundle;
    }

    @Override
    public Unit invoke(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "$receiver");
        Bundle bundle = this.extras;
        if (bundle != null) {
            // The bundle is merged into the intent's extras rather than replacing them, and
            // duplicate keys take the bundle's value.
            intent.putExtras(bundle);
        }
        return Unit.INSTANCE;
    }
}
