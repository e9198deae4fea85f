/*
 * Hosts the onboarding screen, wiring the continue and skip buttons to the view model and filling
 * the advantages list with OnboardingAdapter. It also loads the view model's data and observes its
 * navigation events.
 */
package com.allatia.tviz2x45.presentation.onboarding

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentOnboardingBinding
import com.allatia.tviz2x45.extensions.addSpaceItemDecorationWithEdges
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.presentation.base.BaseFragment


class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding) {

    /**
     * The binding is built from requireView(), so it may only be read while the fragment has a
     * view, or requireView throws.
     */
    private val binding by viewBinding { _: OnboardingFragment -> FragmentOnboardingBinding.bind(requireView()) }

    private val viewModel by appViewModels<OnboardingViewModel>()

    override val screenName = AppScreen.ONBOARDING_START.screenName

    override fun restoreState(savedState: Bundle?) = with(binding) {
        constraintLayoutOnboarding.applyWindowInsets()
        buttonContinue.setOnClickListener(::onContinueClick)
        with(layoutAdvantages) {
            buttonSkip.setOnClickListener(::onSkipClick)
            recyclerViewAdvantages.adapter = OnboardingAdapter()
            recyclerViewAdvantages.addSpaceItemDecorationWithEdges()
        }
    }

    override fun loadData() = viewModel.loadData()

    override fun initViews() = observeNavigation(viewModel)

    /**
     * The View argument is unused, but it keeps the View.OnClickListener shape so the function can
     * be passed as ::onContinueClick.
     */
    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) = viewModel.onContinue()

    private fun onSkipClick(@Suppress("UNUSED_PARAMETER") view: View) = viewModel.onSkip()
}
