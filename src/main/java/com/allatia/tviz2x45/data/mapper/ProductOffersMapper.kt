/*
 * Converts a server product-offer response into the app's ProductOffer. The public map keeps the
 * product as it is and sends each offer through the private overload, which copies the fields one
 * to one and converts the store, kind and resource enums by looking up their names.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.KindOffer
import com.allatia.tviz2x45.data.model.Offer
import com.allatia.tviz2x45.data.model.ProductOffer
import com.allatia.tviz2x45.data.model.ResourceOffer
import com.allatia.tviz2x45.data.model.Store
import com.allatia.tviz2x45.data.remote.model.ApiOffer
import com.allatia.tviz2x45.data.remote.model.ApiProductOffer

/** A product's offers from the server's shape into the app's; the enums match by name. */
class ProductOffersMapper {

    /**
     * The offers keep the server's order, and the product value is passed on unchanged.
     */
    fun map(dto: ApiProductOffer): ProductOffer = ProductOffer(dto.product, dto.offers.map(::map))

    /**
     * Enum valueOf throws IllegalArgumentException when a name has no same-named app constant, so
     * one such offer makes the whole product mapping fail rather than dropping that offer.
     */
    private fun map(dto: ApiOffer): Offer = Offer(
        id = dto.id,
        store = Store.valueOf(dto.store.name),
        sku = dto.sku,
        amount = dto.amount,
        name = dto.name,
        shortName = dto.shortName,
        kind = KindOffer.valueOf(dto.kind.name),
        resource = ResourceOffer.valueOf(dto.resource.name),
        discount = dto.discount
    )
}
