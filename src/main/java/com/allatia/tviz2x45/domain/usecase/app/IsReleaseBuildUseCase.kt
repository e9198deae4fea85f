/*
 * Reports whether the running build is a release build, as the app info repository states it.
 */
package com.allatia.tviz2x45.domain.usecase.app

import com.allatia.tviz2x45.domain.repository.AppInfoRepository
import javax.inject.Inject

class IsReleaseBuildUseCase @Inject constructor(private val appInfoRepository: AppInfoRepository) {

    fun execute(): Boolean = appInfoRepository.isRelease
}
