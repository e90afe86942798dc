package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.dormedor.R;
import com.dormedor.views.location.AutocompletePlaceActivity;
import com.google.android.gms.maps.model.LatLng;
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacePickerTest.FixedGeocoder.class)
public class PlacePickerTest {

    /** Android's Geocoder with one known address, as a device with a geocoding service has. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.UK);
            address.setAddressLine(0, "10 Downing St, London");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void locationFixMovesTheMapAndContinueReturnsIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager slm = shadowOf(lm);
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        ActivityController<AutocompletePlaceActivity> controller = Robolectric.buildActivity(AutocompletePlaceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AutocompletePlaceActivity activity = controller.get();

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(51.5034);
        fix.setLongitude(-0.1276);
        fix.setTime(System.currentTimeMillis());
        slm.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        CustomAutoCompleteTextview field = activity.findViewById(R.id.autoCompleteTextview);
        assertEquals("10 Downing St, London", field.getText().toString());
        LatLng last = activity.autocompletemaputils.lastLocation;
        assertNotNull(last);
        assertEquals(51.5034, last.latitude, 1e-6);
        assertEquals(15f, activity.autocompletemaputils.getMap().getCameraPosition().zoom, 0f);

        activity.findViewById(R.id.btnContinue).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(-0.1276, result.getDoubleExtra("longitude", 0), 1e-6);
        assertEquals("10 Downing St, London", result.getStringExtra("address"));
    }

    @Test
    public void typingSuggestsPlacesAndPickingOneMovesTheCamera() {
        ActivityController<AutocompletePlaceActivity> controller = Robolectric.buildActivity(AutocompletePlaceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AutocompletePlaceActivity activity = controller.get();
        CustomAutoCompleteTextview field = activity.findViewById(R.id.autoCompleteTextview);
        field.setText("Lon");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(field.closeIcon, field.getCompoundDrawablesRelative()[2]);
        PredictionAdapter adapter = activity.autocompletemaputils.getAdapter();
        assertTrue(adapter.getCount() > 0);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15f, activity.autocompletemaputils.getMap().getCameraPosition().zoom, 0f);
        assertEquals(51.5, activity.autocompletemaputils.getMap().getCameraPosition().target.latitude, 0.5);

        // A tap on the close icon empties the field.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getWidth() - field.getPaddingEnd() - 1, 5, 0);
        field.dispatchTouchEvent(up);
        assertEquals("", field.getText().toString());
        assertSame(field.searchIcon, field.getCompoundDrawablesRelative()[2]);
    }

    @Test
    public void deniedThenGrantedAndLocationTurnedOnThroughTheSettingsDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager slm = shadowOf(lm);
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        ActivityController<AutocompletePlaceActivity> controller = Robolectric.buildActivity(AutocompletePlaceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AutocompletePlaceActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // Denied: the handler asks again.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertTrue(again != request);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest settings = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(settings);
        assertEquals(101, settings.requestCode);

        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        java.lang.reflect.Method onResult = AutocompletePlaceActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(activity, 101, Activity.RESULT_OK, null);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setTime(System.currentTimeMillis());
        slm.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(51.5, activity.autocompletemaputils.lastLocation.latitude, 1e-6);
    }
}
