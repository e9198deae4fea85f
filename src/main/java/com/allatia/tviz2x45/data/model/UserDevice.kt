/*
 * Describes a device linked to the user. isSameItem matches devices by id, while hasSameContent
 * compares only name and model, so changes to type, os, appVersion or isCurrent still count as the
 * same content.
 */
package com.allatia.tviz2x45.data.model

data class UserDevice(
    val id: String,
    val name: String,
    val type: DeviceType?,
    val model: String?,
    val os: DeviceOs?,
    val appVersion: String?,
    var isCurrent: Boolean,
) : Similarable<UserDevice> {
    override fun hasSameContent(other: UserDevice): Boolean {
        return other.name == this.name && other.model == this.model
    }

    override fun isSameItem(other: UserDevice): Boolean {
        return other.id == this.id
    }
}
