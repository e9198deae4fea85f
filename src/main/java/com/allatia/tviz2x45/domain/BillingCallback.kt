package com.allatia.tviz2x45.domain

/** Told how a purchase update that [BillingHolder] handles goes. */
interface BillingCallback {
    fun onStart()
    fun onFinish(success: Boolean)
    fun onError(error: Exception)
}
