/*
 * Handles a failed task by rejecting a null exception with a NullPointerException and then
 * building text from the exception's message, which may itself be null and is then appended as
 * "null".
 */
package app.location;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class FailureMessageLogger implements OnFailureListener {
    public final MapPlaceSearch host;

    public FailureMessageLogger(MapPlaceSearch host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Exception e) {
        if (e == null) {
            Intrinsics.throwJavaNpe("e");
            throw null;
        }
        // The message is built but not written anywhere
        StringBuilder stringBuilder = new StringBuilder();
        Intrinsics.checkNotNullExpressionValue(this.host.logTag, "TAG");
        stringBuilder.append(e.getMessage());
        stringBuilder.toString();
    }
}
