package app.viewmodel;

import j.r.o_2;
import o.r.b.a;
import o.r.c.i_2;

/**
 * Stateless shared INSTANCE. Every invoke returns a new o_2 of Object.
 */
public final class ChangePasswordEventProvider extends i_2 implements a<o_2<Object>> {
    public static final ChangePasswordEventProvider INSTANCE = new ChangePasswordEventProvider();

    public ChangePasswordEventProvider() {
        super(0);
    }

    @Override
    public o_2<Object> invoke() {
        return new o_2<>();
    }
}
