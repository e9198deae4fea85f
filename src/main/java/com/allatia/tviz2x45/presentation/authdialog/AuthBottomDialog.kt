/*
 * Shows a bottom sheet asking the user to log in, with its description text picked by the target
 * passed in the navigation arguments. Pressing login maps that dialog target to the matching
 * LoginTarget and hands it to the shared view model, whose navigation commands the sheet observes.
 * Cancelling the sheet posts an empty fragment result under "return_from_auth_key" before the
 * default cancel handling runs.
 */
package com.allatia.tviz2x45.presentation.authdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.presentation.authdialog.AuthBottomDialogArgs
import com.allatia.tviz2x45.presentation.authdialog.AuthViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.databinding.FragmentAuthBottomDialogBinding
import com.allatia.tviz2x45.presentation.base.BaseBottomSheetDialogFragment
import com.allatia.tviz2x45.presentation.login.LoginTarget

class AuthBottomDialog :
    BaseBottomSheetDialogFragment(R.layout.fragment_auth_bottom_dialog) {
    private val binding: FragmentAuthBottomDialogBinding by viewBinding(FragmentAuthBottomDialogBinding::bind)
    private val viewModel: AuthViewModel by appViewModels()
    private val args: AuthBottomDialogArgs by navArgs()

    override fun setupObservers() {
        observeNavigationCommands(viewModel)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.loginButton.setOnClickListener {
            onLoginClick(it)
        }
        // The text comes from the target's descId, so each target shows its own explanation.
        binding.descriptionText.text = getString(args.target.descId)
    }

    /**
     * Intentionally a no-op; nothing extra is needed once the dialog exists.
     */
    override fun onDialogCreated() {}

    private fun onLoginClick(view: View) {
        val target = args.target
        viewModel.login(
            when (target) {
                AuthDialogTarget.BROADCAST -> LoginTarget.BROADCAST
                AuthDialogTarget.LIKE -> LoginTarget.LIKE
                AuthDialogTarget.INTERESTS -> LoginTarget.INTERESTS
            }
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        // The bundle is empty, so listeners learn only that the sheet was cancelled.
        setFragmentResult(
            "return_from_auth_key",
            bundleOf()
        )
        super.onCancel(dialog)
    }

    companion object
}
