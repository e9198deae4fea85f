/*
 * Shows the player's surface view full screen inside a black FrameLayout fragment. On attach it
 * records the activity's orientation and, if shouldRotate, forces landscape. When the view is
 * created it moves componentSurface into its own layout and hides the system bars. Later lifecycle
 * calls reverse this in order: onDestroyView restores the bars, and onDetach restores orientation
 * before telling the listener the fragment is closed. With no surface, the fragment removes itself
 * at once.
 */
package tech.galvatix.player.common.presentation.view.component.fullscreen

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import tech.galvatix.player.R
import tech.galvatix.player.common.utils.Utils

/**
 * Представляет логику отображения фрагмента для вывода видео на полный экран.
 */
internal class FullscreenFragment(
    private val shouldRotate: Boolean = false,
    private val componentSurface: View? = null,
    private val fullscreenListener: FullscreenFragmentListener? = null
) : Fragment() {

    /**
     * Starts at 2 and is replaced only when an activity is attached; setOrientation(false) writes
     * this value back.
     */
    private var saveOrientation: Int = 2

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity's requested orientation is kept so onDetach can restore it after a forced
        // rotation.
        activity?.requestedOrientation?.let { saveOrientation = it }
        if (shouldRotate) {
            setOrientation(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same instance is kept when the activity is recreated on a configuration change, so
        // the constructor values it holds survive a forced rotation.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is built in code and fills its parent, so the surface added later is laid
        // out over a black background.
        return FrameLayout(inflater.context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setBackgroundColor(ContextCompat.getColor(inflater.context, R.color.uma_black))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The surface is removed from its current parent first, because a View can have only one
        // parent and addView throws otherwise. The listener is told only after the surface is in
        // place.
        componentSurface?.let {
            goFullscreen()
            val params = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            (componentSurface.parent as? ViewGroup)?.removeView(componentSurface)
            (view as? ViewGroup)?.addView(componentSurface, params)
            fullscreenListener?.onVisualComponentInjected()
        } ?: run {
            // Without a surface there is nothing to show, so the fragment removes itself.
            closeSelf()
        }
    }

    override fun onResume() {
        super.onResume()
        // goFullscreen runs here as well as in onViewCreated, so the immersive flags are set again
        // each time the fragment resumes.
        goFullscreen()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        // Only entering picture-in-picture reapplies the flags; leaving it changes nothing here.
        if (isInPictureInPictureMode) {
            goFullscreen()
        }
    }

    override fun onDestroyView() {
        // Bars are restored while the view goes away, before onDetach restores orientation and
        // notifies the listener.
        exitFullscreen()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Rotation is undone only if this fragment forced it, by writing back saveOrientation.
        if (shouldRotate) {
            setOrientation(false)
        }
        fullscreenListener?.run {
            onFragmentClosed()
            notifyFragmentClosed()
        }
    }

    private fun setOrientation(isLandscape: Boolean) {
        activity?.apply {
            // User landscape allows either landscape direction, following the sensor and the
            // user's rotation setting.
            requestedOrientation = if (isLandscape) {
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            } else {
                saveOrientation
            }
        }
    }

    /**
     * commit can throw, for example after the activity has saved its state, so any exception is
     * logged and swallowed.
     */
    private fun closeSelf() = try {
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    } catch (e: Exception) {
        Utils.printError(e, "Error closing fragment")
    }

    private fun goFullscreen() {
        // The layout flags let content extend under the bars, and the hide flags hide them. Sticky
        // immersive keeps them hidden, showing them only briefly after a swipe.
        activity?.window?.decorView?.run {
            systemUiVisibility =
                SYSTEM_UI_FLAG_LAYOUT_STABLE or
                SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_FULLSCREEN or
                SYSTEM_UI_FLAG_IMMERSIVE or
                SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    private fun exitFullscreen() {
        // Only the two layout flags are kept, so the bars show again while content is still laid
        // out behind them.
        activity?.window?.decorView?.run {
            systemUiVisibility =
                SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}
