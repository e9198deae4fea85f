package ru.vellanix.playersdk.ui.menu

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.vellanix.playersdk.IconDrawables

/** The scope a row's loads run in. */
internal object HolderScopes {
    fun from(@Suppress("UNUSED_PARAMETER") holder: RecyclerView.ViewHolder): CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)
}

/** Puts the cast icon into the row's image view. */
internal object ImageLoader {
    fun load(scope: CoroutineScope, view: ImageView) {
        scope.launch { view.setImageResource(IconDrawables.castIcon) }
    }
}
