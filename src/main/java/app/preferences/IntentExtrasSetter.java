/*
 * Function applied to an Intent that copies the held Bundle into the intent's extras.
 */
package app.preferences;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * helper to set extras to intent
 */
public final class IntentExtrasSetter extends Lambda<Unit> implements Function1<Intent, Unit> {

	public final Bundle extras;

	@Override
	public Unit invoke(Intent intent) {
		if (intent == null) {
			Intrinsics.throwJavaNpe("$receiver");
			throw null;
		}
		Bundle bundle = this.extras;
		// A null bundle leaves the intent unchanged, while a null intent throws a
		// NullPointerException instead.
		if (bundle != null) {
		intent.putExtras(bundle);
	}
		return Unit.INSTANCE;
	}

	public IntentExtrasSetter(Bundle bundle) {
		super(1);
		this.extras = bundle;
	}
}
