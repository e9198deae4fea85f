/*
 * Registers the embedded player screen with Dagger: a dagger-android injector for
 * PlayerEmbeddedFragment and a PlayerEmbeddedViewModel entry in the ViewModel map keyed by its
 * class. The view model is assembled in the companion from the statistics use case, the date
 * formatter and analytics. Nothing here is scoped, so each lookup builds fresh objects.
 */
package di

import androidx.lifecycle.ViewModel
import com.allatia.tviz2x45.domain.repository.ResourcesRepository
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.GetPlayerStatisticDataUseCase
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.presentation.playerembedded.PlayerEmbeddedFragment
import com.allatia.tviz2x45.presentation.playerembedded.PlayerEmbeddedViewModel
import com.allatia.tviz2x45.util.DateFormatter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/** The screens of the embedded player: their fragments, which dagger-android injects, and their view models. */
@Module
abstract class PlayerModule {

    /**
     * Dagger generates a subcomponent for this fragment, looked up by its exact class.
     */
    @ContributesAndroidInjector
    abstract fun playerEmbeddedFragment(): PlayerEmbeddedFragment

    /**
     * Companion providers are static, so Dagger can call them without instantiating the abstract
     * module.
     */
    companion object {

        /**
         * Each call builds a new use case from the two repositories supplied by the graph.
         */
        @Provides
        fun getPlayerStatisticDataUseCase(userRepository: UserRepository, resourcesRepository: ResourcesRepository) =
            GetPlayerStatisticDataUseCase(userRepository, resourcesRepository)

        /**
         * The map holds a provider, so each lookup under this key constructs a new view model.
         */
        @Provides @IntoMap @ViewModelKey(PlayerEmbeddedViewModel::class)
        fun playerEmbeddedViewModel(
            getPlayerStatisticDataUseCase: GetPlayerStatisticDataUseCase,
            dateFormatter: DateFormatter,
            analyticsManager: AnalyticsManager,
        ): ViewModel = PlayerEmbeddedViewModel(getPlayerStatisticDataUseCase, dateFormatter, analyticsManager)
    }
}
