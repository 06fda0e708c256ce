/*
 * Passes recording operations to a RecordingDataSource after checking the arguments for null, so
 * the source receives non-null uris, names and lists. The Recording-based methods take the
 * recording's uri and reuse delete and rename. getRecordings returns the source's flow unchanged.
 */
package app.recording;

import android.content.ContentValues;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class RecordingRepository {
    private final RecordingDataSource dataSource;

    public RecordingRepository(RecordingDataSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.dataSource = source;
    }

    public final Uri insert(Uri uri, String displayName, String mimeType, ContentValues values) {
        // The strings given to the checks name the parameter in the exception message. For
        // example, a null displayName is reported as name.
        Intrinsics.checkNotNullParameter(uri, "folderUri");
        Intrinsics.checkNotNullParameter(displayName, "name");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        return this.dataSource.insert(uri, displayName, mimeType, values);
    }

    public final void delete(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.dataSource.delete(uri);
    }

    public final void deleteAll(List<? extends Uri> uriList) {
        Intrinsics.checkNotNullParameter(uriList, "uris");
        this.dataSource.deleteAll(uriList);
    }

    /**
     * Deletes by uri alone, so the recording's other fields play no part.
     */
    public final void deleteRecording(Recording recording) {
        Intrinsics.checkNotNullParameter(recording, "recording");
        delete(recording.getUri());
    }

    public final Flow<List<Recording>> getRecordings() {
        return this.dataSource.getRecordings();
    }

    public final void rename(Uri uri, String newTitle) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(newTitle, "newName");
        this.dataSource.rename(uri, newTitle);
    }

    public final void renameRecording(Recording recording, String newName) {
        Intrinsics.checkNotNullParameter(recording, "recording");
        Intrinsics.checkNotNullParameter(newName, "newName");
        rename(recording.getUri(), newName);
    }

    public final void update(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(values, "values");
        this.dataSource.update(uri, values);
    }
}
