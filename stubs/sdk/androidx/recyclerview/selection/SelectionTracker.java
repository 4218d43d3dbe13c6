// Stand-in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection): keeps selected keys, tells observers and the adapter; long press selects, then taps toggle.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectionTracker<K> {
    private final String selectionId;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final StorageStrategy<K> storage;
    private final Set<K> selected = new LinkedHashSet<>();
    private final List<SelectionObserver> observers = new ArrayList<>();

    SelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                     ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
        this.selectionId = selectionId;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.storage = storage;
        recyclerView.addOnItemTouchListener(new TouchListener(detailsLookup));
    }

    public void addObserver(SelectionObserver observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selected.isEmpty();
    }

    public Selection<K> getSelection() {
        return new Selection<>(selected);
    }

    public boolean isSelected(K key) {
        return key != null && selected.contains(key);
    }

    public boolean select(@NonNull K key) {
        if (!selected.add(key)) {
            return false;
        }
        itemChanged(key);
        notifySelectionChanged();
        return true;
    }

    public boolean deselect(@NonNull K key) {
        if (!selected.remove(key)) {
            return false;
        }
        itemChanged(key);
        notifySelectionChanged();
        return true;
    }

    public boolean clearSelection() {
        if (selected.isEmpty()) {
            return false;
        }
        List<K> old = new ArrayList<>(selected);
        selected.clear();
        for (K key : old) {
            itemChanged(key);
        }
        notifySelectionChanged();
        return true;
    }

    public void onSaveInstanceState(@NonNull Bundle state) {
        storage.save(state, stateKey(), selected);
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state == null || !state.containsKey(stateKey())) {
            return;
        }
        for (K key : storage.restore(state, stateKey())) {
            if (selected.add(key)) {
                itemChanged(key);
            }
        }
        notifySelectionChanged();
    }

    private String stateKey() {
        return "androidx.recyclerview.selection:" + selectionId;
    }

    private void itemChanged(K key) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int position = keyProvider.getPosition(key);
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            // Notifies with no payload, unlike the library, which passes SELECTION_CHANGED_MARKER.
            adapter.notifyItemChanged(position);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    /** Long press selects the item under it; with a selection, a tap toggles the item and is consumed. */
    private class TouchListener extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
        private final ItemDetailsLookup<K> detailsLookup;
        private final GestureDetector detector;
        private boolean consumeUp;

        TouchListener(ItemDetailsLookup<K> detailsLookup) {
            this.detailsLookup = detailsLookup;
            this.detector = new GestureDetector(recyclerView.getContext(), this);
        }

        private K keyAt(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            return details == null ? null : details.getSelectionKey();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // With no selection a tap never selects here; the library also selects a tap in the
            // item's selection hotspot.
            K key = hasSelection() ? keyAt(e) : null;
            if (key == null) {
                return false;
            }
            if (!deselect(key)) {
                select(key);
            }
            consumeUp = true;
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            K key = keyAt(e);
            if (key != null) {
                select(key);
                consumeUp = true;
            }
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                consumeUp = false;
            }
            detector.onTouchEvent(e);
            return consumeUp && e.getActionMasked() == MotionEvent.ACTION_UP;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Only onSelectionChanged exists and is called; the library's observer also has
     * onItemStateChanged, onSelectionRefresh and onSelectionRestored.
     */
    public abstract static class SelectionObserver {
        public void onSelectionChanged() {
        }
    }

    /**
     * Lacks the library's withSelectionPredicate and other options.
     */
    public static final class Builder<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView, @NonNull ItemKeyProvider<K> keyProvider,
                       @NonNull ItemDetailsLookup<K> detailsLookup, @NonNull StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(selectionId, recyclerView, keyProvider, detailsLookup, storage);
        }
    }
}
