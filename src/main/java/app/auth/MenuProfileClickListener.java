/*
 * Menu click listener that opens MyProfileActivity from the menu activity, passing null and -1. It
 * then closes the navigation drawer from its start edge, after the profile screen has been
 * started.
 */
package app.auth;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dormedor.views.MenuActivity;
import com.dormedor.views.user.MyProfileActivity;

import app.databinding.ResourceIds;

public final class MenuProfileClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public MenuProfileClickListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onClick(View it) {
        MyProfileActivity.Companion.start(this.activity, null, -1);
        ((DrawerLayout) this.activity.findCachedView(ResourceIds.drawerLayout)).closeDrawer(Gravity.START);
    }
}
