/*
 * Vertical list view that creates its own AdapterBase, with itself as parent, and forwards the
 * layout id, data and lock flag to it. setItemLayoutId should come before rows are created, since
 * the adapter inflates each new row with that id.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewBase<TItemType> extends RecyclerView implements ILayoutAndDataSetter<TItemType>
{
	private final AdapterBase adapter;

	public RecyclerViewBase(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		//noinspection rawtypes
		adapter = new AdapterBase();
		adapter.setParent(this);

		setLayoutManager(new LinearLayoutManager(getContext()));
		// Tells RecyclerView that adapter changes do not alter this view's own size, so updates
		// avoid relayout of the whole view.
		setHasFixedSize(true);
		setAdapter(adapter);
	}

	@Override
	public void setData(List<TItemType> newItems, int itemPosition)
	{
		//noinspection unchecked
		adapter.setData(newItems, itemPosition);
	}

	@Override
	public void setItemLayoutId(int layoutId)
	{
		adapter.setContentLayoutId(layoutId);
	}

	@Override
	public void setShouldLock(boolean shouldLock)
	{
		adapter.setShouldLock(shouldLock);
	}
}
