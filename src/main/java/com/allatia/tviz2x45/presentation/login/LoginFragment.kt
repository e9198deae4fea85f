/*
 * Shows a web login page in a WebView and reports the outcome to whoever opened this screen.
 * callOperations asks the view model for the auth URL, and a successful loginInit result loads it
 * into the WebView. When the WebView is about to open a URL with a "ticket" query parameter, the
 * ticket goes to viewModel.login. A successful authResult is passed to authBroadcast with the
 * nav-arg login mode. authBroadcastResult then posts a success fragment result and navigates back,
 * while the back button steps through WebView history before posting a failure result.
 */
package com.allatia.tviz2x45.presentation.login

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.data.model.analytics.events.ErrorEvent
import com.allatia.tviz2x45.extensions.setStateTryAgain
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.databinding.FragmentLoginBinding
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.login.LoginFragmentArgs
import com.allatia.tviz2x45.presentation.login.LoginViewModel
import com.allatia.tviz2x45.data.Resource

class LoginFragment : BaseFragment(R.layout.fragment_login) {

    private val viewModel by appViewModels<LoginViewModel>()
    private val binding by viewBinding(FragmentLoginBinding::bind)
    private val navArgs by navArgs<LoginFragmentArgs>()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override val screenName = AppScreen.AUTHORIZATION.screenName

    override fun onBindViewModel() {
        observeNavigation(viewModel)
        // Silent results leave the state flipper unchanged, but the when below still reacts to
        // them, so a silent success still loads the URL.
        observe(viewModel.loginInit) { result ->
            if (!result.isSilent) {
                binding.stateViewFlipper.setStateFromResult(result)
            }
            when (result) {
                is Resource.Success -> binding.vWebView.loadUrl(result.data.authUrl)
                is Resource.Error -> ErrorLogger.log(result.error.throwable)
                else -> Unit
            }
        }
        observe(viewModel.authResult) { result ->
            if (!result.isSilent) {
                binding.stateViewFlipper.setStateFromResult(result)
            }
            when (result) {
                is Resource.Success -> viewModel.authBroadcast(result.data, navArgs.loginMode)
                is Resource.Error -> ErrorLogger.log(result.error.throwable)
                else -> Unit
            }
        }
        observe(viewModel.authBroadcastResult) {
            // The bundle returns the loginTarget it was opened with, so the listener can match the
            // result to its request. This path only ever reports success.
            setFragmentResult(
                AUTH_RESULT_REQUEST_CODE,
                bundleOf(
                    AUTH_TARGET to navArgs.loginTarget,
                    IS_AUTH_SUCCESS_KEY to true,
                ),
            )
            viewModel.navigateBack()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            // The screen starts in the try-again state, and retry reloads the auth URL through
            // callOperations. Once a ticket arrives, the retry method is replaced below.
            stateViewFlipper.setStateTryAgain()
            stateViewFlipper.setRetryMethod(::callOperations)
            activity
                ?.onBackPressedDispatcher
                ?.addCallback(viewLifecycleOwner) {
                    // Back first walks the WebView's page history. Only on its first page does
                    // back leave with IS_AUTH_SUCCESS_KEY false.
                    if (vWebView.canGoBack()) {
                        vWebView.goBack()
                    } else {
                        setFragmentResult(
                            AUTH_RESULT_REQUEST_CODE,
                            bundleOf(
                                AUTH_TARGET to navArgs.loginTarget,
                                IS_AUTH_SUCCESS_KEY to false,
                            ),
                        )
                        viewModel.navigateBack()
                    }
                }
            vWebView.setOnPageStartedListener { _, _, _ ->
                stateViewFlipper.setStateFromResult(
                    Resource.loading(Unit),
                )
            }
            vWebView.setOnPageFinishedListener { _, _ ->
                stateViewFlipper.setStateFromResult(
                    Resource.success(Unit),
                )
            }
            // A page carrying a "ticket" query parameter is not loaded; the ticket is used to log in instead.
            vWebView.setShouldOverrideUrlLoadingListener { _, url ->
                if (url.isOpaque) return@setShouldOverrideUrlLoadingListener false
                // Returning false lets the URL load as usual. Returning true below stops it, so
                // the ticket page is never shown.
                val token = url.getQueryParameter("ticket") ?: return@setShouldOverrideUrlLoadingListener false
                stateViewFlipper.setStateFromResult(Resource.loading(Unit))
                // From now on, retry repeats login with the same ticket instead of reloading the
                // auth URL.
                stateViewFlipper.setRetryMethod {
                    viewModel.login(token)
                }
                viewModel.login(token)
                true
            }
            vWebView.setOnErrorReceivedListener { _, _, webResourceError ->
                val errorMessage = webResourceError.description.toString()
                // The error description is both tracked and shown as the flipper's error state.
                // The retry then uses whichever retry method is currently set.
                analyticsManager.trackEvent(ErrorEvent(errorMessage))
                stateViewFlipper.setStateFromResult(
                    Resource.error<Unit>(Throwable(errorMessage)),
                )
            }
        }
    }

    override fun onDestroyView() {
        // Loading is stopped and the client is reinstalled before super.onDestroyView, while the
        // binding is still reachable.
        binding.vWebView.stopLoading()
        binding.vWebView.installWebViewClient()
        super.onDestroyView()
    }

    override fun callOperations() {
        viewModel.loadAuthUrl()
    }

    companion object {
        /**
         * Result listeners must use this same request key to receive the bundle built above.
         */
        const val AUTH_RESULT_REQUEST_CODE = "auth_result_request_code"
        const val AUTH_TARGET = "auth_target"
        const val IS_AUTH_SUCCESS_KEY = "is_auth_success_key"
    }
}
