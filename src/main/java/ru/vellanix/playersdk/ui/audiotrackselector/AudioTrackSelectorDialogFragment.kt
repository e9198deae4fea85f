/*
 * Shows a dialog listing a player's audio tracks and applies the one the user picks. newInstance
 * stores the player id in the arguments, and onCreate looks the player up in PlayerRegistry. If
 * the id or the player is missing, onCreate dismisses before any view model exists. Between
 * onStart and onStop the view model's item list is collected into submitItems, and a click is
 * passed to the view model before the dialog closes.
 */
package ru.vellanix.playersdk.ui.audiotrackselector

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ru.vellanix.playersdk.PlayerRegistry
import ru.vellanix.playersdk.StringIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.ui.selector.SelectorDialogFragment
import ru.vellanix.playersdk.selection.SelectorItem

class AudioTrackSelectorDialogFragment : SelectorDialogFragment() {

    private lateinit var viewModel: AudioTrackSelectorViewModel
    /**
     * onStop cancels only this scope's children, so the same scope serves each later onStart.
     * Immediate dispatch starts collection at once when already on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    companion object {
        fun newInstance(playerId: String) = AudioTrackSelectorDialogFragment().apply {
            val arguments = Bundle()
            arguments.putString("playerId", playerId)
            this.arguments = arguments
        }
    }

    private fun createViewModel(player: Player): AudioTrackSelectorViewModel {
        val context: Context = requireContext()
        val viewModelStoreOwner = this
        val viewModelFactory = ViewModelFactory(viewModelStoreOwner, context, player)
        val viewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
        // The provider is keyed to this fragment, so it returns the same view model while the
        // fragment's store lives. The factory builds only the first instance.
        return viewModelProvider.get(AudioTrackSelectorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerId = this.requireArguments().getString("playerId")
        val player = playerId?.let { PlayerRegistry.find(it) }
        if (player == null) {
            this.dismiss()
            return
        }
        viewModel = createViewModel(player)
    }

    override fun onStart() {
        super.onStart()
        // Skips collection when onCreate dismissed early.
        if (!::viewModel.isInitialized) return
        scope.launch { viewModel.items.collect { submitItems(it) } }
    }

    override fun onStop() {
        super.onStop()
        scope.coroutineContext.cancelChildren()
    }

    override fun onItemClick(item: SelectorItem) {
        viewModel.onItemClick(item)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleText(getString(StringIds.audioTrackSelectorTitle))
    }
}
