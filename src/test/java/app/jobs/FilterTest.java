/*
 * Robolectric tests of the job filter screen, opened from a job list's toolbar. The filter list is
 * one RecyclerView holding both group headers and child rows. The helpers walk it by position to
 * read labels and to tap entries by their text. Each test then checks the job titles shown and the
 * query sent with the last jobs request.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchFormBinding;

import com.dormedor.R;
import com.dormedor.views.MenuActivity;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilterTest extends AppTest {
    /** Opens the filter screen from the recommended jobs (five jobs, all loaded). */
    private Activity openFilter() throws Exception {
        // Reaching the recommended list takes the manual-search choice in the opening dialog;
        // jobList waits for the list to load before the toolbar is used.
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        jobList(menu);
        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_filter).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        return host.follow(menu);
    }

    /** Taps the group or item with this name, scrolled into view. */
    private void tapInList(Activity filter, String text) {
        RecyclerView groups = filter.findViewById(R.id.rvFilter);
        // Positions are visited in order; the first row that holds the text is clicked, and the
        // screen is given 200 ms.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View view = find(row(groups, i), text);
            if (view != null) {
                view.performClick();
                host.run(200);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** The texts of every row of the filter list, scrolled through. */
    private List<String> labels(Activity filter) {
        RecyclerView groups = filter.findViewById(R.id.rvFilter);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View row = row(groups, i);
            // Group headers carry tvGroupName and children carry tvChildName; a hidden name counts
            // as an empty label, so each list index still matches the adapter position.
            TextView name = row.findViewById(row.findViewById(R.id.tvGroupName) != null ? R.id.tvGroupName : R.id.tvChildName);
            labels.add(name.getVisibility() == View.VISIBLE ? name.getText().toString() : "");
        }
        return labels;
    }

    @Test
    public void groupsOfTheLoadedJobsBuildTheFilterQuery() throws Exception {
        Activity filter = openFilter();
        assertEquals(List.of("Top Employers", "Jobs by Title", "Jobs by Location", "Jobs by Salary"), labels(filter));
        tapInList(filter, "Top Employers");
        // Expanding Top Employers inserts its three employers right after the header.
        assertEquals(List.of("Top Employers", "Northwind Software", "Greenfield Engineering", "Celtic Data", "Jobs by Title",
                "Jobs by Location", "Jobs by Salary"), labels(filter));
        tapInList(filter, "Northwind Software");
        tapInList(filter, "Celtic Data");
        tapInList(filter, "Jobs by Location");
        // Opening Jobs by Location closes Top Employers: the three headers take positions 0 to 2,
        // so positions 3 to 6 are exactly the four cities.
        assertEquals(List.of("London", "Birmingham", "Dublin", "Manchester"), labels(filter).subList(3, 7));
        tapInList(filter, "London");
        tapInList(filter, "Manchester");
        // The salary box first gets a lone dot, which is not a number, then 40000, which the query
        // carries as 40000.0.
        tapInList(filter, "Jobs by Salary");
        ((EditText) filter.findViewById(R.id.etDesiredSalary)).setText(".");
        ((EditText) filter.findViewById(R.id.etDesiredSalary)).setText("40000");
        filter.findViewById(R.id.btnDone).performClick();

        // After Done, the list is read from the filter's activity, where only Android Developer
        // meets every choice.
        RecyclerView list = jobList(filter);
        assertEquals(List.of("Android Developer"), titles(list));
        Map<String, String> query = requests.last("jobs");
        // Both ticked employers are sent as one id list, while only Manchester, the last of the
        // two tapped cities, is sent for location.
        assertEquals("[1,6]", query.get("filter[top_employers]"));
        assertEquals("Manchester", query.get("filter[jobs_by_location]"));
        assertEquals("40000.0", query.get("filter[min_salary]"));
        assertEquals("0", query.get("filter[salary_type]"));
        assertEquals("10", query.get("filter[limit]"));
        assertEquals("0", query.get("filter[offset]"));
        assertEquals("any", query.get("filter[list_type]"));
    }

    @Test
    public void textBoxFiltersTheLoadedJobsAndSaysWhenNoneIsLeft() throws Exception {
        Activity filter = openFilter();
        filter.findViewById(R.id.btnDone).performClick();
        RecyclerView list = jobList(filter);
        // Done with no choices gives the ten loaded jobs; the search icon with an empty box only
        // shows the keyword toast.
        assertEquals(10, jobs(list).size());
        filter.findViewById(R.id.ivSearch).performClick();
        assertEquals(filter.getString(R.string.please_enter_keyword_to_search), ShadowToast.getTextOfLatestToast());

        EditText box = filter.findViewById(R.id.etSearchJob);
        // A keyword narrows the jobs already loaded: northwind keeps two, and plumber keeps none
        // and brings up the no-jobs message.
        box.setText("northwind");
        host.run(200);
        assertEquals(List.of("Senior Software Developer", "Junior Software Developer"), titles(list));
        box.setText("plumber");
        host.run(200);
        assertTrue(AppHost.texts(filter).contains(filter.getString(R.string.msg_no_jobs)));
    }

    @Test
    public void searchFormValuesCarryIntoTheFilter() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        jobList(menu);
        openDrawerEntry(menu, "Search Jobs");
        // The search form's binding is taken from the view of the fragment in container, so
        // minSalaryInput can be set directly.
        SearchFormBinding form = DataBindingUtil.getBinding(menu.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        ((EditText) menu.findViewById(R.id.acJobTitle)).setText("Developer");
        // Title, minimum salary and the second function entry are entered; 200 ms lets the spinner
        // selection settle before the search starts.
        form.minSalaryInput.setText("40000");
        ((Spinner) menu.findViewById(R.id.spFunctions)).setSelection(1);
        host.run(200);
        menu.findViewById(R.id.btnSearchJobs).performClick();
        Activity results = host.follow(menu);
        assertEquals(List.of("Senior Software Developer", "Android Developer"), titles(jobList(results)));

        ((Toolbar) results.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        Activity filter = host.follow(results);
        tapInList(filter, "Jobs by Salary");
        // With only Jobs by Salary open, the headers take positions 0 to 3 and its salary box sits
        // at 4.
        EditText salary = row(filter.findViewById(R.id.rvFilter), 4).findViewById(R.id.etDesiredSalary);
        assertEquals("40000", salary.getText().toString());
        filter.findViewById(R.id.btnDone).performClick();
        assertEquals(List.of("Senior Software Developer", "Android Developer"), titles(jobList(filter)));
        Map<String, String> query = requests.last("jobs");
        // The form's title, function and salary reach the filtered query, with the salary again
        // sent as 40000.0.
        assertEquals("Developer", query.get("filter[job_title]"));
        assertEquals("1", query.get("filter[function_id]"));
        assertEquals("40000.0", query.get("filter[min_salary]"));
        assertEquals("0", query.get("filter[salary_type]"));
    }
}
