/*
 * Stand-in for a font provider, another app on a device, which Robolectric lacks. It serves the
 * font files the machine has in FONT_FOLDER (Debian's fonts-dejavu-core): a query names a file
 * there without its ".ttf" ("DejaVuSans"), and a name with no such file gives no rows. The app
 * never registers it; a test does, with its package and signature, as the host's part.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;

import androidx.core.provider.FontsContractCompat.Columns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class FontProvider extends ContentProvider {
    public static final String FONT_FOLDER = "/usr/share/fonts/truetype/dejavu";
    private final List<File> served = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Answers the font request's query, which comes as the only selection argument. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        File file = new File(FONT_FOLDER, selectionArgs[0] + ".ttf");
        if (file.isFile()) {
            served.add(file);
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(BaseColumns._ID, served.size() - 1);
            row.add(Columns.FILE_ID, served.size() - 1);
            row.add(Columns.TTC_INDEX, 0);
            row.add(Columns.WEIGHT, 400);
            row.add(Columns.ITALIC, 0);
            row.add(Columns.RESULT_CODE, Columns.RESULT_CODE_OK);
        }
        return cursor;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(served.get(Integer.parseInt(uri.getLastPathSegment())),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "font/ttf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Fonts are read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Fonts are read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Fonts are read only");
    }
}
