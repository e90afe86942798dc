/*
 * Checks the navigation drawer of the menu opened from the option screen. One test taps every
 * entry in insertion order, checking which fragment class fills the container and that the title
 * matches the entry text. It then checks the Logout confirmation and the Menu entry, which returns
 * to the option screen. The other test checks that the drawer header shows the user's full name
 * and email, and that tapping it starts the profile screen.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.auth.SettingsFragment;
import app.auth.StaticPageFragment;
import app.jobs.FavouritesFragment;
import app.jobs.JobListFragment;
import app.jobs.LocationPermissionFragment;
import app.jobs.NearbyJobsFragment;
import app.jobs.SearchJobsFragment;

import com.dormedor.R;
import com.dormedor.views.user.MyProfileActivity;

import host.AppHost;
import host.AppTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuDrawerTest extends AppTest {
    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        // A LinkedHashMap keeps the entries in the order they are tapped. Three entries share
        // StaticPageFragment, so for those only the title tells them apart inside the loop.
        Map<String, Class<? extends Fragment>> screens = new LinkedHashMap<>();
        screens.put("Search Jobs", SearchJobsFragment.class);
        // Recommended Jobs opens the location permission fragment rather than a job list.
        screens.put("Recommended Jobs", LocationPermissionFragment.class);
        screens.put("Jobs Near Me", NearbyJobsFragment.class);
        screens.put("Favourites", FavouritesFragment.class);
        screens.put("Application History", JobListFragment.class);
        screens.put("Settings", SettingsFragment.class);
        screens.put("CV Writing Assistance", StaticPageFragment.class);
        screens.put("Help", StaticPageFragment.class);
        screens.put("About Us", StaticPageFragment.class);
        for (Map.Entry<String, Class<? extends Fragment>> screen : screens.entrySet()) {
            openDrawerEntry(menu, screen.getKey());
            Fragment shown = menu.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(screen.getValue(), shown.getClass());
            assertEquals(screen.getKey(), ((TextView) menu.findViewById(R.id.tvTitle)).getText().toString());
        }
        // After the loop the container holds the last page opened, About Us, so its
        // static_page_url argument is what is checked here.
        assertEquals("https://www.admin-portal.example/statics/about_us", menu.getSupportFragmentManager()
                .findFragmentById(R.id.container).getArguments().getString("static_page_url"));

        openDrawerEntry(menu, "Logout");
        // Logout only asks for confirmation at this point. Dismissing the dialog keeps the session
        // so the Menu entry can still be tested.
        assertTrue(AppHost.texts(menu).contains(menu.getString(R.string.are_you_sure_wish_to_logout)));
        AppHost.dialog().dismiss();

        openDrawerEntry(menu, "Menu");
        // The Menu entry starts the option screen and finishes the drawer screen.
        assertEquals(OptionActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void headerShowsTheUserAndOpensTheProfile() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        assertEquals("Anna Smith", ((TextView) menu.findViewById(R.id.txtFullName)).getText().toString());
        assertEquals(EMAIL, ((TextView) menu.findViewById(R.id.txtEmail)).getText().toString());
        menu.findViewById(R.id.clProfile).performClick();
        assertEquals(MyProfileActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
