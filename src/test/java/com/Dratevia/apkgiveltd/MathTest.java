package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import rewards.RewardsServer;

public class MathTest extends ServerCase {

    private MathActivity openAt(String count) throws Exception {
        MathActivity math = Robolectric.buildActivity(MathActivity.class).setup().get();
        waitFor(() -> math.count.getText().toString().equals(count));
        return math;
    }

    private void answer(MathActivity math, String text) {
        math.editBox.setText(text);
        math.submitBtn.performClick();
    }

    @Test
    public void aRightSumEarnsTheMathAmountAndWrongOnesAreRefused() throws Exception {
        RewardsServer.User user = signedIn();
        MathActivity math = openAt("0/10");
        answer(math, String.valueOf(math.answer + 1));
        assertEquals("Wrong Answer", math.editBox.getError().toString());
        answer(math, "");
        assertEquals("Fill up correctly", math.editBox.getError().toString());
        assertTrue(math.submitBtn.isEnabled());

        answer(math, String.valueOf(math.answer));
        assertFalse(math.submitBtn.isEnabled());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Congratulation \n you win 5 point !", ((TextView) dialog.findViewById(R.id.point_show)).getText().toString());
        dialog.findViewById(R.id.collect_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, math.taskTab.getVisibility());
        passSeconds(4);
        assertEquals(View.VISIBLE, math.taskTab.getVisibility());
        assertEquals(math.firstNumber + "+" + math.secondNumber + " = ?", math.mathText.getText().toString());
        waitFor(() -> math.count.getText().toString().equals("1/10"));
        assertEquals(5, user.points);
        assertTrue(math.submitBtn.isEnabled());
    }

    @Test
    public void atTheLimitTheBonusCardPaysTheBonusAndStartsANewRound() throws Exception {
        RewardsServer.User user = signedIn();
        user.imp.put("math", 10);
        MathActivity math = openAt("10/10");
        assertFalse(math.submitBtn.isEnabled());
        assertEquals(View.VISIBLE, math.bonusCard.getVisibility());

        math.bonusCard.performClick();
        waitFor(() -> math.count.getText().toString().equals("0/10"));
        assertEquals(RewardsServer.BONUS, user.points);
        assertEquals(View.GONE, math.bonusCard.getVisibility());
        assertTrue(math.submitBtn.isEnabled());
    }
}
