/*
 * Adapter that lets one row at a time sit in a pending-delete state, shifted left to show a delete
 * button. A swipe sets the pending index through setPendingDelete, which rebinds that row. A tap
 * on the button calls delete, which asks the optional IRowDeleter and removes the row if allowed.
 * Any other row tap, or a full data refresh, clears the pending state. The index -1 means no row
 * is pending, and parent must be set before any pending change because each one reads its item
 * animator.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

class DeleteAdapter<T> extends RecyclerView.Adapter<DeleteViewHolder<T>>
{
	private List<T> items;
	/**
	 * Adapter position of the row showing its delete button, or -1 when none is pending.
	 */
	private int itemPendingDeleteIndex;
	private int contentLayoutId;
	private RecyclerView parent;
	/**
	 * Pixels by which a pending row is shifted left to uncover the delete area; set by the owning
	 * view.
	 */
	private int textAndTwoMarginsWidth;
	private IRowDeleter rowDeleter;
	private int leftMargin;

	DeleteAdapter()
	{
		super();
		items = new ArrayList<>();
		itemPendingDeleteIndex = -1;
	}

	public void setParent(RecyclerView parent)
	{
		this.parent = parent;
	}

	RecyclerView getParent()
	{
		return parent;
	}

	void setTextAndTwoMarginsWidth(int textAndTwoMarginsWidth)
	{
		this.textAndTwoMarginsWidth = textAndTwoMarginsWidth;
	}

	void setLeftMargin(int leftMargin)
	{
		this.leftMargin = leftMargin;
	}

	void setContentLayoutId(int contentLayoutId)
	{
		this.contentLayoutId = contentLayoutId;
	}

	List<T> getItems()
	{
		return items;
	}

	void setData(final List<T> newItems, int itemPosition)
	{
		// A full refresh can reorder rows, so the pending index is dropped first; a single-row
		// update keeps it.
		if(itemPosition == -1 && hasPendingDelete())
		{
			clearPendingDelete();
		}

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

	void setRowDeleter(IRowDeleter deleter)
	{
		rowDeleter = deleter;
	}

	@Override
	public DeleteViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return new DeleteViewHolder<>(parent, contentLayoutId);
	}

	@Override
	public void onBindViewHolder(DeleteViewHolder<T> holder, int position)
	{
		T item = items.get(position);

		holder.itemView.setOnClickListener(view -> {
			//this eats the click while in a pending delete state
			if(hasPendingDelete())
			{
				clearPendingDelete();
			}
			else
			{
				holder.contents.onClick();
			}
		});

		holder.setData(item, false);

		if(isPendingDelete(position))
		{
			// Negative left padding slides the row content left by the delete area's width, where
			// the swipe background stopped.
			holder.itemView.setPadding(-textAndTwoMarginsWidth, 0, 0, 0);

			// show the delete button over the full row height
			holder.deleteButton.setTop(0);
			holder.deleteButton.setBottom(holder.frame.getMeasuredHeight());
			holder.deleteButton.setVisibility(View.VISIBLE);
			// The position is looked up at click time because its bound position can shift.
			holder.deleteButton.setOnClickListener(view -> delete(holder.getAdapterPosition()));
		}
		else
		{
			// Recycled holders may still carry the pending look, so padding, visibility and
			// listener are reset on every normal bind.
			holder.itemView.setPadding(leftMargin, 0, 0, 0);
			holder.deleteButton.setVisibility(View.GONE);
			holder.deleteButton.setOnClickListener(null);
		}
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	/**
	 * Takes effect only when no row is pending, so a second swipe while one is pending is ignored.
	 */
	void setPendingDelete(int itemPendingDeleteIndex)
	{
		if(this.itemPendingDeleteIndex == -1)
		{
			this.itemPendingDeleteIndex = itemPendingDeleteIndex;

			// Running item animations are finished before the row is rebound; getItemAnimator must
			// not be null here.
			if(parent.getItemAnimator().isRunning())
			{
				parent.getItemAnimator().endAnimations();
			}

			notifyItemChanged(itemPendingDeleteIndex);
		}
	}

	void clearPendingDelete()
	{
		if(itemPendingDeleteIndex != -1)
		{
			// The index is saved and the field reset before notifying, so the rebind of that row
			// sees it as not pending and restores its normal look.
			int index = itemPendingDeleteIndex;
			itemPendingDeleteIndex = -1;

			if(parent.getItemAnimator().isRunning())
			{
				parent.getItemAnimator().endAnimations();
			}

			notifyItemChanged(index);
		}
	}

	private void delete(int itemIndex)
	{
		// Only the pending row can be deleted; any other position skips straight to clearing the
		// pending state.
		if(isPendingDelete(itemIndex))
		{
			if(itemIndex >= 0 && itemIndex < items.size())
			{
				// end any remaining animations
				if(parent.getItemAnimator().isRunning())
				{
					parent.getItemAnimator().endAnimations();
				}

				// With no deleter the row is always removed locally; a deleter that returns false
				// keeps the row, and clearPendingDelete below then restores it.
				if(rowDeleter == null || rowDeleter.deleteRow(itemIndex))
				{
					itemPendingDeleteIndex = -1;
					// The field is reset before removal, so clearPendingDelete below sends no
					// change notice for an index that now belongs to the next row.
					items.remove(itemIndex);
					notifyItemRemoved(itemIndex);
				}
			}
		}

		clearPendingDelete();
	}

	boolean hasPendingDelete()
	{
		return itemPendingDeleteIndex != -1;
	}

	boolean isPendingDelete(int itemIndex)
	{
		return itemPendingDeleteIndex == itemIndex;
	}
}
