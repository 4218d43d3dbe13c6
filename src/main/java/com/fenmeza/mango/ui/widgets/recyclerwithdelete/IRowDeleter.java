/*
 * Called to delete a row by adapter position; returning true lets the adapter remove it.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

public interface IRowDeleter
{
	boolean deleteRow(int position);
}
