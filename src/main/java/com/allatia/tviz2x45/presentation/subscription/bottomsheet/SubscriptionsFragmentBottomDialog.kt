/*
 * Shows one subscription's details in a bottom sheet and reports the purchase outcome back to
 * whoever opened it. Once the subscription list arrives, the entry whose id matches the navigation
 * argument is handed to a SubscriptionInfoFragment placed in the sheet's container. A successful
 * purchase or restore posts a boolean under "subscription_request_key" and then calls
 * viewModel.close(). Cancelling the sheet posts an empty bundle under
 * "subscription_dialog_closed_key" instead. List selection and deselection are forwarded by
 * position to the view model.
 */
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
import com.allatia.tviz2x45.presentation.subscription.SubscriptionsScreen
import com.allatia.tviz2x45.presentation.subscription.SubscriptionsFragmentArgs
import com.allatia.tviz2x45.presentation.subscription.SubscriptionsViewModel

class SubscriptionsFragmentBottomDialog :
    BaseBottomSheetDialogFragment(R.layout.fragment_subscriptions_bottom_dialog), SubscriptionsScreen {

    override val viewModel: SubscriptionsViewModel by appViewModels()
    private val binding by viewBinding(FragmentSubscriptionsBottomDialogBinding::bind)

    private val navArgs: SubscriptionsFragmentArgs by navArgs()

    override var primaryHost: AppCompatActivity? = null
    override var secondaryHost: AppCompatActivity? = null

    override val requiredContext: Context get() = requireContext()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).setExpandAtStart(true)

    /**
     * A restore that succeeds with true shows the purchase dialog and reports success only from
     * that dialog's callback. A success with false shows the generic restore error, an Error shows
     * its message or an empty toast, and any other state is ignored.
     */
    override fun handlePurchaseRestore(result: Resource<Boolean>) {
        when (result) {
            is Resource.Success -> {
                if (result.data) {
                    showPurchaseDialog(requireContext()) { finishWithResult(result.data) }
                } else {
                    showToast(getString(R.string.subscription_restore_error))
                }
            }

            is Resource.Error -> showToast(result.error.message.orEmpty())
            else -> Unit
        }
    }

    override fun onItemSelected(position: Int) {
        viewModel.selectSubscription(position)
    }

    override fun onItemUnselected(position: Int) {
        viewModel.deselectSubscription(position)
    }

    fun onDismissRequested() {
        dismiss()
    }

    override fun onDialogCreated() = Unit

    override fun setupObservers() {
        observeNavigationCommands(viewModel)
        observePurchaseEvents(this)
    }

    override fun showError(error: ErrorInfo) {
        showToast(error.message.orEmpty())
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The page needs the whole subscription: it is looked up by id in the list the server gives.
        viewModel.subscriptions.observe(viewLifecycleOwner) { result ->
            val subscription = (result as? Resource.Success)?.data?.firstOrNull { it.id == navArgs.subscriptionId } ?: return@observe
            // This runs on every emission that contains the matching id, so each new success
            // replaces the child page with a fresh instance. A non-success result or a missing id
            // leaves whatever is already shown as it is.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentSubscriptions,
                    SubscriptionInfoFragment.newInstance(subscription, fromDialog = true),
                )
                .commit()
        }
        viewModel.loadSubscriptions()
    }

    override fun onDestroy() {
        onPurchaseViewDestroyed()
        super.onDestroy()
    }

    private fun finishWithResult(success: Boolean) {
        // The parent must listen on these exact key strings. Both callers in this class reach this
        // point only after a true result, so the value sent is always true.
        setFragmentResult("subscription_request_key", bundleOf("subscription_result_key" to success))
        viewModel.close()
    }

    fun onSuccess() {
        finishWithResult(true)
    }

    override fun onCancel(dialog: DialogInterface) {
        // This only runs when the dialog is cancelled. Android does not call onCancel for
        // dismiss(), so closing through onDismissRequested posts no closed key.
        setFragmentResult("subscription_dialog_closed_key", Bundle.EMPTY)
        super.onCancel(dialog)
    }

    /**
     * Only a success carrying true finishes the flow. A false success or any other state gives no
     * feedback here, unlike handlePurchaseRestore.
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
