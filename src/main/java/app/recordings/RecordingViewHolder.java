/*
 * Fills one row of the recordings list and remembers which recording and adapter position it
 * shows. bind writes the title and details texts and stores both values, and getItemDetails passes
 * them to the selection library so that a touch on this row maps to its Recording key. bind must
 * run before getItemDetails, because until then the recording is null and the position is 0.
 */
package app.recordings;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Formatter;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

import databinding.RecordingItemBinding;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.recording.Recording;

public final class RecordingViewHolder extends RecyclerView.ViewHolder {
    private final RecordingItemBinding binding;
    /**
     * Each bind overwrites these fields, so a recycled holder always reports the row it was bound
     * to last.
     */
    private Recording recording;
    private int position;

    public RecordingViewHolder(RecordingItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Shows the title, then duration, size and date, and marks a selected row as activated.
     */
    public final void bind(Recording recording, int position, boolean selected) {
        Intrinsics.checkNotNullParameter(recording, "recording");
        this.recording = recording;
        this.position = position;
        Context context = binding.getRoot().getContext();
        binding.title.setText(recording.getTitle());
        // Duration is kept in milliseconds, but formatElapsedTime takes seconds. For example
        // 61_000 ms becomes 61 s and is shown as 01:01, and integer division drops any leftover
        // milliseconds.
        binding.details.setText(DateUtils.formatElapsedTime(recording.getDuration() / 1000) + " · "
                + Formatter.formatShortFileSize(context, recording.getSize()) + " · "
                + DateFormat.getDateFormat(context).format(new Date(recording.getModified())));
        // This is set on every bind so that a recycled row doesn't keep the highlight of the row
        // it showed before.
        binding.getRoot().setActivated(selected);
    }

    public final ItemDetailsLookup.ItemDetails<Recording> getItemDetails() {
        return new RecordingItemDetails(position, recording);
    }
}
