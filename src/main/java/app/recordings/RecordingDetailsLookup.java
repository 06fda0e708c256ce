/*
 * Maps a touch event to the selection details of the row under it, which the selection library
 * uses to decide what was pressed. The child view at the event's coordinates is found first, then
 * its holder, and a RecordingViewHolder supplies the details. Empty space or a holder of any other
 * type yields null, meaning no item.
 */
package app.recordings;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.recording.Recording;

public final class RecordingDetailsLookup extends ItemDetailsLookup<Recording> {
    private final RecyclerView recyclerView;

    public RecordingDetailsLookup(RecyclerView recyclerView) {
        super();
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public ItemDetailsLookup.ItemDetails<Recording> getItemDetails(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The event coordinates are taken relative to the RecyclerView, which is the space
        // findChildViewUnder expects.
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null) {
            RecyclerView.ViewHolder viewHolder = this.recyclerView.findContainingViewHolder(view);
            if (viewHolder instanceof RecordingViewHolder) {
                return ((RecordingViewHolder) viewHolder).getItemDetails();
            }
            return null;
        } else {
            return null;
        }
    }
}
