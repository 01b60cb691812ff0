package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import rewards.RewardsServer;

public class WatchTest extends ServerCase {

    private WatchActivity openAt(String count) throws Exception {
        WatchActivity watch = Robolectric.buildActivity(WatchActivity.class).setup().get();
        waitFor(() -> watch.countText.getText().toString().equals(count));
        return watch;
    }

    @Test
    public void watchingEarnsTheVideoAmount() throws Exception {
        RewardsServer.User user = signedIn();
        WatchActivity watch = openAt("0/10");
        watch.watchCard.performClick();
        assertFalse(watch.watchCard.isEnabled());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Congratulation \n you win 10 point !", ((TextView) dialog.findViewById(R.id.point_show)).getText().toString());
        dialog.findViewById(R.id.collect_btn).performClick();
        passSeconds(1);
        assertEquals(View.GONE, watch.taskTab.getVisibility());
        passSeconds(9);
        assertEquals(View.VISIBLE, watch.taskTab.getVisibility());
        waitFor(() -> watch.countText.getText().toString().equals("1/10"));
        assertEquals(RewardsServer.VIDEO_AMOUNT, user.points);
        assertTrue(watch.watchCard.isEnabled());
    }

    @Test
    public void atTheLimitTheBonusCardPaysTheBonusAndStartsANewRound() throws Exception {
        RewardsServer.User user = signedIn();
        user.imp.put("video", 10);
        WatchActivity watch = openAt("10/10");
        assertFalse(watch.watchCard.isEnabled());
        assertEquals(View.VISIBLE, watch.bonusCard.getVisibility());

        watch.bonusCard.performClick();
        waitFor(() -> watch.countText.getText().toString().equals("0/10"));
        assertEquals(RewardsServer.BONUS, user.points);
        assertEquals(View.GONE, watch.bonusCard.getVisibility());
        assertTrue(watch.watchCard.isEnabled());
    }
}
