/*
 * Drives the industry, job title and nationality pickers from the profile screen. Each test opens
 * MyProfileActivity and takes a page from its adapter: page 0 holds nationality, page 1 industries
 * and job titles. Tapping a group's last chip starts a picker for a result. The test follows into
 * the picker, works its chips, search and text fields, taps Done and hands the result back to the
 * profile. Saving then updates the profile, which is read back to check the stored ids or titles;
 * validation dialogs are checked and dismissed along the way.
 */
package com.dormedor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.dormedor.R;
import com.dormedor.views.user.MyProfileActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonArray;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pickers that the profile opens: industries, job titles and nationality. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest extends AppTest {
    /**
     * Runs before every test so each one starts signed in. A test may sign in again as a different
     * user.
     */
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    /**
     * Set when a test opens the profile. addNew and the follow calls read the started activity
     * from it, so the profile must be opened first.
     */
    private MyProfileActivity profile;

    private View professional() {
        profile = host.launch(MyProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class));
        host.run(300);
        // Page 1 of the profile adapter holds the industry and job title groups.
        return profile.adapter.getItem(1).getView();
    }

    /**
     * Labels are collected in child order, which includes the trailing Add New chip.
     */
    private static List<String> chips(ChipGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((Chip) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Taps the group's last chip, "Add New"; returns the request that it made. */
    private Intent addNew(ChipGroup group) {
        group.getChildAt(group.getChildCount() - 1).performClick();
        // peek leaves the request in the shadow's queue, unlike the get variant.
        return shadowOf(profile).peekNextStartedActivityForResult().intent;
    }

    @Test
    public void industriesAreChosenUpToTheMaximum() {
        View page = professional();
        ChipGroup industries = page.findViewById(R.id.cgIndustry);
        // The profile passes the picker a limit of 5 in max_count; the 0 default would fail the
        // assertion if the extra were missing.
        assertEquals(5, addNew(industries).getIntExtra("max_count", 0));
        SelectIndustryActivity picker = (SelectIndustryActivity) host.follow(profile);
        assertTrue(AppHost.texts(picker).contains(string(R.string.upto_5, "5")));
        // One industry is already held, so the first four taps reach the limit of 5. The fifth
        // tap, Retail, raises the alert and is left unchecked.
        for (String name : new String[] {"Healthcare", "Logistics & Transport", "Engineering", "Finance & Banking", "Retail"}) {
            tap(picker.findViewById(R.id.cgSelectIndustry), name);
        }
        assertShows(picker, string(R.string.msg_max_industries_selected_alert, "5"));
        AppHost.dialog().dismiss();
        Chip retail = (Chip) find(picker.findViewById(R.id.cgSelectIndustry), "Retail");
        assertFalse(retail.isChecked());
        ((EditText) picker.findViewById(R.id.etSearch)).setText("eng");
        assertEquals(Arrays.asList("Engineering"), chips(picker.findViewById(R.id.cgSelectIndustry)));
        picker.findViewById(R.id.btnDone).performClick();
        returnResult(profile, picker);

        // The four new industries follow the one already held, and Add New stays last.
        assertEquals(Arrays.asList("Information Technology", "Healthcare", "Logistics & Transport", "Engineering", "Finance & Banking",
                string(R.string.add_new)), chips(industries));
        page.findViewById(R.id.btnNext).performClick();
        assertShows(profile, string(R.string.update_profile_success_msg));
        // The saved profile holds five industry ids, one per chosen chip, in chip order.
        assertEquals("[1,2,3,4,5]", profile().get("current_industry").toString());
    }

    @Test
    public void atLeastOneIndustryAndThenAJobTitleAreNeeded() throws Exception {
        // This user's picker starts with nothing chosen, so pressing Done first raises the
        // industry alert.
        signIn("ben.jones@mail.example", "Password1");
        View page = professional();
        addNew(page.findViewById(R.id.cgIndustry));
        SelectIndustryActivity picker = (SelectIndustryActivity) host.follow(profile);
        picker.findViewById(R.id.btnDone).performClick();
        assertShows(picker, string(R.string.alert_industry));
        AppHost.dialog().dismiss();
        tap(picker.findViewById(R.id.cgSelectIndustry), "Retail");
        picker.findViewById(R.id.btnDone).performClick();
        returnResult(profile, picker);
        ((EditText) page.findViewById(R.id.etDescribe)).setText("Shop floor and stock work.");
        page.findViewById(R.id.btnNext).performClick();
        assertShows(profile, string(R.string.please_add_job_title));
    }

    @Test
    public void industriesArePickedWhenNoneAreHandedIn() {
        // Launched with no intent extras, the picker still returns a one-element list for the
        // single chip tapped.
        SelectIndustryActivity picker = launch(SelectIndustryActivity.class);
        tap(picker.findViewById(R.id.cgSelectIndustry), "Retail");
        picker.findViewById(R.id.btnDone).performClick();
        assertEquals(Arrays.asList(6), shadowOf(picker).getResultIntent().getIntegerArrayListExtra("industryId"));
    }

    @Test
    public void jobTitlesAreAddedFromSuggestionsOrTyped() {
        View page = professional();
        ChipGroup titles = page.findViewById(R.id.cgJobTitle);
        addNew(titles);
        JobTitleActivity picker = (JobTitleActivity) host.follow(profile);
        AutoCompleteTextView field = picker.findViewById(R.id.acJobTitle);
        // The first suggestion for "Andr" is added after the title already held.
        pickSuggestion(field, "Andr", 0);
        field.setText("Scrum Master");
        // The keyboard's Done action adds the typed text as a chip.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(Arrays.asList("Software Developer", "Android Developer", "Scrum Master"), chips(picker.findViewById(R.id.cgJobTitle)));
        picker.findViewById(R.id.btnDone).performClick();
        returnResult(profile, picker);

        assertEquals(Arrays.asList("Software Developer", "Android Developer", "Scrum Master", string(R.string.add_new)), chips(titles));
        page.findViewById(R.id.btnNext).performClick();
        assertShows(profile, string(R.string.update_profile_success_msg));
        JsonArray saved = profile().getAsJsonArray("candidate_job_titles");
        assertEquals(3, saved.size());
        // Saved titles keep chip order, so the typed title is the third one.
        assertEquals("Scrum Master", saved.get(2).getAsJsonObject().get("job_title").getAsString());
    }

    @Test
    public void jobTitlesAreCheckedForNoneEmptyDuplicateAndMaximum() {
        View page = professional();
        addNew(page.findViewById(R.id.cgJobTitle));
        JobTitleActivity picker = (JobTitleActivity) host.follow(profile);
        ChipGroup chips = picker.findViewById(R.id.cgJobTitle);
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        picker.findViewById(R.id.btnDone).performClick();
        assertShows(picker, string(R.string.alert_job_titles));
        AppHost.dialog().dismiss();
        AutoCompleteTextView field = picker.findViewById(R.id.acJobTitle);
        // Text made only of spaces counts as empty.
        field.setText("  ");
        picker.findViewById(R.id.ivSaveTitle).performClick();
        assertShows(picker, string(R.string.please_enter_job_title));
        AppHost.dialog().dismiss();
        // Ten saves fill the list up to its maximum of 10.
        for (int i = 1; i <= 10; i++) {
            field.setText("Title " + i);
            picker.findViewById(R.id.ivSaveTitle).performClick();
        }
        // At 10 titles even a duplicate gets the maximum alert, so the limit is checked before
        // duplicates.
        field.setText("Title 3");
        picker.findViewById(R.id.ivSaveTitle).performClick();
        assertShows(picker, string(R.string.msg_max_job_title_selected_alert, "10"));
        AppHost.dialog().dismiss();
        ((Chip) chips.getChildAt(9)).performCloseIconClick();
        picker.findViewById(R.id.ivSaveTitle).performClick();
        assertShows(picker, string(R.string.duplicate_job_title));
        assertEquals(9, chips.getChildCount());
    }

    @Test
    public void nationalityIsPickedFromSuggestionsOfTheTypedText() {
        profile = host.launch(MyProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class));
        host.run(300);
        View page = profile.adapter.getItem(0).getView();
        AutoCompleteTextView nationality = page.findViewById(R.id.acNationality);
        // The field is cleared first so that "g" is a new edit from an empty field.
        nationality.setText("");
        nationality.setText("g");
        host.run(300);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < nationality.getAdapter().getCount(); i++) {
            offered.add(nationality.getAdapter().getItem(i).toString());
        }
        // The offered list is used as the failure message. Exactly one suggestion may be offered,
        // and it must mention German.
        assertTrue(offered.toString(), offered.size() == 1 && offered.get(0).contains("German"));
        pickSuggestion(nationality, "germ", 0);
        assertEquals("German", nationality.getText().toString());
        page.findViewById(R.id.btnNext).performClick();
        assertShows(profile, string(R.string.update_profile_success_msg));
        // The saved nationality_id is the chosen suggestion's id, read back as text.
        assertEquals("8", profile().get("nationality_id").getAsString());
    }
}
