/*
 * Shows a bottom sheet listing the choices from its navigation argument and sends the tapped one
 * back to the caller. setupViews reads the parcelled args and fills in the title. It then sets up
 * a SelectionAdapter whose click callback posts the position as a fragment result under
 * REQUEST_KEY and closes the dialog. To get the choice, the caller listens on REQUEST_KEY and
 * reads KEY_SELECTED_INDEX from the result bundle.
 */
package com.allatia.tviz2x45.presentation.selection

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.FragmentSelectMatchDateBottomDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.presentation.base.BaseBottomSheetDialogFragment

class SelectionDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_select_match_date_bottom_dialog) {

    companion object {
        const val REQUEST_KEY = "SelectionDialogFragment.REQUEST_KEY"

        /**
         * The value under this key is the Int adapter position of the tapped item.
         */
        const val KEY_SELECTED_INDEX = "SelectionDialogFragment.KEY_SELECTED_INDEX"
    }

    private val binding: FragmentSelectMatchDateBottomDialogBinding by viewBinding(FragmentSelectMatchDateBottomDialogBinding::bind)

    private val navArgs: SelectionDialogFragmentArgs by navArgs()

    override fun setupViews(savedInstanceState: Bundle?) {
        val data = navArgs.args

        binding.titleText.text = data.title

        // Reports the clicked position back to the caller and closes the dialog
        val selectAdapter = SelectionAdapter(data.selectedIndex) { position ->
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(KEY_SELECTED_INDEX to position),
            )
            // Closing right after posting the result leaves one selection for each opening of the
            // dialog.
            dismiss()
        }

        binding.itemsRecycler.adapter = selectAdapter
        selectAdapter.setItems(data.items)
    }

    override fun setupObservers() {}

    override fun onDialogCreated() {}
}
