// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.common.utils.extension.lazy

import android.view.View

/** The child view with this id, looked up on first use (null if there is none). */
fun <T : View> View.bindView(id: Int): Lazy<T?> = lazy { findViewById<T>(id) }
