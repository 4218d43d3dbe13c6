// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection): finds the item under a touch.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    public abstract @Nullable ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /**
     * Lacks the library's inSelectionHotspot and inDragRegion.
     */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract @Nullable K getSelectionKey();
    }
}
