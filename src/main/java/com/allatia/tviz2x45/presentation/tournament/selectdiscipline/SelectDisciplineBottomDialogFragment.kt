/*
 * Bottom sheet that lists tour items from its navigation arguments and returns the tapped item to
 * the caller through the Fragment Result API. The item is put in a Bundle under
 * SELECTED_DISCIPLINE_KEY and the result is sent under SELECT_DISCIPLINE_RESULT_KEY, so the
 * listener must register with that key. After the result is set, the view model is told a choice
 * was made. Navigation commands from the view model are observed in setupObservers.
 */
package com.allatia.tviz2x45.presentation.tournament.selectdiscipline

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.FragmentSelectDisciplineBottomDialogBinding
import com.allatia.tviz2x45.presentation.base.BaseBottomSheetDialogFragment
import com.allatia.tviz2x45.presentation.tournament.selectdiscipline.SelectDisciplineArgs
import com.allatia.tviz2x45.presentation.tournament.selectdiscipline.SelectDisciplineViewModel
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding

class SelectDisciplineBottomDialogFragment: BaseBottomSheetDialogFragment(R.layout.fragment_select_discipline_bottom_dialog) {
    private val args by navArgs<SelectDisciplineArgs>()

    @Inject
    lateinit var adapter: DisciplineAdapter
    private val binding by viewBinding(FragmentSelectDisciplineBottomDialogBinding::bind)
    private val viewModel by appViewModels<SelectDisciplineViewModel>()

    override fun setupObservers() {
        observeNavigationCommands(viewModel)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerView

        // This is assigned before the adapter is attached or given data, so every holder it
        // creates captures this lambda; bundleOf throws if the item is a type a Bundle cannot
        // hold.
        adapter.onItemClick = {
            setFragmentResult(SELECT_DISCIPLINE_RESULT_KEY, bundleOf(SELECTED_DISCIPLINE_KEY to it))
            viewModel.onDisciplineSelected()
        }
        // Set before the data so the first bind already shows the check; a null argument leaves
        // every row unmarked.
        adapter.selectedItem = args.selectedItem
        recyclerView.adapter = adapter
        // setData receives the argument items as a List, after the adapter is attached to the
        // RecyclerView.
        adapter.setData(args.items.toList())
    }

    override fun onDialogCreated() { }

    companion object {
        const val SELECT_DISCIPLINE_RESULT_KEY = "select_discipline_request_key"
        const val SELECTED_DISCIPLINE_KEY = "selected_discipline"
    }
}
