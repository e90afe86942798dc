/*
 * Robolectric tests of rules every job list follows, run on search results reached from the menu
 * with real drawing turned on. Paging is checked through the search[offset] of each jobs request.
 * Favourites are checked through the same Job object and the server's set. Taps are checked
 * through the intent that is started, and one test cuts the connection to check the retry dialog.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.JobItemBinding;

import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;
import com.dormedor.views.MenuActivity;
import com.dormedor.views.job.JobDetailsActivity;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

/**
 * What every job list rests on, shown on the search results list (14 jobs in the user's country). The screens are
 * drawn frame by frame, as pull to refresh needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobListRulesTest extends AppTest {
    private Activity results;
    private RecyclerView list;

    @Before
    public void drawFrames() {
        // These switches are static; stopDrawing turns them off again after each test.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
    }

    @After
    public void stopDrawing() {
        ShadowView.setUseRealViewAnimations(false);
        ShadowView.setUseRealDrawTraversals(false);
    }

    private void openResults() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        jobList(menu);
        // The recommended list must load before the search is started from the menu.
        results = searchFromTheMenu(menu);
        list = jobList(results);
    }

    private List<String> offsets() {
        List<String> offsets = new ArrayList<>();
        // Collects the offsets of every GET jobs request, in the order they were sent.
        for (Map<String, String> query : requests.queries("GET", "jobs")) {
            offsets.add(query.get("search[offset]"));
        }
        return offsets;
    }

    @Test
    public void footerLoadsTheNextPageFromTheLoadedCountAndPullingStartsAgain() throws Exception {
        openResults();
        assertEquals(10, jobs(list).size());
        // Ten loaded jobs plus one footer row make 11 items.
        assertEquals(11, list.getAdapter().getItemCount());
        // Bringing the footer into view asks for the next page from offset 10, the count already
        // loaded. All 14 jobs then fit, so the footer goes and the item count equals the job
        // count.
        row(list, 10);
        assertTrue(host.runUntil(() -> jobs(list).size() == 14, 10000));
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(List.of("0", "10"), offsets());

        row(list, 0);
        // Pulling from the top sends a third request at offset 0, and the list goes back to the
        // first ten jobs.
        pullToRefresh(results.findViewById(R.id.swipeRefresh));
        assertTrue(host.runUntil(() -> offsets().size() == 3, 10000));
        assertEquals("0", offsets().get(2));
        assertTrue(host.runUntil(() -> jobs(list).size() == 10, 10000));
    }

    @Test
    public void starFlipsTheFavouriteInPlace() throws Exception {
        openResults();
        Job first = jobs(list).get(0);
        assertFalse(first.isFavorite());
        row(list, 0).findViewById(R.id.ivFav).performClick();
        // The server's favourites gain id 1, the same Job object flips its flag, and the list
        // still holds ten jobs.
        assertTrue(host.runUntil(() -> favourites().contains(1L), 10000));
        assertTrue(host.runUntil(first::isFavorite, 10000));
        assertEquals(10, jobs(list).size());
        row(list, 0).findViewById(R.id.ivFav).performClick();
        assertTrue(host.runUntil(() -> !first.isFavorite(), 10000));
        assertFalse(favourites().contains(1L));
    }

    @Test
    public void rowAndApplyOpenTheJobDetails() throws Exception {
        openResults();
        row(list, 2).performClick();
        Intent details = shadowOf(results).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The window passed to the details screen holds no library jobs, and position points at
        // the tapped job within it.
        List<Job> window = details.getParcelableArrayListExtra("job_list");
        assertEquals(jobs(list).get(2).getId(), window.get(details.getIntExtra("position", -1)).getId());
        for (Job job : window) {
            assertFalse(job.getResumeLibraryContent());
        }

        int library = indexOf("Store Manager");
        assertTrue(jobs(list).get(library).getResumeLibraryContent());
        // A library job's apply button opens the details with its job_id and is_library_job sent
        // as strings.
        binding(library).applyButton.performClick();
        details = shadowOf(results).getNextStartedActivity();
        assertEquals("900001", details.getStringExtra("job_id"));
        assertEquals("true", details.getStringExtra("is_library_job"));

        // Apply on Staff Nurse starts no activity at all.
        binding(indexOf("Staff Nurse")).applyButton.performClick();
        assertNull(shadowOf(results).getNextStartedActivity());
    }

    @Test
    public void unreachableServerOffersToTryAgain() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        jobList(menu);
        // The connection is cut after the recommended list loads, so only the Favourites request
        // fails.
        requests.cutOff();
        openDrawerEntry(menu, "Favourites");
        assertTrue(host.runUntil(() -> AppHost.texts(menu).contains(menu.getString(R.string.network_connection_error)), 10000));
        // The connection comes back first; the dialog's positive button then retries, and the two
        // favourites load.
        requests.reconnect();
        ((AlertDialog) AppHost.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("Mechanical Engineer", "Junior Software Developer"), titles(jobList(menu)));
    }

    private int indexOf(String title) {
        // Returns the position of the first loaded job with this title; a missing title fails the
        // test.
        for (int i = 0; i < jobs(list).size(); i++) {
            if (title.equals(jobs(list).get(i).getJobTitle())) {
                return i;
            }
        }
        throw new AssertionError(title);
    }

    private JobItemBinding binding(int position) {
        // Returns the data binding of the row at this position, which gives typed access to its
        // apply button.
        return DataBindingUtil.getBinding(row(list, position));
    }
}
