/*
 * Specializes the selector sheet for a player's video tracks. The player is looked up by the id
 * stored in the arguments, and a VideoTrackSelectorViewModel is built for it. The view model's
 * item flow is collected into the list while the fragment is started, and a tap hands the item to
 * the view model and closes the sheet. If no player matches the id, the sheet dismisses itself in
 * onCreate and viewModel stays uninitialized, which is why onStart checks it first.
 */
package ru.vellanix.playersdk.ui.videotrackselector

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.ui.selector.SelectorDialogFragment
import ru.vellanix.playersdk.PlayerRegistry
import ru.vellanix.playersdk.StringIds
import ru.vellanix.playersdk.selection.SelectorItem

/**
 * Диалог выбора видеодорожки плеера.
 *
 * Вызов: VideoTrackSelectorDialogFragment.newInstance(playerId).show(fragmentManager, tag)
 * Закрывается автоматически после нажатия на пункт в списке.
 */
public class VideoTrackSelectorDialogFragment internal constructor() : SelectorDialogFragment() {

    /**
     * Main.immediate runs collection on the main thread, where submitItems updates the adapter.
     * The scope is not tied to the lifecycle, so onStop cancels its work by hand.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    private lateinit var viewModel: VideoTrackSelectorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val player = requireArguments().getString(KEY_PLAYER_ID)?.let { PlayerRegistry.find(it) }
        if (null == player) {
            dismiss()
            return
        }

        viewModel = createViewModel(player)
    }

    private fun createViewModel(player: Player): VideoTrackSelectorViewModel {
        val context = requireContext()
        val provider = ViewModelProvider(this, VideoTrackSelectorViewModelFactory(this, context, player))
        return provider.get(VideoTrackSelectorViewModel::class.java)
    }

    override fun onItemClick(item: SelectorItem) {
        viewModel.onItemClick(item)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        if (!::viewModel.isInitialized) return
        val items = viewModel.items
        scope.launch {
            items.collect { submitItems(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        // cancelChildren leaves the scope itself active, so the next onStart can launch a fresh
        // collector.
        scope.coroutineContext.cancelChildren()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText(getString(StringIds.videoTrackTitle))
    }

    public companion object {

        private const val KEY_PLAYER_ID = "playerId"

        public fun newInstance(playerId: String): VideoTrackSelectorDialogFragment {
            return VideoTrackSelectorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PLAYER_ID, playerId)
                }
            }
        }
    }
}
