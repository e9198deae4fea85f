/*
 * Shows the user's interests on a profile screen, lets them change the selection, and saves or
 * discards it through ProfileInterestsViewModel. onSetupLayout routes clicks from the interests
 * view, retry, discard and save buttons to the view model. onBindViewModel observes two streams:
 * the interests result drives button visibility, padding and the adapter list, and the user result
 * drives button states, error reporting and leaving the screen after a successful save.
 */
package com.allatia.tviz2x45.presentation.profile.interests

import android.os.Bundle
import androidx.core.view.isVisible
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Interest
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentProfileInterestsBinding
import com.allatia.tviz2x45.extensions.applyWindowInsets
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.presentation.onboarding.setup.interests.InterestsAdapter
import com.allatia.tviz2x45.presentation.navigation.ProfileUpdated
import com.allatia.tviz2x45.presentation.profile.interests.ProfileInterestsViewModel
import com.allatia.tviz2x45.logging.ErrorLogger
import org.greenrobot.eventbus.EventBus
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject

class ProfileInterestsFragment: BaseFragment(R.layout.fragment_profile_interests) {

    private val binding by viewBinding(FragmentProfileInterestsBinding::bind)
    private val viewModel by appViewModels<ProfileInterestsViewModel>()

    override val screenName: String = AppScreen.MY_INTERESTS.screenName

    @Inject
    lateinit var interestsAdapter: InterestsAdapter

    override fun onBindViewModel() {

        observeNavigation(viewModel)

        observeData(viewModel.interests) {
            binding.stateView.setStateFromResult(it)
            if (it is Resource.Success) {
                val interests = it.data

                // Both checks run over the full list, hidden interests included: save appears when
                // any interest has isSelectionChanged, and discard appears when any is selected.
                val showBottomButtons = interests.any { it.isSelectionChanged }
                binding.buttonProfileDiscard.isVisible = interests.any { it.isSelected }
                binding.buttonSave.isVisible = showBottomButtons

                // Bottom padding follows save-button visibility: interests_bottom_padding pixels
                // while it shows, 0 otherwise.
                binding.viewInterests.setPadding(
                    binding.viewInterests.paddingLeft,
                    binding.viewInterests.paddingTop,
                    binding.viewInterests.paddingRight,

                    if (showBottomButtons) resources.getDimensionPixelSize(R.dimen.interests_bottom_padding) else 0
                )

                // Only visible interests reach the adapter, although the button logic above also
                // counted hidden ones.
                interestsAdapter.submitList(interests.filter { it.isVisible })
            }
            if (it is Resource.Error) {
                ErrorLogger.log(it.error.message)
            }
        }

        observeData(viewModel.user) { result: Resource<User> ->
            binding.buttonProfileDiscard.isEnabled = result.isFinished

            // Loading results are not passed to bindResult, so the save button is rebound only for
            // finished states.
            if (!result.isLoading)
                binding.buttonSave.bindResult(result)

            // On success, ProfileUpdated is posted for EventBus subscribers, and the screen then
            // navigates exactly as the toolbar back action does.
            if (result is Resource.Success) {
                EventBus.getDefault().post(ProfileUpdated)

                viewModel.onNavigationClicked()
            }

            if (result is Resource.Error) {
                // The snackbar needs a non-null string, so a missing message becomes empty, while
                // the logger gets the raw message.
                showErrorSnackbar(result.error.message.orEmpty())

                ErrorLogger.log(result.error.message)
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {

        setupToolbar()

        binding.viewInterests.setup(
            adapter = interestsAdapter,
            onMoreClick = { viewModel.onBlockSelected(it) },
            onClick = { interest: Interest, isSelected: Boolean -> viewModel.onInterestSelected(interest, isSelected) }
        )

        // Retry and loadData both call refresh, which reloads the interests stream observed above.
        binding.stateView.setRetryMethod {
            viewModel.refresh()
        }

        binding.buttonProfileDiscard.setOnClickListener { viewModel.onDiscardClicked() }

        binding.coordinatorLayoutInterests.applyWindowInsets()

        binding.buttonSave.setOnClickListener {
            // The interests to save are read from the view's current state, not from the last list
            // emitted by the view model.
            val interests = binding.viewInterests.interests

            viewModel.onSaveClicked(interests)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onNavigationClicked()
        }

        toggleStatusBarColor(
            shouldUseScrolledColor = true,
            binding.appBarLayout,
            binding.collapsingToolbarLayout,
            binding.toolbar,
            binding.coordinatorLayoutInterests,
            scrolledColorRes = R.drawable.bg_onboarding_interests,
            null
        )
    }

    override fun onDestroyView() {
        // The app bar offset listener is removed before super.onDestroyView(), while the binding
        // can still be used.
        binding.appBarLayout.removeOnOffsetChangedListener(appBarLayoutListener)
        super.onDestroyView()
    }

    override fun loadData() {
        viewModel.refresh()
    }
}
