package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends ServerCase {

    private SplashActivity splashAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(opened(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    @Test
    public void freshInstallOpensLogin() {
        SplashActivity splash = splashAfterDelay();
        assertEquals(LoginActivity.class.getName(), opened(splash));
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void savedUserOpensMainWhenTheServerKnowsItElseLogin() throws Exception {
        signedIn();
        SplashActivity splash = splashAfterDelay();
        waitFor(() -> opened(splash) != null);
        assertEquals(MainActivity.class.getName(), opened(splash));

        shadowOf(splash).clearNextStartedActivities();
        server.users.clear();
        SplashActivity unknown = splashAfterDelay();
        waitFor(() -> opened(unknown) != null);
        assertEquals(LoginActivity.class.getName(), opened(unknown));
    }
}
