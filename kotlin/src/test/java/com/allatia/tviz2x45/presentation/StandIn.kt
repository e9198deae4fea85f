package com.allatia.tviz2x45.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinbackend.KotlinBackend
import org.robolectric.Shadows.shadowOf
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

/** Starts [backend] on a free port and points the app's API setting at it (before the app is made: it reads the setting at start). */
fun startStandIn(backend: KotlinBackend) {
    backend.start(0)
    System.setProperty("tviz.api.url", backend.baseUrl())
}

/** Stops [backend] and clears the app's API setting. */
fun stopStandIn(backend: KotlinBackend) {
    backend.stop()
    System.clearProperty("tviz.api.url")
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
