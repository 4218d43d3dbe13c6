// Stand-in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection): maps adapter positions to selection keys.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;

    protected ItemKeyProvider(int scope) {
    }

    public abstract @Nullable K getKey(int position);

    public abstract int getPosition(@NonNull K key);
}
