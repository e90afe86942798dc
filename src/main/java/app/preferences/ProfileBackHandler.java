package app.preferences;

import app.login.DialogHelper.ActionCallback;
import com.dormedor.views.user.MyProfileActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation callback for leaving the profile activity.
 */
public final class ProfileBackHandler implements ActionCallback {

    public final MyProfileActivity activity;

    public ProfileBackHandler(MyProfileActivity myProfileActivity) {
        this.activity = myProfileActivity;
    }

    @Override
    public void onConfirm() {
        String currentTag = this.activity.tag;
        PersonalDetailsFragment.Companion companion = PersonalDetailsFragment.Companion;
        // Only the preferences tag finishes the activity. The personal and professional tags, and
        // unknown tags, do nothing.
        if (!Intrinsics.areEqual(currentTag, PersonalDetailsFragment.logTag)) {
            ProfessionalDetailsFragment.Companion companion2 = ProfessionalDetailsFragment.Companion;
            if (!Intrinsics.areEqual(currentTag, ProfessionalDetailsFragment.TAG)) {
                PreferencesFragment.Companion companion3 = PreferencesFragment.companion;
                if (Intrinsics.areEqual(currentTag, PreferencesFragment.TAG)) {
                    this.activity.finish();
                }
            }
        }
    }
}
