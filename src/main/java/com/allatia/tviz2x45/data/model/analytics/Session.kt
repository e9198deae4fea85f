/*
 * Immutable session holding a random UUID id and a last-use time in epoch milliseconds.
 * refreshUsageTime returns a new copy with the same id and the current time.
 */
package com.allatia.tviz2x45.data.model.analytics

import java.util.UUID

class Session(val sessionId: String, val lastUsageTime: Long) {

    fun refreshUsageTime() : Session {
        return Session(sessionId, System.currentTimeMillis())
    }

    companion object {
        fun create() : Session {
            return Session(
                UUID.randomUUID().toString(),
                System.currentTimeMillis()
            )
        }
    }
}
