// Stand-in for the phone's gallery and its media provider: a pick is answered with a content URI
// under the "media" authority that this provider serves; a query gives the file's row (its
// `_data` column is the path) and opening the URI opens the file.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class Gallery extends ContentProvider {
    public static final String AUTHORITY = "media";
    private static final List<File> files = new ArrayList<>();

    /** The content URI that serves FILE: BASE (a media URI, or null) with the file's id appended. */
    public static Uri add(File file, Uri base) {
        files.add(file);
        if (base == null || !AUTHORITY.equals(base.getAuthority())) {
            base = Uri.parse("content://" + AUTHORITY + "/external/file");
        }
        return Uri.withAppendedPath(base, String.valueOf(files.size()));
    }

    private static File file(Uri uri) throws FileNotFoundException {
        try {
            return files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        } catch (RuntimeException e) {
            throw new FileNotFoundException("no media at " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String[] columns = projection != null ? projection : new String[] {"_id", "_data", "_display_name", "_size", "mime_type"};
        MatrixCursor cursor = new MatrixCursor(columns);
        File file;
        try {
            file = file(uri);
        } catch (FileNotFoundException e) {
            return cursor;
        }
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            switch (columns[i]) {
                case "_id": row[i] = uri.getLastPathSegment(); break;
                case "_data": row[i] = file.getAbsolutePath(); break;
                case "_display_name": case "title": row[i] = file.getName(); break;
                case "_size": row[i] = file.length(); break;
                case "mime_type": row[i] = getType(uri); break;
                default: row[i] = null;
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        try {
            return URLConnection.guessContentTypeFromName(file(uri).getName());
        } catch (FileNotFoundException e) {
            return null;
        }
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
