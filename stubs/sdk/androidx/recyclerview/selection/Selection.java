// Stand-in for androidx.recyclerview.selection.Selection (recyclerview-selection): a snapshot of the selected keys.
package androidx.recyclerview.selection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Lacks the library's contains and isEmpty.
 */
public class Selection<K> implements Iterable<K> {
    private final List<K> keys;

    Selection(Collection<K> keys) {
        this.keys = new ArrayList<>(keys);
    }

    public int size() {
        return keys.size();
    }

    @Override
    public Iterator<K> iterator() {
        return keys.iterator();
    }
}
