package com.allatia.tviz2x45.presentation.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.allatia.tviz2x45.presentation.base.BaseActivity
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.data.model.analytics.AppScreen


/**
 * Activity without its own UI that hands the incoming link to DeepLinkViewModel
 * and starts the activity it answers with.
 */
class DeepLinkStartActivity : BaseActivity() {

    private val viewModel: DeepLinkViewModel by lazy {
        viewModelProvider.get(DeepLinkViewModel::class.java)
    }

    // Source screen name
    private val source by lazy {
        // Falls back to the deep link screen name when the extra is absent, which includes
        // createIntent being called with a null source.
        intent.getStringExtra(EXTRA_SOURCE) ?: AppScreen.DEEPLINK.screenName
    }

    override fun observeNavigation() {
        // Only Launch is acted on; finishing right after starting the target keeps this activity
        // out of the back stack.
        viewModel.navigationEvents.observe(this) { event ->
            when(event){
                is NavigationEvent.Launch -> { startActivity(event.intent); finish() }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // intent.data is null when the intent carries no URI, and it is passed on as is.
        viewModel.handleDeepLink(intent.data, source)
    }

    companion object {
        private const val EXTRA_SOURCE = "extra_source"

        /**
         * Creates intent for deep link handling
         *
         * @param context Context to start from
         * @param uri Link to open
         * @param source Source screen name
         * @return Ready-to-use intent
         */
        fun createIntent(context: Context, uri: Uri?, source: String?): Intent =
            Intent(context, DeepLinkStartActivity::class.java).apply {
                data = uri
                putExtra(EXTRA_SOURCE, source)
            }
    }

}
