package app.recording;

import android.content.ContentValues;
import android.net.Uri;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Every call arrives here after RecordingRepository's null checks, except insert's values.
 */
public interface RecordingDataSource {
    Uri insert(Uri folderUri, String displayName, String mimeType, ContentValues values);

    void rename(Uri uri, String newTitle);

    void update(Uri uri, ContentValues values);

    Flow<List<Recording>> getRecordings();

    void deleteAll(List<? extends Uri> list);

    void delete(Uri uri);
}
