package com.allatia.tviz2x45.data.model.analytics.params

/**
 * Wraps a session id as a String under session_id, unlike the Int ids.
 */
class SessionIdParam(id: String) : BaseAnalyticsParam<String>(id) {
    override val paramTitle = EventParamTitle.SESSION_ID
}
