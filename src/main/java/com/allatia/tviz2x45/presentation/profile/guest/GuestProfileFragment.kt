/*
 * Guest profile screen with a toolbar, an underlined about-us label, a row of social network
 * icons, and an advantages block with a primary button. onSetupLayout wires the views and clicks
 * to the view model. onBindViewModel observes the social network list and error state. loadData
 * asks the view model for socials and advantages. The socials title is hidden while loading and
 * shown only for a successful non-empty list, and every error received is passed to ErrorLogger.
 * Window insets add bottom padding for the system bars and push the advantages block below the
 * measured toolbar.
 */
package com.allatia.tviz2x45.presentation.profile.guest

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.addSpaceItemDecorationWithEdges
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.setupToolbarShadowing
import androidx.core.view.updatePadding
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.onboarding.OnboardingAdapter
import com.allatia.tviz2x45.presentation.profile.SocialNetworkAdapter
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.databinding.FragmentGuestProfileBinding
import com.allatia.tviz2x45.presentation.profile.guest.GuestProfileViewModel
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import by.kirich1409.viewbindingdelegate.viewBinding

class GuestProfileFragment : BaseFragment(R.layout.fragment_guest_profile) {

	override fun isNestedInFragment(): Boolean = backButtonEnabled

	/**
	 * Analytics for this screen follow toolbarVisible rather than being always on.
	 */
	override val isAnalyticsEnabled: Boolean
		get() = toolbarVisible

	private val binding by viewBinding(FragmentGuestProfileBinding::bind)

	private var backButtonEnabled = false
	private var toolbarVisible = false

	private val viewModel: GuestProfileViewModel by appViewModels()

	@Inject
	lateinit var socialNetworkAdapter: SocialNetworkAdapter

	override fun onBindViewModel() {
		observeNavigation(viewModel)
		// Loading hides the title. Success with items shows it and submits the list. Success with
		// an empty list changes nothing, so the title stays hidden after a load and any earlier
		// list remains. Errors are only logged.
		observeData(viewModel.socialNetworks) { state ->
			val isLoading = state is Resource.Loading
			if (isLoading) binding.textViewSocialsTitle.isVisible = false

			if (state is Resource.Success) {
				val data = state.data
				if (data.isNotEmpty()) {
					binding.textViewSocialsTitle.isVisible = true
					socialNetworkAdapter.submitList(data)
				}
			}
			if (!isLoading) {
				if (state is Resource.Error) {
					ErrorLogger.log(state.error.throwable)
				}
			}
		}
		observeData(viewModel.error) { state ->
			if (state is Resource.Error) {
				ErrorLogger.log(state.error.throwable)
			}
		}
	}

	override fun onSetupLayout(savedInstanceState: Bundle?) {
		setupToolbar()
		setupAboutText()
		setupSocials()
		binding.viewAdvantages.apply {
			buttonPrimary.setOnClickListener { viewModel.onPrimaryButtonClick() }
			recyclerViewAdvantages.adapter = OnboardingAdapter()
			recyclerViewAdvantages.addSpaceItemDecorationWithEdges()
		}
	}

	override fun loadData() {
		viewModel.loadSocials()
		viewModel.loadAdvantages()
	}

	// Private

	private fun setupAboutText() {
		SpannableStringBuilder().apply {
			val underlineSpan = UnderlineSpan()
			// The builder is empty here, so start is 0 and the whole appended string is
			// underlined. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would take the
			// underline, but text added at the end would not.
			val start = length
			append(getString(R.string.profile_about_us))
			setSpan(underlineSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
		}.also {
			binding.textViewAboutUs.text = SpannedString(it)
		}
		binding.buttonAboutUs.setOnClickListener {
			viewModel.onAboutUsClick()
		}
	}

	private fun setupSocials() {
		binding.recyclerViewSocials.apply {
			// The callback is assigned before the adapter is attached, because each holder
			// captures it when created.
			socialNetworkAdapter.onItemClick = { socialNetwork ->
				val context = requireContext()
				socialNetwork.openLink(context)
			}
			adapter = socialNetworkAdapter
			addLinearSpaceItemDecoration(R.dimen.padding_12)
		}
	}

	private fun setupToolbar() {
		binding.toolbar.setNavigationOnClickListener { viewModel.onNavigateUp() }
		// The status and navigation bar insets are combined, but only the bottom value is used
		// below.
		binding.toolbar.applyWindowInsets { insets ->
			val mask = WindowInsetsCompat.Type.statusBars() or
                WindowInsetsCompat.Type.navigationBars()
			val systemBarsInsets = insets.getInsets(mask)

			// For example, 16 px of top padding plus a 56 px toolbar gives 72 px. The height is
			// read once the toolbar has been laid out, since it is 0 before then.
			val topMargin = resources.getDimensionPixelSize(R.dimen.profile_view_padding_top)
			binding.toolbar.doOnLayout { toolbar ->
				val toolbarHeight = toolbar.measuredHeight
				binding.viewAdvantages.root.updatePadding(
					top = topMargin + toolbarHeight,
				)
			}
			// Bottom padding is set to the inset rather than added to it, so repeated inset
			// dispatches do not stack. Left, top and right padding are kept as they were.
			binding.root.setPadding(
				binding.root.paddingLeft,
				binding.root.paddingTop,
				binding.root.paddingRight,
				systemBarsInsets.bottom
			)
		}
		binding.nestedScrollView.setupToolbarShadowing(binding.toolbar)
	}

	companion object {
		fun create() = GuestProfileFragment()
	}
}
