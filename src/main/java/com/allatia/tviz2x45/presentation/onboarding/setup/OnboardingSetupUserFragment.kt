/*
 * Runs the onboarding step where the user picks a username, accepts the terms, opts into offers
 * and optionally sets an avatar. User actions go straight to the view model, and the observers in
 * onBindViewModel turn its results into view updates, camera launches, error messages or a save
 * confirmation. Avatar capture goes through the AvatarViewHandler contract: this fragment supplies
 * the permission, camera and gallery launchers, and each result is handed back to the view model,
 * which publishes the bitmap to show. After a successful save, vm.onUserSaved receives the login
 * mode, and observeNavigation follows whatever navigation the view model then emits.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.widget.CompoundButton
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentOnboardingUserSetupBinding
import com.allatia.tviz2x45.domain.usecase.user.PhotoSelectionBottomDialogResult
import com.allatia.tviz2x45.extensions.enableTapToCloseKeyboard
import com.allatia.tviz2x45.extensions.hideKeyboard
import com.allatia.tviz2x45.extensions.showInfoSnackbar
import com.allatia.tviz2x45.extensions.showOpenAppSettingsDialog
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.login.LoginMode
import com.allatia.tviz2x45.presentation.utils.AvatarViewHandler
import com.allatia.tviz2x45.data.Resource.ErrorInfo
import errors.UiFieldError
import android.text.method.LinkMovementMethod
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.presentation.onboarding.setup.OnboardingSetupUserArgs
import com.allatia.tviz2x45.presentation.onboarding.setup.OnboardingSetupUserViewModel
import com.allatia.tviz2x45.presentation.plugins.NavigationPlugin
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.extensions.linkedText
import com.allatia.tviz2x45.extensions.resolveAttribute
import by.kirich1409.viewbindingdelegate.viewBinding

class OnboardingSetupUserFragment : BaseFragment(R.layout.fragment_onboarding_user_setup), AvatarViewHandler {
    private val binding by viewBinding(FragmentOnboardingUserSetupBinding::bind)
    private val vm: OnboardingSetupUserViewModel by appViewModels()
    private val args: OnboardingSetupUserArgs by navArgs()

    override val screenName = AppScreen.ONBOARDING_USER_SETTINGS.screenName

    override fun initPlugins() {
        super.initPlugins()
        addPlugin(NavigationPlugin(requireActivity()))
    }

    override fun onBindViewModel() {
        observeNavigation(vm)
        // Only Success results are used; the selection is passed to the AvatarViewHandler logic,
        // and any other state is ignored.
        observe(vm.photoSelectionResult) { it ->
            if (it is Resource.Success) {
                handleSelection(this, it.data)
            }
        }
        observe(vm.bitmapOfSelectedAvatar) { bitmap ->
            binding.avatarView.setAvatar(bitmap = bitmap)
        }
        // The view model supplies the Uri that TakePicture writes the photo into; an error is only
        // logged, so the user sees nothing.
        observe(vm.openCamera) { resource ->
            if (resource is Resource.Success) {
                takePictureLauncher.launch(resource.data)
            }
            if (resource is Resource.Error) {
                ErrorLogger.logError(resource.error.message)
            }
        }
        observe(vm.termsError) { hasError ->
            bindTermsError(hasError)
        }
        observe(vm.userData) { resource ->
            binding.nextButton.bindResult(resource)

            when (resource) {
                is Resource.Success -> vm.onUserSaved(args.loginMode)
                is Resource.Error -> showError(resource.error)
                else -> Unit
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        setupClickListeners()
        registerResultListeners(this)
        setupTermsCheckbox()

        // An empty callback tied to viewLifecycleOwner consumes back presses while this view
        // exists, but only in REGULAR_FLOW; other modes keep the default back behaviour.
        if (args.loginMode == LoginMode.REGULAR_FLOW) {
            // Disabling back navigation
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { }
        }
    }

    override fun loadData() {
        // No-op
    }

    override fun onCropResult(bitmap: Bitmap?) {
        vm.onAvatarCropped(bitmap)
    }

    override fun launchCamera() {
        vm.requestCamera()
    }

    override val cameraPermissionLauncher get() = requestPermissionLauncher

    fun getTakePictureLauncher() = takePictureLauncher

    override val galleryLauncher get() = galleryPickerLauncher

    override fun onPhotoSelectionResult(bundle: Bundle) {
        vm.handlePhotoSelectionBundle(bundle)
    }

    private fun bindTermsError(hasError: Boolean) {
        // The error tint is resolved from the theme attribute, and the normal tint is a fixed
        // color resource; both are loaded through getColorStateList.
        val tintColor = if (hasError) {
            requireContext().resolveAttribute(R.attr.colorError)
        } else {
            R.color.checkbox_background_tint_color
        }
        binding.termsCheckbox.buttonTintList = ContextCompat.getColorStateList(requireContext(), tintColor)
        // The label is reset to the default message on every call, because showError may have
        // replaced it with the server's message.
        binding.textViewTermsRequired.setText(R.string.setup_user_terms_required)
        binding.textViewTermsRequired.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    /**
     * Errors are shown in priority order: a username field error returns early, then a terms error
     * goes in the terms label, and anything else becomes a snackbar.
     */
    private fun showError(error: ErrorInfo) {
        ErrorLogger.logError(error.message)
        if (error is UiFieldError) {
            if (error.usernameError != null) {
                binding.textInputUsername.error = error.usernameError
                return
            }
        }

        if (error is UiFieldError && error.termsError != null) {
            binding.textViewTermsRequired.text = error.message
            binding.textViewTermsRequired.visibility = View.VISIBLE
        } else {
            showInfoSnackbar(error.message.orEmpty())
        }
    }

    /**
     * The launchers are created as property initializers, so they are registered while the
     * fragment is being constructed, which the Activity Result API requires to happen before the
     * fragment is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onCameraPermissionResult(granted)
        }

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            vm.requestCamera()
        } else {
            // After a denial, a false rationale flag usually means the user chose not to be asked
            // again, so only the settings dialog can help; otherwise nothing is shown.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showOpenAppSettingsDialog()
            }
        }
    }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isImageTaken ->
            onTakePictureResult(isImageTaken)
        }

    private val galleryPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            handleImageSelected(uri)
        }

    private fun setupTermsCheckbox() {
        with(binding) {
            termsCheckbox.text = requireContext().linkedText(
                R.string.setup_user_terms,
                R.string.setup_user_terms_link
            )
            // Linkify marks the links, and LinkMovementMethod makes them respond to taps inside
            // the checkbox label.
            Linkify.addLinks(termsCheckbox, Linkify.ALL)
            termsCheckbox.movementMethod = LinkMovementMethod.getInstance()
            termsCheckbox.setOnCheckedChangeListener(this@OnboardingSetupUserFragment::onTermsCheckedChanged)
        }
    }

    /**
     * The checked state is ignored, so the view model is notified on every toggle, whether the box
     * is checked or cleared.
     */
    private fun onTermsCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
        vm.onTermsChecked()
    }

    private fun setupClickListeners() {
        with(binding) {
            coordinatorLayout.enableTapToCloseKeyboard()
            avatarView.setOnClickListener(::onAvatarClicked)
            nextButton.setOnClickListener { onNextClicked(it) }
            // Shows the account text passed in through the navigation arguments.
            authorizedAsTextView.text = args.userData
        }
    }

    private fun onAvatarClicked(view: View) {
        vm.onAvatarClicked()
    }

    private fun onNextClicked(it: View) {
        with(binding) {
            // The username input view itself is passed, not its text, so the view model reads the
            // value it needs from the view.
            vm.saveUser(
                usernameText = textInputUsername,
                isTermsAccepted = termsCheckbox.isChecked,
                isExclusiveOffersAccepted = exclusiveOffersCheckbox.isChecked,
                bitmap = avatarView.getBitmap()
            )

            hideKeyboard()
        }
    }

    /**
     * A false result means no photo was saved to the Uri, for example when the user cancelled; it
     * is only logged.
     */
    private fun onTakePictureResult(isImageTaken: Boolean) {
        if (isImageTaken) {
            vm.onPictureTaken()
        } else {
            ErrorLogger.logError(Throwable("Image isn't taken"))
        }
    }

    /**
     * The Uri is null when the picker is dismissed without a choice; it is forwarded unchanged for
     * the view model to handle.
     */
    private fun handleImageSelected(uri: Uri?) {
        vm.handleImageUri(uri)
    }
}
