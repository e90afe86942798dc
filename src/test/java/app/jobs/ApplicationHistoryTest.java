/*
 * Opens the menu, chooses manual search in the first dialog, waits for the recommended list, then
 * opens Application History from the drawer. The jobs request must ask for is_applied true, and
 * the list must show one Staff Nurse row marked Applied.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;
import com.dormedor.views.MenuActivity;

import host.AppHost;
import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationHistoryTest extends AppTest {
    @Test
    public void listsTheJobsAppliedFor() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        jobList(menu);
        openDrawerEntry(menu, "Application History");
        RecyclerView list = jobList(menu);
        assertEquals("true", requests.last("jobs").get("is_applied"));
        assertEquals(1, jobs(list).size());
        assertEquals("Staff Nurse", rows(list).get(0).get(0));
        assertTrue(rows(list).get(0).contains("Applied"));
    }
}
