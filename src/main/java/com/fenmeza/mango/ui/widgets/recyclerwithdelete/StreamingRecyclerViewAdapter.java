/*
 * Adapter that keeps a copy of the latest item list and binds each row by placing a content view,
 * inflated from the configured layout id, inside a shared row layout. setItemLayoutId must be
 * called before rows are created. setData either refreshes every row at once or posts a one-row
 * change to the current thread's message queue. While the lock flag is set, rows from position 25
 * on are bound as locked.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;

import java.util.ArrayList;
import java.util.List;

public class StreamingRecyclerViewAdapter<T> extends RecyclerView.Adapter<StreamingRecyclerViewAdapter.StreamingRecyclerViewViewHolder<T>>
		implements ILayoutAndDataSetter<T>
{
	private List<T> items = new ArrayList<>();
	private int contentLayoutId;
	private boolean shouldLock;

	@Override
	public void setShouldLock(boolean shouldLock)
	{
		this.shouldLock = shouldLock;
	}

	@Override
	public void setItemLayoutId(int contentLayoutId)
	{
		this.contentLayoutId = contentLayoutId;
	}

	@Override
	public void setData(final List<T> newItems, int itemPosition)
	{
		// Copied, so edits to the caller's list are not seen until the next setData.
		items = new ArrayList<>(newItems);

		// Any value other than -1 is treated as one row position, and its notice goes through a
		// Handler tied to the calling thread's looper, so the call must come from a thread with a
		// looper.
		if(itemPosition == -1)
		{
			notifyDataSetChanged();
		}
		else
		{
			// notify the single row change on a later pass of the message loop
			new Handler().post(() -> notifyItemChanged(itemPosition));
		}
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@Override
	public StreamingRecyclerViewViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View streamingRecyclerViewItem = inflater.inflate(R.layout.recycler_row_holder, parent, false);
		// RecyclerView rejects item views that already have a parent, so any parent is detached
		// first.
		if(streamingRecyclerViewItem.getParent() != null)
		{
			((ViewGroup) streamingRecyclerViewItem.getParent()).removeView(streamingRecyclerViewItem);
		}

		return new StreamingRecyclerViewViewHolder<T>(parent.getContext(), streamingRecyclerViewItem, contentLayoutId);
	}

	@Override
	public void onBindViewHolder(StreamingRecyclerViewViewHolder<T> holder, int position)
	{
		// With the lock flag set, position 24 binds unlocked and 25 locked; with it clear, every
		// row binds unlocked.
		holder.setData(items.get(position), shouldLock && position >= 25);
		// Set again on every bind, so a recycled holder's taps reach its current contents.
		holder.itemView.setOnClickListener(view -> holder.contents.onClick());
	}

	static class StreamingRecyclerViewViewHolder<T> extends RecyclerView.ViewHolder
	{
		/**
		 * Root of the content layout, cast to IDataView; that root must implement it.
		 */
		private IDataView<T> contents;

		StreamingRecyclerViewViewHolder(Context context, View view, int contentLayoutId)
		{
			super(view);

			// The content frame in the shared row layout, which receives the content view.
			FrameLayout recyclerRowContentFrame = itemView.findViewById(R.id.recycler_row_holder_content_frame);
			contents = (IDataView<T>) LayoutInflater
					.from(context)
					.inflate(contentLayoutId, recyclerRowContentFrame, false);
			contents.init();

			// addView fails for a child that already has a parent, so any parent is removed first.
			if(((View)contents).getParent() != null)
			{
				((ViewGroup) ((View) contents).getParent()).removeView(((View) contents));
			}

			recyclerRowContentFrame.addView((View) contents);
		}

		public void setData(T item, boolean shouldLock)
		{
			contents.setData(item, shouldLock);
		}
	}
}
