/*
 * Backs the profile editor. The user load fills userState, and both the save button and the save
 * request compare against it and against the avatar bitmap recorded by updateAvatar. A new photo
 * comes from the gallery or the camera, goes to cropping and returns through updateBitmap. The
 * camera path first needs onCameraPermissionGranted to create the uri that onPictureTaken later
 * reads. Avatars are compared by object identity, not by pixels.
 */
package com.allatia.tviz2x45.presentation.editprofile

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.model.User
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.user.CreatePhotoUriUseCase
import com.allatia.tviz2x45.domain.usecase.user.GetUserUseCase
import com.allatia.tviz2x45.domain.usecase.user.PhotoSelectionBottomDialogResult
import com.allatia.tviz2x45.domain.usecase.user.UpdateUserUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.AvatarSelection
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.asUnit
import com.allatia.tviz2x45.presentation.utils.requireData
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * Edits the nickname and the avatar. Saving sends only what changed; the save button is enabled
 * while something differs from the loaded user.
 */
class EditProfileViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val createPhotoUriUseCase: CreatePhotoUriUseCase,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val userStateMutable = MutableLiveData<Resource<User>>()
    val userState: LiveData<Resource<User>> = userStateMutable

    private val saveResultMutable = SingleLiveEvent<Resource<Unit>>()
    val saveResult: LiveData<Resource<Unit>> = saveResultMutable

    private val isSaveEnabledMutable = MutableLiveData<Boolean>()
    val isSaveEnabled: LiveData<Boolean> = isSaveEnabledMutable

    private val photoSelectionResultMutable = SingleLiveEvent<Resource<PhotoSelectionBottomDialogResult>>()
    val photoSelectionResult: LiveData<Resource<PhotoSelectionBottomDialogResult>> = photoSelectionResultMutable

    private val bitmapMutable = MutableLiveData<Bitmap?>()
    val bitmap: LiveData<Bitmap?> = bitmapMutable

    private val photoUriMutable = SingleLiveEvent<Resource<Uri>>()
    val photoUri: LiveData<Resource<Uri>> = photoUriMutable

    /** The avatar as loaded, to tell a new one from it. */
    private var loadedAvatar: Bitmap? = null

    fun loadUser() {
        launchLoadData(userStateMutable, getUserUseCase.executeFlow(EmptyParams).requireData())
    }

    fun onNicknameChanged(nickname: String, avatar: Bitmap?) {
        // This is null until the user load succeeds, so before that any non-blank nickname counts
        // as changed.
        val user = (userState.value as? Resource.Success)?.data
        // Example: with loaded name "Ann", the text "Ann" and the loaded bitmap give false; the
        // text "Bo" or a new bitmap object gives true; the text "  " always gives false.
        isSaveEnabledMutable.value = nickname.isNotBlank() &&
            (nickname != user?.name || (avatar != null && avatar !== loadedAvatar))
    }

    /** The loaded avatar, drawn into a bitmap by the avatar view. */
    fun updateAvatar(avatar: Bitmap?) {
        // Kept apart from the bitmap LiveData so that a later cropped avatar can be told apart
        // from it.
        loadedAvatar = avatar
    }

    /** The cropped new avatar. */
    fun updateBitmap(avatar: Bitmap?) {
        bitmapMutable.value = avatar
    }

    fun onAvatarClicked() = navigate(AvatarSelection.photoSelectionDialog())

    fun handlePhotoResult(bundle: Bundle) {
        // When the bundle yields no selection, nothing is sent.
        AvatarSelection.selection(bundle)?.let { photoSelectionResultMutable.value = it }
    }

    fun onCameraPermissionGranted() {
        launchLoadData(photoUriMutable, createPhotoUriUseCase.executeFlow(EmptyParams).requireData())
    }

    /**
     * Reads the uri created by onCameraPermissionGranted; without a successful one, nothing
     * happens.
     */
    fun onPictureTaken() {
        (photoUri.value as? Resource.Success)?.data?.let { navigate(AvatarSelection.crop(it)) }
    }

    fun onPhotoUriSelected(uri: Uri?) {
        uri?.let { navigate(AvatarSelection.crop(it)) }
    }

    /** Sends the nickname when it changed and the avatar when a new one was chosen. */
    fun save(nicknameLayout: TextInputLayout, avatar: Bitmap?) {
        // Clears any error shown on the field by an earlier attempt.
        nicknameLayout.error = null
        // The text is trimmed, so "  Ann " compares as "Ann".
        val nickname = nicknameLayout.editText?.text?.toString()?.trim()
        val user = (userState.value as? Resource.Success)?.data
        // Example: with loaded name "Ann", the text "Ann" and the loaded bitmap give both fields
        // null; the text "Bo" with the loaded bitmap sends only the nickname "Bo".
        val params = UpdateUserUseCase.Params(
            nickname = nickname?.takeIf { it.isNotEmpty() && it != user?.name },
            avatar = avatar?.takeIf { it !== loadedAvatar }
        )
        launchLoadData(saveResultMutable, updateUserUseCase.executeFlow(params).asUnit())
    }

    fun navigateBack() = navigate(NavigationEvent.Back())
}
