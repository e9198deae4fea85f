package com.allatia.tviz2x45.data.remote.model

/** An offer of a product as the server sends it. */
data class ApiOffer(
    val id: Int,
    val store: ApiStore,
    val sku: String,
    val amount: Int,
    val name: String,
    val shortName: String,
    val kind: ApiKindOffer,
    val resource: ApiResourceOffer,
    val discount: Int
)
