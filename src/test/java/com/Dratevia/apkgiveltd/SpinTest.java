package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import rewards.RewardsServer;

public class SpinTest extends ServerCase {

    private SpinActivity openAt(String count) throws Exception {
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        waitFor(() -> spin.count.getText().toString().equals(count));
        return spin;
    }

    @Test
    public void aSpinEarnsTheWheelsValue() throws Exception {
        RewardsServer.User user = signedIn();
        SpinActivity spin = openAt("0/10");
        spin.startBtn.performClick();
        assertFalse(spin.startBtn.isEnabled());
        assertNotNull(spin.wheel.getAnimation());
        spin.currentRotation = 718;
        passSeconds(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Congratulation \n you win 18 point !", ((TextView) dialog.findViewById(R.id.point_show)).getText().toString());
        dialog.findViewById(R.id.collect_btn).performClick();
        passSeconds(5);
        waitFor(() -> spin.count.getText().toString().equals("1/10"));
        assertEquals(18, user.points);
        assertTrue(spin.startBtn.isEnabled());
    }

    @Test
    public void atTheLimitTheBonusCardPaysTheBonusAndStartsANewRound() throws Exception {
        RewardsServer.User user = signedIn();
        user.imp.put("spin", 10);
        SpinActivity spin = openAt("10/10");
        assertFalse(spin.startBtn.isEnabled());
        assertEquals(View.VISIBLE, spin.bonusCard.getVisibility());

        spin.bonusCard.performClick();
        waitFor(() -> spin.count.getText().toString().equals("0/10"));
        assertEquals(RewardsServer.BONUS, user.points);
        assertEquals(View.GONE, spin.bonusCard.getVisibility());
        assertTrue(spin.startBtn.isEnabled());
    }
}
