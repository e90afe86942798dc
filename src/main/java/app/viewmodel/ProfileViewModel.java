package app.viewmodel;

import android.app.Application;

import app.base.PrefsViewModel;
import j.r.q_2;
import o.d_2;

public final class ProfileViewModel extends PrefsViewModel {
    /**
     * Each holder comes from a ProfileStringProvider whose index, not its constant name, picks the
     * branch. Title uses FOURTH, which is index 3.
     */
    public final d_2 titleLive$delegate = d.j.a.s.a.R(ProfileStringProvider.FOURTH);
    public final d_2 descriptionLive$delegate = d.j.a.s.a.R(ProfileStringProvider.FIFTH);
    public final d_2 errorMessageLive$delegate = d.j.a.s.a.R(ProfileStringProvider.FIRST);
    public final d_2 hintLive$delegate = d.j.a.s.a.R(ProfileStringProvider.SEVENTH);
    public final d_2 noteLive$delegate = d.j.a.s.a.R(ProfileStringProvider.SIXTH);
    public final d_2 subtitleLive$delegate = d.j.a.s.a.R(ProfileStringProvider.SECOND);
    public final d_2 successMessageLive$delegate = d.j.a.s.a.R(ProfileStringProvider.THIRD);
    public String pendingValue;
    /**
     * pendingCount, minCount and maxCount are boxed, so they start as null rather than 0.
     */
    public Integer pendingCount;
    public boolean visible;
    public boolean loading;
    public Integer minCount;
    public Integer maxCount;

    /**
     * Every getter casts the delegate's value to q_2. A provider returning another type would fail
     * here with ClassCastException.
     */
    public final q_2<String> getTitle() {
        return (q_2) titleLive$delegate.getValue();
    }

    public final q_2<String> getDescription() {
        return (q_2) descriptionLive$delegate.getValue();
    }

    public final q_2<String> getErrorMessage() {
        return (q_2) errorMessageLive$delegate.getValue();
    }

    public final q_2<String> getHint() {
        return (q_2) hintLive$delegate.getValue();
    }

    public final q_2<String> getNote() {
        return (q_2) noteLive$delegate.getValue();
    }

    public final q_2<String> getSubtitle() {
        return (q_2) subtitleLive$delegate.getValue();
    }

    public final q_2<String> getSuccessMessage() {
        return (q_2) successMessageLive$delegate.getValue();
    }

    public ProfileViewModel(Application app) {
        super(app);
        // a result holder is created here but never kept
        d.j.a.s.a.R(ProfileEventProvider.INSTANCE);
    }
}
