/*
 * Wraps one list entry; sortItem may hold any value, not only a SortType.
 */
package com.fenmeza.mango.ui.widgets.sortview

open class SortTypeRow (var sortItem: Any )
