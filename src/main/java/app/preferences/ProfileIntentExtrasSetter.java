/*
 * Function applied to an Intent that copies the held Bundle into it as extras when the bundle is
 * present, and otherwise leaves the intent as it is; each call returns Unit.
 */
package app.preferences;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileIntentExtrasSetter extends Lambda<Unit> implements Function1<Intent, Unit> {

    public final Bundle extras;

    public ProfileIntentExtrasSetter(Bundle bundle) {
        super(1);
        this.extras = bundle;
    }

    @Override
    public Unit invoke(Intent intent) {
        // A null intent throws an exception naming the receiver instead of being skipped.
        if (intent == null) {
            Intrinsics.checkNotNullParameter(intent, "$receiver");
            throw null;
        }
        Bundle bundle = this.extras;
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return Unit.INSTANCE;
    }
}
