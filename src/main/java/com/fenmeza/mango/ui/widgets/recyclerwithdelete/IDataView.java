/*
 * Contract for row content views: initialised once, rebound per item with a lock flag, and told of
 * row taps.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

public interface IDataView<T>
{
	void init();

	void setData(T data, boolean shouldLock);

	void onClick();
}
