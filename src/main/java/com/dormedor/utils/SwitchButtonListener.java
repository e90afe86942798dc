/*
 * Stops LocationService on every broadcast it receives, whatever the intent carries; a null
 * context or intent throws a NullPointerException first, and stopping a service that is not
 * running has no effect.
 */
package com.dormedor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchButtonListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        if (intent == null) {
            Intrinsics.throwJavaNpe("intent");
            throw null;
        }
        context.stopService(new Intent(context, LocationService.class));
    }
}
