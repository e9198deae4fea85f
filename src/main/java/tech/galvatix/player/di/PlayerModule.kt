/*
 * Dagger module that builds the player's object graph from one application Context, with every
 * binding scoped as a singleton. UmaPlayerController wraps PlayerPresenter, which drives
 * UmaExoPlayer. UmaExoPlayer gets its media sources from MediaSourceHelper, which is built from
 * ContentParams, the HTTP and default data source factories, and a TrackChangeListener. One
 * UmaExoPlayerListener, EventManager, ComponentEventManager and DefaultBandwidthMeter are shared
 * by every consumer. Both the listener and ContentParams take handlers on the main looper, so
 * their callbacks run on the UI thread.
 */
package tech.galvatix.player.di

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import tech.galvatix.player.common.data.PlayerPreferencesImpl
import tech.galvatix.player.common.data.repository.ExoPlayerErrorCallback
import tech.galvatix.player.common.data.repository.PlayerCallbackHandler
import tech.galvatix.player.common.data.repository.UmaExoPlayer
import tech.galvatix.player.common.data.repository.UmaExoPlayerListener
import tech.galvatix.player.common.data.repository.UmaExoPlayerListenerImpl
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.common.domain.UmaErrorHandlingPolicy
import tech.galvatix.player.common.domain.content.ContentParams
import tech.galvatix.player.common.domain.content.MediaSourceHelper
import tech.galvatix.player.common.domain.content.MediaSourceHelperImpl
import tech.galvatix.player.common.domain.content.TrackChangeListener
import tech.galvatix.player.common.presentation.presenter.PlayerPresenter
import tech.galvatix.player.common.presentation.presenter.PlayerPresenterInput
import tech.galvatix.player.common.presentation.presenter.PlayerStateDelegate
import tech.galvatix.player.common.presentation.receiver.UmaFragmentLifecycleListener
import tech.galvatix.player.common.presentation.view.widget.UmaPlayerController
import tech.galvatix.player.pub.component.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventManager
import tech.galvatix.player.pub.view.IPlayerController
import tech.galvatix.player.uma.UmaProvider
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput

/**
 * The stored Context is reused by every provider that constructs Android or ExoPlayer objects, so
 * it should outlive the component.
 */
@Module
class PlayerModule(private val context: Context){

    @Provides
    @Singleton
    fun provideIBaseUmaPlayer(umaPlayer: UmaPlayerController): IPlayerController {
        return umaPlayer
    }

    @Provides
    @Singleton
    fun provideUmaPlayer(playerPresenterInput: PlayerPresenterInput): UmaPlayerController {
        return UmaPlayerController(context, playerPresenterInput)
    }

    @Provides
    @Singleton
    fun providePlayerPresenter(
        umaProvider: UmaProvider,
        eventManager: EventManager,
        componentEventManager: ComponentEventManager,
        visitor: UmaPlayerVisitor,
        playerStateDelegate: PlayerStateDelegate,
        umaExoPlayer: UmaExoPlayer): PlayerPresenterInput {
        // Subscribing before PlayerPresenter is constructed means the state delegate and the
        // visitor's listener see every event the presenter publishes. The spread operators pass
        // each event array as varargs.
        eventManager.apply {
            subscribe(playerStateDelegate, *playerStateDelegate.playerEvents)
            subscribe(visitor.getUmaEventListener(), *visitor.getEvents())
        }
        return PlayerPresenter(
            umaExoPlayer,
            context,
            umaProvider,
            eventManager,
            componentEventManager,
            visitor,
            playerStateDelegate)
    }

    @Provides
    @Singleton
    fun provideUmaExoPlayerListener(
        handler : Handler,
        callbackHandler: PlayerCallbackHandler,
        visitor: UmaPlayerVisitorInput,
        eventManager: EventManager,
        bandwidthMeter: DefaultBandwidthMeter,
        componentEventManager: ComponentEventManager,
        exoPlayerErrorCallback: ExoPlayerErrorCallback
    ): UmaExoPlayerListener {
        // Receives two distinct main-looper handlers: the one inside PlayerCallbackHandler and the
        // separate one from provideHandler.
        return UmaExoPlayerListenerImpl(callbackHandler.getHandler(),
            handler,
            eventManager,
            visitor,
            bandwidthMeter,
            componentEventManager,
            exoPlayerErrorCallback)
    }

    @Provides
    @Singleton
    fun providePlayerStateDelegate(): PlayerStateDelegate {
        return PlayerStateDelegate()
    }

    @Provides
    @Singleton
    fun provideExoPlayerErrorCallback(
        umaProvider: UmaProvider
    ): ExoPlayerErrorCallback {
        // UmaProvider itself serves as the error callback, so errors passed to
        // ExoPlayerErrorCallback by the listener or the player reach the provider.
        return umaProvider
    }

    @Provides
    @Singleton
    fun provideExoPlayer(
        mediaSourceHelper: MediaSourceHelper,
        bandwidthMeter: DefaultBandwidthMeter,
        umaExoPlayerListener: UmaExoPlayerListener,
        componentEventManager: ComponentEventManager,
        exoPlayerErrorCallback: ExoPlayerErrorCallback
    ): UmaExoPlayer {
        return UmaExoPlayer(
            context,
            bandwidthMeter,
            DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()),
            mediaSourceHelper,
            umaExoPlayerListener,
            componentEventManager,
            exoPlayerErrorCallback
        )
    }

    @Provides
    @Singleton
    fun provideUmaErrorHandlingPolicy(): UmaErrorHandlingPolicy {
        return UmaErrorHandlingPolicy()
    }

    /**
     * MediaSourceHelper and UmaExoPlayer both take UmaExoPlayerListener, and the singleton scope
     * makes them share one listener.
     */
    @Provides
    @Singleton
    fun provideMediaSourceHelper(
        contentParams: ContentParams,
        umaExoPlayerListener: UmaExoPlayerListener,
        umaErrorHandlingPolicy: UmaErrorHandlingPolicy
    ): MediaSourceHelper {
        return MediaSourceHelperImpl(
            contentParams,
            umaExoPlayerListener,
            umaErrorHandlingPolicy
        )
    }

    @Provides
    @Singleton
    fun provideHttpDataSourceFactory(
        defaultBandwidthMeter: DefaultBandwidthMeter,
        defaultHttpDataSourceFactory: DefaultHttpDataSourceFactory
    ) = DefaultDataSourceFactory(
        context,
        defaultBandwidthMeter,
        defaultHttpDataSourceFactory
    )

    @Provides
    @Singleton
    fun provideDefaultHttpDataSourceFactory(): DefaultHttpDataSourceFactory {
        // Util.getUserAgent combines the given name with the app's version and the Android release
        // into one user-agent string.
        val userAgent = Util.getUserAgent(context, "UmaPlayerAndroid")
        return DefaultHttpDataSourceFactory(userAgent)
    }

    @Provides
    @Singleton
    fun provideHandler(): Handler = Handler(context.mainLooper)

    @Provides
    @Singleton
    fun getDefaultDefaultBandwidthMeter(): DefaultBandwidthMeter {
        // One meter is shared by the player, the listener and the data source factory, so its
        // estimate reflects transfers from all of them.
        return DefaultBandwidthMeter.Builder(context).build()
    }

    @Provides
    @Singleton
    fun provideEventManager(): EventManager {
        // The presenter subscribes the state delegate and visitor to this instance, so every
        // publisher must use this same singleton.
        return EventManager()
    }

    @Provides
    @Singleton
    fun provideComponentEventManager(): ComponentEventManager {
        return ComponentEventManager()
    }

    @Provides
    @Singleton
    fun provideContentParams(
        callbackHandler: PlayerCallbackHandler,
        trackListener: TrackChangeListener,
        httpDataSourceFactory: DefaultHttpDataSourceFactory,
        defaultDataSourceFactory: DefaultDataSourceFactory
    ): ContentParams {
        // ContentParams gets both the raw HTTP factory and the wrapping default factory, together
        // with the callback handler's main-looper handler.
        return ContentParams(
            callbackHandler.getHandler(),
            trackListener,
            httpDataSourceFactory,
            defaultDataSourceFactory
        )
    }


    @Provides
    @Singleton
    fun provideTrackChangeListener(
        umaExoPlayerListener: UmaExoPlayerListener,
        visitor: UmaPlayerVisitorInput
    ): TrackChangeListener {
        // On completion the listener is notified first, then the visitor is run through accept
        // with itself as argument.
        return object : TrackChangeListener {
            override fun onComplete() {
                umaExoPlayerListener.onTrackChanged()
                visitor.accept(visitor)
            }
        }
    }

    @Provides
    @Singleton
    fun providePlayerCallbackHandler(): PlayerCallbackHandler {
        // Creates a main-looper Handler separate from the one provideHandler returns.
        return PlayerCallbackHandler(Handler(context.mainLooper))
    }

    @Provides
    @Singleton
    fun provideFragmentContainer(): ViewGroup {
        return FrameLayout(context).apply {
            // -1 is MATCH_PARENT in both dimensions, so the container fills its parent.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
        }
    }

    @Provides
    @Singleton
    fun provideUmaFragmentLifecycleListener(componentEventManager: ComponentEventManager, playerController: UmaPlayerController) = UmaFragmentLifecycleListener(componentEventManager )

    @Provides
    @Singleton
    fun providePlayerPreference(): PlayerPreferences {
        // Built through the newInstance factory rather than a constructor, using the module's
        // Context.
        return PlayerPreferencesImpl.newInstance(context)
    }
}
