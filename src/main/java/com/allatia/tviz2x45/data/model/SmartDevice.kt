/*
 * Device record matched by id for identity and by vendor, model and app version for content, so
 * the same id with a new app version counts as changed content.
 */
package com.allatia.tviz2x45.data.model

data class SmartDevice(
    val id: String,
    val vendor: String,
    val model: String,
    val appVersion: String
): Similarable<SmartDevice> {
    override fun isSameItem(other: SmartDevice): Boolean = other.id == id
    override fun hasSameContent(other: SmartDevice): Boolean =
        other.vendor == vendor && other.model == model && other.appVersion == appVersion
}
