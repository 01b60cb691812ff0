package com.Dratevia.apkgiveltd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rewards.RewardsServer;

/**
 * The start command (not a test): starts the server replacement, opens SplashActivity as the
 * launcher would, lets its 1.5 s pass and prints the screen that opened.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        RewardsServer server = new RewardsServer(0);
        System.setProperty("rewards.server", "http://127.0.0.1:" + server.port());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        for (int i = 0; i < 500 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent opened = shadowOf(splash).getNextStartedActivity();
        System.out.println(opened == null ? "No screen opened" : opened.getComponent().getClassName().replaceAll(".*\\.", "") + " opened");
        server.stop();
    }
}
