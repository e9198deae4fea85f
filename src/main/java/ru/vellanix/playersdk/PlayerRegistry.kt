package ru.vellanix.playersdk

import android.content.Context
import java.util.UUID

/** Every live [Player] by its id, so that screens (the embedded player, PiP, the service) share one. */
object PlayerRegistry {

    private val players = LinkedHashMap<String, Player>()

    /** A new player under a new id. */
    @Synchronized
    fun create(context: Context): Player {
        val player = Player(context, UUID.randomUUID().toString())
        players[player.playerId] = player
        return player
    }

    /** The player with this id, or null when there is none (or it was released). */
    @Synchronized
    fun find(playerId: String): Player? = players[playerId]

    @Synchronized
    internal fun remove(playerId: String) {
        players.remove(playerId)
    }
}
