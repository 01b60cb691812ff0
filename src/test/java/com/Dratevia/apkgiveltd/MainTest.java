package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTest extends ServerCase {

    @Test
    public void buttonsOpenTheirScreens() {
        int[] buttons = {R.id.math_btn, R.id.spin_btn, R.id.watch_btn, R.id.wallet_btn};
        Class<?>[] screens = {MathActivity.class, SpinActivity.class, WatchActivity.class, WalletActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
