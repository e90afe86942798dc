package app.viewmodel;

import android.app.Application;

import com.dormedor.network.model.apirequest.UserRequest;

import java.io.File;
import java.util.ArrayList;

import app.base.PrefsViewModel;
import j.r.q_2;
import o.d_2;

public final class UserProfileViewModel extends PrefsViewModel {
    public String userName;
    /**
     * Holders come from the providers' indices. Progress uses UserProfileIntProvider FOURTH, which
     * starts at -1, and status uses THIRD, which starts at 0.
     */
    public final d_2 progressLive$delegate = d.j.a.s.a.R(UserProfileIntProvider.FOURTH);
    public final d_2 nameLive$delegate = d.j.a.s.a.R(UserProfileStringProvider.FIRST);
    public final d_2 statusLive$delegate = d.j.a.s.a.R(UserProfileIntProvider.THIRD);
    /**
     * retryCount and resultCode come from int provider indices 0 and 1, which build a holder with
     * no initial value.
     */
    public final d_2 retryCount = d.j.a.s.a.R(UserProfileIntProvider.FIRST);
    public final d_2 resultCode = d.j.a.s.a.R(UserProfileIntProvider.SECOND);
    public final d_2 addressLive$delegate = d.j.a.s.a.R(UserProfileStringProvider.FOURTH);
    public final d_2 emailLive$delegate = d.j.a.s.a.R(UserProfileStringProvider.SECOND);
    public final d_2 bioLive$delegate = d.j.a.s.a.R(UserProfileStringProvider.FIFTH);
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    public ArrayList<String> selectedNames = new ArrayList<>();
    public boolean uploading;
    public final d_2 phoneLive$delegate = d.j.a.s.a.R(UserProfileStringProvider.THIRD);
    public boolean avatarChanged;
    public File avatarFile;
    public UserRequest request;

    public final q_2<String> getName() {
        return (q_2) nameLive$delegate.getValue();
    }

    public final q_2<String> getEmail() {
        return (q_2) emailLive$delegate.getValue();
    }

    public final q_2<String> getPhone() {
        return (q_2) phoneLive$delegate.getValue();
    }

    public final q_2<Integer> getStatus() {
        return (q_2) statusLive$delegate.getValue();
    }

    public final q_2<Integer> getProgress() {
        return (q_2) progressLive$delegate.getValue();
    }

    public final q_2<String> getAddress() {
        return (q_2) addressLive$delegate.getValue();
    }

    public final q_2<String> getBio() {
        return (q_2) bioLive$delegate.getValue();
    }

    /**
     * Sets the progress holder to the given percentage as is. No range check limits it to 0 to
     * 100.
     */
    public final void updateProgress(int percentage) {
        getProgress().i(percentage);
    }

    public UserProfileViewModel(Application application) {
        super(application);
    }
}
