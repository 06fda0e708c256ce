/*
 * Serves recordings stored in MediaStore under one collection URI. insert creates rows through the
 * ContentResolver, and rename, update, delete and deleteAll change them. getRecordings turns the
 * collection into a Flow of lists. The Flow sends one query result at once, then re-queries
 * through RecordingsContentObserver whenever the provider reports a change under uri, so writes
 * made with the other methods reach collectors without an explicit refresh.
 */
package app.recording

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns.DATE_ADDED
import android.provider.MediaStore.MediaColumns.DATE_MODIFIED
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.DURATION
import android.provider.MediaStore.MediaColumns.IS_PENDING
import android.provider.MediaStore.MediaColumns.MIME_TYPE
import android.provider.MediaStore.MediaColumns.RELATIVE_PATH
import android.provider.MediaStore.MediaColumns.SIZE
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class MediaStoreDataSource(
    val context: Context,
    val uri: Uri,
) : RecordingDataSource {

  /**
   * The row is built from scratch, so of the caller's values only RELATIVE_PATH is used, and only
   * on Android Q and later.
   */
  override fun insert(folderUri: Uri, name: String, mimeType: String, values: ContentValues?): Uri? {
    val currentTimeMillis = System.currentTimeMillis()
    val contentValues = ContentValues().apply {
      put(DISPLAY_NAME, name)
      // Integer division truncates, so a clock reading of 5_999 ms is stored as 5 s.
      put(DATE_ADDED, currentTimeMillis / 1000)
      // Both dates are stored in seconds. queryRecordings multiplies DATE_MODIFIED by 1000 to get
      // milliseconds.
      put(DATE_MODIFIED, currentTimeMillis / 1000)
      put(MIME_TYPE, mimeType)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // The row starts pending, and queryRecordings reports it with isPending true until some
        // update sets IS_PENDING back to 0.
        put(IS_PENDING, 1)
        values?.let {
          if (it.containsKey(RELATIVE_PATH)) put(RELATIVE_PATH, it.getAsString(RELATIVE_PATH))
        }
      }
    }
    return context.contentResolver.insert(folderUri, contentValues)
  }

  override fun rename(uri: Uri, newName: String) {
    ContentValues().apply {
      // Only DISPLAY_NAME changes, and with no selection the update is limited to the row named by
      // uri.
      put(DISPLAY_NAME, newName)
    }.also {
      context.contentResolver.update(uri, it, null, null)
    }
  }

  override fun update(uri: Uri, values: ContentValues) {
    context.contentResolver.update(uri, values, null, null)
  }

  override fun getRecordings(): Flow<List<Recording>> = callbackFlow {
    // Each collection gets its own HandlerThread, so the observer's re-queries run off the main
    // thread.
    val thread = HandlerThread("ContentObserverHandler").apply { start() }
    val handler = Handler(thread.looper)
    val contentObserver = RecordingsContentObserver(this, this@MediaStoreDataSource, handler)

    // notifyForDescendants is true, so changes to single-item URIs under uri also trigger a
    // re-query.
    context.contentResolver.registerContentObserver(uri, true, contentObserver)

    // Sends the current list before any change arrives, so collectors never wait for a first
    // notification; trySend does not suspend and its result is ignored.
    trySend(queryRecordings())

    // Unregistering on close stops re-queries being sent into a closed channel; the thread ends
    // with the collection.
    awaitClose {
      context.contentResolver.unregisterContentObserver(contentObserver)
      thread.quitSafely()
    }
  }

  override fun deleteAll(uris: List<Uri>) {
    // All deletes go to the MediaStore authority in one batch; the list is presized to uris.size,
    // and an empty uris gives an empty batch.
    val operations = ArrayList<ContentProviderOperation>(uris.size)
    uris.forEach { contentUri ->
      operations.add(ContentProviderOperation.newDelete(contentUri).build())
    }
    context.contentResolver.applyBatch(MediaStore.AUTHORITY, operations)
  }

  override fun delete(uri: Uri) {
    context.contentResolver.delete(uri, null, null)
  }

  /**
   * Reads every row under uri with no selection and no sort order, so rows come in whatever order
   * the provider returns; a null cursor yields an empty list.
   */
  fun queryRecordings(): List<Recording> {
    val recordings = mutableListOf<Recording>()
    val projection = arrayOf(_ID, DISPLAY_NAME, DATE_MODIFIED, SIZE, DURATION, IS_PENDING)
    context.contentResolver
        .query(
            uri,
            projection,
            null,
            null,
            null,
        )
        ?.let { cursor ->
          if (cursor.moveToFirst()) {
            do {
              // Below Q, pending state and duration are not read: every row counts as not pending,
              // with duration 0.
              val isPendingColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cursor.getInt(cursor.getColumnIndexOrThrow(IS_PENDING))
              } else 0
              val isPending = isPendingColumn == 1
              val displayName = cursor.getString(cursor.getColumnIndexOrThrow(DISPLAY_NAME))
              val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(DATE_MODIFIED))
              val size = cursor.getLong(cursor.getColumnIndexOrThrow(SIZE))
              val durationColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cursor.getInt(cursor.getColumnIndexOrThrow(DURATION))
              } else 0
              // The item URI is the collection URI with the row id appended, so id 42 gives
              // uri/42.
              val contentUri = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(_ID)))
              // Arguments are uri, name, duration, size, modification time in milliseconds (a
              // stored 1_200 becomes 1_200_000) and the pending flag.
              recordings.add(
                  Recording(
                      contentUri,
                      displayName,
                      durationColumn,
                      size,
                      dateModified * 1000,
                      isPending,
                  ),
              )
            } while (cursor.moveToNext())
          }
          cursor.close()
        }
    return recordings
  }
}
