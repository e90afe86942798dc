/*
 * Wraps Android's runtime permission flow. requestPermissions stores the list and callback, then
 * requestPermission checks each entry and either reports success at once or asks the activity for
 * only the missing ones. The activity's result comes back through handleResult, which turns it
 * into one granted or denied call. openSettings lets the user change permissions by hand.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through the context's activity. The answer reaches the callback only
 * when the screen forwards its onRequestPermissionsResult to handleResult.
 */
public final class RuntimePermission {
    /**
     * handleResult never checks this code, so the screen decides which results it forwards.
     */
    private static final int REQUEST_CODE = 1;

    private final Context context;
    private String[] permissions;
    private PermissionCallback callback;

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public RuntimePermission(Context context) {
        this.context = context;
    }

    /**
     * The list and callback are kept so requestPermission can repeat the same request later.
     */
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
        requestPermission();
    }

    /**
     * Asks again for the permissions of the last request; when all are already granted the callback
     * hears so at once.
     */
    public void requestPermission() {
        List<String> missing = new ArrayList<>();
        // Before the first requestPermissions the list is null, and this loop throws.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            // The context must be an Activity, or the cast throws ClassCastException.
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Opens the system settings page for this app's package, located through the context's package
     * name.
     */
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * An empty result (the request was interrupted, e.g. by another one) tells nothing and is
     * dropped.
     */
    public void handleResult(String[] permissions, int[] grantResults) {
        // A null callback means no request was ever made through this object.
        if (callback == null || grantResults.length == 0) {
            return;
        }
        // One denied entry makes the whole answer a denial: results GRANTED and DENIED give
        // onPermissionDenied.
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }
}
