package app.login;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

/**
 * Get file info from uri.
 */
public final class FileInfo {

    public static final String getDisplayName(Context context, Uri uri) {
        // "cv" is returned when the query yields no cursor or no rows.
        String displayName = "cv";
        // Try-with-resources closes the cursor on every path and skips closing when it is null.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Get the column indexes of the data in the Cursor,
                // move to the first row in the Cursor, get the data,
                // and display it.
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                displayName = cursor.getString(nameIndex);
                Log.i("TAG", "Display Name: " + displayName);
                // The size is only logged and never returned.
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                String size;
                if (!cursor.isNull(sizeIndex)) {
                    // Technically the column stores an int, but
                    // cursor.getString() will do the conversion automatically.
                    size = cursor.getString(sizeIndex);
                } else {
                    size = "Unknown";
                }
                Log.i("TAG", "Size: " + size);
            }
        }
        return displayName;
    }
}
