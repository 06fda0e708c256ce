package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The host's part in tests and in the start run: the stand-in providers, registered, and filled. */
public final class Host {
    private Host() {
    }

    public static void registerMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Registers the document-tree stand-in and returns the tree of a new folder below the files directory. */
    public static Uri registerDocumentTree(Context context, String folder) {
        Robolectric.setupContentProvider(DocumentTreeProvider.class, "host.documents");
        new File(context.getFilesDir(), folder).mkdirs();
        return DocumentsContract.buildTreeDocumentUri("host.documents", folder);
    }

    /** A finished recording, as the device's media store holds one. */
    public static Uri addVideo(Context context, String name, int durationMillis, long size, long modifiedSeconds) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DURATION, durationMillis);
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modifiedSeconds);
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Runs the main looper until the condition holds, for what background threads post to it. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
