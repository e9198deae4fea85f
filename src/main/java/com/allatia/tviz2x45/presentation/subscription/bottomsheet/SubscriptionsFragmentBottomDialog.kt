package com.allatia.tviz2x45.presentation.subscription.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.FragmentSubscriptionsBottomDialogBinding
import com.allatia.tviz2x45.extensions.showToast
import com.allatia.tviz2x45.presentation.base.BaseBottomSheetDialogFragment
import com.allatia.tviz2x45.presentation.subscription.subscriptioninfo.SubscriptionInfoFragment
import com.allatia.tviz2x45.data.Resource.ErrorInfo
import by.kirich1409.viewbindingdelegate.viewBinding
import yf.PurchaseFlow
import com.allatia.tviz2x45.presentation.subscription.SubscriptionsFragmentArgs
import zf.SubscriptionsViewModel

class SubscriptionsFragmentBottomDialog :
    BaseBottomSheetDialogFragment(R.layout.fragment_subscriptions_bottom_dialog), PurchaseFlow {

    override val viewModel: SubscriptionsViewModel by appViewModels()
    private val binding by viewBinding(FragmentSubscriptionsBottomDialogBinding::bind)

    private val navArgs: SubscriptionsFragmentArgs by navArgs()

    override var pendingHost: AppCompatActivity? = null
    override var hostRef: AppCompatActivity? = null

    override val hostContext: Context get() = requireContext()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).configureBottomSheet(true)

    /**
     * Only a successful restore that reports true starts the purchase. A false result shows the
     * restore error, and loading or other states are ignored.
     */
    override fun onRestoreResult(result: Resource<Boolean>) {
        when (result) {
            is Resource.Success -> {
                if (result.data) {
                    launchPurchase(requireContext()) { finishWithResult(result.data) }
                } else {
                    showToast(getString(R.string.subscription_restore_error))
                }
            }

            is Resource.Error -> showToast(result.error.message)
            else -> Unit
        }
    }

    override fun onSubscriptionSelected(position: Int) {
        viewModel.selectSubscription(position)
    }

    override fun onSubscriptionCleared(position: Int) {
        viewModel.clearSubscription(position)
    }

    override fun onDismissRequested() {
        dismissFlow()
    }

    override fun onDialogCreated() {
        observeNavigationCommands(viewModel)
        observeLifecycle(this)
    }

    override fun showError(error: ErrorInfo) {
        showToast(error.message)
    }

    /**
     * The info screen is hosted as a child fragment flagged as shown inside a bottom dialog.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentSubscriptions,
                SubscriptionInfoFragment.newInstance(navArgs.subscriptionId, isBottomDialog = true),
            )
            .commit()
    }

    /**
     * The flow is released before the base class tears the fragment down.
     */
    override fun onDestroy() {
        releaseFlow()
        super.onDestroy()
    }

    /**
     * Posts the outcome under "subscription_result_key" to listeners of
     * "subscription_request_key", then asks the view model to close.
     */
    private fun finishWithResult(success: Boolean) {
        setFragmentResult("subscription_request_key", bundleOf("subscription_result_key" to success))
        viewModel.close()
    }

    override fun onSuccess() {
        finishWithResult(true)
    }

    /**
     * Cancelling sends only a closed event with an empty bundle, under a key separate from the
     * purchase result.
     */
    override fun onCancel(dialog: DialogInterface) {
        setFragmentResult("subscription_dialog_closed_key", Bundle.EMPTY)
        super.onCancel(dialog)
    }

    /**
     * Only a successful purchase that reports true closes the dialog; false or error results leave
     * it open.
     */
    override fun onPurchaseResult(result: Resource<Boolean>) {
        when (result) {
            is Resource.Success -> {
                if (result.data) {
                    finishWithResult(result.data)
                }
            }

            else -> Unit
        }
    }

    companion object
}
