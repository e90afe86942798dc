package app.viewmodel;

import j.r.q_2;
import o.r.b.a;
import o.r.c.i_2;

/**
 * Each invoke creates a new q_2 of String. FIRST, SECOND and THIRD map to 0, 1 and 2, and other
 * indices throw NullPointerException.
 */
public final class LoginStringProvider extends i_2 implements a<q_2<String>> {
    public static final LoginStringProvider FIRST = new LoginStringProvider(0);
    public static final LoginStringProvider THIRD = new LoginStringProvider(2);
    public static final LoginStringProvider SECOND = new LoginStringProvider(1);
    public final int index;

    public LoginStringProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final q_2<String> invoke() {
        switch (this.index) {
            case 0:
                return new q_2<String>();
            case 1:
                return new q_2<String>();
            case 2:
                return new q_2<String>();
            default:
                throw null;
        }
    }
}
