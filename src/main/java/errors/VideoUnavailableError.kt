package errors

import com.allatia.tviz2x45.data.Resource
import com.allatia.tviz2x45.data.errors.ErrorDetails

/** A video check that the server answered "not found" (HTTP 404): there is no video to play. */
class VideoUnavailableError(throwable: Throwable, details: ErrorDetails? = null) : Resource.ErrorInfo(throwable, details)
