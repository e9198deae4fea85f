package ru.zenrovik.android;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import zenrovikbackend.ZenrovikBackend;

/**
 * Runs a test class against the backend stand-in (stubs/zenrovik-backend) on free local ports, with a fresh copy
 * of its data folder (system property zenrovik.test.data). It starts before Robolectric creates App, so the
 * program's base URLs (zenrovik.backend, zenrovik.backend.ws) point at it.
 */
public class BackendStandInRunner extends RobolectricTestRunner {

    public BackendStandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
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
            ZenrovikBackend backend = new ZenrovikBackend(data);
            backend.start(0, 0);
            System.setProperty("zenrovik.test.data", data.toString());
            System.setProperty("zenrovik.backend", "http://127.0.0.1:" + backend.httpPort());
            System.setProperty("zenrovik.backend.ws", "http://127.0.0.1:" + backend.wsPort());
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }
}
