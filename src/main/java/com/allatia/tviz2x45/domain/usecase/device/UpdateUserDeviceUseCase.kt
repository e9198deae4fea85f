/*
 * Records the running device in the stored device list when its details differ from the entry
 * flagged current. execute reads the stored list, and buildDeviceIfChanged builds a snapshot from
 * Build fields, app info and the device id; a null result ends the call early. Otherwise the
 * snapshot is sent to the repository, merged into the local list and the whole list is stored
 * again.
 */
package com.allatia.tviz2x45.domain.usecase.device

import android.os.Build
import com.allatia.tviz2x45.data.model.DeviceOs
import com.allatia.tviz2x45.data.model.DeviceType
import com.allatia.tviz2x45.data.model.UserDevice
import com.allatia.tviz2x45.domain.repository.AppInfoRepository
import com.allatia.tviz2x45.domain.repository.ResourcesRepository
import com.allatia.tviz2x45.domain.repository.UserDeviceRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary

class UpdateUserDeviceUseCase(
    private val devicesRepository: UserDeviceRepository,
    private val storeUserDevicesUseCase: StoreUserDevicesUseCase,
    private val getStoredUserDevicesUseCase: GetStoredUserDevicesUseCase,
    private val appInfoRepository: AppInfoRepository,
    private val resourcesRepository: ResourcesRepository,
) : UseCaseUnary<EmptyParams, Unit>() {

    override suspend fun execute(params: EmptyParams) {
        // A null stored list counts as empty, and the mutable copy lets the merge below edit it
        // before it is stored.
        val userDevices = getStoredUserDevicesUseCase.execute(EmptyParams).userDevices?.toMutableList() ?: mutableListOf()
        val userDevice = buildDeviceIfChanged(userDevices) ?: return

        // If this call throws, execution stops before the store, so the stored list stays as it
        // was.
        devicesRepository.addUserDevice(userDevice)
        // Entries are matched by id only. Every entry with that id is replaced, and the
        // device is appended when none matches.
        userDevices.find { isSameDevice(it, userDevice) }?.let {
            userDevices.replaceAll { existingDevice ->
                if (isSameDevice(existingDevice, userDevice)) userDevice else existingDevice
            }
        } ?: userDevices.add(userDevice)

        // Stores the whole list, so entries for other devices are written back unchanged.
        storeUserDevicesUseCase.execute(StoreUserDevicesUseCase.Params(devices = userDevices))
    }

    private fun buildDeviceIfChanged(userDevices: List<UserDevice>): UserDevice? {
        // Null when no stored entry is current, for example on an empty list, so the snapshot
        // differs and is sent.
        val currentDevice = userDevices.find { it.isCurrent }

        // The snapshot always has isCurrent set to true, like the entry it is compared with.
        val resultDevice = UserDevice(
            id = resourcesRepository.getDeviceId(),
            model = Build.MODEL,
            type = if (appInfoRepository.isTablet()) DeviceType.TABLET else DeviceType.MOBILE,
            name = Build.DEVICE,
            os = DeviceOs.ANDROID,
            appVersion = appInfoRepository.appVersion,
            isCurrent = true,
        )

        // Compares with the entry flagged current, not the one with the same id. Any change in
        // model, type, name or version counts.
        return if (resultDevice != currentDevice) {
            resultDevice
        } else {
            null
        }
    }

    /**
     * Other fields are ignored, so an entry with an older version but the same id is replaced
     * rather than duplicated.
     */
    private fun isSameDevice(device: UserDevice, other: UserDevice): Boolean {
        return device.id == other.id
    }
}
