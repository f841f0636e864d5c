/*
 * Test helper: the stand-in API server on the port that the server_url resource names, started
 * once per test JVM with the seed data, and a wait that runs the main looper until a condition holds
 * (replies from the app's HTTP client reach the main thread through it).
 */
package com.smile.android;

import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

public final class TestApp {
    public static ApiServer server;

    private TestApp() {
    }

    /**
     * The test JVM's server (surefire runs each test class in a JVM of its own, so each class
     * starts from the seed alone).
     */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            // One test JVM at a time holds the server's port (the lock goes when the JVM ends).
            if (System.getProperties().get("test.apiserver.lock") == null) {
                System.getProperties().put("test.apiserver.lock", FileChannel.open(
                        Paths.get(System.getProperty("java.io.tmpdir"), "smile-apiserver-8080.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock());
            }
            // A server left by another Robolectric sandbox (another class loader) is stopped first.
            Object previous = System.getProperties().remove("test.apiserver.stop");
            if (previous instanceof Runnable) {
                ((Runnable) previous).run();
            }
            server = new ApiServer();
            server.seed(new File(TestApp.class.getResource("/seed.json").toURI()));
            server.start(8080);
            System.getProperties().put("test.apiserver.stop", (Runnable) server::stop);
        }
        return server;
    }

    /** Adds a user row to the server after its highest id; its username is "u" and its id. */
    public static int user(String name) throws Exception {
        int id = 1 + server().table("users").stream().mapToInt(u -> u.path("id").asInt()).max().orElse(1000);
        server().table("users").add(JsonNodeFactory.instance.objectNode().put("id", id).put("name", name).put("username", "u" + id));
        return id;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /**
     * Starts WorkManager the way Android does at process start, through the initializer provider
     * that the manifest registers (Robolectric creates providers only when they are used). Its
     * instance would outlive a test's application and leave new work enqueued, so each test's
     * application gets its own.
     */
    public static void workManager() {
        for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            try {
                Field field = WorkManagerImpl.class.getDeclaredField(instance);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.smile.android.workmanager-init");
    }
}
