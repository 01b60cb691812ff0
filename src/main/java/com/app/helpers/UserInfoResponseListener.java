/*
 * Parses the points and the rate, both sent as strings. It stores points divided by rate as the
 * wallet balance and shows both values.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WalletActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the user's points and what they make in dollars, the unit the withdraw checks use. */
public class UserInfoResponseListener implements Response.Listener<String> {

    private final WalletActivity activity;

    public UserInfoResponseListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int points = Integer.parseInt(object.getString("android_points"));
            int rate = Integer.parseInt(object.getString("android_admin_point_rate"));
            // The cast makes this a double division: 500 points at rate 1000 gives 0.5, where int
            // division would give 0. A rate of 0 gives Infinity, or NaN when points is also 0.
            activity.balance = (double) points / rate;
            activity.amountText.setText(points + " Points");
            activity.convertAmountText.setText(activity.balance + " Dollar");
        } catch (JSONException e) {
            // When the JSON is bad, the balance and both texts keep their previous values.
            e.printStackTrace();
        }
    }
}
