/*
 * Tests of the recommended-jobs screen reached from the menu's first button. They drive the
 * location dialog shown on first run, either by declining it with a manual search or by asking for
 * permission. They then check the list's rows and request parameters, that the dialog does not
 * come back, and that reopening the entry fetches the list again.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;
import com.dormedor.views.MenuActivity;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RecommendedJobsTest extends AppTest {
    @Test
    public void firstRunAsksAboutLocationOnceThenListsTheRecommendedJobs() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        RecyclerView list = jobList(menu);
        // Each row is read as a list of its texts: the title comes first, and the company, city
        // and salary text are somewhere among the rest.
        List<String> first = rows(list).get(0);
        assertEquals("Senior Software Developer", first.get(0));
        assertTrue(first.containsAll(List.of("Northwind Software", "London", "£55000 per_annum")));
        assertEquals(5, jobs(list).size());
        // The first page asks for list type any from offset 0, and five jobs come back.
        assertEquals("any", requests.last("jobs/recommended_jobs").get("list_type"));
        assertEquals("0", requests.last("jobs/recommended_jobs").get("offset"));

        openDrawerEntry(menu, "Recommended Jobs");
        // Coming back through the drawer shows no dialog, so the location question is asked only
        // once. A request count of two shows the list was fetched again rather than kept.
        assertNull(AppHost.dialog());
        assertEquals(5, jobs(jobList(menu)).size());
        assertEquals(2, requests.queries("GET", "jobs/recommended_jobs").size());
    }

    @Test
    public void enablingLocationAsksAgainWhenRefused() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.btnEnableLocation).performClick();
        String[] asked = shadowOf(menu).getLastRequestedPermission().requestedPermissions;
        assertTrue(List.of(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Both permissions are refused. The activity must then ask again for the same set, which
        // is compared as lists because arrays only compare by identity.
        menu.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest again = shadowOf(menu).getLastRequestedPermission();
        assertEquals(List.of(asked), List.of(again.requestedPermissions));
    }

    @Test
    public void leavingTheListAsSoonAsItShowsIsSafe() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        // Waits up to 10000 ms until the adapter exists and holds at least one job, then leaves at
        // once through drawer item 4. The next screen must still show its own two titles.
        assertTrue(host.runUntil(() -> {
            RecyclerView list = menu.findViewById(R.id.rvJobs);
            return list.getAdapter() != null && !jobs(list).isEmpty();
        }, 10000));
        RecyclerView entries = menu.findViewById(R.id.rvMenuItem);
        entries.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(List.of("Mechanical Engineer", "Junior Software Developer"), titles(jobList(menu)));
    }
}
