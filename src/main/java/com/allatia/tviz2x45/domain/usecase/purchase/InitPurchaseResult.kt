package com.allatia.tviz2x45.domain.usecase.purchase

import com.android.billingclient.api.BillingFlowParams

/** What an initialised purchase needs to open the store's billing flow. */
data class InitPurchaseResult(
    val billingFlowParams: BillingFlowParams
)
