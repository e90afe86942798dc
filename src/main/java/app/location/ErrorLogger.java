package app.location;

import d.f.a.c.l.f;
import o.r.c.h_2;

/**
 * Receives an Exception through c and formats it with toString, which keeps the exception's class
 * name in the text.
 */
public final class ErrorLogger implements f {
    public final MapPlaceSearch host;

    public ErrorLogger(MapPlaceSearch host) {
        this.host = host;
    }

    @Override
    public final void c(Exception e) {
        // A null exception never returns normally: if the call above does not throw, throw null
        // raises NullPointerException.
        if (e == null) {
            h_2.g("e");
            throw null;
        }
        // The message is built but not written anywhere
        StringBuilder stringBuilder = new StringBuilder();
        h_2.b(this.host.logTag, "TAG");
        stringBuilder.append(e.toString());
        stringBuilder.toString();
    }
}
