package errors

import com.allatia.tviz2x45.data.Resource

/** The error of a setup step that names the field it belongs to: the nickname or the terms. */
class UiFieldError(
    throwable: Throwable,
    val usernameError: String? = null,
    val termsError: String? = null
) : Resource.ErrorInfo(throwable)
