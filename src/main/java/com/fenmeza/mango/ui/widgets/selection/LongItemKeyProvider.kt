/*
 * Uses each row's adapter position as its selection key, converting Int to Long and back.
 */
package com.fenmeza.mango.ui.widgets.selection

import androidx.recyclerview.selection.ItemKeyProvider

class LongItemKeyProvider : ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_MAPPED) {

    override fun getKey(position: Int): Long?= position.toLong()
    override fun getPosition(key: Long): Int = key.toInt()
}
