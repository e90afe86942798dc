/*
 * Stands in for a document provider under Robolectric: pick registers this provider for the
 * authority, stores the file's folder in a static field and has the shadow content resolver open
 * the URI as a fresh FileInputStream on the file. query then resolves the URI's last segment
 * against that folder and answers the file's name and size. All URIs share the one folder, so pick
 * must come first, and a later pick sends earlier URIs to its own folder.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's documents provider, as the system file picker hands it out: the picked file is offered under a
 * content:// URI that answers OpenableColumns and reads as the file.
 */
public final class Documents extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Null until the first pick; new File(null, name) in file() then resolves the name against the
     * working directory.
     */
    private static File folder;

    /** The result the picker returns for the file. */
    public static Intent pick(File file) {
        Robolectric.setupContentProvider(Documents.class, AUTHORITY);
        folder = file.getParentFile();
        // Uri.encode escapes the name so that getLastPathSegment in file() decodes it back
        // exactly; e.g. "my report.pdf" travels as .../document/my%20report.pdf.
        Uri uri = Uri.parse("content://" + AUTHORITY + "/document/" + Uri.encode(file.getName()));
        // Each open builds a new stream. A file removed after pick fails on the reader's side as
        // IllegalStateException, not FileNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return new Intent().setData(uri);
    }

    private static File file(Uri uri) {
        return new File(folder, uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Both columns are offered whatever the projection asks for. A missing file gives an empty
        // cursor rather than null, so moveToFirst() on it returns false.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        File file = file(uri);
        if (file.exists()) {
            cursor.addRow(new Object[]{file.getName(), file.length()});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
