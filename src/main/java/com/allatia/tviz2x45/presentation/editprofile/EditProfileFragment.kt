/*
 * Screen for editing the user's nickname and avatar. The fragment forwards input, clicks and
 * activity results to EditProfileViewModel and renders what its streams emit: userState fills the
 * form, saveResult drives the save button and either goes back or shows the error, and
 * isSaveEnabled toggles saving. The avatar flow runs through AvatarViewHandler and the view model.
 * A granted camera permission leads the view model to emit a Uri on photoUri, which launches
 * takePictureLauncher, whose success calls onPictureTaken. Each new bitmap is also sent back with
 * the nickname so saving can be re-evaluated.
 */
package com.allatia.tviz2x45.presentation.editprofile

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowInsetsCompat
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.data.model.analytics.AppScreen
import com.allatia.tviz2x45.databinding.FragmentEditProfileBinding
import com.allatia.tviz2x45.extensions.doOnApplyWindowInsets
import com.allatia.tviz2x45.extensions.hideKeyboard
import com.allatia.tviz2x45.extensions.showErrorSnackbar
import com.allatia.tviz2x45.extensions.showKeyboard
import com.allatia.tviz2x45.extensions.showOpenAppSettingsDialog
import com.allatia.tviz2x45.presentation.base.BaseFragment
import com.allatia.tviz2x45.presentation.utils.AvatarViewHandler
import com.allatia.tviz2x45.data.Resource.ErrorInfo
import errors.ValidationErrorState
import com.allatia.tviz2x45.logging.ErrorLogger
import com.allatia.tviz2x45.data.Resource
import by.kirich1409.viewbindingdelegate.viewBinding
import com.allatia.tviz2x45.presentation.editprofile.EditProfileViewModel

class EditProfileFragment :
    BaseFragment(R.layout.fragment_edit_profile),
    AvatarViewHandler {

    override val screenName: String = AppScreen.PROFILE_EDIT.screenName

    private val viewModel: EditProfileViewModel by appViewModels()
    private val binding by viewBinding(FragmentEditProfileBinding::bind)

    /**
     * A denial for which no rationale can be shown opens the app settings dialog. A denial where a
     * rationale may still be shown does nothing here.
     */
    override val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            viewModel.onCameraPermissionGranted()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showOpenAppSettingsDialog()
        }
    }

    /**
     * TakePicture writes into the Uri that photoUri supplied to launch, so the view model reads
     * the photo itself in onPictureTaken. A cancelled or failed capture is only logged.
     */
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isPhotoTaken ->
        if (isPhotoTaken) {
            viewModel.onPictureTaken()
        } else {
            ErrorLogger.log(Throwable("Image isn't taken"))
        }
    }

    /**
     * GetContent yields a null Uri when the user backs out, and that null is passed on unchanged.
     */
    override val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.onPhotoUriSelected(uri)
    }

    /**
     * Kept in a field so onDestroyView can detach the same instance from the nickname field.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCropResult(bitmap: Bitmap?) {
        viewModel.updateBitmap(bitmap)
    }

    /**
     * Goes straight to the granted-permission path without asking for the camera permission.
     */
    override fun launchCamera() {
        viewModel.onCameraPermissionGranted()
    }

    override fun onPhotoSelectionResult(bundle: Bundle) {
        viewModel.handlePhotoResult(bundle)
    }

    override fun loadData() {
        viewModel.loadUser()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            var keyboardHeight: Int? = null
            // Keeps the nickname focused while the bottom inset differs from the first one seen (keyboard shown)
            root.doOnApplyWindowInsets { _, insets, _ ->
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom
                // The first bottom inset is taken as the keyboard-closed baseline. For example,
                // with a first inset of 48 the field takes focus when the keyboard lifts it to
                // 900, and it loses focus when it drops back to 48.
                if (keyboardHeight == null) keyboardHeight = imeHeight
                if (keyboardHeight == null || imeHeight != keyboardHeight) {
                    editTextEditProfileNickname.requestFocus()
                } else {
                    editTextEditProfileNickname.clearFocus()
                }
            }
            registerResultListeners(this@EditProfileFragment)

            stateViewEditProfile.setRetryMethod { loadData() }
            toolbarEditProfile.setNavigationOnClickListener { onBackClicked(it) }
            showKeyboard()
            avatarViewEditProfile.setOnClickListener { onPickAvatarClicked(it) }
            buttonEditProfileSave.setOnClickListener { onSaveClicked(it) }
            // Every keystroke sends the full text together with the avatar's current bitmap, so
            // the view model can judge both fields at once.
            textWatcher = object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onNicknameChanged(s.toString(), avatarViewEditProfile.getBitmap())
                }
            }.also(editTextEditProfileNickname::addTextChangedListener)
            // Returning true consumes every editor action, not just Done.
            editTextEditProfileNickname.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveProfile()
                }
                true
            }
        }
    }

    override fun onBindViewModel() = with(viewModel) {
        observeNavigation(this)
        // The state view shows loading, error or content from the same result. An error is only
        // logged here, and the retry button calls loadData.
        observeData(userState) { result ->
            binding.stateViewEditProfile.setStateFromResult(result)
            when (result) {
                is Resource.Loading -> {}
                is Resource.Error -> ErrorLogger.logMessage(result.error.message)
                is Resource.Success -> bindUser(result.data)
            }
        }
        // The save button reflects the in-flight result. Success leaves the screen, and any error
        // goes through showMessage.
        observeData(saveResult) { result ->
            binding.buttonEditProfileSave.bindResult(result)
            when (result) {
                is Resource.Loading -> {}
                is Resource.Error -> showMessage(result.error)
                is Resource.Success -> viewModel.navigateBack()
            }
        }
        observeData(isSaveEnabled) {
            binding.buttonEditProfileSave.isEnabled = it
        }
        observeData(photoSelectionResult) { result ->
            when (result) {
                is Resource.Loading -> {}
                is Resource.Error -> {}
                is Resource.Success -> handleSelection(this@EditProfileFragment, result.data)
            }
        }
        // A new avatar bitmap is sent with the current nickname, so the view model decides whether saving is enabled.
        observeData(bitmap) {
            binding.avatarViewEditProfile.setAvatar(bitmap = it)
            viewModel.onNicknameChanged(binding.editTextEditProfileNickname.text.toString(), it)
        }
        // A successful Uri starts the camera, writing into that Uri. This is the second step after
        // the permission is granted.
        observeData(photoUri) { result ->
            when (result) {
                is Resource.Loading -> {}
                is Resource.Error -> ErrorLogger.logMessage(result.error.message)
                is Resource.Success -> takePictureLauncher.launch(result.data)
            }
        }
    }

    override fun onDestroyView() {
        // Detached before super so that binding is still reachable.
        binding.editTextEditProfileNickname.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    private fun onBackClicked(view: View) {
        viewModel.navigateBack()
    }

    private fun onSaveClicked(view: View) {
        saveProfile()
    }

    private fun onPickAvatarClicked(view: View) {
        viewModel.onAvatarClicked()
    }

    /**
     * The nickname is filled only when the field is empty, so reloading the user does not
     * overwrite text already typed. A loaded remote avatar is converted to a bitmap and handed to
     * the view model, so that it later counts as the current image.
     */
    private fun bindUser(data: User) = with(binding) {
        if (editTextEditProfileNickname.text.isNullOrEmpty()) {
            editTextEditProfileNickname.append(data.name)
        }
        data.image?.let { avatar ->
            avatarViewEditProfile.setAvatar(
                avatar = avatar,
                onSuccess = { drawable ->
                    viewModel.updateAvatar(drawable.toBitmap())
                }
            )
        }
    }

    private fun saveProfile() {
        hideKeyboard()
        // The TextInputLayout itself is passed along with the avatar's bitmap.
        viewModel.save(binding.textInputLayoutEditProfile, binding.avatarViewEditProfile.getBitmap())
    }

    /**
     * A validation error that carries a message appears inline under the nickname field. Every
     * other error shows a snackbar, with a null message turned into empty text.
     */
    private fun showMessage(error: ErrorInfo) {
        ErrorLogger.logMessage(error.message)
        if (error is ValidationErrorState && error.validationMessage != null) {
            binding.textInputLayoutEditProfile.setError(error.validationMessage)
        } else {
            showErrorSnackbar(error.message.orEmpty())
        }
    }
}
