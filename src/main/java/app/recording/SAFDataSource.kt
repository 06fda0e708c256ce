/*
 * Serves recordings kept as documents in a Storage Access Framework tree at uri. getRecordings
 * emits one scan of the tree at once, then a fresh scan whenever RecordingsReceiver gets one of
 * three local broadcast actions. rename, update, delete and deleteAll send one of those actions
 * through broadcastChange so that collectors refresh. insert creates documents but sends no
 * broadcast.
 */
package app.recording

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SAFDataSource(
    val context: Context,
    private val uri: Uri,
) : RecordingDataSource {

  override fun insert(folderUri: Uri, name: String, mimeType: String, values: ContentValues?): Uri? {
    // Returns null when the tree URI cannot be opened or the provider fails to create the
    // document.
    val directory = DocumentFile.fromTreeUri(context, folderUri) ?: return null
    val file = directory.createFile(mimeType, name)
    return file?.uri
  }

  override fun rename(uri: Uri, newName: String) {
    DocumentsContract.renameDocument(context.contentResolver, uri, newName)
    broadcastChange()
  }

  override fun update(uri: Uri, values: ContentValues) {
    broadcastChange()
  }

  override fun getRecordings(): Flow<List<Recording>> = callbackFlow {
    val receiver = RecordingsReceiver(this, this@SAFDataSource)
    // The receiver is registered before the first scan, so a broadcast sent during that scan still
    // causes a re-scan; it is unregistered when collection ends.
    registerReceiver(receiver)
    trySend(queryRecordings())
    awaitClose { unregisterReceiver(receiver) }
  }

  override fun deleteAll(uris: List<Uri>) {
    // Documents are deleted one by one, and then a single broadcast covers all of them; an empty
    // list still broadcasts.
    uris.forEach { contentUri ->
      DocumentsContract.deleteDocument(context.contentResolver, contentUri)
    }
    broadcastChange()
  }

  override fun delete(uri: Uri) {
    DocumentsContract.deleteDocument(context.contentResolver, uri)
    broadcastChange()
  }

  /**
   * Scans only the direct children of the tree, with no subfolders, and keeps just video/mp4 files
   * whose metadata holds a duration; others are skipped silently, and a null tree yields an empty
   * list.
   */
  fun queryRecordings(): List<Recording> {
    val recordings = mutableListOf<Recording>()
    val directory = DocumentFile.fromTreeUri(context, uri)

    directory?.let {
      it.listFiles().forEach { file ->
        if (file.type == VIDEO_MP4) {
          // The descriptor is opened read-only and is closed by use once the metadata has been
          // read.
          context.contentResolver.openFileDescriptor(file.uri, READ_MODE)?.use { descriptor -> descriptor.fileDescriptor?.let { fd ->
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(fd)

            val durationText = mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The retriever is released before parsing; the duration is milliseconds as text, so
            // "61000" becomes 61000.
            mediaMetadataRetriever.release()
            val duration = durationText?.toInt()

            duration?.let { durationTime ->
              val recordingTitle = file.name.orEmpty()
              val recordingSize = file.length()
              // DocumentFile.lastModified is already in milliseconds, so unlike the MediaStore
              // path no scaling is applied; documents are never reported as pending.
              val recordingDateModified = file.lastModified()

              recordings.add(
                  Recording(file.uri, recordingTitle, durationTime, recordingSize, recordingDateModified, false),
              )
            }
          } }
        }
      }
    }
    return recordings
  }

  /**
   * Sends an action string that registerReceiver adds to its filter, so every active getRecordings
   * collection re-scans.
   */
  private fun broadcastChange() {
    LocalBroadcastManager.getInstance(context)
        .sendBroadcast(Intent(" evtarex.videocall.recorder.action.RECORDING_DELETED"))
  }

  private fun registerReceiver(receiver: RecordingsReceiver) {
    val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    localBroadcastManager.registerReceiver(
        receiver,
        IntentFilter().apply {
          // Any one of these three actions triggers RecordingsReceiver.onReceive.
          addAction("action_content_changed")
          addAction(" evtarex.videocall.recorder.action.RECORDING_COMPLETED")
          addAction(" evtarex.videocall.recorder.action.RECORDING_DELETED")
        },
    )
  }

  private fun unregisterReceiver(receiver: RecordingsReceiver) {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
  }

  companion object {
    private const val VIDEO_MP4 = "video/mp4"
    private const val READ_MODE = "r"
  }
}
