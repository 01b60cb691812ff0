package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Spinner;

import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rewards.RewardsServer;

public class WalletTest extends ServerCase {

    private RewardsServer.User user;
    private WalletActivity wallet;

    @Before
    public void openWithTwelveDollars() throws Exception {
        user = signedIn();
        user.points = 12000;
        wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitFor(() -> wallet.balance != null);
    }

    private void withdraw(int method, String account, String amount) {
        ((Spinner) wallet.findViewById(R.id.spinner)).setSelection(method);
        shadowOf(Looper.getMainLooper()).idle();
        wallet.accountEditText.setText(account);
        wallet.pointEditText.setText(amount);
        wallet.withdrawButton.performClick();
    }

    @Test
    public void showsTheBalanceAndAfterAMistakeSendsTheRequest() throws Exception {
        assertEquals("12000 Points", wallet.amountText.getText().toString());
        assertEquals("12.0 Dollar", wallet.convertAmountText.getText().toString());

        withdraw(0, "ann@pay.com", "10");
        assertEquals("Select Payment Method", ShadowToast.getTextOfLatestToast());
        withdraw(2, "", "10");
        assertEquals("Enter Account Address", wallet.accountEditText.getError().toString());
        assertTrue(wallet.withdrawButton.isEnabled());
        assertTrue(server.withdrawals.isEmpty());

        withdraw(2, "ann@pay.com", "10");
        waitFor(() -> wallet.withdrawButton.isEnabled());
        assertEquals("Withdraw request sent", ShadowToast.getTextOfLatestToast());
        assertEquals("{account=ann@pay.com, amount=10, email=ann@mail.com, method=Paypal, name=Ann}",
                new TreeMap<>(server.withdrawals.get(0)).toString());
        assertEquals(2000, user.points);
    }

    @Test
    public void anAmountUnderTheMinimumOrOverTheBalanceIsRefused() {
        withdraw(2, "ann@pay.com", "9.5");
        assertEquals(" Minimum payment request is 10.0 Dollar", wallet.minimumText.getText().toString());
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Note", shadowOf(note).getTitle().toString());

        withdraw(2, "ann@pay.com", "12.5");
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast());
        assertTrue(server.withdrawals.isEmpty());
    }

    @Test
    public void withoutTheBalanceAWithdrawIsRefused() throws Exception {
        server.stop();
        wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        withdraw(2, "ann@pay.com", "10");
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast());
    }
}
