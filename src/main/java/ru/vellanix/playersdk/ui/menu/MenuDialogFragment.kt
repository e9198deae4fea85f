/*
 * Bottom-sheet menu for one player, looked up in PlayerRegistry by the playerId argument that
 * newInstance sets. onCreate builds the view model; onViewCreated wires the list and starts
 * collecting the view model's item list into the adapter; onDestroyView detaches the click
 * callback, cancels collection and drops the binding. Picking the video or audio entry closes this
 * sheet and opens the matching track selector for the same player.
 */
package ru.vellanix.playersdk.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.vellanix.playersdk.widget.recyclerview.SpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.ui.audiotrackselector.AudioTrackSelectorDialogFragment
import ru.vellanix.playersdk.ui.videotrackselector.VideoTrackSelectorDialogFragment
import ru.vellanix.playersdk.PlayerRegistry
import ru.vellanix.playersdk.PlayerSdkDimens
import ru.vellanix.playersdk.PlayerSdkStyles
import com.allatia.tviz2x45.databinding.MenuBinding

internal class MenuDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: MenuViewModel
    private var binding: MenuBinding? = null
    /**
     * Collection runs on the main thread; Main.immediate lets emissions already on the main thread
     * reach the adapter without a re-dispatch.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)
    private val adapter: MenuAdapter = MenuAdapter()

    /**
     * Throws if called outside the window between onCreateView and onDestroyView.
     */
    private fun requireBinding(): MenuBinding = binding!!

    private fun createViewModel(player: Player): MenuViewModel {
        val factory: MenuViewModelFactory = MenuViewModelFactory(this, requireContext(), player)
        // Scoped to this fragment, so later calls return the same view model while the fragment's
        // view model store lives.
        val provider = ViewModelProvider(this, factory)
        return provider.get(MenuViewModel::class.java)
    }

    private fun onItemClick(item: MenuItem) {
        // Ids other than "0" and "1" are ignored, so tapping those rows keeps the sheet open.
        when (item.id) {
            // video track selection
            "0" -> {
                dismiss()
                VideoTrackSelectorDialogFragment.newInstance(viewModel.playerId)
                    .show(parentFragmentManager, null)
            }
            // audio track selection
            "1" -> {
                dismiss()
                AudioTrackSelectorDialogFragment.newInstance(viewModel.playerId)
                    .show(parentFragmentManager, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, PlayerSdkStyles.menu)
        val playerId: String? = requireArguments().getString("playerId")
        val player: Player? = playerId?.let { PlayerRegistry.find(playerId) }
        // With no id or no registered player, the sheet closes and viewModel stays uninitialized,
        // which onViewCreated checks before collecting.
        if (player == null) {
            dismiss()
            return
        }
        viewModel = createViewModel(player)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        this.binding = MenuBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.onItemClick = null
        scope.coroutineContext.cancel()
        // Released so the destroyed view hierarchy is not held past the view's lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MenuDialogFragment.adapter
            val spacing: Int = resources.getDimension(PlayerSdkDimens.menuItemSpacing).toInt()
            addItemDecoration(SpacingItemDecoration(spacing))
        }
        adapter.onItemClick = ::onItemClick
        // If the player was not found in onCreate, the list is still set up but keeps an empty
        // adapter.
        if (!::viewModel.isInitialized) return
        scope.launch { viewModel.menuItems.collect { adapter.submitItems(it) } }
    }

    companion object {

        fun newInstance(playerId: String): MenuDialogFragment = MenuDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("playerId", playerId)
                }
            }
    }
}
