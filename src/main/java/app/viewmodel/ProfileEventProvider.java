package app.viewmodel;

import j.r.o_2;
import o.r.b.a;
import o.r.c.i_2;

/**
 * Shared INSTANCE. Each invoke call returns a new, separate o_2.
 */
public final class ProfileEventProvider extends i_2 implements a<o_2<Object>> {
    public static final ProfileEventProvider INSTANCE = new ProfileEventProvider();

    public ProfileEventProvider() {
        super(0);
    }

    @Override
    public o_2<Object> invoke() {
        return new o_2<>();
    }
}
