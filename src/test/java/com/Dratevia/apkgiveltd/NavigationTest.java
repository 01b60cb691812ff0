package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NavigationTest extends ServerCase {

    @Test
    public void backAndUpOpenMainAndStopPollingAndTheCountReopensTheScreen() throws Exception {
        signedIn();
        for (Class<? extends Activity> screen : new Class[]{MathActivity.class, SpinActivity.class, WatchActivity.class}) {
            for (int way = 0; way < 3; way++) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
                Activity activity = controller.get();
                shadowOf(activity).clearNextStartedActivities();
                if (way == 0) {
                    activity.onBackPressed();
                } else if (way == 1) {
                    Toolbar toolbar = activity.findViewById(R.id.toolbar);
                    for (int i = 0; i < toolbar.getChildCount(); i++) {
                        if (toolbar.getChildAt(i) instanceof ImageButton) {
                            toolbar.getChildAt(i).performClick();
                        }
                    }
                } else {
                    activity.findViewById(R.id.count).performClick();
                }
                assertEquals(way == 2 ? screen.getName() : MainActivity.class.getName(), opened(activity));
                assertTrue(activity.isFinishing());
                controller.pause().stop().destroy();
                Handler poll = (Handler) screen.getField("pollHandler").get(activity);
                assertFalse(poll.hasMessagesOrCallbacks());
            }
        }
    }
}
