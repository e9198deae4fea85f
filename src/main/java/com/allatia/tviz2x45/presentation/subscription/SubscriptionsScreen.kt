package com.allatia.tviz2x45.presentation.subscription

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.subscription.subscriptioninfo.SubscriptionInfoHost

/**
 * A screen that shows subscription pages ([com.allatia.tviz2x45.presentation.subscription.subscriptioninfo.SubscriptionInfoFragment]
 * as its children) and answers what happens on them: purchases, restores, errors and the way back from a
 * payment on the site.
 */
interface SubscriptionsScreen : SubscriptionInfoHost {
    val viewModel: SubscriptionsViewModel

    /** The activity the screen is shown in, while its view lives. */
    var primaryHost: AppCompatActivity?
    var secondaryHost: AppCompatActivity?
    val requiredContext: Context

    fun retryLoading() = viewModel.loadSubscriptions()
    fun showError(error: Resource.ErrorInfo)
    fun handlePurchaseRestore(result: Resource<Boolean>)
    fun onItemSelected(position: Int)
    fun onItemUnselected(position: Int)

    /** Keeps the activity of [fragment] as the host of the screen's dialogs. */
    fun observePurchaseEvents(fragment: Fragment) {
        primaryHost = fragment.activity as? AppCompatActivity
    }

    fun onPurchaseViewDestroyed() {
        primaryHost = null
        secondaryHost = null
    }

    /** The screen holds no work of its own to cancel before a new load. */
    fun clearDisposables() = Unit

    /** Tells that a purchase was restored; [onClose] runs when the user closes the message. */
    fun showPurchaseDialog(context: Context, onClose: () -> Unit) {
        AlertDialog.Builder(primaryHost ?: context)
            .setMessage(R.string.subscription_restore_success)
            .setPositiveButton(android.R.string.ok) { _, _ -> onClose() }
            .setOnCancelListener { onClose() }
            .show()
    }

    /** Reports the page that becomes selected and the one it replaces. */
    fun ViewPager2.registerPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        val callback = object : ViewPager2.OnPageChangeCallback() {
            private var selected = -1

            override fun onPageSelected(position: Int) {
                if (selected >= 0 && selected != position) onItemUnselected(selected)
                selected = position
                onItemSelected(position)
            }
        }
        registerOnPageChangeCallback(callback)
        return callback
    }

    override fun onOffersResult(result: Resource<Boolean>) = handlePurchaseRestore(result)

    override fun onError(error: Resource.ErrorInfo) = showError(error)

    override fun onChannelClick(channelId: Int) = viewModel.openChannel(channelId)

    override fun onBroadcastClick(broadcastId: Int) = viewModel.openBroadcast(broadcastId)

    /** Back from a payment on the site: the subscriptions load again to show what was bought. */
    override fun onResumed() = retryLoading()
}
