/*
 * Generic list adapter that keeps a copy of the caller's list and binds each row through a
 * ViewHolderBase with an item and a lock flag. Each row tap is passed on to the holder's contents.
 * setContentLayoutId must be called before rows are created, because onCreateViewHolder passes
 * that id to every new holder. setData refreshes either the whole list or a single row.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

class AdapterBase<TItemType> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private ArrayList<TItemType> items;
	private int contentLayoutId;
	private RecyclerView parent;
	private boolean shouldLock;

	public void setShouldLock(boolean shouldLock)
	{
		this.shouldLock = shouldLock;
	}

	void setContentLayoutId(int contentLayoutId)
	{
		this.contentLayoutId = contentLayoutId;
	}

	public void setParent(RecyclerView parent)
	{
		this.parent = parent;
	}

	public RecyclerView getParent()
	{
		return parent;
	}

	public void setData(final List<TItemType> newItems, int itemPosition)
	{
		// The list is copied, so later edits to the caller's list are not seen until setData runs
		// again; an itemPosition of -1 refreshes every row.
		items = new ArrayList<>(newItems);

		if(itemPosition == -1)
		{
			notifyDataSetChanged();
		}
		else
		{
			notifyItemChanged(itemPosition);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return new ViewHolderBase<>(parent, contentLayoutId);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position)
	{
		TItemType item = items.get(position);
		final ViewHolderBase holder = (ViewHolderBase) holderBase;
		// Rows are locked only while shouldLock is true and only from position 25 on; with the
		// flag set, position 24 binds unlocked and 25 binds locked.
		holder.setData(item, shouldLock && position >= 25);

		holder.itemView.setOnClickListener(view -> holder.contents.onClick());
	}

	@Override
	public int getItemCount()
	{
		// Returns 0 until the first setData, since items starts out null.
		return items != null ? items.size() : 0;
	}
}
