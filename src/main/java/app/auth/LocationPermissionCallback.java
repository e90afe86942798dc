/*
 * Permission callback for the settings screen's location option. When permission is granted, it
 * creates a LocationFetcher on the fragment. That fetcher's listener starts the location service
 * if location turns out to be enabled, and unticks the location checkbox if it is not. When
 * permission is denied, it asks the fragment's RuntimePermission to request it again.
 */
package app.auth;

import android.content.Context;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.databinding.ResourceIds;
import app.location.LocationFetcher;
import app.location.RuntimePermission;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionCallback implements RuntimePermission.PermissionCallback {
    public final SettingsFragment fragment;

    public LocationPermissionCallback(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onPermissionGranted() {
        SettingsFragment settingsFragment = this.fragment;
        Context context = settingsFragment.getContext();
        // A fragment that is no longer attached has no context, and the code throws a
        // NullPointerException here instead of skipping the step.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        LocationFetcher.Listener listener = new LocationFetcher.Listener() {
            // Position updates are ignored, and only the enabled result from onFetched affects the
            // screen.
            @Override
            public void onLocationChanged(double latitude, double longitude) {
            }

            @Override
            public void onFetched(boolean enabled) {
                if (enabled) {
                    SettingsFragment host = LocationPermissionCallback.this.fragment;
                    // The context is read again when the result arrives, not taken from the one
                    // captured above.
                    host.startLocationService(host.getContext());
                } else {
                    CheckBox box = (AppCompatCheckBox) LocationPermissionCallback.this.fragment.findCachedView(ResourceIds.cbLocationService);
                    Intrinsics.checkExpressionValueIsNotNull(box, "cbLocationService");
                    box.setChecked(false);
                }
            }
        };
        // The fetcher is kept in the fragment's locationProvider field and replaces any earlier
        // one.
        settingsFragment.locationProvider = new LocationFetcher(context, listener, false);
    }

    @Override
    public void onPermissionDenied() {
        RuntimePermission runTimePermission = this.fragment.runTimePermission;
        // If runTimePermission was never assigned, Kotlin's uninitialized-property exception is
        // thrown and no request is made.
        if (runTimePermission == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runTimePermission");
            throw null;
        }
        // A denial asks for the permission again at once.
        runTimePermission.requestPermission();
    }
}
