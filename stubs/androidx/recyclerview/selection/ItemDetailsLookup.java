/*
 * Stand-in for androidx recyclerview-selection, which is not served here (see README): the members
 * the app calls. The tracker really tracks: a long press on a row, found through the
 * ItemDetailsLookup, selects its key and the adapter rebinds the row.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
