/*
 * Bottom sheet that lists the dates from the wrapper argument and checks the selected one. When a
 * date is clicked, it posts that date and the wrapper's position as a fragment result under
 * SELECT_MATCH_DATE_REQUEST_KEY, then asks the view model to navigate back. The injected adapter
 * is set up in setupViews and gets its callback and selection before it is attached and filled.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.FragmentSelectMatchDateBottomDialogBinding
import com.allatia.tviz2x45.presentation.base.BaseBottomSheetDialogFragment
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate.SelectMatchDateArgs
import com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate.SelectMatchDateViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class SelectMatchDateBottomDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_select_match_date_bottom_dialog) {

    private val binding by viewBinding(FragmentSelectMatchDateBottomDialogBinding::bind)

    private val viewModel by appViewModels<SelectMatchDateViewModel>()

    @Inject
    lateinit var adapter: DatesAdapter

    private val navArgs: SelectMatchDateArgs by navArgs()

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            // Inside run, the bare name adapter would resolve to the RecyclerView's property, so
            // the injected one is reached with the qualified reference.
            val adapter = this@SelectMatchDateBottomDialogFragment.adapter
            // Hands the picked date and the caller's list position back, then closes the dialog
            adapter.onItemClick = { date ->
                setFragmentResult(SELECT_MATCH_DATE_REQUEST_KEY, bundleOf(
                    EXTRA_DATE to date,
                    EXTRA_POSITION to navArgs.wrapper.position,
                ))

                viewModel.navigateBack()
            }

            // The selection is set before the items, so the first binding already shows the check.
            adapter.selectedDate = navArgs.wrapper.selectedDate

            this.adapter = adapter
            this@SelectMatchDateBottomDialogFragment.adapter.setItems(navArgs.wrapper.dates)
        }
    }

    override fun setupObservers() {
        observeNavigationCommands(viewModel)
    }

    override fun onDialogCreated() {}

    companion object {
        /**
         * Listeners use this key and read EXTRA_DATE as a Serializable LocalDate stored by
         * bundleOf, and EXTRA_POSITION as an Int.
         */
        const val SELECT_MATCH_DATE_REQUEST_KEY = "select_match_date_request_key"
        const val EXTRA_DATE = "extra_date"
        const val EXTRA_POSITION = "extra_position"
    }
}
