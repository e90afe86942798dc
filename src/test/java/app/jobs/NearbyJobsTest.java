/*
 * Robolectric tests of the nearby-jobs list. A shared setup grants both location permissions,
 * answers the first-run location dialog by choosing a manual search, opens the drawer's nearby
 * entry and then feeds the location manager a fix. Both tests then read the parameters of the last
 * request to the jobs path. One checks the plain list. The other confirms the filter screen and
 * checks that the same coordinates come back under filter keys.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;
import com.dormedor.views.MenuActivity;

import host.AppHost;
import host.AppTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearbyJobsTest extends AppTest {
    private MenuActivity nearManchester() throws Exception {
        // Permissions are granted before the menu opens, so the nearby screen can read a location
        // without showing a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        jobList(menu);
        openDrawerEntry(menu, "Jobs Near Me");
        // The fix comes from the network provider and is stamped with the current time. Its
        // coordinates, 53.4808 and -2.2426, are the strings later expected in the query.
        Location manchester = new Location(LocationManager.NETWORK_PROVIDER);
        manchester.setLatitude(53.4808);
        manchester.setLongitude(-2.2426);
        manchester.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) menu.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(manchester);
        return menu;
    }

    @Test
    public void listsTheJobsNearTheDevice() throws Exception {
        RecyclerView list = jobList(nearManchester());
        assertEquals(List.of("Staff Nurse", "Android Developer", "Healthcare Assistant Apprentice"), titles(list));
        // requests.last gives the most recent request to the named path as a string map, so every
        // value is compared in text form, for example offset "0" for the first page.
        Map<String, String> query = requests.last("jobs");
        assertEquals("true", query.get("is_nearby"));
        assertEquals("53.4808", query.get("current_latitude"));
        assertEquals("-2.2426", query.get("current_longitude"));
        assertEquals("0", query.get("offset"));
    }

    @Test
    public void filterOfTheNearbyJobsKeepsTheDevicePlace() throws Exception {
        MenuActivity menu = nearManchester();
        jobList(menu);
        ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        // host.follow returns the activity that the menu has just started, here the filter screen.
        // Pressing Done there without changing anything must still send the device position.
        Activity filter = host.follow(menu);
        filter.findViewById(R.id.btnDone).performClick();
        assertEquals(3, jobs(jobList(filter)).size());
        Map<String, String> query = requests.last("jobs");
        assertEquals("true", query.get("filter[is_nearby]"));
        assertEquals("53.4808", query.get("filter[latitude]"));
        assertEquals("-2.2426", query.get("filter[longitude]"));
        // The filtered request carries no limit parameter, while the plain list is not checked for
        // one.
        assertNull(query.get("filter[limit]"));
    }
}
