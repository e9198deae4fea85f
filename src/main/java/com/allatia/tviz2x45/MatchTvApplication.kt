/*
 * Starts the app: Dagger builds its graph from this application and injects the fields below, then
 * onCreate runs the startup steps in a fixed order. Startup analytics go first, then resources
 * load, unfinished purchases are consumed and the ads SDK starts. Push setup is launched in the
 * background only from the process whose pid and name match this app.
 */
package com.allatia.tviz2x45

import android.app.ActivityManager

import com.allatia.tviz2x45.data.model.analytics.events.AppStartEvent
import com.allatia.tviz2x45.data.model.analytics.events.BaseAnalyticsEvent
import com.allatia.tviz2x45.data.model.analytics.events.FirstOpenEvent
import com.allatia.tviz2x45.domain.BillingHolder
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.managers.push.PushManager
import com.yandex.mobile.ads.common.MobileAds

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import di.DaggerAppComponent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.allatia.tviz2x45.data.storage.PreferencesStorage

import com.allatia.tviz2x45.domain.repository.AppInfoRepository
import com.allatia.tviz2x45.domain.repository.ResourcesRepository

class MatchTvApplication : DaggerApplication() {

    @Inject
    lateinit var configRepository: AppInfoRepository

    @Inject
    lateinit var resourcesRepository: ResourcesRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var billingHolder: BillingHolder

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var preferencesStorage: PreferencesStorage

    /**
     * Scope that runs the push SDK start on the Default dispatcher, off the main thread.
     */
    private val appScope = CoroutineScope(Dispatchers.Default)

    /**
     * Analytics must be initialized before trackEvent is called. AppStartEvent is sent on every
     * start, and FirstOpenEvent is added only while the stored flag is true. The flag is cleared
     * before sending, so on a first launch both events go out in one trackEvent call.
     */
    private fun trackStartupEvents() {
        analyticsManager.initialize()

        val events = mutableListOf<BaseAnalyticsEvent>(AppStartEvent())
        if (preferencesStorage.isFirstOpen()) {
            events.add(FirstOpenEvent())
            preferencesStorage.setFirstOpen(false)
        }
        analyticsManager.trackEvent(*events.toTypedArray())
    }

    private fun initResources() {
        resourcesRepository.load()
    }

    private fun initPushSdk() {
        val manager = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
        // When runningAppProcesses is null, push setup is skipped entirely.
        val processes = manager?.runningAppProcesses ?: return

        // The push SDK is only started from the application's main process
        for (process in processes) {
            val isMainProcess = process.pid == android.os.Process.myPid()
            val isPackageProcess = packageName == process.processName
            if (isMainProcess && isPackageProcess) {
                appScope.launch { pushManager.init() }
            }
        }
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.factory().create(this)
    }

    override fun onCreate() {
        // DaggerApplication injects the lateinit fields here, so every step below must run after
        // this call or it would read an uninitialized property.
        super.onCreate()

        trackStartupEvents()
        initResources()
        billingHolder.consumeUnfinished()
        MobileAds.initialize(this@MatchTvApplication) { onMobileAdsInitialized() }
        initPushSdk()
    }

    private fun onMobileAdsInitialized() {}
}
