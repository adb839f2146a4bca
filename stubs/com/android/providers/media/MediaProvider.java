// Stand-in for the host's media store provider (authority "media"): Robolectric's own fake refuses
// the generic MIME type "image/*" that Android's provider takes, so tests that save to the album
// register this one (Robolectric.setupContentProvider(MediaProvider.class, "media")). It keeps the
// rows an app inserts for pictures it saves into shared storage (display name + relative path), each
// backed by a real file under the external storage directory, opened, queried for _data, updated
// and deleted.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class MediaProvider extends ContentProvider {
    private final Map<Long, File> mFiles = new ConcurrentHashMap<>();
    private final AtomicLong mNextId = new AtomicLong();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        String data = values.getAsString(MediaStore.MediaColumns.DATA);
        File file = data != null ? new File(data)
                : new File(new File(Environment.getExternalStorageDirectory(), dir == null ? "" : dir),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        long id = mNextId.incrementAndGet();
        mFiles.put(id, file);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = mFiles.get(ContentUris.parseId(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unlike Android's provider, projection and selection are ignored. The cursor always has
        // _id and _data, with at most one row.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        File file = mFiles.get(ContentUris.parseId(uri));
        if (file != null) {
            cursor.addRow(new Object[]{ContentUris.parseId(uri), file.getPath()});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Unlike Android's provider, no column is changed; only the count comes back.
        return mFiles.containsKey(ContentUris.parseId(uri)) ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = mFiles.remove(ContentUris.parseId(uri));
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
