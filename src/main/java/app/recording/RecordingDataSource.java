package app.recording;

import android.content.ContentValues;
import android.net.Uri;

import java.util.List;

import observable.Observable;

/**
 * Every call arrives here after RecordingRepository's null checks, except insert2's values2.
 */
public interface RecordingDataSource {
    Uri insert2(Uri folderUri, String displayName, String mimeType, ContentValues values2);

    void rename(Uri uri, String newTitle);

    void update2(Uri uri, ContentValues values2);

    Observable<List<Recording>> getRecordings();

    void deleteAll(List<? extends Uri> list);

    void delete2(Uri uri);
}
