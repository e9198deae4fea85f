/*
 * Shows a player from PlayerRegistry in its own picture-in-picture activity. onCreate looks the
 * player up by the id extra, binds its ExoPlayer to the view, and collects three flows on a
 * main-thread scope. The action and aspect-ratio flows wait until pipModeFlow first reports PiP;
 * the player's own PiP flow can trigger an exit. Each onPostResume may call enterPipFromIntent,
 * which waits for the decor view layout, picks an aspect ratio and enters PiP only while resumed.
 * Every exit path goes through exitFromPip, which finishes the activity once it is resumed or
 * stopped; onStop and onStart pause playback and restore it through the playWhenReady field.
 */
package ru.vellanix.playersdk.pip

import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.util.Rational
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.vellanix.playersdk.Player
import ru.vellanix.playersdk.PlayerLifecycleHelper
import ru.vellanix.playersdk.BackgroundDrawables
import ru.vellanix.playersdk.LayoutIds
import ru.vellanix.playersdk.PlayerRegistry
import ru.vellanix.playersdk.ViewIds

/**
 * The first two are intent extras; KEY_PLAY_WHEN_READY is used only as a key in the saved-instance
 * bundle.
 */
private const val EXTRA_PLAYER_ID = "playerId"
private const val KEY_SOURCE_RECT_HINT = "sourceRectHint"
private const val KEY_PLAY_WHEN_READY = "playWhenReady"

/** Activity для воспроизведения плеера в режиме PiP. */
internal class PipActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared by all instances of the class: onStart increments it and onStop decrements it.
         * onPictureInPictureModeChanged asks exitFromPip to send the pending intent only when the
         * count is exactly 1.
         */
        private var startedCount = 0

        /**
         * Every launch must carry the rect extra, because enterPipFromIntent reads it with !! on
         * each resume.
         */
        fun createIntent(context: Context, playerId: String, sourceRectHint: Rect): Intent {
            return Intent(context, PipActivity::class.java).apply {
                putExtra(EXTRA_PLAYER_ID, playerId)
                putExtra(KEY_SOURCE_RECT_HINT, sourceRectHint)
                addFlags(
                    // Отдельная задача, запуск без анимации.
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
            }
        }

        /**
         * Used only when the video ratio is unknown and the source rect has a side of zero or
         * less.
         */
        private val defaultAspectRatio = Rational(16, 9)
    }

    private var player: Player? = null
    /**
     * Null means there is nothing to restore. pausePlayerIfBackground sets it, onStart applies and
     * clears it, and it survives recreation through onSaveInstanceState.
     */
    private var playWhenReady: Boolean? = null
    private lateinit var playerShutter: View
    private lateinit var playerView: PlayerView
    private var actionsHelper: PipActionsHelper? = null
    /**
     * Set once by exitFromPip. After that it blocks further exits, any new PiP entry, and the
     * normal background-pause branch.
     */
    private var exitRequested = false
    /**
     * Collectors run on the main thread and are cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * These mirror lifecycle and PiP callbacks so they can be suspended on; exitFromPip combines
     * the resumed and started flows.
     */
    private val pipModeFlow = MutableStateFlow(false)
    private val resumedFlow = MutableStateFlow(false)
    private val startedFlow = MutableStateFlow(false)
    /**
     * One builder is shared, so actions and the aspect ratio set by separate flows both end up in
     * every build.
     */
    private val pipParamsBuilder = PictureInPictureParams.Builder()
    /**
     * Set when PiP entry starts so the next onPostResume does not start it again. onPause clears
     * it so a later resume retries.
     */
    private var aspectUpdatePending = false
    private var pipPlaybackRequested = false

    /**
     * Suppresses the exit animation, to match FLAG_ACTIVITY_NO_ANIMATION on launch.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the id is missing or unknown, the activity finishes before the lateinit views are
        // set; that is why onDestroy checks isInitialized.
        player = intent.getStringExtra(EXTRA_PLAYER_ID)?.let(PlayerRegistry::find)
        val thisPlayer = player

        if (thisPlayer == null) {
            finish()
            return
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)
        overridePendingTransition(0, 0)
        setContentView(LayoutIds.activityPip)
        playerShutter = findViewById(ViewIds.playerViewShutter)
        playerView = findViewById(ViewIds.playerView)
        playerView.player = thisPlayer.exoPlayer
        // If the key is missing from the bundle, the value defaults to true.
        savedInstanceState?.let { state ->
            playWhenReady = state.getBoolean(KEY_PLAY_WHEN_READY, true)
        }

        // Обновляем кнопки и соотношение сторон ПИПа.
        actionsHelper = PipActionsHelper(this, thisPlayer)
        // onStart suspends until pipModeFlow first becomes true, so no PiP params are pushed
        // before the window is in PiP.
        actionsHelper!!.actionsFlow
            .onStart { pipModeFlow.filter { isPip -> isPip }.first() } // Нет смысла трогать ПИП до того как он активируется.
            .onEach(::updatePipActions)
            .launchIn(scope)
        thisPlayer.videoAspectRatioFlowReadOnly
            .onStart { pipModeFlow.filter { isPip -> isPip }.first() } // Нет смысла трогать ПИП до того как он активируется.
            .onEach(::updatePipAspectRatio)
            .launchIn(scope)

        // Закрываем ПИП, когда плеер выходит из режима ПИП.
        thisPlayer.isInPictureInPictureFlow
            .onEach(::onPlayerPipModeChanged)
            .launchIn(scope)
    }

    /**
     * The scope is cancelled first so no collector touches the views after this point.
     * leavePictureInPicture is called here as well, even if exitFromPip already called it.
     */
    override fun onDestroy() {
        scope.cancel()
        if (::playerView.isInitialized) {
            playerView.player = null
        }

        player?.leavePictureInPicture()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumedFlow.value = false
        // Clearing the flag lets the next onPostResume start PiP entry again.
        aspectUpdatePending = false
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pipModeFlow.value = isInPictureInPictureMode

        if (!isInPictureInPictureMode) {
            // This branch handles a system-driven exit. It hands off through the pending intent
            // only when this is the single started instance.
            exitFromPip(startedCount == 1)
        } else {
            showPlayerFullscreen()
        }
    }

    override fun onPostResume() {
        super.onPostResume()

        // PiP is entered on each post-resume unless the window is already in PiP, an entry is in
        // progress, the activity is finishing, or an exit was requested.
        if (!isInPictureInPictureMode && !aspectUpdatePending && !isFinishing && !exitRequested) {
            enterPipFromIntent(player!!, intent)
        }
    }

    override fun onResume() {
        super.onResume()
        resumedFlow.value = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        playWhenReady?.let {
            outState.putBoolean(KEY_PLAY_WHEN_READY, it)
        }
    }

    override fun onStart() {
        super.onStart()
        startedFlow.value = true
        startedCount++
        actionsHelper?.register()

        // Восстанавливаем сохранённое состояние воспроизведения.
        player?.let { thisPlayer ->
            playWhenReady?.let { lastPlayWhenReady -> thisPlayer.setPlayWhenReady(lastPlayWhenReady) }
            playWhenReady = null
        }
    }

    override fun onStop() {
        startedFlow.value = false
        super.onStop()
        startedCount--
        actionsHelper?.unregister()
        val thisPlayer = player ?: return

        // The pause is posted so that its checks run after stop handling. By then, finish() or
        // exitRequested may already be set, for example by exitFromPip's collector reacting to
        // startedFlow becoming false.
        window.decorView.post { pausePlayerIfBackground(thisPlayer) }
    }

    /** Перейти в ПиП режим, используя [intent] для получения [sourceRectHint]. */
    private fun enterPipFromIntent(player: Player, intent: Intent) {
        // The !! throws if the launch intent lacks the rect.
        val sourceRectHint = intent.getParcelableExtra<Rect>(KEY_SOURCE_RECT_HINT)!!
        enterPipWithRect(player, sourceRectHint)
    }

    /** Перейти в ПиП режим. */
    private fun enterPipWithRect(player: Player, sourceRectHint: Rect) {
        // Не позволяем второй раз входить в ПИП и запускать лишних слушателей.
        aspectUpdatePending = true

        val decorView = window.decorView
        // If the view is laid out with no pending layout, entry proceeds now; otherwise a one-shot
        // listener waits for the next layout pass.
        if (ViewCompat.isLaidOut(decorView) && !decorView.isLayoutRequested) {
            hidePlayerIfColdBoot(player, sourceRectHint)
        } else {
            // Ждём, пока decorView пройдёт layout.
            decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    hidePlayerIfColdBoot(player, sourceRectHint)
                }
            })
        }
    }

    /** Установить соотношение сторон ПИПа по видео или по [sourceRectHint] и войти в ПИП. */
    private fun hidePlayerIfColdBoot(player: Player, sourceRectHint: Rect) {
        val videoAspectRatio = player.videoAspectRatioFlowReadOnly.value
        // Example: if the ratio is unknown, a 1080x608 hint gives Rational(1080, 608), and a hint
        // with zero height falls back to 16:9. The shutter covers the view until the real ratio
        // arrives.
        val pipAspectRatio = if (videoAspectRatio.isNaN) {
            // Соотношение сторон видео ещё неизвестно: прячем плеер за заглушкой.
            playerView.visibility = View.INVISIBLE
            playerShutter.visibility = View.VISIBLE
            if (sourceRectHint.width() > 0 && sourceRectHint.height() > 0) {
                Rational(sourceRectHint.width(), sourceRectHint.height())
            } else {
                defaultAspectRatio
            }
        } else {
            playerView.visibility = View.VISIBLE
            playerShutter.visibility = View.GONE
            videoAspectRatio
        }

        pipParamsBuilder.setAspectRatio(pipAspectRatio)

        // If the activity is not resumed, the ratio stays in the builder and aspectUpdatePending
        // stays true until onPause resets it.
        if (!isFinishing && !exitRequested && resumedFlow.value) {
            enterPictureInPictureMode(pipParamsBuilder.build())
        }
    }

    /** Показывает плеер в окне ПИПа и сбрасывает смещение и масштаб [playerView]. */
    private fun showPlayerFullscreen() {
        playerView.visibility = View.VISIBLE
        playerShutter.visibility = View.GONE
        // showPlayerFullscreen resets any translation or scale, so the view fills the PiP window.
        window.decorView.setBackgroundResource(BackgroundDrawables.pipBackground)
        playerView.translationX = 0f
        playerView.translationY = 0f
        playerView.scaleX = 1f
        playerView.scaleY = 1f
    }

    /** Покинуть ПиП режим. [sendPendingIntent] — отправить [Player.pendingIntent] плеера. */
    private fun exitFromPip(sendPendingIntent: Boolean) {
        // A second call returns immediately, so both the system callback and the player's flow can
        // call this safely.
        if (exitRequested) return else exitRequested = true

        hidePlayerForPip()

        // Закрываемся, как только активити снова на переднем плане или остановлена.
        scope.launch {
            // The condition becomes true once the activity is resumed, or once it is no longer
            // started. While it is paused but still started, the activity keeps waiting. take(1)
            // makes the finish happen once.
            combine(resumedFlow, startedFlow) { isResumed, isStarted -> isResumed || !isStarted }
                .filter { it }
                .take(1)
                .collect {
                    player?.leavePictureInPicture()
                    if (sendPendingIntent) {
                        // Marks the hand-off so that pausePlayerIfBackground skips setPlayWhenReady(false)
                        // once finishing.
                        pipPlaybackRequested = true
                        // If the player has no pending intent, this send is skipped.
                        player?.pendingIntent?.send()
                    }
                    finish()
                }
        }
    }

    private fun hidePlayerForPip() {
        playerView.visibility = View.INVISIBLE
        playerShutter.visibility = View.GONE
        // A transparent background leaves only the shutter-free empty window visible while the
        // exit completes.
        window.decorView.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Когда плеер выходит из режима ПИП, вызвать [exitFromPip] без отправки PendingIntent.
     */
    private fun onPlayerPipModeChanged(isInPip: Boolean) {
        if (!isInPip) {
            // Reached when isInPictureInPictureFlow emits false. The activity exits without
            // sending the pending intent.
            exitFromPip(false)
        }
    }

    /**
     * Ставит плеер на паузу после остановки активити.
     */
    private fun pausePlayerIfBackground(player: Player) {
        // On a normal stop, the player pauses and records isMediaItemLoaded so onStart can resume.
        // During exit, the player pauses only if no hand-off was requested and
        // PlayerLifecycleHelper does not report it active.
        if (!isFinishing && !exitRequested) {
            // Запоминаем состояние воспроизведения, чтобы восстановить его в onStart.
            playWhenReady = player.isMediaItemLoaded()
            player.setPlayWhenReady(false)
        } else if (!pipPlaybackRequested && !PlayerLifecycleHelper.isActive(player.playerId)) {
            player.setPlayWhenReady(false)
        }
    }

    private fun updatePipActions(actions: List<RemoteAction>) {
        // Actions are stored even outside PiP, so the next build picks them up, including the one
        // in hidePlayerIfColdBoot.
        pipParamsBuilder.setActions(actions)

        if (isInPictureInPictureMode) {
            setPictureInPictureParams(pipParamsBuilder.build())
        }
    }

    private fun updatePipAspectRatio(ratio: Rational) {
        // A NaN ratio is ignored, which keeps the last ratio set in the builder.
        if (ratio == Rational.NaN) return

        pipParamsBuilder.setAspectRatio(ratio)
        if (isInPictureInPictureMode) {
            setPictureInPictureParams(pipParamsBuilder.build())
        }
    }
}
