/*
 * Plays a looping raw splash video while SplashViewModel works out where to go next. The player is
 * built when the view is restored and released in onDestroyView. Whenever playback reaches
 * STATE_READY, onPlaybackReady is called, and it is called at once if the video can't be opened.
 * The route observer opens the resolved route on Success and the feed on Error, and it ignores
 * every other state.
 */
package com.allatia.tviz2x45.presentation.splash

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentSplashBinding
import com.allatia.tviz2x45.domain.usecase.SplashRoute
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource


import by.kirich1409.viewbindingdelegate.viewBinding

class SplashFragment : BaseFragment(R.layout.fragment_splash) {

    override val screenName = AppScreen.SPLASH.screenName

    private val binding by viewBinding(FragmentSplashBinding::bind)
    private val viewModel by appViewModels<SplashViewModel>()

    override fun onBindViewModel() {
        with (viewModel) {
            observeNavigation()
            observeData(route) { result ->
                when (result) {
                    is Resource.Error -> {
                        // Fall back to the feed when the route can't be resolved.
                        viewModel.openRoute(RouteData(SplashRoute.FEED))
                        // The error is only logged, never shown; the user just lands on the feed.
                        ErrorLogger.log(result.error.message)
                    }
                    is Resource.Success -> viewModel.openRoute(result.data)
                    else -> {}
                }
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        binding.apply {
            initPlayer()
        }
    }
    override fun loadData() {}

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    private fun initPlayer() {
        binding.playerView.apply {
            // A new player is built on every restore, so each one has to be released, which
            // onDestroyView does through releasePlayer.
            player = SimpleExoPlayer.Builder(requireContext()).build()
            player?.apply {
                val playbackItem = createRawMediaItem(R.raw.bg_splash)
                // Without this direct call, the view model would wait for a STATE_READY that never
                // comes when the video can't be opened.
                if (playbackItem == null) {
                    viewModel.onPlaybackReady()
                } else {
                    setMediaItem(playbackItem)
                    playWhenReady = true
                    // REPEAT_MODE_ONE loops the one item until the player is stopped and released.
                    repeatMode = Player.REPEAT_MODE_ONE
                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // This fires on every change to READY, not just the first, so
                            // onPlaybackReady can run more than once.
                            if (playbackState == Player.STATE_READY) {
                                viewModel.onPlaybackReady()
                            }
                        }
                    })
                    // prepare comes after addListener so the first READY change is not missed.
                    prepare()
                }
            }
        }
    }

    private fun releasePlayer() {
        binding.playerView.apply {
            player?.apply {
                stop()
                release()
            }
            // Clearing the view's player stops it from holding on to a released instance.
            player = null
        }
    }

    // Resolves a raw resource to a playable media item; returns null if it can't be opened.
    private fun createRawMediaItem(rawResId: Int): MediaItem? {
        val rawResourceDataSource = RawResourceDataSource(requireContext())
        return try {
            val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(rawResId))
            rawResourceDataSource.open(dataSpec)
            // If the source reports no URI, Uri.EMPTY is used, so a media item is still returned
            // instead of null.
            val uri = rawResourceDataSource.uri ?: Uri.EMPTY
            // The source was opened only to check that the resource resolves; it is closed here,
            // and the player reads the resource from the URI later.
            rawResourceDataSource.close()
            MediaItem.fromUri(uri)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }
}
