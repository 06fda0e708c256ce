/*
 * Feeds a RecyclerView from the adapter's own list of recordings and reports each row's selection
 * state. onCreateViewHolder inflates a RecordingItemBinding and wraps it in a RecordingViewHolder.
 * onBindViewHolder hands that holder the recording, its position and whether the SelectionTracker
 * marks it selected. The tracker is shared state that must be set before the first bind, or
 * getSelectionTracker throws. getRecordings exposes the live list to the key provider, so
 * replaceRecordings changes what keys and positions resolve to.
 */
package app.recordings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import databinding.RecordingItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.recording.Recording;

public final class RecordingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Recording> recordings;
    public SelectionTracker<Recording> selectionTracker;
    public RecordingAdapter(List<Recording> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        // Copying the element references means later changes to the caller's list do not show up
        // here.
        this.recordings = new ArrayList<>(items.size());
        this.recordings.addAll(items);
    }

    // Kotlin default-argument constructor: bit 0 of the mask means the items argument was left out
    public RecordingAdapter(List list, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the list argument is ignored and an empty list is used; with mask 0 the
        // given list is passed through.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final void setSelectionTracker(SelectionTracker<Recording> selectionTracker) {
        Intrinsics.checkNotNullParameter(selectionTracker, "<set-?>");
        this.selectionTracker = selectionTracker;
    }

    public final void replaceRecordings(List<Recording> newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        // Clearing then refilling keeps the same list object that getRecordings hands out.
        // notifyDataSetChanged is needed because any row may differ, so every visible row rebinds.
        this.recordings.clear();
        this.recordings.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.recordings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie in 0..size-1. The tracker is read on every bind, and the cast holds
        // because onCreateViewHolder only creates RecordingViewHolder.
        Recording recording = recordings.get(position);
        Intrinsics.checkNotNullExpressionValue(recording, "data[position]");
        ((RecordingViewHolder) holder).bind(recording, position, getSelectionTracker().isSelected(recording));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // layout params.
        RecordingItemBinding binding = RecordingItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)");
        return new RecordingViewHolder(binding);
    }

    /**
     * Returns the live list rather than a copy, so callers see replaceRecordings immediately.
     */
    public final ArrayList<Recording> getRecordings() {
        return recordings;
    }

    public final SelectionTracker<Recording> getSelectionTracker() {
        if (this.selectionTracker != null) {
            return this.selectionTracker;
        }
        // This call throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
        return null;
    }
}
