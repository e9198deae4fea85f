/*
 * Base bottom sheet that shows an optional title over a list of SelectorItem rows and passes a
 * tapped row to the subclass's onItemClick. The adapter lives as long as the fragment, but the
 * view binding exists only between onCreateView and onDestroyView. submitItems can be called at
 * any time, while setTitleText needs the view, so subclasses call it from onViewCreated or later.
 * The click listener is set in onViewCreated and cleared in onDestroyView, so taps reach
 * onItemClick only while a view exists.
 */
package ru.vellanix.playersdk.ui.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.allatia.tviz2x45.databinding.PlayerSdkFragmentSelectorBinding
import ru.vellanix.playersdk.DimenIds
import ru.vellanix.playersdk.StyleIds
import ru.vellanix.playersdk.selection.SelectorItem
import ru.vellanix.playersdk.widget.recyclerview.SpacingItemDecoration

public abstract class SelectorDialogFragment : BottomSheetDialogFragment() {

    private val adapter: SelectorAdapter = SelectorAdapter()

    private var binding: PlayerSdkFragmentSelectorBinding? = null

    /**
     * Throws when called outside the view lifetime, when binding is null.
     */
    private fun requireBinding(): PlayerSdkFragmentSelectorBinding {
        return binding!!
    }

    protected fun submitItems(items: List<SelectorItem>) {
        adapter.submitItems(items)
    }

    protected fun setTitleText(title: String?) {
        requireBinding().title.text = title
        // A null title hides the title view with GONE instead of showing empty text.
        requireBinding().title.visibility = if (title != null) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayerSdkFragmentSelectorBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so the listener that points back at onItemClick is
        // dropped here along with the binding.
        adapter.itemClickListener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireBinding().recyclerView

        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectorDialogFragment.adapter
            val itemSpacing = resources.getDimension(DimenIds.itemSpacing).toInt()
            addItemDecoration(SpacingItemDecoration(itemSpacing))
        }
        adapter.itemClickListener = this::onItemClick
    }

    protected abstract fun onItemClick(item: SelectorItem)
}
