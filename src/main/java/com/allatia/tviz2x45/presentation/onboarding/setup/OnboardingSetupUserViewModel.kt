/*
 * Backs the new-user setup screen in three parts: picking an avatar, accepting the terms, and
 * saving the profile through SetupUserUseCase. The avatar path runs onAvatarClicked, then
 * handlePhotoSelectionBundle. Next come requestCamera and onPictureTaken, or handleImageUri, and
 * finally onAvatarCropped. The camera Uri is kept in openCamera between the request and the
 * capture. saveUser checks the input before any call and reports terms and nickname errors through
 * termsError and userData. onUserSaved then moves on to the interests step.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.domain.repository.ResourcesRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.user.CreatePhotoUriUseCase
import com.allatia.tviz2x45.domain.usecase.user.PhotoSelectionBottomDialogResult
import com.allatia.tviz2x45.domain.usecase.user.SetupUserUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.base.BaseViewModel
import com.allatia.tviz2x45.presentation.login.LoginMode
import com.allatia.tviz2x45.presentation.navigation.NavigationEvent
import com.allatia.tviz2x45.presentation.utils.AvatarSelection
import com.allatia.tviz2x45.presentation.utils.SingleLiveEvent
import com.allatia.tviz2x45.presentation.utils.asUnit
import com.allatia.tviz2x45.presentation.utils.requireData
import com.google.android.material.textfield.TextInputLayout
import errors.UiFieldError
import javax.inject.Inject

/** Setup of a new user: nickname, avatar, terms (required) and offers; then the interests. */
class OnboardingSetupUserViewModel @Inject constructor(
    private val setupUserUseCase: SetupUserUseCase,
    private val createPhotoUriUseCase: CreatePhotoUriUseCase,
    private val resourcesRepository: ResourcesRepository,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {

    private val photoSelectionResultMutable = SingleLiveEvent<Resource<PhotoSelectionBottomDialogResult>>()
    val photoSelectionResult: LiveData<Resource<PhotoSelectionBottomDialogResult>> = photoSelectionResultMutable

    private val bitmapOfSelectedAvatarMutable = MutableLiveData<Bitmap?>()
    val bitmapOfSelectedAvatar: LiveData<Bitmap?> = bitmapOfSelectedAvatarMutable

    /**
     * Also serves as state: onPictureTaken reads the last value back, so requestCamera must have
     * succeeded before a picture is taken.
     */
    private val openCameraMutable = SingleLiveEvent<Resource<Uri>>()
    val openCamera: LiveData<Resource<Uri>> = openCameraMutable

    private val termsErrorMutable = MutableLiveData<Boolean>()
    val termsError: LiveData<Boolean> = termsErrorMutable

    private val userDataMutable = SingleLiveEvent<Resource<Unit>>()
    val userData: LiveData<Resource<Unit>> = userDataMutable

    fun onAvatarClicked() = navigate(AvatarSelection.photoSelectionDialog())

    fun handlePhotoSelectionBundle(bundle: Bundle) {
        // If AvatarSelection cannot read the bundle, it yields null and the last result is left as
        // it was.
        AvatarSelection.selection(bundle)?.let { photoSelectionResultMutable.value = it }
    }

    fun requestCamera() {
        // The use case creates the Uri the camera is to write to, and openCamera receives it.
        launchLoadData(openCameraMutable, createPhotoUriUseCase.executeFlow(EmptyParams).requireData())
    }

    /**
     * Does nothing unless openCamera last held a Success with data. While loading, or after an
     * error, no crop screen opens.
     */
    fun onPictureTaken() {
        (openCamera.value as? Resource.Success)?.data?.let { navigate(AvatarSelection.crop(it)) }
    }

    fun handleImageUri(uri: Uri?) {
        // A null uri opens no crop screen.
        uri?.let { navigate(AvatarSelection.crop(it)) }
    }

    fun onAvatarCropped(bitmap: Bitmap?) {
        // Passing null clears the avatar. saveUser takes its bitmap from the caller, not from this
        // value.
        bitmapOfSelectedAvatarMutable.value = bitmap
    }

    fun onTermsChecked() {
        // Only clears the flag; saveUser raises it again if the terms are still unchecked.
        termsErrorMutable.value = false
    }

    /** Nothing is sent until the terms are accepted and a nickname is given. */
    fun saveUser(
        usernameText: TextInputLayout,
        isTermsAccepted: Boolean,
        isExclusiveOffersAccepted: Boolean,
        bitmap: Bitmap?
    ) {
        // Cleared first so an error from an earlier attempt does not remain after a valid one.
        usernameText.error = null
        // The terms are checked before the nickname, so when both are missing only the terms error
        // shows.
        if (!isTermsAccepted) {
            termsErrorMutable.value = true
            return
        }
        // Surrounding whitespace is trimmed, and a missing EditText counts as empty. For example,
        // "  " becomes "" and is rejected below.
        val nickname = usernameText.editText?.text?.toString()?.trim().orEmpty()
        if (nickname.isEmpty()) {
            val message = resourcesRepository.getString(R.string.setup_user_username_required)
            // The error travels through userData the same way a save failure would, with
            // usernameError carrying the text meant for the field.
            userDataMutable.value = Resource.error(UiFieldError(IllegalArgumentException(message), usernameError = message))
            return
        }
        // termsAccepted can be a constant true because the unaccepted case has already returned
        // above.
        val params = SetupUserUseCase.Params(
            bitmap = bitmap,
            nickname = nickname,
            termsAccepted = true,
            subscribeNews = isExclusiveOffersAccepted
        )
        // userData holds Resource<Unit>, so the screen learns whether the save worked but gets no
        // saved data.
        launchLoadData(userDataMutable, setupUserUseCase.executeFlow(params).asUnit())
    }

    /**
     * The interests screen reads loginMode under "loginMode" through OnboardingInterestsArgs, and
     * it decides where that screen goes after saving.
     */
    fun onUserSaved(loginMode: LoginMode) =
        navigate(NavigationEvent.Navigate(R.id.onboardingInterestsFragment, bundleOf("loginMode" to loginMode)))
}
