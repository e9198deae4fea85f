/*
 * Shows one news article, made of a header with title, info line and author, a markdown body, an
 * embedded video player, and like and share buttons. Each view-model LiveData drives its own part.
 * A successful article result binds the header, content, toolbar behaviour, video and buttons, and
 * a later checked-video result starts playback in the child player fragment. Nested-scroll and
 * app-bar offsets both feed maxReadPercent, which is reported on close and decides the app-review
 * result. Body binding waits for any running fragment animation, and fragment results carry auth
 * outcomes and like data between this screen and others.
 */
package com.allatia.tviz2x45.presentation.article

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Article
import com.allatia.tviz2x45.data.model.CheckedVideo
import com.allatia.tviz2x45.data.model.NewsType
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.data.model.analytics.events.NewsScrollEvent
import com.allatia.tviz2x45.data.model.analytics.events.ShareClickEvent
import com.allatia.tviz2x45.data.model.analytics.params.AnalyticsVideoType
import com.allatia.tviz2x45.databinding.FragmentArticleBinding
import com.allatia.tviz2x45.domain.usecase.article.SetArticleLikeUseCase
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.setMargins
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.playerembedded.PlayerEmbeddedFragment
import com.allatia.tviz2x45.presentation.utils.MarkdownHelper
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.navigation.DeepLinkScreen
import errors.VideoUnavailableError
import com.allatia.tviz2x45.util.DateFormatter
import com.allatia.tviz2x45.logging.ErrorLogger
import ru.vellanix.playersdk.MediaItem
import com.allatia.tviz2x45.presentation.article.ArticleFragmentArgs
import ru.vellanix.playersdk.MediaType
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import com.allatia.tviz2x45.extensions.copyToClipboard
import com.allatia.tviz2x45.extensions.getColorFromAttr
import com.allatia.tviz2x45.extensions.getScreenWidth
import com.allatia.tviz2x45.extensions.lockScroll
import com.allatia.tviz2x45.extensions.orDefault
import com.allatia.tviz2x45.extensions.setCollapsingEnabled
import ru.vellanix.playersdk.toAgeRating
import javax.inject.Inject
import kotlin.math.roundToInt

class ArticleFragment :
    BaseFragment(R.layout.fragment_article),
    PlayerEmbeddedFragment.PlayerEmbeddedListener,
    DeepLinkScreen {
    /**
     * Request keys for fragment results sent from here, plus the bundle key that is used both to
     * write likes into outgoing results and to read them from the author screen's result.
     */
    companion object {
        private const val SHOULD_SHOW_APP_REVIEW = "should_show_app_review"
        private const val LIKE_CHANGED = "like_changed"
        private const val LIKE_DATA_BUNDLE_KEY = "like_data"
    }

    private val binding by viewBinding(FragmentArticleBinding::bind)
    private val args: ArticleFragmentArgs by navArgs()

    private val viewModel: ArticleViewModel by appViewModels()

    /**
     * Last vertical position of nestedScrollView. Zero means the view is at the top, which is the
     * only time a player-driven collapsing change is applied at once.
     */
    private var scrollY = 0
    /**
     * Highest read percentage seen so far. updateReadProgress only raises it and caps it at 100,
     * and bindContent forces it to 100 when the content cannot scroll.
     */
    private var maxReadPercent = 0

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var markdownHelper: MarkdownHelper

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun isNestedInFragment(): Boolean = false
    /**
     * True unless an enter or exit animation is running. It starts true, so with no animation the
     * article observer binds the body straight away.
     */
    private var animationFinished = true

    override val screenName: String = AppScreen.NEWS_ITEM.screenName

    override val broadcastId: String
        get() = args.broadcastId.orEmpty()

    /**
     * Builds the deep link for this article by formatting its id into a string template, so
     * handleLink and the deep-link screen contract can compare against it.
     */
    override val mediaId: String
        get() = getString(R.string.deep_link_to_article_template, args.articleId)

    /**
     * Looked up on every access and null while the child is not attached, which is why every use
     * below is null-safe.
     */
    private val playerFragment: PlayerEmbeddedFragment?
        get() = childFragmentManager.findFragmentById(R.id.playerFragmentArticle) as? PlayerEmbeddedFragment

    /**
     * A playback restart closes the screen through the same path as the close button, so
     * read-progress analytics and the review check still run.
     */
    override fun onPlaybackRestarted() = onCloseClick()

    override fun onTrialPlaybackEnded() = Unit
    override fun onTrialBuyClicked() = Unit
    override fun onTrialFinished() = Unit

    /**
     * Answers false when no player fragment is attached.
     */
    override fun handleLink(link: String): Boolean = playerFragment?.matchesMediaId(link) ?: false

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        // The header divider is shown only on success. Non-success results go to the state flipper
        // here, while success is pushed to the flipper by bindContent once the markdown is set.
        observe(viewModel.article) { result ->
            binding.viewArticleHeader.viewArticleHeaderDivider.visibility =
                if (result.isSuccess) View.VISIBLE else View.GONE
            if (!result.isSuccess) {
                binding.stateViewFlipperArticle.setStateFromResult(result)
            }
            when (result) {
                is Resource.Success -> {
                    val article = result.value
                    bindHeader(article)
                    // While an animation runs the body is not bound here; onAnimationEnd re-reads
                    // viewModel.article and binds it then.
                    if (animationFinished) {
                        bindContent(article.content)
                    }
                    setupOffsetChangedListener(article.title)
                    setupVideo(article)
                    bindMediaButtons(article)
                }
                is Resource.Error -> ErrorLogger.logError(result.error.message)
                else -> Unit
            }
        }
        // The player receives every result first. A successful video plays only if the current
        // article value is still a success, because the title and image come from the article.
        observe(viewModel.checkedVideo) { result ->
            playerFragment?.handleResult(result)
            when (result) {
                is Resource.Success -> {
                    val video = result.value
                    viewModel.article.value?.dataOrNull?.let { article ->
                        playVideo(video, article)
                    }
                }
                is Resource.Error -> {
                    val error = result.error
                    // Only an unavailable video switches to the placeholder; any other error is
                    // just logged after the player has handled it.
                    if (error is VideoUnavailableError) {
                        playerFragment?.showPlaceholder()
                    }
                    ErrorLogger.logError(error.message)
                }
                else -> Unit
            }
        }
        // Subscribed only if the player fragment exists when binding happens. When the page is
        // scrolled away from the top, the visibility is stored in updateScrollModeMarker and the
        // scroll listener applies it once the view returns to y = 0.
        playerFragment?.playerStateLiveData?.let { appBarVisibility ->
            observe(appBarVisibility) { visible: Boolean ->
                binding.apply {
                    if (scrollY == 0) {
                        collapsingToolbarLayoutArticle.setCollapsingEnabled(visible, nestedScrollView)
                    } else {
                        viewModel.updateScrollModeMarker = visible
                    }
                }
            }
        }
        observe(viewModel.articleLikes) { result ->
            binding.viewMediaButtons.buttonLike.post {
                binding.viewMediaButtons.buttonLike.applyResult(result)
            }
            if (result is Resource.Success) {
                val likes = result.value
                // A Success can still carry an errorMessage. In that case it is logged and shown
                // in a snackbar, and only a clean result is forwarded through LIKE_CHANGED.
                if (likes.errorMessage == null) {
                    bindHeaderLike(likes)
                } else {
                    ErrorLogger.logError(likes.errorMessage)
                    showErrorSnackbar(likes.errorMessage.orDefault())
                }
            }
        }
        observe(viewModel.likeData) {
            playerFragment?.clearViewModelState()
        }
        observe(viewModel.shareResult) { result ->
            when (result) {
                is Resource.Success -> {
                    // The share count is raised locally by parsing the button text. Non-numeric
                    // text throws, the exception is logged, and the count is left as it was.
                    try {
                        binding.viewMediaButtons.buttonShare.setToggleText(
                            (binding.viewMediaButtons.buttonShare.text.toString().toInt() + 1).toString(),
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logError(e)
                    }
                }
                is Resource.Error -> ErrorLogger.logError(result.error.message)
                else -> Unit
            }
        }
        // The snackbar is shown even when there is no context and nothing was copied.
        observe(viewModel.articleUrl) { url ->
            context?.copyToClipboard(url)
            showInfoSnackbar(getString(R.string.share_url_copied))
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            stateViewFlipperArticle.applyWindowInsets()
            buttonCloseArticleCollapsed.setOnClickListener { onCloseClick() }
            stateViewFlipperArticle.setRetryMethod { loadData() }
            // Collapsing starts disabled and is only enabled later by the player-state observer or
            // by the deferred marker.
            collapsingToolbarLayoutArticle.setCollapsingEnabled(false, nestedScrollView)
            nestedScrollView.setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, y, _, _ ->
                    scrollY = y
                    // Back at the top, any visibility change that was deferred while scrolled is
                    // applied, and the marker is kept.
                    if (y == 0) {
                        viewModel.updateScrollModeMarker?.let { visible ->
                            collapsingToolbarLayoutArticle.setCollapsingEnabled(visible, nestedScrollView)
                        }
                    } else {
                        // Percent is (y + viewport height) / content height × 100. For example
                        // y=500, viewport 1000 and content 3000 give 50. A content height of 0
                        // makes the quotient infinite, which rounds to Int.MAX_VALUE and is then
                        // capped to 100.
                        updateReadProgress(
                            ((y + contentContainerArticle.measuredHeight).toDouble() /
                                contentArticle.measuredHeight * 100).roundToInt(),
                        )
                    }
                },
            )
            // The close icons inside the flipper's error and loading states also close the screen,
            // so the user can leave before the article loads.
            val errorClose = stateViewFlipperArticle.findViewById<ImageView>(R.id.imageViewPlayerErrorClose)
            val loadingClose = stateViewFlipperArticle.findViewById<ImageView>(R.id.imageViewPlayerLoadingClose)
            errorClose.setOnClickListener { onCloseClick() }
            loadingClose.setOnClickListener { onCloseClick() }
        }
        // Back presses are bound to the view lifecycle and routed through onCloseClick, so
        // analytics and the review check run as they do for the close buttons.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            onCloseClick()
        }
        // After auth, a success re-checks the stored like data in the view model, and a failure
        // reloads the article.
        setFragmentResultListener("auth_result_request_code") { _, bundle ->
            if (bundle.getBoolean("is_auth_success_key")) {
                viewModel.checkStoredLikeData()
            } else {
                loadData()
            }
        }
        setFragmentResultListener("return_from_auth_key") { _, _ ->
            playerFragment?.restartPlayback()
            loadData()
        }
        // Likes for this article go into the view model. Likes for any other article are passed on
        // unchanged as a LIKE_CHANGED result.
        setFragmentResultListener("like_changed_author") { _, bundle ->
            val likes = bundle.getParcelable<Parcelable>(LIKE_DATA_BUNDLE_KEY) as? SetArticleLikeUseCase.ArticleLikes
            if (likes != null) {
                if (likes.articleId == args.articleId) {
                    viewModel.postArticleLikes(likes)
                } else {
                    bindHeaderLike(likes)
                }
            }
        }
    }

    /**
     * An empty URL shows a player error instead of starting playback. Otherwise the video is
     * played as an HLS item with autoplay, tagged HIGHLIGHT for highlight news and REVIEW for
     * every other type.
     */
    private fun playVideo(
        video: CheckedVideo,
        article: Article,
    ) {
        playerFragment?.apply {
            if (video.url.isEmpty()) {
                showPlayerError(true)
            } else {
                val videoItem =
                    MediaItem(
                        url = video.url,
                        type = MediaType.HLS,
                        title = article.title,
                        imageUrl = article.image,
                        ageRating = video.pgRating?.toAgeRating(),
                    )
                startPlayback(
                    videoItem,
                    MediaStateCode.UNKNOWN,
                    if (article.type == NewsType.HIGHLIGHT) {
                        AnalyticsVideoType.HIGHLIGHT
                    } else {
                        AnalyticsVideoType.REVIEW
                    },
                    video.mediaId,
                    false,
                    video.videoPlatform,
                    autoPlay = true,
                )
            }
        }
    }

    /**
     * Reports the highest read percentage, sends the app-review result only at 75% or more, then
     * asks the view model to navigate back.
     */
    private fun onCloseClick() {
        analyticsManager.trackEvent(NewsScrollEvent(maxReadPercent))
        // send bundle to show app review dialog
        if (maxReadPercent >= 75) setFragmentResult(SHOULD_SHOW_APP_REVIEW, Bundle.EMPTY)
        viewModel.postEmptyNavigation()
    }

    /**
     * Binds no view. It only publishes the likes as a LIKE_CHANGED fragment result for other
     * screens.
     */
    private fun bindHeaderLike(likes: SetArticleLikeUseCase.ArticleLikes) {
        setFragmentResult(LIKE_CHANGED, bundleOf(LIKE_DATA_BUNDLE_KEY to likes))
    }

    /**
     * Runs once before the next draw, when the author line has its layout. It keeps the characters
     * from the first line's start up to the text length minus the last line's ellipsis count. For
     * example, 20 characters with 6 ellipsized keep substring(0, 14), and the text is rewritten
     * through ellipsized_string only when something was cut.
     */
    private fun ellipsizeWhenDrawn(string: String): OneShotPreDrawListener {
        val textView = binding.viewArticleHeader.textViewArticleHeaderAuthor
        return textView.doOnPreDraw {
            if (!textView.text.isNullOrEmpty()) {
                val firstCharIndex = textView.layout.getLineStart(0)
                val trimmedString =
                    string.substring(
                        firstCharIndex,
                        textView.text.length - textView.layout.getEllipsisCount(textView.layout.lineCount - 1),
                    )
                if (trimmedString.length < string.length) {
                    textView.text = getString(R.string.ellipsized_string, trimmedString)
                }
            }
        }
    }

    /**
     * Measures the info text and author block at their natural, unconstrained widths. When both
     * texts are present it adds them to two 16-margin gaps. For example 200 + 180 + 32 = 412 is
     * more than a 360-pixel screen, so the author block and name also get width 0, shrink to their
     * constraints, and the name is re-ellipsized.
     */
    private fun adjustHeaderWidths() {
        binding.viewArticleHeader.run {
            textViewArticleHeaderInfo.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            constraintLayoutArticleAuthor.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            if (!textViewArticleHeaderAuthor.text.isNullOrEmpty() &&
                !textViewArticleHeaderInfo.text.isNullOrEmpty()
            ) {
                val summedWidth =
                    textViewArticleHeaderInfo.measuredWidth +
                        constraintLayoutArticleAuthor.measuredWidth +
                        resources.getDimensionPixelSize(R.dimen.margin_16) * 2
                val screenWidth = requireActivity().getScreenWidth()
                // 0 lets the constraints define the width
                textViewArticleHeaderInfo.layoutParams.width = 0
                if (summedWidth > screenWidth) {
                    constraintLayoutArticleAuthor.layoutParams.width = 0
                    textViewArticleHeaderAuthor.layoutParams.width = 0
                    ellipsizeWhenDrawn(textViewArticleHeaderAuthor.text.toString())
                }
            }
        }
    }

    /**
     * On each app-bar offset callback the collapsed close button, toolbar and title are shown only
     * while onScreen is true. Read progress uses shownHeight = app bar height + offset. For
     * example 600 − 200 = 400 with a 1000 container and 3000 content gives (1000 − 400) / 3000 ×
     * 100 = 20.
     */
    private fun setupOffsetChangedListener(title: String) {
        binding.apply {
            toggleStatusBarColor(
                true,
                appBarLayoutArticle,
                collapsingToolbarLayoutArticle,
                toolbarArticle,
                stateViewFlipperArticle,
                null,
                requireContext().getColorFromAttr(R.attr.colorOnBackground),
            ) { onScreen, verticalOffset ->
                buttonCloseArticleCollapsed.visibility =
                    if (onScreen) View.VISIBLE else View.GONE
                toolbarArticle.title = if (onScreen) title else ""
                toolbarArticle.visibility = if (!onScreen) View.GONE else View.VISIBLE
                val shownHeight = appBarLayoutArticle.measuredHeight + verticalOffset
                val scrolledArticlePercentage =
                    (contentContainerArticle.measuredHeight - shownHeight).toDouble() /
                        contentArticle.measuredHeight * 100
                updateReadProgress(scrolledArticlePercentage.roundToInt())
            }
        }
    }

    /**
     * If type is not TEXT and the article has an original id - load the video unless it is a broadcast.
     * Otherwise show the player placeholder.
     */
    private fun setupVideo(article: Article) {
        // An originalId that does not parse as an Int leaves the player as it is, with no load and
        // no placeholder. For a broadcast, nothing is loaded here but the retry listener is still
        // installed.
        if (article.type != NewsType.TEXT && article.originalId != null) {
            val originalId = article.originalId?.toIntOrNull()
            if (originalId != null) {
                // not a broadcast
                if (args.broadcastId == null) viewModel.loadCheckedVideo(originalId)
                playerFragment?.setRetryListener { viewModel.loadCheckedVideo(originalId) }
            }
        } else {
            playerFragment?.showPlaceholder()
        }
    }

    /**
     * Negative or lower values are ignored, because maxReadPercent starts at 0 and only rises.
     */
    private fun updateReadProgress(percent: Int) {
        if (percent > maxReadPercent) {
            maxReadPercent = percent.coerceAtMost(100)
        }
    }

    /**
     * The result of the with block is the Boolean returned by post, which tells whether the layout
     * check was queued.
     */
    private fun bindContent(content: String): Boolean =
        with(binding) {
            if (content.isNotEmpty()) {
                markdownHelper
                    .createMarkwon(requireContext(), requireActivity().getScreenWidth())
                    .setMarkdown(textViewArticleContent, content)
            } else {
                textViewArticleContent.visibility = View.GONE
            }
            // set stateViewFlipper to success anyway after setting markdown
            stateViewFlipperArticle.setStateFromResult(Resource.success(null))

            // Lock scrolling if content is less than screen height
            textViewArticleContent.post {
                // The content height counts as 0 when the body is hidden. If header, app bar and
                // body together are shorter than the container, the app bar scroll is locked and
                // the article counts as fully read. For example 300 + 600 + 400 = 1300 against
                // 1500 locks it.
                val contentHeight = if (content.isNotEmpty()) textViewArticleContent.measuredHeight else 0
                val totalHeight =
                    viewArticleHeader.root.measuredHeight +
                        appBarLayoutArticle.measuredHeight +
                        contentHeight
                if (totalHeight < contentContainerArticle.measuredHeight) {
                    appBarLayoutArticle.lockScroll(nestedScrollView) { false }
                    maxReadPercent = 100
                }
            }
        }

    private fun bindHeader(article: Article) {
        binding.viewArticleHeader.apply {
            // Spaces in the formatted date become non-breaking, so the date is never split across
            // lines. Null category or date entries are dropped before joining.
            val last =
                article.publishDate?.let { date ->
                    dateFormatter.formatDate(date, true).replace(
                        " ",
                        getString(R.string.non_breakable_space),
                    )
                }
            val infoString =
                listOfNotNull(
                    article.category,
                    last,
                ).joinToString(requireContext().getString(R.string.separator_breakable_start))
            playerFragment?.setPosterImage(article.image)
            textViewArticleHeaderTitle.text = article.title
            textViewArticleHeaderInfo.text = infoString
            // If no author received or it is empty
            val author = article.authors?.firstOrNull()
            if (author != null) {
                textViewArticleHeaderAuthor.text = author.name
                constraintLayoutArticleAuthor.setOnClickListener {
                    viewModel.navigateToAuthor(author.id, args.articleId)
                }
                imageViewArticleHeaderAuthorAvatar.load(
                    author.image,
                    R.drawable.ic_avatar_placeholder,
                    requestOptions = RequestOptions.circleCropTransform(),
                )
                // Ties the info text's end to the author block's start before the widths are
                // measured, so adjustHeaderWidths sees the two side by side.
                ConstraintSet().apply {
                    clone(root)
                    connect(
                        R.id.textViewArticleHeaderInfo,
                        ConstraintSet.END,
                        R.id.constraintLayoutArticleAuthor,
                        ConstraintSet.START,
                    )
                    applyTo(root)
                }
                adjustHeaderWidths()
            } else {
                // Without an author, the info text spans the full width with an end margin and the
                // author block is removed from the layout.
                textViewArticleHeaderInfo.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                textViewArticleHeaderInfo.setMargins(
                    end = resources.getDimensionPixelSize(R.dimen.margin_16),
                )
                constraintLayoutArticleAuthor.visibility = View.GONE
            }
        }
    }

    /**
     * The like button is checked only when userLiked equals 1. Listeners are replaced on every
     * successful load, so they always capture the latest article.
     */
    private fun bindMediaButtons(article: Article) {
        binding.viewMediaButtons.apply {
            buttonLike.setButtonText(article.likes.toString())
            buttonLike.setButtonChecked(article.userLiked == 1)
            buttonShare.setToggleText(article.shares.toString())
            buttonShare.setOnClickListener {
                buttonShare.toggle()
                playerFragment?.clearViewModelState()
                analyticsManager.trackEvent(ShareClickEvent(screenName))
                viewModel.shareArticle(article.link.orDefault(), args.articleId)
            }
            buttonLike.setOnClickListener {
                // Sends the button's current checked state to the view model.
                viewModel.setArticleLike(article.id, buttonLike.isButtonChecked())
            }
        }
    }

    /**
     * With no animation resource, null is returned, no listener is set and animationFinished keeps
     * its value. Otherwise the flag blocks content binding until the animation ends.
     */
    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int,
    ): Animation? =
        if (nextAnim != 0) {
            AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
                setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            animationFinished = false
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            animationFinished = true
                            if (viewModel.article.value?.isSuccess == true) {
                                // Binds the content from the view model's current value, not from
                                // the value seen when the animation started.
                                bindContent(viewModel.article.value?.dataOrNull?.content ?: "")
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) = Unit
                    },
                )
            }
        } else {
            null
        }

    override fun onDestroyView() {
        // Detaches the offset listener and clears its reference before the views go away, so the
        // old app bar no longer calls into this fragment.
        binding.appBarLayoutArticle.removeOnOffsetChangedListener(appBarLayoutListener)
        appBarLayoutListener = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Records whether the stop comes from a configuration change, for the view model to read
        // through skipLoading.
        viewModel.skipLoading = requireActivity().isChangingConfigurations
        super.onStop()
    }

    override fun loadData() {
        // Clears any deferred collapsing state, so a stale player visibility is not applied to the
        // reloaded article.
        viewModel.updateScrollModeMarker = null
        viewModel.loadArticle(args.articleId)
    }
}
