package app.viewmodel;

import j.r.o_2;
import o.r.b.a;
import o.r.c.i_2;

/**
 * Each invoke builds a fresh o_2 of String. FIRST, SECOND and THIRD map to indices 0, 1 and 2, and
 * other indices throw NullPointerException.
 */
public final class ChangePasswordStringProvider extends i_2 implements a<o_2<String>> {
    public static final ChangePasswordStringProvider SECOND = new ChangePasswordStringProvider(1);
    public static final ChangePasswordStringProvider FIRST = new ChangePasswordStringProvider(0);
    public static final ChangePasswordStringProvider THIRD = new ChangePasswordStringProvider(2);
    public final int index;

    public ChangePasswordStringProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final o_2<String> invoke() {
        switch (this.index) {
            case 0:
                return new o_2<String>();
            case 1:
                return new o_2<String>();
            case 2:
                return new o_2<String>();
            default:
                throw null;
        }
    }
}
