/*
 * Confirm action for leaving the profile screen: the activity is finished only when its current
 * tag equals the preferences fragment's tag. On the personal or professional details tags, or any
 * other tag, confirming does nothing here.
 */
package app.preferences;

import app.login.DialogHelper.ActionCallback;
import com.dormedor.views.user.MyProfileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileBackHandler implements ActionCallback {

    public final MyProfileActivity activity;

    public ProfileBackHandler(MyProfileActivity myProfileActivity) {
        this.activity = myProfileActivity;
    }

    @Override
    public void onConfirm() {
        String currentTag = this.activity.tag;
        // Tags are compared by equality in the order personal, professional, then preferences.
        if (!Intrinsics.areEqual(currentTag, PersonalDetailsFragment.logTag)) {
            if (!Intrinsics.areEqual(currentTag, ProfessionalDetailsFragment.TAG)) {
                if (Intrinsics.areEqual(currentTag, PreferencesFragment.TAG)) {
                    this.activity.finish();
                }
            }
        }
    }
}
