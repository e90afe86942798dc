/*
 * Runs the registration wizard end to end under Robolectric. It signs in on the login screen,
 * follows to the wizard, and fills the personal, professional and preference steps in order. Each
 * step helper ends by pressing Next and running the looper, so the next step's views are in place
 * before the following helper searches for them. After submitting, it checks that the app asks for
 * OptionActivity. It then reads the profile back twice, once from the server and once from the
 * user the app saved, to confirm the fields and the fully-registered flag.
 */
package com.dormedor.views.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import com.dormedor.R;
import com.dormedor.views.LoginActivity;
import com.dormedor.views.OptionActivity;
import com.dormedor.views.location.AutocompletePlaceActivity;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

import host.AppHost;
import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest extends AppTest {

    @Test
    public void theWizardSendsPersonalProfessionalAndPreferenceDetailsThenOpensTheMenu() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, "ben.jones@mail.example", "Password1");
        login.findViewById(R.id.btnLogin).performClick();
        // follow waits up to ten seconds for the login to request its next screen. The cast fails
        // if that screen is not the wizard.
        UserDetailsActivity wizard = (UserDetailsActivity) follow(login);
        // Gives the wizard's first step time to load before its fields are collected.
        host.run(300);
        personal(wizard);
        professional(wizard);
        preferences(wizard);

        // nextScreen takes the pending intent and returns its class name; the menu screen itself
        // is never started.
        assertEquals(OptionActivity.class.getName(), nextScreen(wizard));
        JsonObject profile = profile();
        assertTrue(profile.get("ifFullyRegister").getAsBoolean());
        assertEquals("Jones", profile.get("last_name").getAsString());
        // The picker was set to year 1995, month index 2 and day 5, so the saved text reads
        // day-month-year with the month counted from one.
        assertEquals("05-03-1995", profile.get("date_of_birth").getAsString());
        assertEquals("Warehouse Operative", profile.getAsJsonArray("candidate_job_titles").get(0).getAsJsonObject().get("job_title").getAsString());
        assertTrue(profile.get("cv").getAsString().endsWith("myCV.txt"));
        assertTrue(user().getIfFullyRegister());
    }

    private void personal(UserDetailsActivity wizard) {
        // type fills the visible edit fields top to bottom, so these two texts land in the first
        // two fields.
        type(wizard, "Ben", "Jones");
        AutoCompleteTextView nationality = wizard.findViewById(R.id.acNationality);
        nationality.requestFocus();
        nationality.setText("Bri");
        // The suggestion popup is never shown. A throwaway ListView is given the same adapter so
        // the click listener receives a parent whose position 0 is the single suggestion found for
        // "Bri".
        host.runUntil(() -> nationality.getAdapter().getCount() == 1, 5000);
        ListView suggestions = new ListView(wizard);
        suggestions.setAdapter(nationality.getAdapter());
        nationality.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        ((Spinner) wizard.findViewById(R.id.spCountry)).setSelection(1);
        // AutoCompleteTextView is an EditText, so nationality is field 2 and these are fields 3 to
        // 5. The list is collected again on each call.
        fields(wizard).get(3).setText("Leeds");
        fields(wizard).get(4).setText("England");
        fields(wizard).get(5).setText("07700900456");
        wizard.findViewById(R.id.etDOB).performClick();
        // The date field's click is expected to open a DatePickerDialog, which is the latest
        // dialog that is showing.
        DatePickerDialog date = (DatePickerDialog) AppHost.dialog();
        // DatePicker months start at zero, so 2 is March.
        date.updateDate(1995, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(wizard, wizard.getString(R.string.male));
        wizard.findViewById(R.id.btnNext).performClick();
        host.run(300);
    }

    private void professional(UserDetailsActivity wizard) {
        tap(wizard, wizard.getString(R.string.job_type_full_time));
        tap(wizard, wizard.getString(R.string.job_duration_permanent));
        // With one text, only the first visible edit field is filled.
        type(wizard, "Warehouse team leader with forklift licence.");
        ((ChipGroup) wizard.findViewById(R.id.cgIndustry)).getChildAt(0).performClick();
        // pick waits for the wizard to start a screen for a result, runs these taps on that
        // screen, and then delivers its result back to the wizard.
        pick(wizard, picker -> {
            ((ChipGroup) picker.findViewById(R.id.cgSelectIndustry)).getChildAt(2).performClick();
            picker.findViewById(R.id.btnDone).performClick();
        });
        ((ChipGroup) wizard.findViewById(R.id.cgJobTitle)).getChildAt(0).performClick();
        pick(wizard, picker -> {
            // The title typed here is the one the final assertion expects as the first candidate
            // job title.
            type(picker, "Warehouse Operative");
            picker.findViewById(R.id.ivSaveTitle).performClick();
            picker.findViewById(R.id.btnDone).performClick();
        });
        wizard.findViewById(R.id.btnNext).performClick();
        host.run(300);
    }

    private void preferences(UserDetailsActivity wizard) {
        // Location is allowed and on, so the place picker asks for neither (its request could come before the menu).
        shadowOf(wizard.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The network provider is enabled as well as the permission, so the location check finds a
        // provider that is switched on.
        shadowOf((LocationManager) wizard.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        wizard.findViewById(R.id.etLocation).performClick();
        pick(wizard, picker -> {
            CustomAutoCompleteTextview place = picker.findViewById(R.id.autoCompleteTextview);
            place.setText("Lon");
            host.run(300);
            // The suggestion is chosen at position 0 with no parent or view, after 300 ms for the
            // suggestions to arrive.
            place.getOnItemClickListener().onItemClick(null, null, 0, 0);
            // Waits up to five seconds for the picker's place search to hold a location before
            // pressing Continue.
            host.runUntil(() -> ((AutocompletePlaceActivity) picker).mapPlaceSearch.lastLocation != null, 5000);
            picker.findViewById(R.id.btnContinue).performClick();
        });
        // No run follows this press, because nextScreen waits for the submission to lead to the
        // next screen.
        wizard.findViewById(R.id.btnSubmit).performClick();
    }
}
