/*
 * Supplies the menu's view model to a ViewModelProvider: create returns a MenuViewModel built from
 * the player and a MenuItemFactory, cast to T, so the item factory holds the application context
 * rather than the context handed in.
 */
package ru.vellanix.playersdk.ui.menu

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import ru.vellanix.playersdk.Player

internal class MenuViewModelFactory(
    @Suppress("UNUSED_PARAMETER") owner: ViewModelStoreOwner,
    private val context: Context,
    private val player: Player,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MenuViewModel(player, MenuItemFactory(context.applicationContext)) as T
}
