/*
 * Keeps one content server stub and its form log in static fields for the current test.
 * startServer replaces any running server and creates a new log file each time, so the log holds
 * only the posts made since that start. waitFor polls a condition while running main-looper tasks
 * until it holds or ten seconds pass.
 */
package com.sybevo.shows;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** Starts the content server stub for a test and waits for the app's background work. */
final class TestSupport {
    private static HttpServer server;
    private static File formLog;

    /** Also creates the manifest's Firebase init provider, which Robolectric leaves to the caller. */
    static String startServer(int port) throws IOException {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        stopServer();
        // A new temporary file per start keeps posts from an earlier server out of later checks.
        formLog = File.createTempFile("form", ".log");
        server = ContentServer.start(port, new File("stubs/data"), formLog);
        // For port 0 the system picks a free port, so the URL is built from the port actually
        // bound.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
            server.stop(0);
            server = null;
        }
    }

    static File formLog() {
        return formLog;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check runs the callbacks that background work posted to the main
            // thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // fail throws AssertionError, which ends the loop.
                fail("Timed out waiting");
            }
            // The short sleep gives background threads time between polls.
            Thread.sleep(10);
        }
    }
}
