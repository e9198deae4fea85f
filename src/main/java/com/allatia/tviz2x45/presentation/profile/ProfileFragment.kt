/*
 * Hosts the profile screen as an empty container. On first creation it puts UserProfileFragment
 * into its child container when viewModel.isAuthorized() is true, and GuestProfileFragment
 * otherwise. It listens for an auth result and refreshes the view model when the result reports
 * success.
 */
package com.allatia.tviz2x45.presentation.profile

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.profile.guest.GuestProfileFragment
import com.allatia.tviz2x45.presentation.profile.user.UserProfileFragment
import com.allatia.tviz2x45.databinding.FragmentProfileBinding
import com.allatia.tviz2x45.presentation.profile.ProfileViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

	override fun isNestedInFragment(): Boolean = backButtonEnabled

	private val binding by viewBinding(FragmentProfileBinding::bind)

	private var backButtonEnabled = false

	override val screenName: String = AppScreen.PROFILE.screenName
	private val viewModel: ProfileViewModel by appViewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupContent(savedInstanceState)
	}

	override fun onBindViewModel() {
		observeNavigation(viewModel)
	}

	override fun onSetupLayout(savedInstanceState: Bundle?) {
		// The request key and bundle key must match the strings the sender uses. If the bundle
		// lacks the key, getBoolean returns false, so no refresh happens.
		setFragmentResultListener("auth_result_request_code") { _, bundle ->
			val isAuthSuccess = bundle.getBoolean("is_auth_success_key")
			if (isAuthSuccess) viewModel.refresh()
		}
	}

	override fun loadData() {
		// Nothing to do
	}

	// Private

	private fun setupContent(savedInstanceState: Bundle?) {
		// After recreation the child fragment manager restores the earlier child, so the
		// authorized or guest choice is not made again. Replacing it here would discard the
		// restored child's state.
		if (savedInstanceState == null) {
			childFragmentManager.beginTransaction()
				.replace(R.id.fragmentContainerProfile, createContentFragment())
				.commit()
		}
	}

	private fun createContentFragment(): BaseFragment {
		return if (viewModel.isAuthorized()) {
			UserProfileFragment.newInstance()
		} else {
			GuestProfileFragment.create()
		}
	}
}
