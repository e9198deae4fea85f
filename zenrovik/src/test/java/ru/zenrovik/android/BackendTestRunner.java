package ru.zenrovik.android;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import zenrovikbackend.ZenrovikBackend;

/**
 * Runs a test class with the backend stand-in on free local ports (over a copy of its data), started
 * before Robolectric creates App so the program's base URLs point at it.
 */
public class BackendTestRunner extends RobolectricTestRunner {
    private static ZenrovikBackend backend;

    public BackendTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            start();
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    private static synchronized void start() throws IOException {
        if (backend != null) return;
        Path data = Files.createTempDirectory("zenrovik-data");
        Path source = Paths.get("../stubs/zenrovik-backend/data");
        try (Stream<Path> files = Files.walk(source)) {
            files.forEach(p -> {
                try {
                    Path to = data.resolve(source.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(to);
                    else Files.copy(p, to);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        backend = new ZenrovikBackend(data);
        backend.start(0, 0);
        System.setProperty("zenrovik.backend", "http://127.0.0.1:" + backend.httpPort());
        System.setProperty("zenrovik.backend.ws", "http://127.0.0.1:" + backend.wsPort());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }
}
