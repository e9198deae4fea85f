package com.allatia.tviz2x45.presentation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity
import com.allatia.tviz2x45.presentation.start.DeepLinkStartActivity
import kotlinbackend.KotlinBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.vellanix.playersdk.ui.PlayerFragment
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/** A copy of the start data in a new temporary folder, for a test's server stand-in to serve and write into. */
fun copyStartData(prefix: String): Path {
    val data = Files.createTempDirectory(prefix)
    val from = Paths.get("src/test/resources/start-data")
    Files.walk(from).use { paths ->
        paths.forEach { p: Path ->
            val dst = data.resolve(from.relativize(p).toString())
            if (Files.isDirectory(p)) Files.createDirectories(dst) else Files.copy(p, dst)
        }
    }
    return data
}

/** The settings of the player's statistics hosts. */
private val statisticsHosts = listOf("tviz.stats.url", "tviz.webcaster.url", "tviz.mediascope.url")

/** Starts [backend] on a free port and points the app's API and statistics settings at it (before the app is made: it reads the API setting at start). */
fun startStandIn(backend: KotlinBackend) {
    backend.start(0)
    System.setProperty("tviz.api.url", backend.baseUrl())
    statisticsHosts.forEach { System.setProperty(it, backend.baseUrl().trimEnd('/')) }
}

/** Stops [backend] and clears the app's API and statistics settings. */
fun stopStandIn(backend: KotlinBackend) {
    backend.stop()
    System.clearProperty("tviz.api.url")
    statisticsHosts.forEach(System::clearProperty)
}

/** The program opened by [link] as a link from outside opens it (onboarding done): DeepLinkStartActivity, then the MainActivity it starts. */
fun startByLink(link: String): MainActivity {
    OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true)
    val start = Robolectric.buildActivity(DeepLinkStartActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(start.get()).nextStartedActivity).setup().get()
}

/** The player's own fragment somewhere among the fragments of [fragments] (a screen's embedded player), or null. */
fun playerFragment(fragments: FragmentManager): PlayerFragment? = fragments.fragments.firstNotNullOfOrNull { f: Fragment ->
    f as? PlayerFragment ?: playerFragment(f.childFragmentManager)
}

/** Runs the main looper, its clock moving on, until [done] holds or 20 s have passed. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** The texts of the visible text views under [view]. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
