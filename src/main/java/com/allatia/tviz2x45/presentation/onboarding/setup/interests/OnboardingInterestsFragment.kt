/*
 * Shows the onboarding interest picker. The fragment feeds the view model's interest list into a
 * state flipper and adapter, shows the continue button only when an interest is selected, and
 * saves the selection through the view model. A successful save, the next button or, in regular
 * flow, a back press each call onContinue with the login mode from the navigation arguments. An
 * auth success event is passed on as a fragment result and then acknowledged. The app bar's
 * expansion and scroll lock follow whether loading has finished.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.interests

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.login.LoginMode
import com.allatia.tviz2x45.databinding.FragmentOnboardingInterestsBinding
import com.allatia.tviz2x45.extensions.colorAlpha
import com.allatia.tviz2x45.presentation.onboarding.setup.interests.InterestsAdapter
import com.allatia.tviz2x45.presentation.onboarding.setup.interests.OnboardingInterestsArgs
import com.allatia.tviz2x45.presentation.onboarding.setup.interests.OnboardingInterestsViewModel
import javax.inject.Inject
import kotlin.math.abs
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.lockScroll
import com.allatia.tviz2x45.extensions.getColorFromAttr
import by.kirich1409.viewbindingdelegate.viewBinding

class OnboardingInterestsFragment : BaseFragment(R.layout.fragment_onboarding_interests) {
    override val screenName = AppScreen.ONBOARDING_INTERESTS_SETTINGS.screenName
    private val binding by viewBinding { fragment: OnboardingInterestsFragment -> FragmentOnboardingInterestsBinding.bind(fragment.requireView()) }
    private val viewModel: OnboardingInterestsViewModel by appViewModels()
    private val navArgs: OnboardingInterestsArgs by navArgs()
    @Inject lateinit var interestsAdapter: InterestsAdapter

    override fun onBindViewModel(): Unit = with(viewModel) {
        observeNavigation(viewModel)
        observeData(interestsResult) { state ->
            binding.stateViewFlipper.setStateFromResult(state)
            // Expands the app bar without animation only once loading has finished; while loading
            // it is collapsed.
            binding.appBarLayoutOnboarding.setExpanded(state.isFinished, false)
            binding.buttonContinue.run {
                if (state is Resource.Success) {
                    // Checks the whole list, hidden items included, so a selected but hidden
                    // interest still shows the button.
                    val hasSelectedInterests = state.data.any { it.isSelected }
                    isVisible = hasSelectedInterests
                    // Keep the list content clear of the continue button while it is shown
                    with(binding.stateViewFlipper) {
                        val defaultPadding = if (hasSelectedInterests) {
                            // The bottom padding is the button's minimum height plus its bottom
                            // margin, for example 48 + 16 = 64 px. If the layout params carry no
                            // margins, the margin counts as 0.
                            this@OnboardingInterestsFragment.resources.getDimensionPixelSize(R.dimen.base_button_min_height) + ((this@run.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        } else { 0 }
                        setPadding(paddingLeft, paddingTop, paddingRight, defaultPadding)
                    }
                    // Only visible items reach the adapter. Hidden ones stay in the state.
                    interestsAdapter.submitList(state.data.filter { it.isVisible })
                }
            }
            if (state is Resource.Error) {
                ErrorLogger.log(state.exception.message)
            }
        }
        observeData(userResult) { state ->
            binding.buttonContinue.bindResult(state)
            if (state is Resource.Success) {
                // Navigation moves on only after the user save succeeds, not when the button is
                // tapped.
                viewModel.onContinue(navArgs.loginMode)
            }
            if (state is Resource.Error) {
                showErrorSnackbar(state.exception.message.orEmpty())
                ErrorLogger.log(state.exception.message)
            }
        }
        observeData(authSuccessEvent) {
            // The request key and bundle key must match whatever listener reads this result.
            setFragmentResult("auth_result_request_code", bundleOf("is_auth_success_key" to true))
            // Acknowledged right after the result is posted.
            viewModel.acknowledgeAuth()
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?): Unit = with(binding) {
        interestsView.setup(
            adapter = interestsAdapter,
            onMoreClick = { count -> viewModel.updateSelectedCount(count) },
            onClick = { interest, isSelected -> viewModel.onInterestToggled(interest, isSelected) }
        )
        stateViewFlipper.setRetryMethod { viewModel.refresh() }

        // Fade in the toolbar background while the app bar collapses
        appBarLayoutOnboarding.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val sensitivity = onboardingToolbar.measuredHeight / 2.0f
            val offset = abs(verticalOffset).toFloat()
            // Alpha grows linearly over the first half of the toolbar height. For example, with a
            // height of 112, sensitivity is 56, and an offset of 28 gives 28/56*255 = 127.5,
            // truncated to 127. Offsets of 56 or more give 255. A zero height skips the division
            // and makes the toolbar fully opaque.
            val alpha: Number = if (offset < sensitivity && sensitivity != 0f) offset / sensitivity * 255 else 255
            onboardingToolbar.setBackgroundColor(
                requireContext().getColorFromAttr(
                    attr = R.attr.colorOnSurface
                ).colorAlpha(
                    alpha = alpha.toInt()
                )
            )
        })

        buttonNext.apply {
            setOnClickListener { viewModel.onContinue(navArgs.loginMode) }
        }

        coordinatorLayoutOnboarding.applyWindowInsets()
        buttonContinue.setOnClickListener {
            // Saves the selection held by interestsView, not the filtered adapter list.
            viewModel.onSave(interestsView.interests)
        }

        appBarLayoutOnboarding.lockScroll(nestedScrollViewOnboarding) {
            // Reads the latest load state at each call, so the lock follows whether loading has
            // finished.
            with(viewModel) { interestsResult.value?.isFinished == true }
        }

        // The back override exists only in regular flow. Other login modes keep the default back
        // handling.
        if (navArgs.loginMode == LoginMode.REGULAR_FLOW) {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                viewModel.onContinue(navArgs.loginMode)
            }
        }
    }

    /**
     * Lets callers outside the fragment reload the interests, just like the retry action on the
     * state flipper.
     */
    fun refreshData(): Unit = viewModel.refresh()

    companion object
}
