/*
 * Translates between adapter positions and Recording keys by reading the adapter's live list, so
 * results follow replaceRecordings. getKey indexes the list directly. getPosition uses indexOf,
 * giving -1 for an absent key and the first equal element when duplicates exist.
 */
package app.recordings;

import androidx.recyclerview.selection.ItemKeyProvider;

import kotlin.jvm.internal.Intrinsics;

import app.recording.Recording;

public final class RecordingKeyProvider extends ItemKeyProvider<Recording> {
    private RecordingAdapter adapter;

    @Override
    public Recording getKey(int position) {
        // An out-of-range position throws rather than returning null.
        return adapter.getRecordings().get(position);
    }

    @Override
    public int getPosition(Recording key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return adapter.getRecordings().indexOf(key);
    }

    public RecordingKeyProvider(RecordingAdapter adapter) {
        // Keys are only needed for items that have been bound.
        super(SCOPE_CACHED);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }
}
