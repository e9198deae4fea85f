/*
 * Declares the root Dagger graph, built from the listed modules. Singleton-scoped providers in
 * those modules yield one instance per instance of this component, and inject(app) fills the
 * application's injected members.
 */
package di

import com.allatia.tviz2x45.MatchTvApplication
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/** The app's graph: the Application's applicationInjector() builds it with factory().create(app). */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        NetworkModule::class,
        DataModule::class,
        DomainModule::class,
        ViewModelModule::class,
        PresentationViewModelModule::class,
        FeedModule::class,
        TournamentModule::class,
        PlayerModule::class,
        CastModule::class,
        ScreensModule::class
    ]
)
interface AppComponent : AndroidInjector<MatchTvApplication> {

    /**
     * create(app) binds the given MatchTvApplication instance into the graph, and AppModule turns
     * that instance into the Application and Context bindings.
     */
    @Component.Factory
    interface Factory : AndroidInjector.Factory<MatchTvApplication>
}
