/*
 * Loads one product's offers from the API and turns the response result into a ProductOffer.
 */
package com.allatia.tviz2x45.domain.repository

import com.allatia.tviz2x45.data.model.ProductOffer
import com.allatia.tviz2x45.data.mapper.ProductOffersMapper
import com.allatia.tviz2x45.data.remote.ApiService

class OfferRepository(
    private val apiService: ApiService,
    private val productOffersMapper: ProductOffersMapper
) {
    suspend fun getOffersByProduct(productId: Int): ProductOffer {
        val response = apiService.getOffers(productId)
        // Only the response's result field is mapped; anything else in the response is ignored.
        return productOffersMapper.map(response.result)
    }
}
