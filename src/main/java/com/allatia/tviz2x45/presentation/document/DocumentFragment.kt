/*
 * Shows a document in a WebView under a toolbar, with a state view over it. The URL and title come
 * from navigation arguments. loadData passes the URL to the view model, and each value it emits on
 * url is loaded into the WebView. WebView page callbacks then move the state view through loading,
 * success and error. Errors are also tracked in analytics, and the retry action calls loadData
 * again.
 */
package com.allatia.tviz2x45.presentation.document

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.events.ErrorEvent
import com.allatia.tviz2x45.databinding.FragmentDocumentBinding
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.document.DocumentFragmentArgs
import com.allatia.tviz2x45.presentation.document.DocumentViewModel
import com.allatia.tviz2x45.data.errors.ErrorDetails
import javax.inject.Inject
import com.allatia.tviz2x45.data.Resource
import by.kirich1409.viewbindingdelegate.viewBinding

class DocumentFragment : BaseFragment(R.layout.fragment_document) {
    override val isAnalyticsEnabled: Boolean = false

    private val binding by viewBinding(FragmentDocumentBinding::bind)
    private val viewModel by appViewModels<DocumentViewModel>()
    private val navArgs by navArgs<DocumentFragmentArgs>()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onBindViewModel() {
        viewModel.observeNavigation()
        viewModel.url.observeData { url -> binding.webView.loadUrl(url) }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.applyWindowInsets()
        // Retry goes through the view model again rather than reloading the WebView directly, so
        // the URL still reaches the page through the url observer.
        binding.stateView.setRetryMethod { loadData() }
        setupToolbar()
        setupWebView()
    }

    override fun onDestroyView() {
        binding.webView.run {
            // Runs before super.onDestroyView, while the binding's WebView can still be reached.
            stopLoading()
            installWebViewClient()
        }
        super.onDestroyView()
    }

    override fun loadData() {
        viewModel.loadDocument(navArgs.url)
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            setNavigationOnClickListener { viewModel.navigateBack() }
            title = navArgs.title
        }
    }

    private fun setupWebView() {
        binding.run {
            // Every page start, including a later navigation inside the WebView, puts the state
            // view back to loading until the matching finish or error.
            webView.setOnPageStartedListener { _, _, _ ->
                stateView.setStateFromResult(Resource.Loading(Unit))
            }
            webView.setOnPageFinishedListener { _, _ ->
                stateView.setStateFromResult(Resource.Success(Unit))
            }
            webView.setOnErrorReceivedListener { _, _, error ->
                val errorText = error.description.toString()

                analyticsManager.trackEvent(
                    ErrorEvent(errorText)
                )
                // The error description serves as the Throwable message and as both text fields of
                // ErrorDetails, and the numeric errorCode is turned into the code string.
                stateView.setStateFromResult(
                    Resource.Error<Unit>(
                        Throwable(errorText),
                        errorDetails = ErrorDetails(error.errorCode.toString(), errorText, errorText)
                    )
                )
            }
        }
    }
}
