/*
 * Supplies the audio track selector's view model to a ViewModelProvider: create returns an
 * AudioTrackSelectorViewModel built from the player and a new ItemFactory for any requested class,
 * cast to T.
 */
package ru.vellanix.playersdk.ui.audiotrackselector

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ru.vellanix.playersdk.Player

class ViewModelFactory(
    @Suppress("UNUSED_PARAMETER") owner: ViewModelStoreOwner,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val player: Player,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioTrackSelectorViewModel(player, ItemFactory()) as T
}
