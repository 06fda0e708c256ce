/*
 * Stand-in for androidx recyclerview-selection, which is not served here (see README): the members
 * the app calls. The tracker really tracks: a long press on a row, found through the
 * ItemDetailsLookup, selects its key and the adapter rebinds the row.
 */
package androidx.recyclerview.selection;

import android.os.Parcelable;

public final class StorageStrategy<K> {
    private StorageStrategy() {
    }

    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new StorageStrategy<>();
    }
}
