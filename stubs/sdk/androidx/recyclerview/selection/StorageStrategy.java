// Stand-in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection): saves a selection of Long keys in a Bundle.
package androidx.recyclerview.selection;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class StorageStrategy<K> {

    /**
     * Only Long storage exists in this stub; the library also offers createStringStorage and
     * createParcelableStorage.
     */
    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>() {
            @Override
            void save(Bundle state, String key, Collection<Long> selection) {
                long[] keys = new long[selection.size()];
                int i = 0;
                for (Long k : selection) {
                    keys[i++] = k;
                }
                state.putLongArray(key, keys);
            }

            @Override
            List<Long> restore(Bundle state, String key) {
                List<Long> keys = new ArrayList<>();
                long[] saved = state.getLongArray(key);
                if (saved != null) {
                    for (long k : saved) {
                        keys.add(k);
                    }
                }
                return keys;
            }
        };
    }

    abstract void save(Bundle state, String key, Collection<K> selection);

    abstract List<K> restore(Bundle state, String key);
}
