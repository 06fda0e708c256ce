/*
 * Re-reads the SAF folder whenever a registered local broadcast arrives and pushes the whole list
 * into the getRecordings Flow; the intent's contents are ignored.
 */
package app.recording

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

class RecordingsReceiver(
    private val producerScope: ProducerScope<List<Recording>>,
    private val dataSource: SAFDataSource
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val recordings = dataSource.queryRecordings()
        producerScope.trySend(recordings)
    }
}
