/*
 * Pairs an adapter position with the Recording that serves as its selection key. These are the two
 * values the selection library asks about a touched row. Both are fixed at construction, and key
 * equality follows Recording's equals.
 */
package app.recordings;

import androidx.recyclerview.selection.ItemDetailsLookup;

import kotlin.jvm.internal.Intrinsics;

import app.recording.Recording;

public final class RecordingItemDetails extends ItemDetailsLookup.ItemDetails<Recording> {
    private final int position;
    private final Recording recording;
    public RecordingItemDetails(int position, Recording recording) {
        super();
        Intrinsics.checkNotNullParameter(recording, "recording");
        this.position = position;
        this.recording = recording;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public Recording getSelectionKey() {
        return this.recording;
    }
}
