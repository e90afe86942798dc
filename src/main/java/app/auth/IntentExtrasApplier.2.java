package app.auth;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntentExtrasApplier extends Lambda implements Function1<Intent, Unit> {
    public final Bundle extras;

    public IntentExtrasApplier(Bundle bundle) {
        super(1);
        this.extras = bundle;
    }

    @Override
    public Unit invoke( Intent intent ) {
        Bundle bundle = this.extras;
        if ( bundle != null ) {
            intent.putExtras(bundle);
        }
        return Unit.INSTANCE;
    }
}
