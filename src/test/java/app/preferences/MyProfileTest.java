/*
 * Robolectric tests of the profile activity, signed in before each test. Each tab's page is taken
 * from the activity's adapter. A test fills a tab and presses its button through submit, which
 * checks the dialog that answers and then dismisses it. It then compares what the server stored,
 * read back through profile, or the bytes of an uploaded file, fetched from the test server by
 * rewriting the URL's https prefix. Validation tests sign in with a second account whose profile
 * starts blank and press the button after each field, so the messages appear in a fixed order.
 */
package app.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dormedor.R;
import com.dormedor.views.location.AutocompletePlaceActivity;
import com.dormedor.views.user.MyProfileActivity;
import com.google.gson.JsonObject;
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

import host.AppHost;
import host.Documents;
import host.AppTest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My profile (Settings, Edit profile): the personal, professional and preferences tabs, each saved on its own. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    private MyProfileActivity open() {
        MyProfileActivity activity = host.launch(MyProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class));
        host.run(300);
        return activity;
    }

    /**
     * Works only once the fragment at that index has a view; open runs the looper before any tab
     * is read.
     */
    private static View tab(MyProfileActivity activity, int index) {
        return activity.adapter.getItem(index).getView();
    }

    /** Taps the tab's button, sees {@code message} in the dialog that answers and closes it. */
    private void submit(MyProfileActivity activity, View button, String message) {
        button.performClick();
        assertShows(activity, message);
        AppHost.dialog().dismiss();
    }

    private byte[] uploaded(String url) throws Exception {
        try (InputStream in = new URL(url.replace("https://", host.server.url() + "/")).openStream()) {
            return in.readAllBytes();
        }
    }

    private static File file(String name, String text) throws Exception {
        // Each call makes a new temporary directory, so picking the same name twice gives two
        // distinct files with the same content.
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void personalDetailsAreSavedWithANewAvatarCityAndMobile() throws Exception {
        MyProfileActivity activity = open();
        PersonalDetailsFragment personal = (PersonalDetailsFragment) activity.adapter.getItem(0);
        View page = tab(activity, 0);
        // The avatar flow: the image button offers a choice, and the gallery entry starts a pick
        // intent after a short wait. The result then carries a real 8 by 8 JPEG file.
        page.findViewById(R.id.ivPickImage).performClick();
        tap(activity, "Choose from gallery");
        host.runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 3000);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the view model holds an image path, so the save includes the avatar.
        host.runUntil(() -> personal.getViewModel().imagePath != null, 3000);
        pickSuggestion((CustomAutoCompleteTextview) page.findViewById(R.id.acCity), "Manch", 0);
        personal.getBinding().phoneInput.setText("07700900999");

        submit(activity, page.findViewById(R.id.btnNext), string(R.string.update_profile_success_msg));
        JsonObject profile = profile();
        assertEquals("Manchester", profile.get("current_location").getAsString());
        assertEquals("England", profile.get("state").getAsString());
        assertEquals("07700900999", profile.get("phone_number").getAsString());
        // The date of birth is not touched here and is sent as already stored, in day-month-year
        // form.
        assertEquals("14-05-1992", profile.get("date_of_birth").getAsString());
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        // The uploaded avatar must equal the photo decoded and re-encoded as JPEG at quality 100,
        // not the original file's bytes.
        BitmapFactory.decodeFile(photo.getPath()).compress(Bitmap.CompressFormat.JPEG, 100, encoded);
        assertArrayEquals(encoded.toByteArray(), uploaded(profile.get("avatar").getAsString()));
        // After the save, the locally held user also has the new number.
        assertEquals("07700900999", user().getPhoneNumber());
    }

    @Test
    public void personalDetailsAreCheckedInTheCodesOrder() throws Exception {
        signIn("ben.jones@mail.example", "Password1");
        MyProfileActivity activity = open();
        PersonalDetailsFragment personal = (PersonalDetailsFragment) activity.adapter.getItem(0);
        View page = tab(activity, 0);
        View update = page.findViewById(R.id.btnNext);
        // Each press shows only the first failing check, so the messages step through first name,
        // last name, nationality, country, city, mobile, mobile format and date of birth.
        submit(activity, update, string(R.string.msg_blank_firstname));
        ((EditText) page.findViewById(R.id.etFirstname)).setText("Ben");
        submit(activity, update, string(R.string.msg_blank_lastname));
        ((EditText) page.findViewById(R.id.etLastname)).setText("Jones");
        submit(activity, update, string(R.string.msg_blank_nationality));
        pickSuggestion(page.findViewById(R.id.acNationality), "iri", 0);
        submit(activity, update, string(R.string.msg_blank_country));
        ((Spinner) page.findViewById(R.id.spCountry)).setSelection(2);
        host.run(200);
        submit(activity, update, string(R.string.msg_blank_city));
        pickSuggestion((CustomAutoCompleteTextview) page.findViewById(R.id.acCity), "Leed", 0);
        submit(activity, update, string(R.string.msg_blank_mobile));
        personal.getBinding().phoneInput.setText("+44 7700 900456");
        // A number with a plus sign and spaces fails the format check, while the same eleven
        // digits without them pass.
        submit(activity, update, string(R.string.msg_valid_mobile));
        personal.getBinding().phoneInput.setText("07700900456");
        submit(activity, update, string(R.string.msg_select_dob));

        // The date picker opens on the year sixteen years back and allows no later date. Choosing
        // 5 March 1990 shows 05-Mar-1990 and is sent as 05-03-1990.
        page.findViewById(R.id.etDOB).performClick();
        DatePickerDialog picker = (DatePickerDialog) AppHost.dialog();
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -16);
        assertEquals(latest.get(Calendar.YEAR), picker.getDatePicker().getYear());
        assertTrue(picker.getDatePicker().getMaxDate() <= latest.getTimeInMillis());
        picker.updateDate(1990, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(200);
        assertEquals("05-Mar-1990", ((TextView) page.findViewById(R.id.etDOB)).getText().toString());
        submit(activity, update, string(R.string.update_profile_success_msg));
        JsonObject profile = profile();
        assertEquals("Jones", profile.get("last_name").getAsString());
        // The first nationality suggestion for the typed letters and country position 2 are both
        // sent as id 2.
        assertEquals("2", profile.get("nationality_id").getAsString());
        assertEquals("2", profile.get("country_id").getAsString());
        assertEquals("Leeds", profile.get("current_location").getAsString());
        assertEquals("05-03-1990", profile.get("date_of_birth").getAsString());
        // Gender is sent as 0 even though the test never sets it.
        assertEquals(0, profile.get("gender").getAsInt());
    }

    @Test
    public void namesFollowTheLoginType() {
        // The login type is read from preferences when the tab is built, so each value needs a
        // freshly opened activity. With 2, the first name field is labelled as a username and
        // disabled, and the last name is hidden. With 3, both names stay visible but disabled.
        prefs().edit().putInt("pref_login_type", 2).commit();
        View page = tab(open(), 0);
        assertEquals(string(R.string.username), ((TextView) page.findViewById(R.id.txtFirstName)).getText().toString());
        assertFalse(page.findViewById(R.id.etFirstname).isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.etLastname).getVisibility());

        prefs().edit().putInt("pref_login_type", 3).commit();
        page = tab(open(), 0);
        assertFalse(page.findViewById(R.id.etFirstname).isEnabled());
        assertFalse(page.findViewById(R.id.etLastname).isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.etLastname).getVisibility());
    }

    @Test
    public void professionalDetailsAreSavedWithAnAttachedCv() throws Exception {
        MyProfileActivity activity = open();
        View page = tab(activity, 1);
        // Attaching a CV asks for a permission first and then offers a source. The device entry
        // starts an open-document intent, whose result is built with Documents.pick.
        page.findViewById(R.id.clAttachCV).performClick();
        answerPermissions(activity, true);
        tap(activity, "Upload from device");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Documents.pick(file("resume.pdf", "%PDF-1.4 Anna Smith")));
        assertEquals("resume.pdf", ((TextView) page.findViewById(R.id.tvAttachedCV)).getText().toString());
        // The same document picked again stays attached, and is the one sent.
        page.findViewById(R.id.clAttachCV).performClick();
        tap(activity, "Upload from device");
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Documents.pick(file("resume.pdf", "%PDF-1.4 Anna Smith")));
        assertEquals("resume.pdf", ((TextView) page.findViewById(R.id.tvAttachedCV)).getText().toString());
        // Once a file is attached, the description field is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.etDescribe).getVisibility());
        ((EditText) page.findViewById(R.id.etKeySkills)).setText("Java, Kotlin, Spring");

        submit(activity, page.findViewById(R.id.btnNext), string(R.string.update_profile_success_msg));
        JsonObject profile = profile();
        assertEquals("Java, Kotlin, Spring", profile.get("key_skills").getAsString());
        // The stored CV URL ends with the picked file name, and its content is the text written to
        // that file.
        assertTrue(profile.get("cv").getAsString().endsWith("resume.pdf"));
        assertEquals("%PDF-1.4 Anna Smith", new String(uploaded(profile.get("cv").getAsString()), StandardCharsets.UTF_8));
    }

    @Test
    public void withoutAnAttachedCvTheIntroTextIsSentAsTheCv() throws Exception {
        MyProfileActivity activity = open();
        View page = tab(activity, 1);
        ((EditText) page.findViewById(R.id.etDescribe)).setText("Backend developer, Java and Kotlin.");
        submit(activity, page.findViewById(R.id.btnNext), string(R.string.update_profile_success_msg));
        JsonObject profile = profile();
        assertEquals("Backend developer, Java and Kotlin.", profile.get("intro_text").getAsString());
        // With no file attached, the typed description is stored as intro_text and also uploaded
        // as a text file named myCV.txt.
        assertTrue(profile.get("cv").getAsString().endsWith("myCV.txt"));
        assertEquals("Backend developer, Java and Kotlin.", new String(uploaded(profile.get("cv").getAsString()), StandardCharsets.UTF_8));
    }

    @Test
    public void professionalDetailsAreChecked() throws Exception {
        signIn("ben.jones@mail.example", "Password1");
        MyProfileActivity activity = open();
        View page = tab(activity, 1);
        View update = page.findViewById(R.id.btnNext);
        // An empty tab gives the CV alert. A description alone is enough to pass that check, after
        // which the missing desired industry is reported.
        submit(activity, update, string(R.string.cv_alert));
        ((EditText) page.findViewById(R.id.etDescribe)).setText("Warehouse work, forklift licence.");
        submit(activity, update, string(R.string.please_add_desired_industry));

        page.findViewById(R.id.clAttachCV).performClick();
        answerPermissions(activity, true);
        tap(activity, "Upload from device");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Documents.pick(file("resume.odt", "x")));
        // An .odt file is refused with the format message and nothing shows as attached. No intro
        // text has been saved, because no submission passed its checks.
        assertShows(activity, string(R.string.error_file_format));
        assertEquals(View.GONE, page.findViewById(R.id.llAttachedCV).getVisibility());
        assertEquals(null, profile().get("intro_text"));
    }

    @Test
    public void preferencesAreSavedWithTheLocationPickedOnTheMap() {
        MyProfileActivity activity = open();
        View page = tab(activity, 2);
        page.findViewById(R.id.etLocation).performClick();
        // The location field starts the map picker. Once Continue has finished the picker,
        // returnResult passes its result back to the profile.
        AutocompletePlaceActivity map = (AutocompletePlaceActivity) host.follow(activity);
        pickSuggestion(map.findViewById(R.id.autoCompleteTextview), "Deansg", 0);
        host.runUntil(() -> map.mapPlaceSearch.lastLocation != null, 3000);
        ((TextView) map.findViewById(R.id.autoCompleteTextview)).setText("Deansgate, Manchester");
        map.findViewById(R.id.btnContinue).performClick();
        assertTrue(map.isFinishing());
        returnResult(activity, map);
        ((SeekBar) page.findViewById(R.id.sbDistance)).setProgress(8);
        // Seek bar progress 8 reads 40 Miles and is saved as radius 40.
        assertEquals("40 Miles", ((TextView) page.findViewById(R.id.tvDistanceValue)).getText().toString());
        page.findViewById(R.id.cbNewsLetter).performClick();

        submit(activity, page.findViewById(R.id.btnSubmit), string(R.string.update_profile_success_msg));
        JsonObject profile = profile();
        // The saved coordinates are the map centre for the picked suggestion, and the address is
        // the text typed over it.
        assertEquals(53.4794, profile.get("latitude").getAsDouble(), 1e-4);
        assertEquals(-2.2497, profile.get("longitude").getAsDouble(), 1e-4);
        assertEquals("Deansgate, Manchester", profile.get("address").getAsString());
        assertEquals(40, profile.get("radius").getAsInt());
        assertTrue(profile.get("subscribe").getAsBoolean());
    }

    @Test
    public void preferencesNeedALocation() throws Exception {
        signIn("ben.jones@mail.example", "Password1");
        MyProfileActivity activity = open();
        // With no location saved, the preferences save is refused with the location message.
        submit(activity, tab(activity, 2).findViewById(R.id.btnSubmit), string(R.string.please_add_location));
    }

    @Test
    public void aSaveAfterTheSessionEndedShowsTheSessionExpiredMessage() {
        // An invalid token in preferences makes the save fail with the session-expired message.
        // After signing in again, the stored radius is still 25, so nothing was changed.
        prefs().edit().putString("pref_user_token", "expired").commit();
        MyProfileActivity activity = open();
        submit(activity, tab(activity, 2).findViewById(R.id.btnSubmit), string(R.string.login_again_msg));
        signIn(EMAIL, PASSWORD);
        assertEquals(25, profile().get("radius").getAsInt());
    }
}
