package app.location;

import d.f.a.c.l.f;
import o.r.c.h_2;

public final class FailureMessageLogger implements f {
    public final MapPlaceSearch host;

    public FailureMessageLogger(MapPlaceSearch host) {
        this.host = host;
    }

    @Override
    public final void c(Exception e) {
        // As with any null exception here, throw null raises NullPointerException if the call
        // above returns.
        if (e == null) {
            h_2.g("e");
            throw null;
        }
        // The message is built but not written anywhere
        StringBuilder stringBuilder = new StringBuilder();
        h_2.b(this.host.logTag, "TAG");
        // Uses getMessage instead of toString, so the class name is dropped, and an exception with
        // no message appends "null".
        stringBuilder.append(e.getMessage());
        stringBuilder.toString();
    }
}
