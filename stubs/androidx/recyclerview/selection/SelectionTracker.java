/*
 * Stand-in for androidx recyclerview-selection, which is not served here (see README): the members
 * the app calls. The tracker really tracks: a long press on a row, found through the
 * ItemDetailsLookup, selects its key and the adapter rebinds the row.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectionTracker<K> {
    private final Set<K> selection = new LinkedHashSet<>();

    private SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                             ItemDetailsLookup<K> detailsLookup) {
        GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                        // Keys are only added here; the library's tracker also deselects, toggling
                        // a tapped row while a selection exists.
                        if (details != null && selection.add(details.getSelectionKey())) {
                            int position = keyProvider.getPosition(details.getSelectionKey());
                            if (position != RecyclerView.NO_POSITION) {
                                recyclerView.getAdapter().notifyItemChanged(position);
                            }
                        }
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;

        /**
         * selectionId and storage are ignored, so no selection is kept in instance state, unlike
         * the library's tracker.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup);
        }
    }
}
