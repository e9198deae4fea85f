/*
 * Mutable Appearance whose skin color and thumbnail URL default to null.
 */
package tech.galvatix.player.uma.model

import tech.galvatix.player.pub.provider.model.Appearance

class UmaAppearance(
    override var skinColor: Int? = null,
    override var thumbnailImageUrl: String? = null
) : Appearance
