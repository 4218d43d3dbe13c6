/*
 * Adapter for a list of RecyclerViewRow items that mixes section headers, header rows, swipeable
 * content rows and misc rows with layouts of their own. getItemViewType maps each row to a holder
 * kind, onCreateViewHolder inflates the matching layout and builds header and content holders by
 * reflection from the supplied classes, and onBindViewHolder passes each holder the row's model
 * data. It declares its own mDataSet, hiddenItemIndex and binderHelper, which hide the base class
 * fields of the same names, so setItems writes both lists.
 */
package com.fenmeza.mango.ui.widgets.swipereveal;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.RecyclerViewRow;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SwipeRevealMultiHeadersAdapter<VHH extends ViewHolderBase,
        VHR extends SwipeRevealViewHolder> extends SwipeRevealAdapter<RecyclerViewRow, VHR> {

    private static final String TAG = SwipeRevealMultiHeadersAdapter.class.getSimpleName();
    public static final int HEADER_ROW = 0;
    /**
     * Also returned for positions outside the list.
     */
    public static final int SECTION_HEADER = -1;
    public static final int CONTENT_ROW = 1;
    public static final int FOOTER_ROW = 2;
    /**
     * Misc rows report their layout resource id as the view type instead of this value, so
     * onCreateViewHolder meets them as values above it.
     */
    public static final int MISC_ROW = 3;
    /**
     * Separate from the base class's helper: the open-only-one setting made by the base
     * constructor applies to that helper, not to this one.
     */
    final ViewBinderHelper binderHelper = new ViewBinderHelper();
    /**
     * Hides the base class field; this copy is the one that onBindViewHolder compares against.
     */
    private int hiddenItemIndex = -1;

    private int resourceHeaderView;
    private Class<VHH> classHeader;
    private int resourceRowView;
    private Class<VHR> classRow;
    /**
     * Hides the base list; both refer to the same list after construction and after setItems.
     */
    private List<RecyclerViewRow> mDataSet;
    /**
     * Last position passed to getItemViewType.
     */
    private int currentPosition = -1;

    public SwipeRevealMultiHeadersAdapter(Context context, int headerViewResId, Class<VHH> headerClass,
                                          int rowViewResId, Class<VHR> rowClass,
                                          List<RecyclerViewRow> dataSet, RecyclerViewClickListener listener) {
        super(context, dataSet, listener);

        resourceHeaderView = headerViewResId;
        classHeader = headerClass;
        resourceRowView = rowViewResId;
        classRow = rowClass;

        mDataSet = dataSet;
    }

    @Override
    public int getItemViewType(int position) {
        Log.d(TAG, "Position: " + position);
        // Any position outside the list maps to a section header.
        if (position >= 0 && position < mDataSet.size()){
            currentPosition = position;
            int viewType = mDataSet.get(position).getViewType();
            // Misc rows report their layout resource id, so rows with different layouts never share holders.
            return viewType == MISC_ROW ? (int) mDataSet.get(position).getModelData() : viewType;
        }
        return SECTION_HEADER;
    }

    @NonNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = null;
        // Section headers always use the fixed row_section_header layout and need no reflection.
        if (viewType == SECTION_HEADER){
            v = getInflater().inflate(R.layout.row_section_header, viewGroup, false);
            return new SectionHeaderView(v);
        }else if (viewType == HEADER_ROW){
            v = getInflater().inflate(resourceHeaderView, viewGroup, false);
            Constructor<VHH> ctor = null;
            // The listener constructor is looked up only when a listener is set; otherwise the
            // (View) constructor is used directly.
            if (mListener != null) {
                try {
                    ctor = classHeader.getDeclaredConstructor(View.class, RecyclerViewClickListener.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }

            // Falls back to the single-argument constructor when no listener constructor was found
            boolean hasListenerCtor = ctor != null;
            if (!hasListenerCtor) {
                try {
                    ctor = classHeader.getDeclaredConstructor(View.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }

            try {
                // Reflective failures are printed and control falls through to the plain
                // SwipeRevealViewHolder at the end, built for the view already inflated.
                return hasListenerCtor ? ctor.newInstance(v, mListener) : ctor.newInstance(v);
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (viewType == CONTENT_ROW){
            v = getInflater().inflate(resourceRowView, viewGroup, false);
            Constructor<VHR> ctor = null;
            if (mListener != null) {
                try {
                    ctor = classRow.getDeclaredConstructor(View.class, RecyclerViewClickListener.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }

            boolean hasListenerCtor = ctor != null;
            if (!hasListenerCtor) {
                try {
                    ctor = classRow.getDeclaredConstructor(View.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }

            try {
                // Same selection as for headers: the listener constructor when it was found,
                // otherwise the (View) one.
                return hasListenerCtor ? ctor.newInstance(v, mListener) : ctor.newInstance(v);
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (viewType > MISC_ROW){
            // For MISC_ROW the row's model data must be an Integer layout resource id, used as the view type.
            int layoutResourceId = viewType;
            v = getInflater().inflate(layoutResourceId, viewGroup, false);
            // A misc holder is a plain ViewHolderBase; its view type is a layout id that matches
            // no case in onBindViewHolder, so it is never bound.
            return new ViewHolderBase(v);
        }

        // Reached when reflective construction fails above, or when the view type matches none of
        // the branches.
        return new SwipeRevealViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's view type, so misc rows, whose type is a layout id, fall
        // through with nothing bound.
        switch (holder.getItemViewType()) {
            case CONTENT_ROW:
                // Hidden content rows collapse to zero size instead of binding.
                if (position == hiddenItemIndex){
                    ((SwipeRevealViewHolder) holder).getView().setVisibility(View.GONE);
                    ((SwipeRevealViewHolder) holder).getView().setLayoutParams(new RecyclerView.LayoutParams(
                            0, 0));
                } else {
                    if (mDataSet != null && position >= 0 && position < mDataSet.size()) {
                        // Content holders get the row's model data, not the RecyclerViewRow
                        // wrapper.
                        Object data = mDataSet.get(position).getModelData();
                        ((SwipeRevealViewHolder) holder).setRecyclerViewAdapter(this);
                        if (((SwipeRevealViewHolder) holder).getSwipeLayout() != null) {
                            // The swipe state key is the model data's toString, and this class's
                            // own helper keeps it.
                            binderHelper.bind(((SwipeRevealViewHolder) holder).getSwipeLayout(), data.toString());
                        }

                        ((SwipeRevealViewHolder) holder).bind(data);
                    }
                }
                break;
            case HEADER_ROW:
                if (mDataSet != null && position >= 0 && position < mDataSet.size()) {
                    Object data = mDataSet.get(position).getModelData();
                    // A header holder gets the adapter reference only when it is a swipe holder,
                    // but every header holder is bound.
                    if (holder instanceof SwipeRevealViewHolder) {
                        ((SwipeRevealViewHolder) holder).setRecyclerViewAdapter(this);
                    }

                    ((ViewHolderBase) holder).bind(data);
                }
                break;
            case FOOTER_ROW:
                // Footer rows get no data binding.
                break;
            case MISC_ROW:
                break;
            case SECTION_HEADER:
                if (mDataSet != null && position >= 0 && position < mDataSet.size()) {
                    Object data = mDataSet.get(position).getModelData();
                    Log.d(TAG, "Data: " + data.toString());
                    ((SectionHeaderView) holder).bind(data);
                }
                break;
        }
    }

    @Override
    public void setItems(List<RecyclerViewRow> items, int animationType){
        // Updates this class's list first because it hides the base list; the base call then
        // stores the same list and notifies.
        mDataSet = items;
        super.setItems(items, animationType);
    }

    public Object getItemData(int position){
        // The position must be in range: getItem returns null outside it, and calling getModelData
        // on that null throws.
        return super.getItem(position).getModelData();
    }
}
