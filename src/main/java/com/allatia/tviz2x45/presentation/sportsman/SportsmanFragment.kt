/*
 * Shows a sportsman's profile: a collapsing header with background, avatar, flag, team and body
 * stats, above a tab strip and a ViewPager of tournament-history pages. onSetupLayout wires the
 * close and retry actions, the inset listener, the toolbar padding and the app-bar offset
 * listener. onBindViewModel renders each view-model result into the state flipper, header and
 * tabs. onDestroyView releases the mediator, adapter and offset listener that were created during
 * setup.
 */
package com.allatia.tviz2x45.presentation.sportsman

import com.allatia.tviz2x45.presentation.adapter.TabsPagerAdapter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.PlayerInfoData
import com.allatia.tviz2x45.data.model.PlayerTab
import com.allatia.tviz2x45.databinding.FragmentSportsmanBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.setInsetsListener
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.sportsman.tournamenthistory.TournamentHistoryFragment
import com.allatia.tviz2x45.util.DateFormatter
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.sportsman.SportsmanFragmentArgs
import com.allatia.tviz2x45.extensions.getColorFromAttr
class SportsmanFragment : BaseFragment(R.layout.fragment_sportsman) {

    private val binding: FragmentSportsmanBinding by viewBinding(FragmentSportsmanBinding::bind)

    private val navArgs: SportsmanFragmentArgs by navArgs()

    private val viewModel: SportsmanViewModel by appViewModels()

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Kept so that setupTabs can detach the previous mediator and onDestroyView can release both
     * the mediator and the offset listener.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    private var swipeRefreshEnabled = false
    override fun isNestedInFragment(): Boolean {
        return swipeRefreshEnabled
    }

    private var collapsingEnabled = false
    override val isAnalyticsEnabled: Boolean
        get() = collapsingEnabled

    var scrollOffset = 0

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigation(this)
            observeData(sportsmanResult()) { state ->
                binding.stateViewFlipperSportsman.setStateFromResult(state)
                // Every Success rebinds the header and rebuilds
                // the pager adapter and tab mediator.
                if (state is Resource.Success) with(
                    state.data
                ) {
                    bindPlayerInfo(this)
                    setupTabs(tabs)
                }
                // Loading results are skipped here; an Error result passes its throwable to
                // ErrorLogger, and Success does nothing more.
                if (!(state is Resource.Loading)) when (state) {
                    is Resource.Error -> ErrorLogger.log(state.error.throwable)
                    is Resource.Success -> {}
                    else -> {}
                }
            }
        }
    }

    override fun onSetupLayout(bundle: Bundle?) {
        // Each time insets reach the state flipper, the top system-bar inset is stored in
        // scrollOffset.
        binding.stateViewFlipperSportsman.setInsetsListener { insets ->
            scrollOffset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        }
        // The collapsed toolbar, the header, and the error and loading layouts each have a close
        // view, and all of them call viewModel.close(); the last two are found inside the flipper
        // by id.
        listOf(
            binding.buttonCloseSportsmanCollapsed,
            binding.imageViewSportsmanClose,
            binding.stateViewFlipperSportsman.findViewById<View>(R.id.imageViewPlayerErrorClose),
            binding.stateViewFlipperSportsman.findViewById<View>(R.id.imageViewPlayerLoadingClose)
        ).forEach { it.setOnClickListener { viewModel.close() } }
        // Retry from the error state reloads the same sportsman id taken from the navigation args.
        binding.stateViewFlipperSportsman.setRetryMethod { loadData() }
        binding.toolbarSportsman.addOnLayoutChangeListener(ToolbarHeightListener(binding))

        // Fades the toolbar in while the header collapses
        offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val offset = min(abs(verticalOffset).toFloat() / binding.imageViewSportsmanBackground.height, 1.0f)
            binding.toolbarSportsman.alpha = offset

            // Only the exact ends act. When fully expanded, the flipper gets a colorOnBackground
            // fill and the toolbar plugin turns transparent; when fully collapsed, the fill is
            // cleared and the plugin turns opaque. Values in between leave both unchanged.
            when (offset) {
                0.0f -> {
                    binding.stateViewFlipperSportsman.setBackgroundColor(
                        requireContext().getColorFromAttr(R.attr.colorOnBackground)
                    )
                    toolbarPlugin?.setTransparent(true)
                }
                1.0f -> {
                    binding.stateViewFlipperSportsman.background = null
                    toolbarPlugin?.setTransparent(false)
                }
                else -> {}
            }
        }.apply { binding.appBar.addOnOffsetChangedListener(this) }
    }

    /**
     * Runs before super, so the mediator, adapter and listener are let go while the binding is
     * still usable.
     */
    override fun onDestroyView() {
        tabMediator?.detach()
        binding.viewPager.adapter = null
        binding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
        offsetChangedListener = null
        super.onDestroyView()
    }

    override fun loadData() {
        viewModel.load(navArgs.sportsmanId)
    }

    private fun bindPlayerInfo(data: PlayerInfoData) {
        with(binding.header) {
            binding.imageViewSportsmanBackground.load(data.background, R.drawable.bg_list_item_placeholder)
            binding.toolbarSportsman.title = data.player.name

            imageViewAvatar.load(data.player.image, R.drawable.ic_sportsman_avatar_placeholder)
            nameText.text = data.player.name
            imageViewCountry.isVisible = data.player.country != null
            imageViewCountry.load(data.player.country?.flagUrl, R.drawable.ic_no_logo)
            // Country name and team title are joined with " / " and nulls are skipped. A player
            // with only a team shows just its title, and one with neither shows an empty line.
            teamText.text = listOfNotNull(data.player.country?.name, data.player.team?.title)
                .joinToString(" / ")

            val birthStr = dateFormatter.formatDate(data.player.birthday)
            val smStr = getString(R.string.sportsman_info_sm)
            val kgStr = getString(R.string.sportsman_info_kg)
            // Produces "<birth date> / <height> <unit> / <weight> <unit>", then applies the
            // Font_2XS appearance to the two unit strings only.
            infoText.text = SpannableString.valueOf(
                listOf(
                    birthStr,
                    "${data.player.height} $smStr",
                    "${data.player.weight} $kgStr"
                ).joinToString(" / ")
            ).also { spannable ->
                val smStart = spannable.indexOf(smStr)
                // Each unit is found at its first occurrence in the joined text; both were
                // inserted above, so neither index is -1.
                val kgStart = spannable.indexOf(kgStr)

                spannable.setSpan(
                    TextAppearanceSpan(requireContext(), R.style.Font_2XS),
                    smStart,
                    smStart + smStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    TextAppearanceSpan(requireContext(), R.style.Font_2XS),
                    kgStart,
                    kgStart + kgStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * The adapter receives only the tab count, and every page is a TournamentHistoryFragment with
     * the same sportsman and tournament ids, whatever its position.
     */
    private fun setupTabs(tabs: List<PlayerTab>) {
        binding.viewPager.adapter =
            TabsPagerAdapter(this, tabs.size) { _ ->
                TournamentHistoryFragment.newInstance(
                    sportsmanId = navArgs.sportsmanId,
                    tournamentId = navArgs.tournamentId
                )
            }

        // The old mediator must be detached first because this runs on every Success; the new
        // mediator labels tab n with tabs[n].title.
        tabMediator?.detach()
        tabMediator =
            TabLayoutMediator(binding.tabs.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabs[position].title
            }.apply { attach() }
    }

    companion object
}
