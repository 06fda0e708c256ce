/*
 * Stand-in for androidx recyclerview-selection, which is not served here (see README): the members
 * the app calls. The tracker really tracks: a long press on a row, found through the
 * ItemDetailsLookup, selects its key and the adapter rebinds the row.
 */
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
