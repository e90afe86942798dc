/*
 * Checks that the Favourites list is loaded with is_favorite true. Unstarring a row must remove it
 * both from the list and from the server's favourites.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;
import com.dormedor.views.MenuActivity;

import host.AppHost;
import host.AppTest;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTest {
    @Test
    public void unstarredJobLeavesTheFavourites() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        jobList(menu);
        openDrawerEntry(menu, "Favourites");
        RecyclerView list = jobList(menu);
        assertEquals("true", requests.last("jobs").get("is_favorite"));
        assertEquals("Mechanical Engineer", rows(list).get(0).get(0));
        assertEquals(2, jobs(list).size());

        // Unstarring Mechanical Engineer, the first of two jobs, leaves only Junior Software
        // Developer, and the server keeps just job id 2.
        row(list, 0).findViewById(R.id.ivFav).performClick();
        assertTrue(host.runUntil(() -> jobs(list).size() == 1, 10000));
        assertEquals("Junior Software Developer", rows(list).get(0).get(0));
        assertEquals(Set.of(2L), favourites());
    }
}
