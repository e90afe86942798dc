package app.viewmodel;

import j.r.q_2;
import o.r.b.a;
import o.r.c.i_2;

/**
 * Builds a fresh q_2 of String per invoke. Constants FIRST to FIFTH map to indices 0 to 4,
 * regardless of declaration order.
 */
public final class UserProfileStringProvider extends i_2 implements a<q_2<String>> {
    public static final UserProfileStringProvider FOURTH = new UserProfileStringProvider(3);
    public static final UserProfileStringProvider FIFTH = new UserProfileStringProvider(4);
    public static final UserProfileStringProvider FIRST = new UserProfileStringProvider(0);
    public static final UserProfileStringProvider THIRD = new UserProfileStringProvider(2);
    public static final UserProfileStringProvider SECOND = new UserProfileStringProvider(1);
    public final int index;

    public UserProfileStringProvider(int index) {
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
            case 3:
                return new q_2<String>();
            case 4:
                return new q_2<String>();
            default:
                // throw null raises NullPointerException for any index outside 0 to 4.
                throw null;
        }
    }
}
