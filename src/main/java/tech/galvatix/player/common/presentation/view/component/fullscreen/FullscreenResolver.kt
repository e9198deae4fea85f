package tech.galvatix.player.common.presentation.view.component.fullscreen

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventManager

internal object FullscreenResolver {
    /**
     * Предназначеный для получения дефолтного компонента фулскрина.
     *
     * @param context Контекст.
     * @param componentSurface Представление, отображающее полноэкранную версию видео.
     * @param eventManager Менеджер событий плеера.
     * @param playerPreferences Хранилище настроек плеера.
     * @param fullscreenRequireFun Функция, требуемая для кастомной реализации фулскрина.
     * @return Дефолтный компонент, если [fullscreenRequireFun] равен null, иначе кастомный компонент.
     */
    fun getFullscreenComponent(
        context: Context,
        componentSurface: View,
        eventManager: EventManager,
        playerPreferences: PlayerPreferences,
        fullscreenRequireFun: ((Boolean, Int, (Boolean) -> Unit) -> Unit)?
    ): Component? {
        // A supplied fullscreenRequireFun always wins, and the host then owns the fullscreen UI.
        // The default component needs a FragmentActivity to host its fragment, so any other
        // context yields null.
        return when {
            fullscreenRequireFun != null -> CustomFullscreenComponent(fullscreenRequireFun, eventManager)
            else -> (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                FullscreenComponent(componentSurface, eventManager, fragmentManager, playerPreferences)
            }
        }
    }
}
