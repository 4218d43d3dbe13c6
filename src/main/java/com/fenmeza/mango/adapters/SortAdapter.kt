/*
 * Builds list rows for a sort picker from SortTypeRow items: rows whose item is a SortType get the
 * sort row layout, and every other item is treated as a SortCategory and shown as a section
 * header. A glossary flag, flipped by toggleGlossary, decides in getView whether each sort row's
 * definition text is shown. The flag only affects rows built afterwards, because the adapter does
 * not refresh the list itself.
 */
package com.fenmeza.mango.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.fenmeza.mango.R
import com.fenmeza.mango.models.SortCategory
import com.fenmeza.mango.models.SortType
import com.fenmeza.mango.ui.widgets.sortview.SortTypeDefinition
import com.fenmeza.mango.ui.widgets.sortview.SortTypeRow

class SortAdapter(context: Context, items: List<SortTypeRow>) : ArrayAdapter<SortTypeRow>(
    context,
    R.layout.row_sort, items
) {
    /**
     * Only the fields for the chosen layout are assigned, so the others stay uninitialised and
     * must not be read.
     */
    private inner class ViewHolder {
        lateinit var txtTitle: TextView
        lateinit var txtDefinition: TextView
        lateinit var txtAbbreviation: TextView
        lateinit var tvTitle: TextView
    }

    private var showGlossary = false

    /**
     * Flips the flag and returns its new value, so false becomes true and true is returned.
     */
    fun toggleGlossary(): Boolean {
        showGlossary = !showGlossary
        return showGlossary
    }

    /**
     * A new view is inflated on every call and convertView is ignored, so rows are never reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = ViewHolder()
        val item = getItem(position)
        val mInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view: View = mInflater.inflate(R.layout.row_sort, null)
        if (item != null) {
            // Sort types use the sort row layout; anything else is shown as a section header
            if (item.sortItem::class.java == SortType::class.java) {
                holder.txtTitle = view.findViewById<View>(R.id.sortTitle) as TextView
                holder.txtDefinition = view.findViewById<View>(R.id.sortDefinition) as TextView
                holder.txtAbbreviation = view.findViewById<View>(R.id.sortTitleAbbreviation) as TextView
            } else {
                // Replaces the sort row inflated above with the header layout.
                view = mInflater.inflate(R.layout.row_section_header, null)
                holder.tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
            }
            view.tag = holder
            if (item.sortItem::class.java == SortType::class.java) {
                holder.txtTitle.setText((item.sortItem as SortType).rowDescriptionId)
                holder.txtDefinition.visibility = if (showGlossary) View.VISIBLE else View.GONE
                holder.txtDefinition.text = SortTypeDefinition.getSortTypeDefinition(
                    context, item.sortItem as SortType
                )
                // The abbreviation is only filled in for VV sort types, so a label "X" shows as
                // "(X)" and all others show an empty string.
                holder.txtAbbreviation.text = if ((item.sortItem as SortType)
                        .isSortCategory() == SortCategory.VV
                ) String.format(
                    "(%s)",
                    (item.sortItem as SortType).label
                ) else ""
                Log.d(TAG, "Item: " + (item.sortItem as SortType).rowDescriptionId)
            } else {
                holder.tvTitle.setText((item.sortItem as SortCategory)
                    .label)
                Log.d(TAG, "Item: " + (item.sortItem as SortCategory).label)
            }
        }
        // When getItem returns null, the plain, unfilled sort row is returned.
        return view
    }

    companion object {
        private val TAG = SortAdapter::class.java.simpleName
    }
}
