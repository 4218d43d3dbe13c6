/*
 * Shared calls for lists and adapters that take a row layout id, items and a lock flag; in the
 * implementations shown, an itemPosition of -1 refreshes every row.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import java.util.List;

public interface ILayoutAndDataSetter<TItemType>
{
	void setData(List<TItemType> newItems, int itemPosition);
	void setItemLayoutId(int layoutId);
	void setShouldLock(boolean shouldLock);
}
