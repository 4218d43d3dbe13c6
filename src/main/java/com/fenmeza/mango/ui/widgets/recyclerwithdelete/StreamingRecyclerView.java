/*
 * Vertical list view that installs a StreamingRecyclerViewAdapter and forwards data, layout id and
 * lock flag to the attached adapter if it implements ILayoutAndDataSetter. Change animations are
 * turned off, so a single-row update redraws that row in place instead of cross-fading.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.List;

public class StreamingRecyclerView<T> extends RecyclerView
{
	private ILayoutAndDataSetter<T> streamingRecyclerViewAdapter;

	public StreamingRecyclerView(Context context)
	{
		this(context, null);
	}

	public StreamingRecyclerView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public StreamingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		setLayoutManager(new LinearLayoutManager(getContext()));
		setHasFixedSize(true);
		setAdapter(new StreamingRecyclerViewAdapter<T>());
		((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
	}

	public void setData(final List<T> newItems, int itemPosition)
	{
		// Goes to the adapter captured in setAdapter.
		streamingRecyclerViewAdapter.setData(newItems, itemPosition);
	}

	public void setShouldLock(boolean shouldLock)
	{
		streamingRecyclerViewAdapter.setShouldLock(shouldLock);
	}

	public void setItemLayoutId(int layoutId)
	{
		streamingRecyclerViewAdapter.setItemLayoutId(layoutId);
	}

	/**
	 * A later adapter that implements ILayoutAndDataSetter becomes the forwarding target; any
	 * other adapter is shown but leaves the previous target in place.
	 */
	@Override
	public void setAdapter(Adapter adapter)
	{
		super.setAdapter(adapter);

		if(adapter instanceof ILayoutAndDataSetter)
		{
			streamingRecyclerViewAdapter = (ILayoutAndDataSetter<T>) adapter;
		}
	}
}
