/*
 * Tests of the map place picker activity, each run signed in. A shared handle on the shadow
 * location manager lets tests switch providers on or off and inject fixes. open launches the
 * activity and runs the looper briefly so its setup can settle. The tests cover picking an
 * autocomplete suggestion, centring on the device's fix, the search field's close icon, the result
 * intent that Continue returns, and the permission and location-settings flow when access is
 * refused or providers are off.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;

import com.dormedor.R;
import com.dormedor.views.location.AutocompletePlaceActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

import host.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The map location picker. Its reverse geocoding goes through Robolectric's own Geocoder, which knows no
 * addresses: the field then shows what the user types.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacePickerTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    /**
     * JUnit builds a new instance for every test, so this handle on the location service is taken
     * afresh each time.
     */
    private final ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.LOCATION_SERVICE));

    private AutocompletePlaceActivity open() {
        AutocompletePlaceActivity activity = host.launch(AutocompletePlaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AutocompletePlaceActivity.class));
        host.run(200);
        return activity;
    }

    /**
     * Builds a network-provider fix stamped with the current time and hands it to the location
     * manager, as a device would report it.
     */
    private void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        locations.simulateLocation(fix);
    }

    @Test
    public void aSuggestedPlaceMovesTheMapAndContinueReturnsItsCentre() {
        AutocompletePlaceActivity activity = open();
        CustomAutoCompleteTextview field = activity.findViewById(R.id.autoCompleteTextview);
        field.setText("");
        pickSuggestion(field, "Baker", 0);
        assertEquals("221B Baker Street", field.getText().toString());
        // Waits up to 3000 ms for the map helper to record a location. After that the camera is at
        // zoom 15 on the suggestion's latitude, and the field reads empty.
        host.runUntil(() -> activity.mapPlaceSearch.lastLocation != null, 3000);
        CameraPosition centre = activity.mapPlaceSearch.getMap().getCameraPosition();
        assertEquals(15f, centre.zoom, 0f);
        assertEquals(51.5238, centre.target.latitude, 1e-4);
        assertEquals("", field.getText().toString());

        // The typed text ends with a space that is gone from the returned address. The address is
        // returned together with the map centre's coordinates as extras.
        field.setText("221B Baker Street, London ");
        activity.findViewById(R.id.btnContinue).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(51.5238, result.getDoubleExtra("latitude", 0), 1e-4);
        assertEquals(-0.1586, result.getDoubleExtra("longitude", 0), 1e-4);
        assertEquals("221B Baker Street, London", result.getStringExtra("address"));
    }

    @Test
    public void continueDoesNothingUntilALocationIsKnownAndTheCloseIconEmptiesTheField() {
        AutocompletePlaceActivity activity = open();
        // Pressing Continue before any location is known leaves the activity open.
        activity.findViewById(R.id.btnContinue).performClick();
        assertFalse(activity.isFinishing());
        CustomAutoCompleteTextview field = activity.findViewById(R.id.autoCompleteTextview);
        field.setText("Oxford");
        assertSame(field.closeIcon, field.getCompoundDrawablesRelative()[2]);
        // An up event one pixel inside the end padding lands on the trailing drawable, which is
        // the close icon while there is text. The touch clears the text, and the icon switches
        // back to search.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getWidth() - field.getPaddingEnd() - 1, 5, 0));
        assertEquals("", field.getText().toString());
        assertSame(field.searchIcon, field.getCompoundDrawablesRelative()[2]);
    }

    @Test
    public void theDevicesLocationCentresTheMap() {
        // With permission granted and the network provider on, a fix at 51.5034, -0.1276 reaches
        // the map within 1500 ms, and it is the position that Continue returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AutocompletePlaceActivity activity = open();
        fix(51.5034, -0.1276);
        host.run(1500);
        assertEquals(51.5034, activity.mapPlaceSearch.lastLocation.latitude, 1e-6);
        assertEquals(15f, activity.mapPlaceSearch.getMap().getCameraPosition().zoom, 0f);
        activity.findViewById(R.id.btnContinue).performClick();
        assertEquals(-0.1276, shadowOf(activity).getResultIntent().getDoubleExtra("longitude", 0), 1e-6);
    }

    @Test
    public void aDeniedPermissionIsAskedAgainAndLocationIsTurnedOnThroughTheSettingsDialog() throws Exception {
        // Both providers are off, so once permission is granted the activity asks to turn location
        // on through an intent sender with request code 101.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        AutocompletePlaceActivity activity = open();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        answerPermissions(activity, false);
        // A refusal makes the activity ask again, so the last request is a new object.
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());

        answerPermissions(activity, true);
        host.run(200);
        ShadowActivity.IntentSenderRequest settings = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(101, settings.requestCode);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // onActivityResult is reached through reflection and called with the settings request code
        // and RESULT_OK, as the settings dialog would answer. The network provider has already
        // been switched on, so the fix that follows reaches the map.
        java.lang.reflect.Method onResult = AutocompletePlaceActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(activity, 101, Activity.RESULT_OK, null);
        fix(51.5, -0.12);
        host.run(200);
        assertEquals(51.5, activity.mapPlaceSearch.lastLocation.latitude, 1e-6);
    }
}
