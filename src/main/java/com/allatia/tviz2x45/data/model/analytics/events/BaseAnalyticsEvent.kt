/*
 * Defines the common form of an analytics event: a name, a parameter Bundle filled by subclass
 * constructors through addParam, and decorator and type lists that subclasses may override.
 */
package com.allatia.tviz2x45.data.model.analytics.events

import android.os.Bundle
import com.allatia.tviz2x45.data.model.analytics.AnalyticsType
import com.allatia.tviz2x45.data.model.analytics.EventName
import com.allatia.tviz2x45.data.model.analytics.decorators.EventDecoratorType
import com.allatia.tviz2x45.data.model.analytics.params.BaseAnalyticsParam
import com.allatia.tviz2x45.data.model.analytics.AnalyticsBundleUtils

abstract class BaseAnalyticsEvent {
    /**
     * Initialized by the base constructor, so it already exists when subclass init blocks call
     * addParam.
     */
    val eventParams = Bundle()

    open val decorators: List<EventDecoratorType> = listOf(EventDecoratorType.GLOBAL)
    open val types: List<AnalyticsType> = listOf(AnalyticsType.FIREBASE, AnalyticsType.APPS_FLYER, AnalyticsType.TIMBER)

    abstract val eventName: EventName

    /**
     * Subclasses call this from their init blocks to add their parameters.
     */
    protected fun addParam(param: BaseAnalyticsParam<*>) {
        AnalyticsBundleUtils.putParam(eventParams, param)
    }
}
