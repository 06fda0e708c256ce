/*
 * Robolectric tests of RecordingRepository over its two sources: MediaStoreDataSource on the
 * external video collection and SAFDataSource on a document tree. The flow tests observe
 * getRecordings through LiveData, change the store through the repository, and use Host.idleUntil
 * to wait for the next list. Each change is therefore expected to add exactly one emission, and
 * list indexes rely on that count. Other tests cover batch delete, the observer thread ending
 * after cancellation, an insert that fails, and a Parcel round trip of Recording.
 */
package app.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class RecordingRepositoryTest {
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mediaStoreRecordingsCarryTheRowsFieldsAndFollowEveryChange() throws Exception {
        Host.registerMediaStore();
        // Duration in milliseconds, size in bytes and date in seconds. The Recording must hold the
        // date in milliseconds, so 1_700_000_000 becomes 1_700_000_000_000L.
        Host.addVideo(context, "call.mp4", 61_000, 4_096, 1_700_000_000);
        RecordingRepository repository = new RecordingRepository(new MediaStoreDataSource(context, VIDEOS));
        List<List<Recording>> seen = observe(repository);
        // Waits on the number of emitted lists, so one extra emission would shift every later wait
        // and index.
        Host.idleUntil(() -> seen.size() == 1);
        Recording call = seen.get(0).get(0);
        assertEquals("call.mp4", call.getTitle());
        assertEquals(61_000, call.getDuration());
        assertEquals(4_096, call.getSize());
        assertEquals(1_700_000_000_000L, call.getModified());
        assertFalse(call.isPending());

        // RELATIVE_PATH must reach the new row but TITLE must not, and the MIME type comes from
        // the insert argument.
        ContentValues values = new ContentValues();
        values.put(MediaColumns.RELATIVE_PATH, "Movies/Calls/");
        values.put(MediaColumns.TITLE, "left out");
        Uri uri = repository.insert(VIDEOS, "new.mp4", "video/mp4", values);
        Host.idleUntil(() -> seen.size() == 2);
        // The new row is the second item and stays pending until the update below clears
        // IS_PENDING.
        assertTrue(last(seen).get(1).isPending());
        try (Cursor row = context.getContentResolver().query(uri, new String[]{MediaColumns.RELATIVE_PATH,
                MediaColumns.TITLE, MediaColumns.MIME_TYPE}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Movies/Calls/", row.getString(0));
            assertNull(row.getString(1));
            assertEquals("video/mp4", row.getString(2));
        }

        ContentValues done = new ContentValues();
        done.put(MediaColumns.IS_PENDING, 0);
        repository.update(uri, done);
        Host.idleUntil(() -> seen.size() == 3);
        assertFalse(last(seen).get(1).isPending());

        repository.rename(uri, "renamed.mp4");
        Host.idleUntil(() -> seen.size() == 4);
        assertEquals("renamed.mp4", last(seen).get(1).getTitle());

        // Deletes by Recording rather than by uri, which leaves only the renamed row.
        repository.deleteRecording(last(seen).get(0));
        Host.idleUntil(() -> seen.size() == 5);
        assertEquals(Arrays.asList("renamed.mp4"), titles(last(seen)));
    }

    @Test
    public void mediaStoreCollectionEndsItsObserverThreadWhenCancelled() throws Exception {
        Host.registerMediaStore();
        // Snapshot of the existing threads, so only a thread started by this collection is
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        LiveData<List<Recording>> recordings = FlowLiveDataConversions.asLiveData(
                new RecordingRepository(new MediaStoreDataSource(context, VIDEOS)).getRecordings());
        Observer<List<Recording>> observer = list -> { };
        // Observing makes the LiveData active, which starts collecting the flow and its
        // ContentObserverHandler thread.
        recordings.observeForever(observer);
        List<Thread> started = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().equals("ContentObserverHandler")) {
                started.add(thread);
            }
        }
        assertEquals(1, started.size());

        recordings.removeObserver(observer);
        // asLiveData keeps collecting for its 5-second timeout after the last observer leaves.
        // Advancing the looper 6 seconds lets the collection be cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Waits up to 5 seconds for the thread to end instead of sleeping for a fixed time.
        started.get(0).join(5_000);
        assertFalse(started.get(0).isAlive());
    }

    @Test
    public void mediaStoreDeleteAllRemovesSeveralInOneBatch() throws Exception {
        Host.registerMediaStore();
        Uri a = Host.addVideo(context, "a.mp4", 1_000, 1, 1);
        Uri b = Host.addVideo(context, "b.mp4", 1_000, 1, 1);
        Host.addVideo(context, "c.mp4", 1_000, 1, 1);
        MediaStoreDataSource source = new MediaStoreDataSource(context, VIDEOS);
        // Only the uris of a and b are passed, so c.mp4 must be the only one left.
        new RecordingRepository(source).deleteAll(Arrays.asList(a, b));
        assertEquals(Arrays.asList("c.mp4"), titles(source.queryRecordings()));
    }

    @Test
    public void chosenFolderListsItsVideosAndFollowsEveryChange() throws Exception {
        Uri tree = Host.registerDocumentTree(context, "Calls");
        File folder = new File(context.getFilesDir(), "Calls");
        // The retriever's shadow answers by what the opened file holds.
        List<FileDescriptor> opened = new ArrayList<>();
        // Every descriptor the retriever opens is recorded and mapped to the file's text. Metadata
        // is therefore looked up by content, and each opened descriptor can be checked afterwards.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            opened.add(fd);
            return contents(fd);
        });
        // Durations are registered by content: 61 s for "video one" and 5 s for "video two". The
        // text in unreadable.mp4 has no entry.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("video one"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("video two"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        write(new File(folder, "one.mp4"), "video one");
        // notes.txt holds text that has a duration, yet it must not appear in the list.
        write(new File(folder, "notes.txt"), "video two");
        write(new File(folder, "unreadable.mp4"), "no metadata");

        RecordingRepository repository = new RecordingRepository(new SAFDataSource(context, tree));
        List<List<Recording>> seen = observe(repository);
        Host.idleUntil(() -> seen.size() == 1);
        Recording one = seen.get(0).get(0);
        // Only one.mp4 is listed. notes.txt is dropped even though its content has a duration, and
        // unreadable.mp4 is dropped because its content has none.
        assertEquals(Arrays.asList("one.mp4"), titles(seen.get(0)));
        assertEquals(61_000, one.getDuration());
        // Size is the byte count of "video one" in UTF-8, which is 9.
        assertEquals(9, one.getSize());
        assertEquals(new File(folder, "one.mp4").lastModified(), one.getModified());
        // Exactly two files are opened while listing, and each descriptor must be closed
        // afterwards.
        assertEquals(2, opened.size());
        for (FileDescriptor fd : opened) {
            assertFalse(fd.valid());
        }

        // Insert creates the document, the test writes its bytes straight to the file, and the
        // update after the write is what the next wait depends on.
        Uri two = repository.insert(tree, "two.mp4", "video/mp4", null);
        assertNotNull(two);
        write(new File(folder, "two.mp4"), "video two");
        repository.update(two, new ContentValues());
        Host.idleUntil(() -> seen.size() == 2);
        // Sorted because the listing order isn't part of what is checked.
        assertEquals(Arrays.asList("one.mp4", "two.mp4"), sorted(titles(last(seen))));

        repository.rename(two, "second.mp4");
        Host.idleUntil(() -> seen.size() == 3);
        assertEquals(Arrays.asList("one.mp4", "second.mp4"), sorted(titles(last(seen))));

        // Deletes whichever recording comes first in the latest list, by its uri.
        repository.delete(last(seen).get(0).getUri());
        Host.idleUntil(() -> seen.size() == 4);
        assertEquals(1, last(seen).size());

        List<Uri> rest = new ArrayList<>();
        for (Recording recording : last(seen)) {
            rest.add(recording.getUri());
        }
        // The batch also holds a document that isn't a recording, and the file check below shows
        // it is removed too.
        rest.add(DocumentsContract.buildDocumentUriUsingTree(tree, "Calls/notes.txt"));
        repository.deleteAll(rest);
        Host.idleUntil(() -> seen.size() == 5);
        assertTrue(last(seen).isEmpty());
        assertFalse(new File(folder, "notes.txt").exists());
    }

    @Test
    public void chosenFolderInsertGivesNullWhenTheTreeCannotBeOpened() {
        Uri tree = Host.registerDocumentTree(context, "Calls");
        // A tree uri for a folder that was never registered, so insert has no parent it can open.
        Uri missing = DocumentsContract.buildTreeDocumentUri(tree.getAuthority(), "Missing");
        assertNull(new RecordingRepository(new SAFDataSource(context, tree)).insert(missing, "a.mp4", "video/mp4", null));
    }

    @Test
    public void recordingSurvivesAParcelRoundTrip() {
        Recording recording = new Recording(Uri.parse("content://media/external/video/media/7"), "call.mp4",
                61_000, 4_096, 1_700_000_000_000L, true);
        Parcel parcel = Parcel.obtain();
        recording.writeToParcel(parcel, 0);
        // The read position is reset to the start before reading back.
        parcel.setDataPosition(0);
        // Relies on Recording's equals to compare the fields read back.
        assertEquals(recording, Recording.CREATOR.createFromParcel(parcel));
    }

    /**
     * observeForever keeps the LiveData active for the whole test, and each emitted list is
     * appended in order.
     */
    private static List<List<Recording>> observe(RecordingRepository repository) {
        List<List<Recording>> seen = new ArrayList<>();
        FlowLiveDataConversions.asLiveData(repository.getRecordings()).observeForever(seen::add);
        return seen;
    }

    private static List<Recording> last(List<List<Recording>> seen) {
        return seen.get(seen.size() - 1);
    }

    private static List<String> titles(List<Recording> recordings) {
        List<String> titles = new ArrayList<>();
        for (Recording recording : recordings) {
            titles.add(recording.getTitle());
        }
        return titles;
    }

    private static List<String> sorted(List<String> list) {
        // Sorts in natural order in place, so the list passed in is changed and then returned.
        list.sort(null);
        return list;
    }

    private static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contents(FileDescriptor fd) {
        try {
            // Reads from the descriptor's current position to the end and decodes the bytes as
            // UTF-8.
            return new String(new FileInputStream(fd).readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
