/*
 * Stand-in for the device's media store (authority "media"), which Robolectric lacks: one table of
 * rows held in memory, keyed by _id. The app never registers it; a test or the start run does, as
 * the host's part.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Selection, its arguments and sortOrder are ignored in this stub, so a collection Uri
        // returns every row in insertion order, unlike the media store, which applies the
        // selection.
        for (long id : matching(uri)) {
            ContentValues row = rows.get(id);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = BaseColumns._ID.equals(projection[i]) ? id : row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item;
        synchronized (this) {
            long id = nextId++;
            rows.put(id, new ContentValues(values));
            item = ContentUris.withAppendedId(uri, id);
        }
        notifyChange(item);
        return item;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<Long> ids;
        synchronized (this) {
            // Update and delete ignore the selection too, so on a collection Uri they change or
            // remove every row, where the media store touches only the matching ones.
            ids = matching(uri);
            for (long id : ids) {
                rows.get(id).putAll(values);
            }
        }
        return notifyChange(uri, ids.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Long> ids;
        synchronized (this) {
            ids = matching(uri);
            rows.keySet().removeAll(ids);
        }
        return notifyChange(uri, ids.size());
    }

    /** The row an item Uri names, or every row for a collection Uri. */
    private List<Long> matching(Uri uri) {
        String last = uri.getLastPathSegment();
        List<Long> ids = new ArrayList<>();
        if (last != null && last.matches("\\d+")) {
            if (rows.containsKey(Long.parseLong(last))) {
                ids.add(Long.parseLong(last));
            }
        } else {
            ids.addAll(rows.keySet());
        }
        return ids;
    }

    private int notifyChange(Uri uri, int count) {
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
