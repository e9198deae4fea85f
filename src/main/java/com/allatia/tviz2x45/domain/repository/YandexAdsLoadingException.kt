/*
 * Reports a failed native ad load with the SDK's error code and description.
 */
package com.allatia.tviz2x45.domain.repository

class YandexAdsLoadingException(
    private val errorCode: Int,
    private val description: String,
) : Exception()
