/*
 * Hosts a Player's video view and control overlay in a fragment and keeps them in step with the
 * player's flows. Subscriptions start only when a player is set and the fragment is started with a
 * view. At that point maybeSubscribePlayerState collects player state, fullscreen events and cast
 * events in playerScope, and only the REGULAR UI state subscribes the controls in controlsScope.
 * Fullscreen moves the binding root from its own parent into the activity's content view, requests
 * sensor landscape and hides the action and system bars. Leaving fullscreen restores the
 * orientation and bar visibility captured in onCreate and kept in the saved state. onStop and
 * setPlayer cancel both scopes' children, so subscriptions are rebuilt on the next start or player
 * change.
 */
package ru.vellanix.playersdk.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.allatia.tviz2x45.databinding.PlayerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.StreamType
import ru.vellanix.playersdk.pip.PipActivity
import ru.vellanix.playersdk.ui.menu.MenuDialogFragment
import ru.vellanix.playersdk.utils.coroutines.collectWith
import ru.vellanix.playersdk.utils.coroutines.throttleFirst
import ru.vellanix.playersdk.widget.PlayerControls
import ru.vellanix.playersdk.LayoutIds
import ru.vellanix.playersdk.PlayerState
import ru.vellanix.playersdk.utils.ui.screenRect
import kotlin.coroutines.cancellation.CancellationException

class PlayerFragment : Fragment(LayoutIds.fragmentPlayer) {

  /**
   * Combined so that distinctUntilChanged, which uses data-class equality, drops an emission only
   * when all three values match the previous one.
   */
  private data class CombinedPlayerState(
    val playerState: PlayerState,
    val isInPipMode: Boolean,
    val isConnectedToChromecast: Boolean
  )

  private enum class UiState {
    NOT_PREPARED, REGULAR, CAST, PIP, ERROR
  }

  // region PlayerFragment API
  private var player: Player? = null
  fun getPlayer() = player
  /**
   * Setting the same player again does nothing. A different player, or null, cancels every
   * collector tied to the old one before maybeSubscribePlayerState tries to subscribe the new
   * player.
   */
  fun setPlayer(player: Player?) {
    if (this.player != player) {
      this.player = player
      if (player == null) {
        // With no player, back presses must not be intercepted, because handleOnBackPressed would
        // have nothing to act on.
        backPressedCallback.isEnabled = false
      }
      playerScope.coroutineContext.cancelChildren()
      controlsScope.coroutineContext.cancelChildren()
      maybeSubscribePlayerState()
    }
  }
  // endregion PlayerFragment API

  /*
      region state properties
  */
  private var isStarted = false
  /**
   * These defaults describe the activity before fullscreen; onIsFullscreenChanged restores them
   * when leaving fullscreen, and saveState keeps them across recreation.
   */
  private var defaultOrientation: Int = 0
  private var defaultStatusVisible: Boolean = true
  private var defaultNavigationVisible: Boolean = true
  private var defaultActionBarVisible: Boolean = false
  /**
   * Null means the next state emission always counts as a change, which forces the controls to be
   * subscribed again.
   */
  private var uiState: UiState? = null
  // endregion state properties

  private var playerScope = CoroutineScope(Dispatchers.Main.immediate)
  /**
   * Holds only the controls collectors, so a UI state change can cancel them without touching
   * playerScope.
   */
  private var controlsScope = CoroutineScope(Dispatchers.Main.immediate)

  private lateinit var controlsHelper: PlayerControlsHelper

  /**
   * Lets onIsFullscreenChanged suspend until onConfigurationChanged reports a new orientation.
   */
  private val orientationFlow = MutableStateFlow(Configuration.ORIENTATION_UNDEFINED)
  private var isFullscreen = false

  private var _binding: PlayerBinding? = null
  /**
   * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
   */
  private val binding: PlayerBinding get() = _binding!!

  private var contentContainer: ViewGroup? = null
  private var playerContainer: ViewGroup? = null
  private var windowInsetsController: WindowInsetsControllerCompat? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On first creation the defaults are read live from the activity; after recreation the
    // activity may already be in fullscreen, so the saved values are used instead.
    if (savedInstanceState == null) {
      val activity = requireActivity()
      defaultOrientation = activity.requestedOrientation
      // Collect the default system bars so we can re-show them when exiting fullscreen mode.
      activity.window.decorView.rootWindowInsets?.let { windowInsets ->
        val compatWindowInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
        defaultStatusVisible = compatWindowInsets.isVisible(WindowInsetsCompat.Type.statusBars())
        defaultNavigationVisible =
          compatWindowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())
      }
      // True if either the platform action bar or the AppCompat support action bar is showing.
      defaultActionBarVisible = isActionBarShowing(activity)
    } else {
      defaultOrientation = savedInstanceState.getInt(KEY_DEFAULT_ORIENTATION, 0)
      defaultStatusVisible = savedInstanceState.getBoolean(
        KEY_DEFAULT_STATUS_VISIBLE,
        defaultNavigationVisible
      )
      defaultNavigationVisible = savedInstanceState.getBoolean(
        KEY_DEFAULT_NAVIGATION_VISIBLE,
        defaultNavigationVisible
      )
      defaultActionBarVisible = savedInstanceState.getBoolean(
        KEY_DEFAULT_ACTIONBAR_VISIBLE,
        defaultActionBarVisible
      )
    }
  }

  /**
   * References to the activity's views are dropped and the controls are detached from the player,
   * so neither outlives this view.
   */
  override fun onDestroyView() {
    contentContainer = null
    playerContainer = null
    windowInsetsController = null
    controlsHelper.release()
    binding.playerControls.removeSeekListener(controlsSeekListener)
    binding.playerView.setPlayer(null)
    _binding = null
    super.onDestroyView()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Feeds the wait in onIsFullscreenChanged; any orientation other than the one read before the
    // request ends that wait.
    orientationFlow.value = newConfig.orientation
    binding.playerControls.mode = (
      if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        PlayerControls.Mode.FULL
      } else {
        PlayerControls.Mode.COMPACT
      }
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // controlsHelper exists only after onViewCreated, so state can be saved before any view was
    // created.
    if (this::controlsHelper.isInitialized) {
      controlsHelper.saveState(outState)
    }
    saveState(outState)
  }

  override fun onStart() {
    super.onStart()
    isStarted = true
    // The listener re-hides the system bars when the window regains focus in fullscreen, for
    // example after a dialog over it closes.
    requireView().viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
    controlsHelper.showControlsIfAllowed()
    requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    // Subscribes here as well as in setPlayer, because subscription needs both a started fragment
    // and a player, and either may come last.
    maybeSubscribePlayerState()
  }

  override fun onStop() {
    isStarted = false
    // Cancelling here stops every player collector while the fragment is not visible; onStart
    // subscribes again.
    playerScope.coroutineContext.cancelChildren()
    controlsScope.coroutineContext.cancelChildren()
    backPressedCallback.remove()
    controlsHelper.cancelTimers()
    requireView().viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
    super.onStop()
  }

  /**
   * A fragment instance can get a new view after onDestroyView, so the per-view state is reset
   * before binding.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    uiState = null
    isFullscreen = false
    orientationFlow.value = resources.configuration.orientation
    _binding = PlayerBinding.bind(view)
    val window = requireActivity().window

    contentContainer = window.decorView.findViewById(android.R.id.content)
    // The fragment's original parent, used to put the root back when fullscreen ends.
    playerContainer = binding.root.parent as ViewGroup
    windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
    controlsHelper = PlayerControlsHelper(binding.playerControls)

    // Restores the controls helper's own state; the fragment's defaults were already restored in
    // onCreate.
    if (savedInstanceState != null) {
      controlsHelper.restoreState(savedInstanceState)
    }

    binding.playerControls.addSeekListener(controlsSeekListener)

    with(binding.playerControls) {
      onPlayPauseClickListener = { player?.togglePlayPause() }
      onRewindClickListener = { player?.seekToPositionWithinWindow(0) }
      onFastForwardClickListener = { player?.seekToDefaultPosition() }
      onFullscreenClickListener = { player?.enableFullscreen() }
      onRightVerticalSwipeListener = object : PlayerControls.VerticalSwipeListener {
        override fun onVerticalSwipe(distance: Float) {
          player?.changeVolume(distance)
        }
      }
      onPipClickListener = { player?.let { startPictureInPicture(it.getPlayerId()) } }
      onMoreClickListener = {
        player?.let { currentPlayer ->
          MenuDialogFragment
            .newInstance(currentPlayer.getPlayerId())
            .show(parentFragmentManager, null)
        }
      }
    }
  }

  private fun startPictureInPicture(playerId: String) {
    val rect = screenRect(binding.playerView)
    val intent = PipActivity.createIntent(requireContext(), playerId, rect)
    // prepareForPip runs before the activity starts, so the player is ready by the time
    // PipActivity receives its id and the view's screen rectangle.
    player?.prepareForPip()
    startActivity(intent)
  }

  private fun hideActionBar() {
    val activity = requireActivity()
    activity.actionBar?.hide()
    (activity as? AppCompatActivity)?.supportActionBar?.hide()
  }

  private fun hideSystemBars(controller: WindowInsetsControllerCompat) {
    controller.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
    // Bars hidden this way reappear briefly on a swipe and hide again; windowFocusListener covers
    // the case where focus changes.
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
  }

  private fun isActionBarShowing(activity: Activity): Boolean {
    val isActionBarShowing = activity.actionBar?.isShowing ?: false
    val isSupportActionBarShowing =
      (activity as? AppCompatActivity)?.supportActionBar?.isShowing ?: false
    return isActionBarShowing || isSupportActionBarShowing
  }

  /**
   * Records the flag first, so windowFocusListener knows the mode even if the views are gone and
   * the method returns early.
   */
  private suspend fun onIsFullscreenChanged(isFullscreen: Boolean) {
    this.isFullscreen = isFullscreen
    val contentContainer = contentContainer
    val playerContainer = playerContainer
    val windowInsetsController = windowInsetsController
    if (contentContainer == null || playerContainer == null || windowInsetsController == null) {
      return
    }
    // Back exits fullscreen only while fullscreen is on; otherwise the activity's normal back
    // handling applies.
    backPressedCallback.isEnabled = isFullscreen
    val activity = requireActivity()
    val currentOrientation = resources.configuration.orientation
    val targetOrientation = if (isFullscreen) {
      ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
      defaultOrientation
    }
    // Must be computed before requestedOrientation is assigned, because it compares the old
    // requested value with the target.
    val orientationWillChange = isOrientationChangeExpected(
      currentOrientation,
      activity.requestedOrientation,
      targetOrientation
    )
    activity.requestedOrientation = targetOrientation
    if (orientationWillChange) {
      // Wait for the rotation before moving the player view, but never longer than the timeout
      try {
        // Waits at most 800 ms. If no configuration change arrives in time, the view is moved
        // anyway in the current orientation.
        withTimeout(800L) {
          orientationFlow.first { it != currentOrientation }
        }
      } catch (e: TimeoutCancellationException) {
        // proceed without the rotation
      } catch (e: CancellationException) {
        // TimeoutCancellationException is a CancellationException, so it is caught first. Any
        // other cancellation, such as from cancelChildren in onStop or setPlayer, is rethrown so
        // the collector stops instead of moving views.
        throw e
      } catch (e: Throwable) {
        // proceed without the rotation
      }
    }
    if (isFullscreen) {
      val root = binding.root
      // Checking the parent keeps a repeated fullscreen event from re-adding the root; adding a
      // view that already has a parent throws.
      if (root.parent == playerContainer) {
        playerContainer.removeView(root)
        contentContainer.addView(root)
      }
      hideActionBar()
      hideSystemBars(windowInsetsController)
    } else {
      val root = binding.root
      if (root.parent == contentContainer) {
        contentContainer.removeView(root)
        playerContainer.addView(root)
      }
      // showSystemBars shows the platform and support action bars, so they come back only if one
      // was showing before fullscreen.
      if (defaultActionBarVisible) {
        showSystemBars()
      }
      // Builds the mask of bars to show again. For example, with the status bar visible and the
      // navigation bar hidden by default, only statusBars() is shown.
      var types = 0
      if (defaultStatusVisible) {
        types = types or WindowInsetsCompat.Type.statusBars()
      }
      windowInsetsController.show(
        if (defaultNavigationVisible) types or WindowInsetsCompat.Type.navigationBars() else types
      )
    }
  }

  // Whether switching from oldRequested to newRequested will rotate a screen currently in currentOrientation
  private fun isOrientationChangeExpected(
    currentOrientation: Int,
    oldRequested: Int,
    newRequested: Int
  ): Boolean {
    // Example: in portrait, going from the default to SENSOR_LANDSCAPE returns true, since
    // SENSOR_LANDSCAPE is not a portrait value.
    if (oldRequested == newRequested) {
      return false
    }
    // Returning from SENSOR_LANDSCAPE to an orientation outside the landscape list returns true
    // even if the device stays landscape; the 800 ms timeout bounds that wait. An undefined
    // current orientation always returns true.
    return when (currentOrientation) {
      Configuration.ORIENTATION_PORTRAIT ->
        newRequested != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
          newRequested != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT &&
          newRequested != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT &&
          newRequested != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
      Configuration.ORIENTATION_LANDSCAPE ->
        newRequested != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
          newRequested != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE &&
          newRequested != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE &&
          newRequested != ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
      else -> true
    }
  }

  /**
   * Written under the same keys that onCreate reads back after recreation.
   */
  private fun saveState(bundle: Bundle) {
    bundle.putInt(KEY_DEFAULT_ORIENTATION, defaultOrientation)
    bundle.putBoolean(KEY_DEFAULT_STATUS_VISIBLE, defaultStatusVisible)
    bundle.putBoolean(KEY_DEFAULT_NAVIGATION_VISIBLE, defaultNavigationVisible)
    bundle.putBoolean(KEY_DEFAULT_ACTIONBAR_VISIBLE, defaultActionBarVisible)
  }

  private fun showSystemBars() {
    val activity = requireActivity()
    activity.actionBar?.show()
    (activity as? AppCompatActivity)?.supportActionBar?.show()
  }

  /**
   * Attaches the player's ExoPlayer to the view and mirrors each capability flow onto the
   * controls. All of these run in controlsScope, so one cancelChildren call detaches them all.
   */
  private fun subscribeControlsState(player: Player) {
    binding.playerView.player = player.exoPlayer
    player.getIsPlayingFlow().collectWith(controlsScope) {
      binding.playerControls.playing = it
    }
    player.getIsControlsVisibleFlow().collectWith(controlsScope) {
      // True lets the helper show and hide the controls automatically; false keeps them hidden.
      controlsHelper.setVisibilityMode(if (it) PlayerControlsHelper.VisibilityMode.AUTO else PlayerControlsHelper.VisibilityMode.ALWAYS_HIDE)
    }
    player.getCanPauseFlow().collectWith(controlsScope) {
      binding.playerControls.isPauseAvailable = it
    }
    player.getCanSeekFlow().collectWith(controlsScope) {
      binding.playerControls.seekAvailable = it
    }
    player.getCanRewindFlow().collectWith(controlsScope) {
      binding.playerControls.isRewindAvailable = it
    }
    player.getCanFastForwardFlow().collectWith(controlsScope) {
      binding.playerControls.fastForwardAvailable = it
    }
    player.getCanPictureInPictureFlow().collectWith(controlsScope) {
      binding.playerControls.isPipAvailable = it
    }
    player.getTitleFlow().collectWith(controlsScope) {
      binding.playerControls.title = it
    }
    player.getVideoAspectRatioFlow().collectWith(controlsScope) {
      // A change in video aspect ratio re-shows the controls when the helper allows it.
      controlsHelper.showControlsIfAllowed()
    }
    subscribePositionDurationStreamStatus(player, binding)
  }

  /**
   * collectLatest drops unfinished work for an old stream type. The binding is passed in, so the
   * collector writes to the binding that was current at subscription time.
   */
  private fun subscribePositionDurationStreamStatus(player: Player, binding: PlayerBinding) {
    controlsScope.launch {
      player.getStreamTypeFlow().collectLatest { streamType ->
        // Only streams with a timeline show position and duration
        val hasTimeline = when (streamType) {
          // Only VOD and LIVE_DVR show the time bar; every other stream type hides it.
          StreamType.VOD, StreamType.LIVE_DVR -> true
          else -> false
        }
        binding.playerControls.isTimeBarVisible = hasTimeline
      }
    }
  }

  private fun maybeSubscribePlayerState() {
    val player = player
    if (player != null && _binding != null && isStarted) {
      // The controls collectors were cancelled before this call, so the first emission must count
      // as a change to subscribe them again.
      uiState = null
      // All three flows must emit at least once before combine produces a state.
      val stateSrc = combine(
        player.getPlayerStateFlow(),
        player.getIsInPictureInPictureFlow(),
        player.getIsConnectedToChromecastFlow(),
        ::CombinedPlayerState
      )
        .distinctUntilChanged()
      stateSrc.collectWith(playerScope) { state ->
        val newUiState = when {
          state.isInPipMode -> UiState.PIP
          state.isConnectedToChromecast -> UiState.CAST
          else -> UiState.REGULAR
        }
        // Emissions that keep the same UI state, such as a player state change while REGULAR,
        // leave the controls subscription untouched.
        if (newUiState != uiState) {
          uiState = newUiState
          controlsScope.coroutineContext.cancelChildren()
          // In CAST and PIP the controls stay unsubscribed after the cancel above.
          if (newUiState == UiState.REGULAR) {
            subscribeControlsState(player)
          }
        }
      }
      player.getIsFullscreenEventsFlow().collectWith(playerScope) {
        onIsFullscreenChanged(it)
      }
      // Cast events pass through throttleFirst with 2000 ms. Each event that gets through starts
      // picture-in-picture for the emitted player id.
      player.getCastStateEventsFlow().throttleFirst(2000L).collectWith(playerScope) {
        startPictureInPicture(it)
      }
    }
  }

  private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
    val controller = windowInsetsController
    // Re-hides bars only in fullscreen and while started, so focus changes in the normal layout
    // leave the bars alone.
    if (hasFocus && controller != null && isStarted && isFullscreen) {
      hideSystemBars(controller)
    }
  }

  /**
   * Seeks from the controls become seeks within the current window; the listener does nothing when
   * no player is set.
   */
  private val controlsSeekListener = object : PlayerControls.SeekListener {
    override fun onSeek(playerControls: PlayerControls, positionMs: Long) {
      player?.seekToPositionWithinWindow(positionMs)
    }
  }

  /**
   * Starts disabled. onIsFullscreenChanged enables it only in fullscreen, and a back press asks
   * the player to leave fullscreen.
   */
  private val backPressedCallback = object : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
      player?.disableFullscreen()
    }
  }

  companion object {
    /**
     * Keys for the pre-fullscreen defaults, shared by saveState and onCreate.
     */
    private const val KEY_DEFAULT_ORIENTATION = "default_orientation"
    private const val KEY_DEFAULT_STATUS_VISIBLE = "default_status_visible"
    private const val KEY_DEFAULT_NAVIGATION_VISIBLE = "default_navigation_visible"
    private const val KEY_DEFAULT_ACTIONBAR_VISIBLE = "default_actionbar_vsible"
  }
}
