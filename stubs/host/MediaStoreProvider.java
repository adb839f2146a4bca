// Stand-in for the device's media store (the system provider of authority "media") as it answers an
// app with all-files access: an insert that names the file (_data) is recorded and gets its content
// URI; a delete of such a URI deletes the file. Robolectric's own fake refuses _data.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private final Map<Uri, String> rows = new HashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Uri row = ContentUris.withAppendedId(uri, ++lastId);
        rows.put(row, values == null ? null : values.getAsString("_data"));
        return row;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String path = rows.remove(uri);
        return path != null && new File(path).delete() ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
