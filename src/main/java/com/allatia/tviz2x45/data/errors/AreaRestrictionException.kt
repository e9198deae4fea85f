package com.allatia.tviz2x45.data.errors

import com.allatia.tviz2x45.data.Resource

/** The video may not be shown in the viewer's area. */
class AreaRestrictionException(throwable: Throwable, details: ErrorDetails? = null) : Resource.ErrorInfo(throwable, details)
