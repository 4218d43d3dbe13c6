/*
 * Row holder that inflates a shared row layout holding a delete button and a content frame, then
 * inflates the caller's content layout into that frame. The content root must implement IDataView,
 * since it is cast to that type and used for init, binding and clicks.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;

public class DeleteViewHolder<T> extends RecyclerView.ViewHolder
{
	FrameLayout frame;
	Button deleteButton;
	IDataView<T> contents;

	DeleteViewHolder(ViewGroup parent, int contentLayoutId)
	{
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_holder_with_delete, parent, false));
		deleteButton = itemView.findViewById(R.id.delete_button);
		frame = itemView.findViewById(R.id.content_frame);

		// The frame is passed as parent so its layout params apply, but the view is attached only
		// by the explicit addView after init.
		contents = (IDataView<T>) LayoutInflater
				.from(parent.getContext())
				.inflate(contentLayoutId, frame, false);
		contents.init();
		frame.addView((View) contents);
	}

	void setData(T item, boolean shouldLock)
	{
		contents.setData(item, shouldLock);
	}
}
