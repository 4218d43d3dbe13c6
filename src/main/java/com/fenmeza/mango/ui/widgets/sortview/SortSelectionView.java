/*
 * Compound view that shows a sort choice: a button labelled with the current SortType and an image
 * button whose icon shows ascending or descending order. Tapping the order button flips the
 * direction, redraws both buttons and notifies the optional listener. Callers must call
 * setAvailableSortTypes before setSort, because setSort looks the requested type up in that list
 * and applies it only when found. The current type and direction survive view recreation through
 * SavedState.
 */
package com.fenmeza.mango.ui.widgets.sortview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.SortType;

import java.util.List;

public class SortSelectionView extends ConstraintLayout {
    private static final String TAG = SortSelectionView.class.getSimpleName();

    /**
     * Optional; the click handler checks for null, so leaving it unset only skips notification.
     */
    private ISortChangedListener sortChangedListener;

    /**
     * Must be set before setSort, which calls contains on it. An entry matches only when both its
     * SortType and its Boolean value false are equal.
     */
    private List<Pair<SortType, Boolean>> availableSortTypes;
    private boolean isCurrentlyAscending;
    /**
     * Direction from the first accepted setSort; resetIsCurrentlyAscending copies it back.
     */
    private boolean initialIsCurrentlyAscending;
    private SortType currentSortType;
    public Button sortTypeButton;

    public SortSelectionView(Context context) {
        super(context);
        init(context, null);
    }

    public SortSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SortSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflating into this view makes the layout's buttons children of it, which bindEvents needs
     * before it can find them with findViewById.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.widget_sort_selection, this);
        bindEvents();
    }

    private void bindEvents(){
        sortTypeButton  = findViewById(R.id.sortTypeButton);
        ImageButton sortOrderButton  = findViewById(R.id.sortOrderButton);
        // Flip the direction, redraw the icon, then notify. The listener gets no arguments and
        // reads the new state through getSortType and isAscendingCurrently.
        sortOrderButton.setOnClickListener(v -> {
            setIsCurrentlyAscending(!isAscendingCurrently());
            initSortDisplay();
            if (sortChangedListener != null)
                sortChangedListener.onSortChanged();
        });
    }

    private void initSortDisplay() {
        // Does nothing until a sort type has been set, so the buttons keep whatever the layout
        // gives them.
        if (currentSortType != null) {
            Button sortTypeButton = findViewById(R.id.sortTypeButton);
            sortTypeButton.setText(currentSortType.getLabel());

            ImageButton sortOrderButton = findViewById(R.id.sortOrderButton);
            sortOrderButton.setImageResource(isAscendingCurrently() ? R.drawable.ic_sort_asc : R.drawable.ic_sort_desc);
        }
    }

    public void setSortChangedListener(ISortChangedListener sortChangedListener) {
        this.sortChangedListener = sortChangedListener;
    }

    public SortType getSortType() { return currentSortType; }

    public void setAvailableSortTypes(List<Pair<SortType, Boolean>> availableSortTypes) {
        this.availableSortTypes = availableSortTypes;
    }

    public void setSort(SortType s, boolean isAscending) {
        // Example: with availableSortTypes [(RV,false),(GL,true)], setSort(RV,true) is applied but
        // setSort(GL,true) is ignored, because Pair equality compares both parts and (GL,false) is
        // not in the list.
        Pair<SortType, Boolean> p = new Pair<SortType, Boolean>(s, false);

        if (this.availableSortTypes.contains(p)) {
            // Only the first accepted call records the initial direction; later calls leave it as
            // it was.
            if (this.currentSortType == null)
                this.initialIsCurrentlyAscending = isAscending;

            this.currentSortType = s;
            this.setIsCurrentlyAscending(isAscending);
            initSortDisplay();
        }
    }

    public boolean isAscendingCurrently() {
        return this.isCurrentlyAscending;
    }
    public void setIsCurrentlyAscending(boolean isAscending) { this.isCurrentlyAscending = isAscending; }
    /**
     * Changes only the field; the icon is redrawn on the next initSortDisplay.
     */
    public void resetIsCurrentlyAscending() { this.isCurrentlyAscending = this.initialIsCurrentlyAscending; }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // Saves only the sort type and the direction; the available list and the initial direction
        // are not kept.
        SavedState savedState = new SavedState(superState, this.currentSortType, this.isAscendingCurrently());

        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // The restored type is set directly, without checking it against availableSortTypes.
        this.currentSortType = savedState.getSortType();
        this.setIsCurrentlyAscending(savedState.isAscending());
        initSortDisplay();
    }

    private static class SavedState extends BaseSavedState
    {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private final SortType sortType;
        private final boolean isAscending;

        SavedState(Parcelable superState, SortType sortType, boolean isAscending) {
            super(superState);
            this.sortType = sortType;
            this.isAscending = isAscending;
        }

        private SavedState(Parcel in) {
            super(in);
            // Read order must match writeToParcel: the serializable sort type first, then one byte
            // where any non-zero value means ascending.
            this.sortType = (SortType) in.readSerializable();
            this.isAscending = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out,flags);
            out.writeSerializable(this.sortType);
            // true is written as 1 and false as 0.
            out.writeByte((byte) (this.isAscending ? 1 : 0));
        }

        public SortType getSortType() {
            return sortType;
        }

        boolean isAscending() {
            return isAscending;
        }

    }

    public interface ISortChangedListener {
        void onSortChanged();
    }
}
