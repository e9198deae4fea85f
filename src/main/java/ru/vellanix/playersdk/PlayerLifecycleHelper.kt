/*
 * Reference-counts helpers per playerId in a map shared by all instances, and releases the player
 * only after the last helper lets go. Constructing a helper adds one to the count and cancels any
 * pending release. playerMayBeReleased drops the count and, at zero, starts a coroutine that waits
 * out picture-in-picture before removing the entry and releasing. setActive and isActive keep a
 * separate count of active helpers.
 */
package ru.vellanix.playersdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PlayerLifecycleHelper (private val player: Player) {

    /**
     * Holds, for one playerId, the number of live helpers, how many of them are active, and the
     * scope that runs a pending release.
     */
    private class SubscribersContext(
            var count: Int,
            var activeCount: Int = 0,
            val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate))

    /**
     * These flags make each helper add to a count at most once.
     */
    private var active = false
    private var released = false

    companion object {
        private val contexts = HashMap<String, SubscribersContext>()

        fun isActive(playerId: String): Boolean {
            return (contexts[playerId]?.activeCount ?: 0) > 0
        }
    }

    init {
        synchronized(contexts) {
            val ctx = contexts[player.playerId]
            if (ctx == null) {
                contexts[player.playerId] = SubscribersContext(1)
            } else {
                ctx.count++
                // A new subscriber appeared: drop any pending release of the player
                ctx.scope.coroutineContext.cancelChildren()
            }
        }
    }

    fun playerMayBeReleased() {
        synchronized(contexts) {
            // Only the first call from a helper lowers the count. Later calls do nothing.
            if (released) return

            released = true

            val ctx = contexts[player.playerId] ?: throw IllegalStateException("There is no subscribersContext")

            // Two helpers for one id start the count at 2. The first call leaves it at 1 and
            // returns. The second call brings it to 0 and schedules the release.
            if (--ctx.count > 0) return

            ctx.scope.coroutineContext.cancelChildren()

            // Read before waiting. If the player was in picture-in-picture when the last subscriber
            // left, release is delayed 2000 ms.
            val inPictureInPictureMode = player.isInPictureInPictureFlow.value

            ctx.scope.launch {

                // Wait until the player is no longer in picture-in-picture
                player.isInPictureInPictureFlow.first { !it }

                // The delay also applies when the player already reports that it is released.
                if (inPictureInPictureMode || player.isReleased) {
                    delay(2000L)
                }

                // A helper constructed while this coroutine is suspended cancels it, so the player
                // is kept.
                synchronized(contexts) {
                    contexts.remove(player.playerId)
                    player.release()
                }
            }

        }
    }

    fun setActive(value: Boolean) {
        synchronized(contexts) {
            // Only a change in this helper's flag moves activeCount, so calling setActive(true)
            // twice counts once.
            if (active != value) {
                active = value
                contexts[player.playerId]?.run {
                    if (value) {
                        activeCount++
                    } else {
                        activeCount--
                    }
                } ?: throw IllegalStateException("There is no subscribersContext")
            }
        }

    }

}
