// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.pub.view

import androidx.annotation.ColorInt

/** A component that takes the player's skin colour. */
interface Tintable {
    fun tint(@ColorInt color: Int)
}
