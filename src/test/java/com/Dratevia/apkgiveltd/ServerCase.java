package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rewards.RewardsServer;

/** Runs each test against a fresh server replacement on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerCase {

    protected RewardsServer server;

    @Before
    public void startServer() throws IOException {
        server = new RewardsServer(0);
        System.setProperty("rewards.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user the server holds, saved as signed in. */
    protected RewardsServer.User signedIn() {
        RewardsServer.User user = new RewardsServer.User();
        user.id = 1;
        user.name = "Ann";
        user.email = "ann@mail.com";
        user.password = "123456";
        server.users.add(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("savedata", 0).edit()
                .putString("USERID", "1").putString("NAME", "Ann").putString("EMAIL", "ann@mail.com").commit();
        return user;
    }

    /** Runs the main looper until done holds, while the server's answers arrive. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets the main looper's clock run, a second at a time, as a countdown steps. */
    protected static void passSeconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The class name of the screen the activity opened last, or null. */
    protected static String opened(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
