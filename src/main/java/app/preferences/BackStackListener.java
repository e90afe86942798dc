/*
 * Keeps the user details screen's title in step with its fragment stack. On every back stack
 * change it asks CommonUtils for the current fragment of the activity's support fragment manager
 * and passes that fragment to UserDetailsActivity.updateTitle.
 */
package app.preferences;

import androidx.fragment.app.Fragment;

import com.dormedor.views.user.UserDetailsActivity;

import app.utils.CommonUtils;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
	public final UserDetailsActivity activity;

	@Override
	public final void onBackStackChanged() {
		FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
		Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");

		Fragment fragment = (Fragment) CommonUtils.findCurrentFragment(supportFragmentManager);
		// When there is no current fragment, the title is left unchanged.
		if (fragment != null) {
			UserDetailsActivity.updateTitle(this.activity, fragment);
		}
	}

	public BackStackListener(UserDetailsActivity userDetailsActivity) {
		this.activity = userDetailsActivity;
	}
}
