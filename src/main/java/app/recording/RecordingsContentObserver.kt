/*
 * Re-queries the MediaStore collection on each change notification and pushes the full list into
 * the getRecordings Flow, running on the Handler that MediaStoreDataSource supplies.
 */
package app.recording

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.ProducerScope

class RecordingsContentObserver(
    private val producerScope: ProducerScope<List<Recording>>,
    private val dataSource: MediaStoreDataSource,
    handler: Handler,
) : ContentObserver(handler) {

  /**
   * True, so this app's own resolver writes also trigger a re-query.
   */
  override fun deliverSelfNotifications(): Boolean = true

  override fun onChange(
      selfChange: Boolean,
      uri: Uri?,
  ) {
    val recordings = dataSource.queryRecordings()
    producerScope.trySend(recordings)
  }

  override fun onChange(selfChange: Boolean) {
    onChange(selfChange, null)
  }
}
