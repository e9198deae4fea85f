/*
 * Keeps one session id alive across app use and replaces it when the app returns after 30 minutes
 * or more since last use. It registers itself with the process lifecycle on creation; onStop and
 * getSessionId() stamp the usage time, and onStart compares the gap.
 */
package com.allatia.tviz2x45.managers.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.allatia.tviz2x45.data.model.analytics.Session
import java.util.concurrent.TimeUnit

class SessionHelper: DefaultLifecycleObserver {

    var sessionChangeListener: ((Session) -> Unit) = {}

    // A session expires after 30 minutes without use.
    private val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(30)
    private var session = Session.create()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @Synchronized
    private fun refreshSession() {
        val timeSinceLastUse = System.currentTimeMillis() - session.lastUsageTime
        // Strictly less: a gap of exactly 30 minutes starts a new session, and only then is the
        // listener called.
        val isSessionValid = timeSinceLastUse < sessionTimeoutMillis
        if (isSessionValid) {
            session = session.refreshUsageTime()
        } else {
            session = Session.create()
            sessionChangeListener(session)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        session = session.refreshUsageTime()
    }

    override fun onStart(owner: LifecycleOwner) {
        refreshSession()
    }

    @Synchronized
    fun getSessionId(): String {
        session = session.refreshUsageTime()
        return session.sessionId
    }
}
