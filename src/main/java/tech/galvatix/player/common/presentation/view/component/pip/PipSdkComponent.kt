/*
 * Drives picture-in-picture from player and component events. Player events 26 and 27 keep
 * isFullScreen current, and component events enter, hide or close PIP, pause or resume playback
 * around fragment lifecycle, and track a usable video aspect ratio. Before entering PIP it
 * requests fullscreen through 10010 unless the player is already fullscreen. When PIP ends it
 * sends 10010 again only if it made that request, with wasInFullScreen carrying the answer between
 * openPip and onPipModeChanged. playerController must be assigned before resume or pause events
 * arrive.
 */
package tech.galvatix.player.common.presentation.view.component.pip

import android.app.Activity
import android.app.AppOpsManager
import android.app.AppOpsManager.OPSTR_PICTURE_IN_PICTURE
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.Rational
import java.lang.ref.WeakReference
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.model.PictureInPictureNotPermitted
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventManager
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.uma.model.InternalPlayerEventListener

internal class PipSdkComponent(
    activity: Activity?,
    private val config: UmaConfig,
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager
) : PlayerHolder, PlayerEventListener, InternalPlayerEventListener {

    // Fullscreen enabled and disabled.
    override val playerEvents = intArrayOf(26, 27)

    override val componentEvents = intArrayOf(
        10013, // PIP requested
        10014, // PIP hidden
        10015, // PIP closed
        10001, // fragment resumed
        10003, // fragment paused
        10007, // PIP mode changed
        10018 // video size changed
    )

    override lateinit var playerController: IPlayerController

    /**
     * The activity is not kept alive by this component; every use reads it again and does nothing
     * when it is gone.
     */
    private val weakActivity = WeakReference(activity)
    private var isFullScreen: Boolean = false
    /**
     * Snapshot of isFullScreen taken in openPip, read later when PIP ends.
     */
    private var wasInFullScreen: Boolean = false
    private var wasInPip: Boolean = false
    private var videoAspectRatio: Rational? = null
    /**
     * Built once and reused for every 10010 request. Key 19 is the key CustomFullscreenComponent
     * reads as orientation, here set to 1; key 17 is false.
     */
    private val bundle: EventBundle by lazy {
        EventBundle().apply {
            put(17, false)
            put(19, 1)
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            26 -> {
                isFullScreen = true
            }
            27 -> {
                isFullScreen = false
            }
            10001 -> {
                onResumeFragment()
            }
            10003 -> {
                onPauseFragment()
            }
            10007 -> {
                onPipModeChanged(data)
            }
            10018 -> {
                onVideoSizeChanged(data)
            }
            10013 -> {
                openPip()
            }
            10014 -> {
                hidePip()
            }
            10015 -> {
                closePip()
            }
        }
    }

    private fun onVideoSizeChanged(data: EventBundle?) {
        val width = data?.get(8) as? Int
        val height = data?.get(9) as? Int
        if (width != null && height != null) {
            // A zero height would make the float ratio infinite or NaN and the Rational invalid,
            // so the event is ignored.
            if (height == 0) {
                return
            }

            val aspectRatio = (width.toFloat() / height)
            // Both bounds are inclusive. 1920x1080 gives about 1.78 and is stored as
            // Rational(1920, 1080). 3000x1000 gives 3.0 and is skipped, keeping the previous
            // ratio.
            if (aspectRatio in MIN_ASPECT_RATIO..MAX_ASPECT_RATION) {
                videoAspectRatio = Rational(width, height)
            }
        }
    }

    private fun onResumeFragment() {
        if (SDK_INT >= Build.VERSION_CODES.N) {
            val activity = weakActivity.get()
            // A null activity makes this comparison false, so nothing happens.
            if (activity?.isInPictureInPictureMode == false) {
                // Playback resumes only when openPip set wasInPip and neither hidePip nor a
                // mode-off event has cleared it since.
                if (wasInPip) {
                    playerController.play()
                }
            }
        }
    }

    private fun onPauseFragment() {
        if (SDK_INT >= Build.VERSION_CODES.N) {
            val activity = weakActivity.get()
            // Pausing is skipped while in PIP or when the config allows background playback.
            if (activity?.isInPictureInPictureMode == false && config.hasBackgroundPlayback == false) {
                playerController.pause()
            }
        }
    }

    private fun onPipModeChanged(data: EventBundle?) {
        // Only an explicit false under key 4 counts; a null bundle or any other value is ignored.
        if (data?.get(4) == false) {
            wasInPip = false
            componentEventManager.notify(10017)
            // If the player was fullscreen before PIP, it stays fullscreen; otherwise 10010
            // toggles fullscreen back off.
            if (wasInFullScreen) {
                return
            }

            componentEventManager.notify(10010, bundle)
        }
    }

    private fun openPip() {
        // A null result, from a missing activity or AppOpsManager, returns without telling anyone.
        val hasPermission = hasPipPermission() ?: return
        if (!hasPermission) {
            notifyPipNotPermitted()
            return
        }

        componentEventManager.notify(10016)
        wasInFullScreen = isFullScreen
        if (!wasInFullScreen) {
            // Fullscreen component listens for this event.
            componentEventManager.notify(10010, bundle)
        }

        // From O on, the last accepted aspect ratio is passed when one is known; otherwise the
        // platform default applies.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            PictureInPictureParams
                .Builder().apply {
                    videoAspectRatio?.let { aspectRatio ->
                        setAspectRatio(aspectRatio)
                    }
                }
                .build()
                .apply {
                    weakActivity.get()?.enterPictureInPictureMode(this)
                }
        } else {
            @Suppress("DEPRECATION")
            weakActivity.get()?.enterPictureInPictureMode()
        }

        wasInPip = true
    }

    private fun hidePip(): Activity? = weakActivity.get()?.apply {
        if (SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
            // Starts the activity's own class with REORDER_TO_FRONT, which brings the existing
            // instance forward instead of creating a new one.
            Intent(this, javaClass).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(this)
            }
            wasInPip = false
        }
    }

    private fun closePip(): Activity? = weakActivity.get()?.apply {
        if (SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
            // With false, the task is moved to the back only when this activity is the task's
            // root.
            weakActivity.get()?.moveTaskToBack(false)
        }
    }

    private fun notifyPipNotPermitted() {
        val eventBundle = EventBundle().apply { put(3, PictureInPictureNotPermitted()) }
        // Event 21 carries PictureInPictureNotPermitted under key 3.
        eventManager.notify(21, eventBundle)
    }

    private fun hasPipPermission(): Boolean? {
        val activity = weakActivity.get()
        val appOps = (activity?.getSystemService(Context.APP_OPS_SERVICE)) as? AppOpsManager
        val packageName = activity?.packageName

        return if (appOps != null && packageName != null) {

            @Suppress("WrongConstant")
            when {
                // Below O this is always false, so on N and N_MR1 openPip always reports that PIP
                // is not permitted.
                SDK_INT < Build.VERSION_CODES.O -> false
                // 0 is AppOpsManager.MODE_ALLOWED. From Q on, the unsafe variant is used because
                // checkOpNoThrow is deprecated there.
                SDK_INT >= Build.VERSION_CODES.Q -> appOps.unsafeCheckOpNoThrow(
                    OPSTR_PICTURE_IN_PICTURE,
                    android.os.Process.myUid(),
                    packageName
                ) == 0
                else -> appOps.checkOpNoThrow(
                    OPSTR_PICTURE_IN_PICTURE,
                    android.os.Process.myUid(),
                    packageName
                ) == 0
            }
        } else {
            null
        }
    }

    private companion object {
        const val MIN_ASPECT_RATIO = 0.41841f
        const val MAX_ASPECT_RATION = 2.39f
    }
}
