package app.viewmodel;

import j.r.o_2;
import o.r.b.a;
import o.r.c.i_2;

/**
 * Shared INSTANCE. Each invoke returns a new o_2 of Object.
 */
public final class LoginEventProvider extends i_2 implements a<o_2<Object>> {
    public static final LoginEventProvider INSTANCE = new LoginEventProvider();

    public LoginEventProvider() {
        super(0);
    }

    @Override
    public o_2<Object> invoke() {
        return new o_2<>();
    }
}
