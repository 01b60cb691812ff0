/*
 * Handles the server's answer to a withdrawal by enabling the button again and showing the message
 * from the response.
 */
package com.app.helpers;

import android.widget.Toast;

import com.Dratevia.apkgiveltd.WalletActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawResponseListener implements Response.Listener<String> {

    private final WalletActivity activity;

    public WithdrawResponseListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The button is enabled before parsing, so it comes back even when the body is not valid
        // JSON.
        activity.withdrawButton.setEnabled(true);
        try {
            Toast.makeText(activity, new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // A body that is not JSON, or one with no message, shows no toast.
            e.printStackTrace();
        }
    }
}
