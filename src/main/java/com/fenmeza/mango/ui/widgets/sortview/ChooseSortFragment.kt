/*
 * Shows the sort types from the navigation arguments as a list. Tapping a row that holds a
 * SortType stores it in the activity-scoped view model and pops back to the previous screen. Rows
 * are built once in onCreate and shared with the adapter, so the click listener reads the same
 * list the adapter shows. The options menu toggles the adapter's glossary mode and swaps which of
 * its show and hide items is visible.
 */
package com.fenmeza.mango.ui.widgets.sortview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.fenmeza.mango.R
import com.fenmeza.mango.adapters.SortAdapter
import com.fenmeza.mango.models.SortType
import com.fenmeza.mango.viewmodels.SelectSortViewModel

open class ChooseSortFragment : Fragment()  {
    /**
     * The adapter and the click handler both index into this list by position, so they must stay
     * in step.
     */
    private var sortRows: MutableList<SortTypeRow> = mutableListOf()
    /**
     * Scoped to the activity, so the chosen sort outlives this fragment after popBackStack.
     */
    private val selectSortViewModel: SelectSortViewModel by activityViewModels()
    private lateinit var lvSortList: ListView
    private lateinit var optionsMenu: Menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        navArgs<ChooseSortFragmentArgs>().value.let { safeArgs ->
            safeArgs.chooseSortActionDataModel.sortTypes.forEach { sortType ->
                sortRows.add(SortTypeRow(sortType.sortItem))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        val view = inflater.inflate(R.layout.fragment_choose_sort, container, false)
        lvSortList = view.findViewById(R.id.lvSortList)
        lvSortList.adapter = SortAdapter(context as Context, sortRows)
        lvSortList.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val item = sortRows[position]
            // Taps on rows whose item is not a SortType do nothing and leave the screen open.
            if (item.sortItem is SortType) {
                selectSortViewModel.setSelectedSort(item.sortItem as SortType)
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
        setHasOptionsMenu(true)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.glossary_options_menu, menu)
        optionsMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.option_glossary_show -> toggleGlossary()
            R.id.option_glossary_hide -> toggleGlossary()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun toggleGlossary() {
        val result = (lvSortList.adapter as SortAdapter).toggleGlossary()
        // A true result hides the show item and reveals the hide item, and false does the
        // opposite, so exactly one of the two is visible.
        if (result) {
            optionsMenu.findItem(R.id.option_glossary_show).isVisible = false
            optionsMenu.findItem(R.id.option_glossary_hide).isVisible = true
        } else {
            optionsMenu.findItem(R.id.option_glossary_show).isVisible = true
            optionsMenu.findItem(R.id.option_glossary_hide).isVisible = false
        }
        (lvSortList.adapter as SortAdapter).notifyDataSetChanged()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe call skips this when the menu has no search item.
        menu.findItem(R.id.action_search)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}
