/*
 * Chooses the picture-in-picture component for a player context. A PipSdkComponent is built only
 * on Android N or later, and only when the context is an Activity whose package manager reports
 * the picture-in-picture feature. Otherwise it returns null, so callers must cope with having no
 * PIP component.
 */
package tech.galvatix.player.common.presentation.view.component.pip

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.statistic.EventManager

/**
 * Resolves [Component] responsible for PIP logic.
 */
internal object PipComponentResolver {

    /** Возвращает компонент, отвечающий за работу PIP режима. */
    fun getComponent(
        context: Context,
        config: UmaConfig,
        eventManager: EventManager,
        componentEventManager: ComponentEventManager
    ): Component? {

        // A context that is not an Activity becomes null here, which makes isPipSupported false
        // and so the result null.
        val activity = context as? Activity

        return if (SDK_INT >= Build.VERSION_CODES.N && isPipSupported(activity)) {
            PipSdkComponent(activity, config, eventManager, componentEventManager)
        } else {
            null
        }
    }

    private fun isPipSupported(context: Context?): Boolean =
        context?.packageManager?.hasSystemFeature(FEATURE_PICTURE_IN_PICTURE) ?: false
}
