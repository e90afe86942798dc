/*
 * Tests of the job search form opened from the drawer. One test fills every field, including a
 * city chosen from autocomplete and an industry chosen on a separate picker screen whose result is
 * handed back by hand. It submits the form, checks the results title and each parameter sent, then
 * clears the salary and checks that the salary parameter is left out. The other test returns a
 * spoken phrase as a speech recognition result and checks the search it starts.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchFormBinding;

import com.dormedor.R;
import com.dormedor.views.MenuActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends AppTest {
    private MenuActivity openForm() throws Exception {
        MenuActivity menu = openMenu(R.id.btnDormeDor);
        AppHost.dialog().findViewById(R.id.tvSearchManually).performClick();
        jobList(menu);
        openDrawerEntry(menu, "Search Jobs");
        return menu;
    }

    @Test
    public void everyFieldOfTheFormReachesTheSearchAndTheCountShowsInTheTitle() throws Exception {
        MenuActivity menu = openForm();
        // The form's data binding is taken from the fragment's view in the container, which gives
        // direct access to inputs without looking them up by id.
        SearchFormBinding form = DataBindingUtil.getBinding(menu.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        AutoCompleteTextView city = menu.findViewById(R.id.acCity);
        city.setText("Manch");
        // The pauses let the autocomplete load suggestions after typing and apply the chosen one
        // before the next field is touched. Clicking position 0 picks the first suggestion, which
        // is sent as Manchester, England.
        host.run(300);
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        host.run(300);
        ((EditText) menu.findViewById(R.id.acJobTitle)).setText("Developer");
        form.companyNameInput.setText("Northwind");
        form.minSalaryInput.setText("40000");
        ((Spinner) menu.findViewById(R.id.spExpYear)).setSelection(4);
        ((Spinner) menu.findViewById(R.id.spFunctions)).setSelection(1);
        ((Spinner) menu.findViewById(R.id.spSalaryBase)).setSelection(0);
        host.run(200);

        ChipGroup industries = menu.findViewById(R.id.cgIndustry);
        // The last chip in the industry group opens the picker. peekNextStartedActivityForResult
        // keeps the started intent so the picker's result can later be delivered back to the menu.
        industries.getChildAt(industries.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(menu).peekNextStartedActivityForResult();
        Activity select = host.follow(menu);
        ((ChipGroup) select.findViewById(R.id.cgSelectIndustry)).getChildAt(0).performClick();
        select.findViewById(R.id.btnDone).performClick();
        // Robolectric does not carry results between activities on its own, so the picker's result
        // code and intent are passed to the menu explicitly.
        shadowOf(menu).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        host.run(200);
        assertEquals("Information Technology", ((Chip) industries.getChildAt(0)).getText().toString());

        menu.findViewById(R.id.btnSearchJobs).performClick();
        Activity results = host.follow(menu);
        RecyclerView list = jobList(results);
        assertEquals(List.of("Android Developer"), titles(list));
        assertEquals("1 Job Found", ((TextView) results.findViewById(R.id.tvTitle)).getText().toString());
        Map<String, String> query = requests.last("jobs");
        assertEquals("Manchester, England", query.get("search[city_name]"));
        assertEquals("Developer", query.get("search[job_title]"));
        assertEquals("Northwind", query.get("search[company_name]"));
        // The salary typed as 40000 is sent as the decimal 40000.0. Spinner position 4 of the
        // experience years is sent as 3, while positions 1 and 0 of the other two spinners are
        // sent unchanged.
        assertEquals("40000.0", query.get("search[min_salary]"));
        assertEquals("0", query.get("search[salary_type]"));
        assertEquals("3", query.get("search[search_experience_year]"));
        assertEquals("1", query.get("search[function_id]"));
        assertEquals("1", query.get("search[industry_ids]"));
        assertEquals("1", query.get("search[location_id]"));

        // After the salary field is emptied, the next search leaves the salary parameter out
        // altogether.
        form.minSalaryInput.setText("");
        menu.findViewById(R.id.btnSearchJobs).performClick();
        jobList(host.follow(menu));
        assertNull(requests.last("jobs").get("search[min_salary]"));
    }

    @Test
    public void spokenTitleIsSearchedFor() throws Exception {
        MenuActivity menu = openForm();
        menu.findViewById(R.id.tvVoiceSearch).performClick();
        // getNextStartedActivityForResult consumes the recognizer intent. The reply holds two
        // candidates: the first is the one searched, and the search is flagged as a voice search.
        ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        Intent heard = new Intent();
        heard.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("android developer", "android developers")));
        shadowOf(menu).receiveResult(asked.intent, Activity.RESULT_OK, heard);

        Activity results = host.follow(menu);
        RecyclerView list = jobList(results);
        assertTrue(titles(list).contains("Android Developer"));
        Map<String, String> query = requests.last("jobs");
        assertEquals("android developer", query.get("search[job_title]"));
        assertEquals("true", query.get("search[is_voice]"));
    }
}
