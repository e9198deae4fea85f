/*
 * Shows a profile page in a web view, with its URL taken from the view model's loginInit resource.
 * One state layout reflects both that resource and the web view's own page loading, success and
 * errors. Analytics for the screen stay off until the first successful resource, when the plugin
 * is added and a resumed event is sent. Back presses walk the web view's history before navigating
 * away, while the toolbar button leaves at once.
 */
package com.allatia.tviz2x45.presentation.personalaccount

import javax.inject.Inject
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback

import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.events.ErrorEvent
import com.allatia.tviz2x45.databinding.FragmentPersonalAccountBinding
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.plugins.PluginEvent

import com.allatia.tviz2x45.data.errors.ErrorDetails

import com.allatia.tviz2x45.logging.ErrorLogger

import com.allatia.tviz2x45.presentation.personalaccount.PersonalAccountViewModel

import com.allatia.tviz2x45.data.Resource

import by.kirich1409.viewbindingdelegate.viewBinding

class PersonalAccountFragment :
    BaseFragment(R.layout.fragment_personal_account) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val binding by viewBinding(FragmentPersonalAccountBinding::bind)
    private val viewModel: PersonalAccountViewModel by appViewModels()

    /**
     * Set to true only at the first Success and never reset in this class. It gates both
     * isAnalyticsEnabled and the one-time plugin setup below.
     */
    private var isLoaded: Boolean = false

    override val isAnalyticsEnabled get() = isLoaded

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        // Loading resources leave the state layout untouched, so it keeps its previous state. Once
        // a URL loads, the web view listeners in setupWebView drive the layout instead.
        observeData(viewModel.loginInit) { state ->
            if (!state.isLoading) {
                binding.stateLayout.setStateFromResult(state)
            }
            if (state is Resource.Success) {
                // onCreate left the analytics plugin out, so it is added at the first load and
                // tracks this screen view at once.
                if (!isLoaded) {
                    isLoaded = true
                    analyticsPlugin.setScreenNameAction { screenName }
                    addPlugin(analyticsPlugin)
                    analyticsPlugin.onEvent(PluginEvent.Resumed)
                }
                // Runs on every Success, so a re-emitted resource reloads the page, and the
                // page-started listener switches the layout back to loading.
                binding.webView.loadUrl(state.data.profileUrl)
            }
            if (state is Resource.Error) {
                // The error is only logged here, because the state layout already received this
                // Error through setStateFromResult above.
                ErrorLogger.log(state.error.throwable)
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.applyWindowInsets()
        // Unlike the system back callback, the toolbar button skips web history and navigates back
        // directly.
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        // Retry reruns loadData, which asks the view model to load loginInit again.
        binding.stateLayout.setRetryMethod(::loadData)
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // is added again with each new view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                viewModel.navigateBack()
            }
        }
        setupWebView()
    }

    override fun onDestroyView() {
        // Stops any page load still in progress before super.onDestroyView releases the view.
        binding.webView.stopLoading()
        binding.webView.installWebViewClient()
        super.onDestroyView()
    }

    override fun loadData() {
        viewModel.loadLoginInit()
    }

    private fun setupWebView() {
        binding.webView.apply {
            setOnPageStartedListener { _, _, _ ->
                binding.stateLayout.setStateFromResult(Resource.loading(Unit))
            }
            setOnPageFinishedListener { _, _ ->
                binding.stateLayout.setStateFromResult(Resource.success(Unit))
            }
            // Each web error is tracked and shown as an error state. The code string is the
            // numeric error code, so errorCode -2 becomes "-2", and the description fills both
            // message fields.
            setOnErrorReceivedListener { _, _, error ->
                val errorMessage = error.description.toString()
                analyticsManager.trackEvent(ErrorEvent(errorMessage))
                binding.stateLayout.setStateFromResult(
                    Resource.error<Unit>(
                        Throwable(errorMessage),
                        details = ErrorDetails(error.errorCode.toString(), errorMessage, errorMessage)
                    )
                )
            }
        }
    }

    /**
     * The view parameter is unused. It exists only so the method reference matches the toolbar's
     * click listener signature.
     */
    private fun onBackClicked(view: View) {
        viewModel.navigateBack()
    }
}
