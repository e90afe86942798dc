package app.preferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Does the same crop-result handling as ProfileUpdateObserver.
 */
public final class ProfileLoadObserver<T> implements m.b.o.b {
    public static final ProfileLoadObserver INSTANCE = new ProfileLoadObserver<>();

    @Override
    public final void a(Object obj) {
        d.g.a.a.c.f result = (d.g.a.a.c.f) obj;
        // Any value other than -1 goes to checkTag. For -1, the data must be non-null before the
        // crop is handled.
        if (result.c != -1) {
            PersonalDetailsFragment.checkTag((PersonalDetailsFragment) result.a);
        } else if (((d.g.a.a.c.b) result.b) != null) {
            PersonalDetailsFragment fragment = (PersonalDetailsFragment) result.a;
            Intrinsics.checkNotNullExpressionValue(result.b, "response.data()");
            PersonalDetailsFragment.onCropResult(fragment, (d.g.a.a.c.b) result.b);
        }
    }
}
