/*
 * Supplies the video track selector's view model to a ViewModelProvider: create returns a
 * VideoTrackSelectorViewModel for any requested class, cast to T.
 */
package ru.vellanix.playersdk.ui.videotrackselector

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.ui.selector.SelectorItemFactory

internal class VideoTrackSelectorViewModelFactory(
    @Suppress("UNUSED_PARAMETER") owner: ViewModelStoreOwner,
    private val context: Context,
    private val player: Player,
) : ViewModelProvider.Factory {

    /**
     * The SelectorItemFactory gets the application context, which it uses to look up the "Auto"
     * row's text, not the context given to this factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        VideoTrackSelectorViewModel(player, SelectorItemFactory(context.applicationContext)) as T
}
