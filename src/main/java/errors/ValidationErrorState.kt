package errors

import com.allatia.tviz2x45.data.Resource

/** The error of a failed save whose answer names what is wrong with the input, shown under the field. */
class ValidationErrorState(throwable: Throwable, val validationMessage: String?) : Resource.ErrorInfo(throwable)
