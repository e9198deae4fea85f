/*
 * Shows a single story. It loads the story by id through the view model, shows the preview URL as
 * a placeholder image, plays the story video with ExoPlayer, and binds the title, subtitle and an
 * info card with match and broadcast buttons. Each story result drives playVideo and then
 * bindStory, and reminder results update the info card's right button. Readiness is reported to
 * the parent StoriesCallbacks through notifyStoryReady, guarded by isVideoReady. The player is
 * built lazily, paused in onStop after its frame is saved in the view model, and released in
 * onDestroyView after its position is saved for the next playVideo.
 */
package com.allatia.tviz2x45.presentation.stories.singlestory

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.TextureView
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.material.button.MaterialButton
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.data.model.Story
import com.allatia.tviz2x45.data.model.StoryInfo
import com.allatia.tviz2x45.databinding.FragmentSingleStoryBinding
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.extensions.showNotificationsDisabledDialog
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.util.DateFormatter
import javax.inject.Inject
import com.allatia.tviz2x45.presentation.stories.StoriesCallbacks
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.domain.usecase.ToggleReminderUseCase.Result
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.getColorCompat
import com.allatia.tviz2x45.extensions.getDrawableCompat
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.orDefault

class SingleStoryFragment : BaseFragment(R.layout.fragment_single_story) {

  private val binding by viewBinding(FragmentSingleStoryBinding::bind)

  private val viewModel: SingleStoryViewModel by appViewModels()

  @Inject
  lateinit var dateFormatter: DateFormatter

  /**
   * The Lazy is kept as a field so loadData can read its value directly; a missing argument gives
   * an empty id.
   */
  private val storyIdLazy = lazy { arguments?.getString(STORY_ID_KEY).orEmpty() }
  private val storyId by storyIdLazy

  private val storyPreviewUrlLazy = lazy { arguments?.getString(STORY_PREVIEW_KEY).orEmpty() }
  private val storyPreviewUrl by storyPreviewUrlLazy

  var storyListener: StoriesCallbacks? = null

  private var player: Player? = null
  private var playerListener: Player.Listener? = null
  /**
   * Set only by notifyStoryReady and cleared only by keepOrResetPlayback. It gates auto play on
   * STATE_READY and frame capture in onStop, and it survives view recreation.
   */
  private var isVideoReady = false
  /**
   * Written in onDestroyView and used by seekTo in playVideo, so a recreated view resumes from the
   * same position.
   */
  private var videoPlayback = 0L

  /**
   * Checked only by resumePlayer; onResume plays without looking at it.
   */
  var isAutoPlayBlocked = false

  /**
   * Stays a no-op unless bindStory finds an article id.
   */
  var onSwipeTop: (Unit) -> Unit = {}

  override val isAnalyticsEnabled get() = allowsBackPress
  private var allowsBackPress = false

  override fun onBindViewModel() {
    observeNavigation(viewModel)

    with(viewModel) {
      // The shadow is shown for every non-success state, and an error adds a tinted overlay on the
      // preview image.
      observeData(story) { result ->
        binding.stateView.setStateFromResult(result)
        binding.viewShadow.isVisible = !result.isSuccess

        if (result.isError) {
          binding.imageViewStory.setColorFilter(
            requireContext().getColorFromAttr(R.attr.colorStoryErrorOverlay)
          )
        } else {
          binding.imageViewStory.clearColorFilter()
        }

        // playVideo runs before bindStory, so the player exists when bindStory decides how
        // readiness is reported.
        if (result is Resource.Success) {
          result.data.video?.let(::playVideo)
          bindStory(result.data)
        } else if (result is Resource.Error) {
          ErrorLogger.log(result.error.throwable)
        }
      }

      observeData(isReminderSet) { isReminded ->
        val date = story.value?.dataOrNull?.info?.date ?: return@observeData
        with(binding.viewStoryInfoCard.buttonStoryInfoRight) {
          if (isReminded) {
            text = getString(R.string.story_info_announce_reminded, dateFormatter.formatDate(date))
            iconTint = ColorStateList.valueOf(requireContext().getColorFromAttr(R.attr.colorPrimary))
          } else {
            text = getString(R.string.story_info_announce, dateFormatter.formatDate(date))
            iconTint = ColorStateList.valueOf(requireContext().getColorFromAttr(R.attr.colorOnContrast))
          }
        }
      }

      observeData(toggleReminderResult) { result ->
        when (result) {
          is Result.Toggled -> {
            val message = if (result.isSubscribed) {
              getString(R.string.reminders_broadcast_snackbar_subscribe)
            } else {
              getString(R.string.reminders_broadcast_snackbar_unsubscribe)
            }
            this@SingleStoryFragment.showInfoSnackbar(message)
          }
          is Result.NotificationsDisabled -> {
            this@SingleStoryFragment.showNotificationsDisabledDialog(result.intent)
          }
        }
      }

      observeData(signInRequired) {
        // Playback is paused while sign in is required.
        player?.pause()
      }
    }
  }

  override fun onSetupLayout(savedInstanceState: Bundle?) {
    binding.constraintLayoutSingleStory.applyWindowInsets(applyLeft = false)

    binding.stateView.setRetryMethod(::loadData)

    // The saved frame is used only when this fragment instance was already ready before its view
    // was destroyed; otherwise the preview URL is loaded.
    if (isVideoReady && viewModel.bitmap != null) {
      binding.imageViewStory.setImageBitmap(viewModel.bitmap)
    } else {
      loadPlaceholder(binding.imageViewStory)
    }

    // Cleared so a stale frame is not shown on a later recreation.
    viewModel.bitmap = null
  }

  private fun loadPlaceholder(
    imageView: ImageView
  ) = imageView.load(
    storyPreviewUrl,
    requireContext().getColorFromAttr(R.attr.colorSurfaceContrast),
    requireContext().getColorFromAttr(R.attr.colorSurfaceContrast),
  )

  private fun playVideo(videoUrl: String) {
    with(binding.playerView) {
      // One player per view; it is also attached to the player view.
      if (this@SingleStoryFragment.player == null) {
        this@SingleStoryFragment.player = SimpleExoPlayer.Builder(requireContext())
          .build()
        this@with.player = this@SingleStoryFragment.player
      }

      this@with.player?.apply {
        // Playback never starts on its own; the listener decides in STATE_READY.
        playWhenReady = false
        setMediaItem(MediaItem.fromUri(videoUrl))
        seekTo(videoPlayback)

        // The previous listener is removed first, so a repeated story result (for example after a
        // retry) does not add a second listener.
        playerListener?.let { listener -> this.removeListener(listener) }

        playerListener = object : Player.Listener {
          override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
              // On the first ready state tryStartPlayback may set isVideoReady, and then play
              // runs. If content is not shown yet, the flag stays false and the video waits
              // paused.
              Player.STATE_READY -> {
                tryStartPlayback()

                if (!isVideoReady) return

                play()
              }
              Player.STATE_ENDED -> {
                // A finished video moves the parent to the next story.
                storyListener?.onNextStory()
              }
              else -> Unit
            }
          }
        }
        playerListener?.let { listener -> this.addListener(listener) }

        prepare()
      }
    }
  }

  private fun tryStartPlayback() {
    if (!isAdded) return
    // Readiness is reported at most once until keepOrResetPlayback clears the flag.
    if (isVideoReady) return

    notifyStoryReady()
  }

  fun notifyStoryReady() {
    // Nothing is reported while the state view shows loading or an error.
    if (binding.stateView.isContentShown.not()) return

    // Passes whether a player exists, so a story without video reports false.
    storyListener?.onVisibilityChanged(player != null)
    isVideoReady = true
  }

  /**
   * Always pauses. When newPlayback is true the position and ready flag are kept; otherwise it
   * rewinds to 0 and clears isVideoReady, so the next STATE_READY reports readiness again.
   */
  fun keepOrResetPlayback(
    newPlayback: Boolean,
  ) {
    player?.pause()

    if (newPlayback) return

    player?.let { player ->
      isVideoReady = false
      player.seekTo(0L)
    }
  }

  /**
   * The parent becomes the listener only if it implements StoriesCallbacks; onDetach clears it.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    (parentFragment as? StoriesCallbacks)?.let { storyListener = it }
  }

  override fun loadData() {
    val id = storyIdLazy.value

    viewModel.loadStory(id)
  }

  private fun handleVideoUrl(story: Story) {
    // Stories with video report readiness from the player listener; the rest report it here, right
    // away.
    if (story.video != null) return

    tryStartPlayback()
  }

  private fun bindStory(story: Story) {
    handleVideoUrl(story)

    with(binding) {
      textTitle.text = story.title

      textSubtitle.text = story.subtitle

      // The info card is hidden when there is no info or no ppv.
      if (story.info == null || story.info?.ppv == null) {
        viewStoryInfoCard.root.isVisible = false
      } else {
        bindStoryInfo(story.info!!)
      }

      val articleId = story.info?.articleId
      if (articleId != null) {
        buttonSingleStoryRead.setOnClickListener {
          viewModel.openArticle(articleId)
        }

        onSwipeTop = {
          viewModel.openArticle(articleId)
        }
      } else {
        // Invisible rather than gone, so the layout keeps its space; onSwipeTop is left unchanged.
        buttonSingleStoryRead.isInvisible = true
      }
    }
  }

  private fun bindStoryInfo(info: StoryInfo) = with(binding.viewStoryInfoCard) {
    imageViewStoryInfoPlayerFirst.load(info.homeTeam?.logoUrl, R.drawable.ic_team_logo_placeholder)
    imageViewStoryInfoPlayerSecond.load(info.awayTeam?.logoUrl, R.drawable.ic_team_logo_placeholder)
    // The result is shown only when both result and ppv exist and the ppv is not announced. An
    // announced match shows the match separator, and anything else shows the empty separator
    // string.
    textStoryInfoSeparator.text = if (info.result != null && info.ppv != null) {
      if (info.ppv.state == ListPpv.State.ANNOUNCE) {
        getString(R.string.broadcast_match_separator)
      } else {
        info.result
      }
    } else {
      getString(R.string.story_info_separator_empty)
    }

    // The highlight opens through openArticle, the same path as the read button.
    info.highlightId?.let { highlightId ->
      buttonStoryInfoLeft.apply {
        isVisible = true
        setOnClickListener { viewModel.openArticle(highlightId) }
        text = getString(R.string.my_feed_highlights)
      }
    }

    // The right button depends on the ppv state: LIVE and ARCHIVE open the broadcast, and ANNOUNCE
    // toggles a reminder. Any other state leaves the button as the layout defines it.
    when (info.ppv?.state) {
      ListPpv.State.LIVE -> buttonStoryInfoRight.apply {
        isVisible = true
        text = getString(R.string.story_info_broadcast)
        setOnClickListener {
          viewModel.openBroadcast(info.ppv!!.id)
        }
        viewStoryInfoDividerVertical.isVisible = true
      }
      ListPpv.State.ANNOUNCE -> {
        // Without a date the announce button is not set up at all.
        info.date?.let { ppv ->
          buttonStoryInfoRight.apply {
            styleBellButton(requireContext())
            isVisible = true
            text = getString(R.string.story_info_announce, dateFormatter.formatDate(ppv))
            setOnClickListener {
              viewModel.toggleReminder(info.ppv!!)
            }
          }

          // Asks for the current reminder state; the isReminderSet observer then rewrites the text
          // and tint.
          viewModel.updateReminderState(info.ppv!!.id)
          viewStoryInfoDividerVertical.isVisible = true
        }
      }
      ListPpv.State.ARCHIVE -> buttonStoryInfoRight.apply {
        isVisible = true
        // The replay label depends on whether a separate highlight exists.
        text = getString(
          if (info.highlightId == null) R.string.story_info_replay_full
          else R.string.broadcast_tag_replay
        )
        setOnClickListener {
          viewModel.openBroadcast(info.ppv!!.id)
        }
        viewStoryInfoDividerVertical.isVisible = true
      }
      else -> Unit
    }

    // The horizontal divider is hidden when neither button is visible.
    if (!buttonStoryInfoLeft.isVisible && !buttonStoryInfoRight.isVisible) {
      viewStoryInfoDividerHorizontal.isInvisible = true
    }
  }

  override fun onResume() {
    super.onResume()

    // Resumes only a prepared player, without checking isAutoPlayBlocked or isVideoReady.
    if (player?.playbackState == Player.STATE_READY) {
      player?.play()
    }
  }

  fun pausePlayer() {
    player?.pause()
  }

  fun resumePlayer() {
    if (isAutoPlayBlocked) return
    player?.play()
  }

  /**
   * White icon and text on the contrast background, with the matching ripple.
   */
  private fun MaterialButton.styleBellButton(context: Context) {
    icon = context.getDrawableCompat(R.drawable.ic_bell_small)
    iconTint = context.getColorStateList(R.color.white)
    setTextColor(context.getColorCompat(R.color.white))
    rippleColor = ColorStateList.valueOf(context.getColorFromAttr(R.attr.rippleOnContrast))
  }

  override fun onStop() {
    // A frame is captured only when the video surface is a TextureView; otherwise the saved bitmap
    // is null.
    if (isVideoReady && player != null) {
      // The current video frame is kept to be shown as a placeholder when the view is recreated.
      viewModel.bitmap = binding.playerView.videoSurfaceView
        ?.let { view -> view as? TextureView }
        ?.bitmap

      player?.pause()
    }

    super.onStop()
  }

  override fun onDetach() {
    storyListener = null
    super.onDetach()
  }

  override fun onDestroyView() {
    // The position must be read before release, and is kept in this fragment for the next
    // playVideo.
    videoPlayback = player?.currentPosition.orDefault()

    releasePlayer()

    playerListener = null
    player = null

    super.onDestroyView()
  }

  /**
   * Stops the player, detaches the listener, releases it and unbinds it from the view.
   * onDestroyView then clears the fragment's references.
   */
  private fun releasePlayer() = with(binding.playerView) {
    this@with.player?.apply {
      stop()
      playerListener?.let { listener -> this.removeListener(listener) }
      release()
    }

    this@with.player = null
  }

  companion object {
    /**
     * The id and preview URL go into arguments, which the lazy fields read on first use.
     */
    fun newInstance(
      storyId: String,
      storyPreviewUrl: String,
    ) = SingleStoryFragment().apply {
      arguments = bundleOf(
        STORY_ID_KEY to storyId,
        STORY_PREVIEW_KEY to storyPreviewUrl,
      )
    }

    private const val STORY_ID_KEY = "story_id_key"

    private const val STORY_PREVIEW_KEY = "story_preview_key"
  }
}
