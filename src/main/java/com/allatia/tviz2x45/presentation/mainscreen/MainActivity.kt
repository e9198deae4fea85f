/*
 * Hosts the app's navigation graph with a bottom navigation bar wired to it, and routes player
 * deep links from the launch intent or later intents into that graph. onCreate sets the theme,
 * wires the bar, registers itself with the update manager and passes the start intent to
 * handleIntent; onNewIntent repeats only that last step. The update manager is also driven by the
 * view model's update state and by the update flow's activity result. Playback tracking follows
 * onStart and onStop, and createIntent builds intents with the same extra keys that handleIntent
 * reads.
 */
package com.allatia.tviz2x45.presentation.mainscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.base.BaseActivity
import com.allatia.tviz2x45.R
import androidx.core.view.updatePadding
import com.allatia.tviz2x45.extensions.applyInsetsBlock
import com.allatia.tviz2x45.extensions.navigateSafe
import com.allatia.tviz2x45.managers.AppUpdateManager
import javax.inject.Inject
import kotlin.system.exitProcess
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.databinding.ActivityMainBinding

import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Implements BottomBarHost so screens can show or hide the shared bottom bar through
 * setBottomNavigationVisible.
 */
class MainActivity : BaseActivity(), BottomBarHost {

    @Inject
    lateinit var appUpdateManager: AppUpdateManager
    @Inject
    lateinit var bundleManager: BundleManager

    private val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)
    /**
     * Lazy, so the view model is first looked up when it is used in onCreate, after super.onCreate
     * has run.
     */
    private val viewModel: MainViewModel by lazy { viewModelProvider[MainViewModel::class.java] }

    /**
     * One tracker per activity instance, started and stopped with the activity's visible
     * lifecycle.
     */
    private val playbackTracker = PlaybackTracker()

    private fun updateBottomBarInsets() {
        // Insets are only applied on API 30 and above; older versions keep the layout's own
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.bottomNavigationView.applyInsetsBlock { v: View, insets: WindowInsetsCompat, _: Rect ->
                val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                // The bar's bottom padding equals the system bar inset, e.g. a 48 px navigation
                // bar gives 48 px of padding, and the top padding is zeroed.
                v.updatePadding(top = 0, bottom = bottomInset)
                insets
            }
        }
    }

    /**
     * Only one action is handled; a null intent or any other action does nothing.
     */
    private fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            "openPlayerScreenAction" -> {
                openDeeplink(intent?.getStringExtra("playerId"), intent?.getStringExtra("playerDeeplink"))
            }
        }
    }

    /**
     * Does nothing when the deeplink is null, when there is no nav host fragment, or when that
     * host has no primary fragment.
     */
    private fun openDeeplink(playerId: String?, deeplink: String?) {
        deeplink?.toUri()?.let { uri ->
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
                ?.takeIf { fragment ->
                    // A screen already showing this player is not opened again
                    when (fragment) {
                        is DeeplinkHandler -> !fragment.isPlayerShown(playerId)
                        else -> true
                    }
                }?.let { fragment ->
                    fragment.findNavController().navigateSafe(NavDeepLinkRequest.Builder.fromUri(uri).build())
                }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    override fun setBottomNavigationVisible(visible: Boolean) {
        binding.bottomNavigationView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppUpdateManager.REQUEST_CODE_UPDATE_APP && resultCode == Activity.RESULT_CANCELED) {
            // Cancelling this update flow closes the app
            if (appUpdateManager.isFlexibleUpdate()) {
                // Removes the task from recents before the process is ended with status 0.
                finishAndRemoveTask()
                exitProcess(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The binding reads this inflated layout, so it must not be used before this call.
        setContentView(R.layout.activity_main)
        // The as cast throws if the container holds no NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        binding.bottomNavigationView.setupWithNavController(navController)
        // A null tint list keeps each menu icon's own colours.
        binding.bottomNavigationView.itemIconTintList = null
        updateBottomBarInsets()
        appUpdateManager.setActivity(this)
        // Runs only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            viewModel.onInitialCreate()
        }
        // Runs on every creation, including recreation, with the intent that started the activity.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Clearing happens after super has written view and fragment state, so that state is dropped
     * as well.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drop the saved state when the bundle manager rejects it
        if (!bundleManager.isValid(outState)) outState.clear()
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.isTrackingEnabled()) playbackTracker.start()
    }

    override fun onStop() {
        // Stops before super.onStop, mirroring the start that comes after super.onStart.
        if (viewModel.isTrackingEnabled()) playbackTracker.stop()
        super.onStop()
    }

    override fun onBindViewModel() {
        // A success with a non-null update resumes it, passing its critical flag; errors are
        // logged; other results are ignored.
        observe(viewModel.appUpdateState()) { result ->
            if (result is Resource.Success) {
                val appUpdate = result.data.appUpdate
                if (appUpdate != null) {
                    appUpdateManager.resumePendingUpdate(appUpdate.critical)
                }
            }
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.throwable)
            }
        }
    }

    companion object {

        /**
         * Null extras are still stored; without an action, handleIntent ignores the intent.
         */
        fun createIntent(context: Context, playerId: String? = null, playerDeeplink: String? = null, action: String? = null): Intent {
            return Intent(context, MainActivity::class.java)
                .apply {
                    putExtra("playerId", playerId)
                    putExtra("playerDeeplink", playerDeeplink)
                    action?.let { setAction(it) }
                }
        }
    }
}
