/*
 * Passes fragment lifecycle callbacks to the component event manager as numeric events. Start,
 * resume, pause, stop and destroy-view send bare events. Picture-in-picture changes and activity
 * results also attach their value to a bundle.
 */
package tech.galvatix.player.common.presentation.receiver

import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.component.LifecycleListener
import tech.galvatix.player.pub.statistic.EventBundle

class UmaFragmentLifecycleListener(private val componentEventManager: ComponentEventManager) :
    LifecycleListener {
    override fun notifyOnStart() {
        componentEventManager.notify(10002)
    }

    override fun notifyOnResume() {
        componentEventManager.notify(10001)
    }

    override fun notifyOnPause() {
        componentEventManager.notify(10003)
    }

    override fun notifyOnStop() {
        componentEventManager.notify(10005)
    }

    /**
     * Sends event 10007 with the new mode flag under key 4.
     */
    override fun notifyOnPipModeChanged(isInPictureInPictureMode: Boolean) {
        val bundle = EventBundle()
        bundle.put(4, isInPictureInPictureMode)
        componentEventManager.notify(10007, bundle)
    }

    override fun notifyOnDestroyView() {
        componentEventManager.notify(10004)
    }

    /**
     * Sends event 10006 with the request code under key 5.
     */
    override fun onActivityResult(requestCode: Int) {
        val bundle = EventBundle()
        bundle.put(5, requestCode)
        componentEventManager.notify(10006, bundle)
    }
}
