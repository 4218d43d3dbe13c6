/*
 * Inflates the row layout for each holder and forces its width to itemWidth. At bind time it
 * searches the root view's public methods for a two-argument setData whose first parameter accepts
 * the item and whose second is View.OnClickListener, and hands it the item and a click callback.
 * When no method matches or the call fails, the root view gets the callback as its own click
 * listener.
 */
package com.fenmeza.mango.ui.widgets.recyclercarousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Horizontal carousel of items, each row given the same fixed width. The row's root view shows its
 * item through a public setData(item, View.OnClickListener) method, found by reflection; a tap on
 * a row reports AccountSelected with its position.
 */
public class CarouselAdapter<T> extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {

    private final LayoutInflater inflater;
    private final int resId;
    private final List<T> items;
    private final int itemWidth;
    /**
     * May be null; taps then do nothing.
     */
    private final SwipeRevealAdapter.RecyclerViewClickListener listener;

    static class CarouselViewHolder extends RecyclerView.ViewHolder {
        CarouselViewHolder(View itemView) {
            super(itemView);
        }
    }

    public CarouselAdapter(Context context, int resId, List<T> items, int itemWidth,
                           SwipeRevealAdapter.RecyclerViewClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.resId = resId;
        this.items = items;
        this.itemWidth = itemWidth;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(resId, parent, false);
        // Inflating with the parent gives the view layout params from it, which is why
        // getLayoutParams is non-null here; the width set overrides whatever the layout file says.
        view.getLayoutParams().width = itemWidth;
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        T item = items.get(position);
        View.OnClickListener onClick = v -> {
            if (listener != null) {
                // The position is read when the tap happens, so it follows moves made without a
                // rebind; it can be NO_POSITION while the holder is being removed.
                listener.onClick(holder.getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.AccountSelected);
            }
        };
        // A row without a matching setData only gets the click.
        for (Method method : holder.itemView.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            // A null item fails isInstance, so it falls through to the plain click listener;
            // getMethods includes inherited public methods, and the first match found is used.
            if (method.getName().equals("setData") && params.length == 2
                    && params[0].isInstance(item) && params[1] == View.OnClickListener.class) {
                try {
                    method.invoke(holder.itemView, item, onClick);
                    // The row's setData becomes responsible for attaching the click callback; the
                    // fallback below is skipped.
                    return;
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // After a failed call the search goes on to any other matching overload, then
                    // falls back to the plain click.
                    e.printStackTrace();
                }
            }
        }
        holder.itemView.setOnClickListener(onClick);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
