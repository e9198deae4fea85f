package errors

import com.allatia.tviz2x45.data.Resource

/** A failed load whose content needs a subscription the user does not hold. */
class ErrorTypeSubscription(throwable: Throwable) : Resource.ErrorInfo(throwable)
