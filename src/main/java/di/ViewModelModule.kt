/*
 * Adds the factory binding and the app-wide view models to the same map that TournamentModule
 * fills, since Dagger joins the @IntoMap entries of every installed module into one map. The three
 * view models here are built by hand in companion @Provides methods, their arguments drawn from
 * the graph.
 */
package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allatia.tviz2x45.domain.repository.AppInfoRepository
import com.allatia.tviz2x45.domain.usecase.IsNeedShowAppUpdateScreenUseCase
import com.allatia.tviz2x45.domain.usecase.SplashUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.mainscreen.MainViewModel
import com.allatia.tviz2x45.presentation.navigation.Destinations
import com.allatia.tviz2x45.presentation.splash.SplashViewModel
import com.allatia.tviz2x45.presentation.start.DeepLinkViewModel
import com.allatia.tviz2x45.managers.DeepLinkManager
import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/** Every view model of the app, keyed by its class, and the factory that makes them. */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    companion object {

        /**
         * Arguments are passed in MainViewModel's constructor order, so a change to that
         * constructor must be matched here.
         */
        @Provides
        @IntoMap
        @ViewModelKey(MainViewModel::class)
        fun mainViewModel(
            analyticsManager: AnalyticsManager,
            isNeedShowAppUpdateScreenUseCase: IsNeedShowAppUpdateScreenUseCase,
            appInfoRepository: AppInfoRepository
        ): ViewModel = MainViewModel(analyticsManager, isNeedShowAppUpdateScreenUseCase, appInfoRepository)

        @Provides
        @IntoMap
        @ViewModelKey(SplashViewModel::class)
        fun splashViewModel(
            analyticsManager: AnalyticsManager,
            splashUseCase: SplashUseCase,
            destinations: Destinations
        ): ViewModel = SplashViewModel(analyticsManager, splashUseCase, destinations)
    
        /**
         * The Context comes from the graph, not from the screen, so the view model holds whichever
         * Context the component binds.
         */
        @Provides
        @IntoMap
        @ViewModelKey(DeepLinkViewModel::class)
        fun deepLinkViewModel(
            analyticsManager: AnalyticsManager,
            context: Context,
            deepLinkManager: DeepLinkManager
        ): ViewModel = DeepLinkViewModel(analyticsManager, context, deepLinkManager)
    }
}
