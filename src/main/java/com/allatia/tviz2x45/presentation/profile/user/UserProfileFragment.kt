/*
 * Builds the user profile screen: avatar, name, selected interests, subscription status, devices,
 * smart TVs and social links, with each row handing navigation to the view model. onSetupLayout
 * wires views and click handlers to view model calls. onBindViewModel subscribes to the view
 * model's streams and turns each Resource into view state, row descriptions or logged errors.
 * loadData requests paired load and refresh calls. Logout goes through a confirmation dialog, and
 * the view model's logoutResult stream then drives a progress dialog and, on success, onLoggedOut.
 */
package com.allatia.tviz2x45.presentation.profile.user

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.SmartDevice
import com.allatia.tviz2x45.data.model.SubscriptionInfo
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.databinding.FragmentUserProfileBinding
import com.allatia.tviz2x45.extensions.addLinearSpaceItemDecoration
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.createProgressDialog
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.profile.SocialNetworkAdapter
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.allatia.tviz2x45.util.DateFormatter
import javax.inject.Inject
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.joinWithLastSeparator
import com.allatia.tviz2x45.presentation.profile.user.UserProfileViewModel

class UserProfileFragment : BaseFragment(R.layout.fragment_user_profile) {

    private var hasToolbar = false
    private var hasBackButton = false
    /**
     * The binding is obtained by binding the fragment's inflated view, so it can be read only
     * while that view exists; every use here sits in layout setup, click handlers or observers.
     */
    private val binding: FragmentUserProfileBinding by viewBinding(FragmentUserProfileBinding::bind)
    private val viewModel: UserProfileViewModel by appViewModels()
    /**
     * The injected adapter instance is attached to the socials list and later fed by the
     * socialNetworks observer; its click callback is set in setupSocials.
     */
    @Inject lateinit var socialNetworkAdapter: SocialNetworkAdapter
    @Inject lateinit var dateFormatter: DateFormatter

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.apply {
            setupToolbar()
            setupSocials()
            setupClickListeners()
            root.applyWindowInsets()
            // Retry re-runs only refreshUser, not the other nine requests made in loadData.
            stateView.setRetryMethod { viewModel.refreshUser() }
            buttonShowLogoutDialog.setOnClickListener { showLogoutDialog() }
        }
    }

    /**
     * The navigation icon goes back, and the edit_profile menu item calls editProfile and returns
     * true to mark the click as handled.
     */
    private fun setupToolbar(): MenuItem = binding.toolbar.run {
        setNavigationOnClickListener { viewModel.navigateBack() }
        menu.findItem(R.id.edit_profile)
            .setOnMenuItemClickListener {
                viewModel.editProfile()
                true
            }
    }

    private fun setupSocials() {
        binding.recyclerViewSocials.apply {
            adapter = socialNetworkAdapter.also {
                // Tapping a network opens its link with the fragment's context, without going
                // through the view model.
                it.onItemClick = { network ->
                    network.openLink(requireContext())
                }
            }
            addLinearSpaceItemDecoration(
                space = R.dimen.padding_12,
            )
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            viewEdit.setOnClickListener { viewModel.openEdit() }
            viewSubscription.setOnClickListener { viewModel.openSubscriptions() }
            viewInterests.setOnClickListener { viewModel.openInterests() }
            viewDevices.setOnClickListener { viewModel.openDevices() }
            viewSmartTv.setOnClickListener { viewModel.openSmartTv() }
            viewSettings.setOnClickListener { viewModel.openSettings() }
        }
    }

    /**
     * The positive button dismisses and then calls logout; the outcome arrives through the
     * logoutResult observer in onBindViewModel. The negative button only dismisses.
     */
    private fun showLogoutDialog() {
        AlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.logout_dialog_title))
            setMessage(getString(R.string.logout_dialog_description))
            setPositiveButton(getString(R.string.logout_dialog_exit)) { dialog, _ ->
                dialog.dismiss()
                viewModel.logout()
            }
            setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    override val isAnalyticsEnabled: Boolean get() = hasToolbar
    override fun isNestedInFragment(): Boolean = hasBackButton

    /**
     * Streams named refreshed* are observed only to log errors; the other streams drive what the
     * screen shows.
     */
    override fun onBindViewModel() {
        observeNavigation(viewModel)
        observeData(viewModel.user) { result ->
            binding.stateView.setStateFromResult(result)
            if (result is Resource.Success) {
                bindUser(result.data)
            }
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        observeData(viewModel.refreshedUser) { result ->
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        observeData(viewModel.socialNetworks) { result ->
            if (result is Resource.Loading) {
                // Titles are hidden while loading and shown again only for a non-empty Success; an
                // empty Success keeps them hidden and leaves the adapter's previous list
                // unchanged.
                binding.textViewSocialsTitle.visibility = View.GONE
                binding.textViewSocialsSubtitle.visibility = View.GONE
            }
            if (result is Resource.Success) {
                val socialNetworks = result.data
                if (socialNetworks.isNotEmpty()) {
                    binding.textViewSocialsTitle.visibility = View.VISIBLE
                    binding.textViewSocialsSubtitle.visibility = View.VISIBLE
                    socialNetworkAdapter.submitList(socialNetworks)
                }
            }
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        observeData(viewModel.refreshedSocialNetworks) { result ->
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        observeData(viewModel.refreshedSubscriptions) { result ->
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        observeData(viewModel.subscriptions) { result ->
            if (result is Resource.Success) {
                bindSubscriptions(result.data)
            }
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        observeData(viewModel.refreshedUserDevices) { result ->
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        observeData(viewModel.userDevices) { result ->
            if (result is Resource.Success) {
                bindUserDevices(result.data)
            }
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        observeData(viewModel.refreshedSmartDevices) { result ->
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        observeData(viewModel.smartDevices) { result ->
            if (result is Resource.Success) {
                bindSmartDevices(result.data)
            }
            if (result is Resource.Error) {
                ErrorLogger.log(result.error.message)
            }
        }
        // One progress dialog is created per binding pass and captured by the logout observer
        // below.
        val progressDialog = createProgressDialog(getString(R.string.loading_dialog_text))

        observeData(viewModel.logoutResult) { result ->
            progressDialog.handleResult(result)
            if (result is Resource.Success) {
                viewModel.onLoggedOut()
            }
            if (result is Resource.Error) {
                // orEmpty turns a null error message into empty snackbar text; the raw, possibly
                // null message is still logged.
                showErrorSnackbar(result.error.message.orEmpty())
                ErrorLogger.log(result.error.message)
            }
        }
    }

    /**
     * Requests come in load/refresh pairs for five data sets, but the order inside a pair varies:
     * refreshUser precedes loadUser, while loadSocialNetworks precedes refreshSocialNetworks.
     */
    override fun loadData() {
        viewModel.let {
            it.refreshUser()
            it.loadUser()
            it.loadSocialNetworks()
            it.refreshSocialNetworks()
            it.loadSubscriptions()
            it.refreshSubscriptions()
            it.refreshUserDevices()
            it.loadUserDevices()
            it.loadSmartDevices()
            it.refreshSmartDevices()
        }
    }

    private fun bindUser(user: User) {
        binding.apply {
            val avatar = user.image
            // The original URL is preferred and the thumbnail is the fallback; with no image, null
            // is passed together with the big avatar placeholder and a circle crop.
            imageViewAvatar.load(
                avatar?.originalUrl ?: avatar?.thumbUrl,
                R.drawable.ic_avatar_placeholder_big,
                requestOptions = RequestOptions.circleCropTransform(),
            )
            textViewName.text = user.name
            bindInterests(user)
        }
    }

    private fun bindInterests(user: User) {
        binding.apply {
            // Selected items from all interest groups are flattened in order and joined with ", ".
            // For example, groups [Sports selected, News not] and [Music selected] give "Sports,
            // Music"; with nothing selected the description is empty.
            user.interests.flatMap { it.items }.filter { it.isSelected }.joinToString { it.title }.also {
                viewInterests.setDescription(it)
            }
        }
    }

    private fun bindUserDevices(userDevices: List<UserDevice>) {
        binding.apply {
            // A device named Phone with model X1 becomes "Phone (X1)", one with a null model
            // becomes just its name, and devices are joined with ", ", e.g. "Phone (X1), Tablet".
            userDevices.joinToString(
                transform = {
                    "${it.name}${if (it.model == null) "" else " (${it.model})" }"
                }
            ).also {
                viewDevices.setDescription(it)
            }
        }
    }

    private fun bindSubscriptions(subscriptions: List<SubscriptionInfo>) {
        binding.apply {
            // Branches on how many subscriptions have a currentSubscription. With none, the text
            // lists the names of all subscriptions. With one, it shows that name and the formatted
            // expiry date. With more, it lists only the active names. For example, active A and B
            // plus inactive C give the "two" string with A and B joined by the last-separator
            // string.
            subscriptions.filter { it.currentSubscription != null }.also { activeSubscriptions ->
                when (activeSubscriptions.size) {
                    0 -> {
                        // joinWithLastSeparator puts the localized last separator between the
                        // final two names.
                        val names = subscriptions.joinWithLastSeparator(
                            lastSeparator = getString(R.string.profile_menu_last_separator),
                            transform = SubscriptionInfo::name,
                        )
                        getString(
                            R.string.profile_menu_subscription_subtitle_none,
                            names,
                        ).also {
                            viewSubscription.setDescription(it)
                        }
                    }
                    1 -> {
                        activeSubscriptions.first().let {
                            // This check lets currentSubscription be smart-cast to non-null so
                            // expiredAt can be read.
                            if (it.currentSubscription != null) {
                                getString(
                                    R.string.profile_menu_subscription_subtitle_one,
                                    it.name,
                                    dateFormatter.format(it.currentSubscription.expiredAt),
                                ).also { description ->
                                    viewSubscription.setDescription(description)
                                }
                            } else {
                                viewSubscription.setDescription("")
                            }
                        }
                    }
                    else -> {
                        val names = activeSubscriptions.joinWithLastSeparator(
                            lastSeparator = getString(R.string.profile_menu_last_separator),
                            transform = SubscriptionInfo::name,
                        )
                        getString(
                            R.string.profile_menu_subscription_subtitle_two,
                            names,
                        ).also {
                            viewSubscription.setDescription(it)
                        }
                    }
                }
            }
        }
    }

    private fun bindSmartDevices(smartDevices: List<SmartDevice>) {
        binding.apply {
            when (smartDevices.size) {
                // Zero devices gives the activation prompt instead of a count.
                0 -> getString(R.string.profile_menu_smart_tv_description_activate)
                else -> {
                    // The size is passed twice: first to pick the plural form, then as the format
                    // argument, so three devices choose the form for 3 and insert 3 into it.
                    resources.getQuantityString(
                        R.plurals.profile_menu_smart_tv_description,
                        smartDevices.size,
                        smartDevices.size,
                    )
                }
            }.also {
                viewSmartTv.setDescription(it)
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle.
         */
        fun newInstance() = UserProfileFragment()
    }
}
