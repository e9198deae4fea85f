/*
 * Holds provider load results until the component layer reports that it is ready, then turns them
 * into events for the event manager. Results that arrive before event 10000 are stored as closures
 * in commandQueue. When onEvent sees 10000, it sets the ready flag, unsubscribes and replays the
 * queue in arrival order. After that, saveRun runs each result at once. A successful fetch sends
 * event 4 carrying content, appearance and UMA params under keys 1, 20 and 15. Errors send event
 * 21 with the error under key 3.
 */
package tech.galvatix.player.common.presentation.presenter

import java.util.ArrayDeque

import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.model.ErrorType
import tech.galvatix.player.pub.model.UmaLockErrorType
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.pub.statistic.EventManager
import tech.galvatix.player.uma.UmaProvider
import tech.galvatix.player.uma.domain.interactor.impl.toPublic
import tech.galvatix.player.uma.domain.model.error.ContentUnavailableError
import tech.galvatix.player.uma.domain.model.error.LockError
import tech.galvatix.player.uma.domain.model.error.UserError
import tech.galvatix.player.uma.domain.model.lockscreen.Detail

class CustomProviderLoadDataCallback(
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager
) : Provider.ProviderLoadDataCallback, EventListener {

    /**
     * Closures waiting to run, oldest first. They are only added while isComponentsReady is false.
     */
    private val commandQueue: ArrayDeque<() -> Unit> by lazy {
        ArrayDeque()
    }
    private var isComponentsReady = false

    init {
        // 10000 - components are ready
        componentEventManager.subscribe(this, 10000)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        if (event == 10000) {
            isComponentsReady = true
            // Unsubscribing after the first ready event means readiness is handled only once.
            componentEventManager.unsubscribe(this)
            // The queue is drained by its current size, so each stored command is polled and run
            // exactly once, oldest first. Nothing new is queued during the loop because the flag
            // is already set.
            val size = commandQueue.size
            repeat(size) {
                commandQueue.poll()?.invoke()
            }
        }
    }

    override fun onProviderDataFetched(provider: Provider) {
        saveRun {
            // A provider that is not a UmaProvider, or a UmaProvider whose error is null, is
            // treated as a success.
            val error = (provider as? UmaProvider)?.error
            if (error != null) {
                notifyLockScreen(error)
            } else {
                notifyContent(provider)
            }
        }
    }

    private fun notifyContent(provider: Provider) {
        val bundle = EventBundle()
        val content = provider.content
        if (content != null) {
            bundle.put(1, content)
        } else {
            notifyLockScreen(ContentUnavailableError)
        }

        provider.appearance?.let {
            bundle.put(20, it)
        }

        if (provider is UmaProvider) {
            provider.umaParams?.let {
                bundle.put(15, it)
            }
        }

        eventManager.notify(4, bundle)
    }

    private fun notifyLockScreen(error: UserError) {
        val bundle = EventBundle()
        bundle.put(3, error)
        eventManager.notify(21, bundle)
        // A LockError produces two event 21 notifications: one with the internal error and one
        // with the public UmaLockErrorType.
        if (error is LockError) {
            notifyApiClients(error)
        }
    }

    private fun notifyApiClients(error: LockError) {
        val detail = error.detail
        // If detail is null, both constructor arguments are null.
        val clientError = UmaLockErrorType(
            detail?.let(Detail::toPublic),
            detail?.authenticationRequired
        )
        val bundle = EventBundle()
        bundle.put(3, clientError)
        eventManager.notify(21, bundle)
    }

    override fun onProviderDataFetchError(error: ErrorType) {
        saveRun {
            val bundle = EventBundle()
            bundle.put(3, error)
            eventManager.notify(21, bundle)
        }
    }

    /**
     * Runs the command immediately once components are ready; otherwise it is queued for onEvent
     * to replay.
     */
    private fun saveRun(command: () -> Unit) {
        if (isComponentsReady) {
            command.invoke()
        } else {
            commandQueue.add(command)
        }
    }
}
