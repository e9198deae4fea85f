/*
 * Tags naming each analytics backend, returned by every implementation's analyticType.
 */
package com.allatia.tviz2x45.data.model.analytics

enum class AnalyticsType {
    TIMBER, FIREBASE, APPS_FLYER, APP_CENTER, APP_METRICA
}
