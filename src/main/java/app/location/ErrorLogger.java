package app.location;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives an Exception through onFailure and formats it with toString, which keeps the
 * exception's class name in the text.
 */
public final class ErrorLogger implements OnFailureListener {
    public final MapPlaceSearch host;

    public ErrorLogger(MapPlaceSearch host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Exception e) {
        // A null exception never returns normally: if the call above does not throw, throw null
        // raises NullPointerException.
        if (e == null) {
            Intrinsics.throwJavaNpe("e");
            throw null;
        }
        // The message is built and written to the log under the search's tag
        StringBuilder stringBuilder = new StringBuilder();
        Intrinsics.checkNotNullExpressionValue(this.host.logTag, "TAG");
        stringBuilder.append(e.toString());
        Log.e(this.host.logTag, stringBuilder.toString());
    }
}
