/*
 * Runs a rewarded addition quiz whose limits and payouts come from the server. loadUserStatus
 * fetches the user's math counters and then enables either the submit button or the bonus card. A
 * correct answer below the limit opens a points dialog, and its collect button posts nextQuestion
 * on handler. From creation on, a poll runnable on pollHandler queues a math end request every
 * three seconds. The bonus card shows an AppLovin interstitial and queues a math start request.
 * The static start and end helpers, and the listener classes they build, all receive this activity
 * instance.
 */
package com.Dratevia.apkgiveltd;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import b.h.b.RequestHolder;

import core.app.support.LoadingDialogFragment;
import core.app.support.MathBonusAdClickListener;
import core.app.support.MathEndErrorListener;
import core.app.support.MathEndListener;
import core.app.support.MathEndRequest;
import core.app.support.MathStartErrorListener;
import core.app.support.MathStartListener;
import core.app.support.MathStartRequest;
import core.app.support.NextQuestionRunnable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MathActivity extends AppCompatActivity {

    public TextView mathText, timer, count;
    public EditText editBox;
    public Random random = new Random();
    /**
     * answer always holds firstNumber + secondNumber for the question on screen, and the submit
     * handler compares the typed value against it.
     */
    public int firstNumber, secondNumber, answer;
    public Button submitBtn;
    /**
     * handler carries only nextQuestion and pollHandler carries only the repeating poll, so each
     * can be cleared with its own removeCallbacks call.
     */
    public Handler handler = new Handler(), pollHandler = new Handler();
    public Dialog pointDialog;
    public Runnable nextQuestion, pollRunnable;
    /**
     * The counters and amounts stay 0 until the first loadUserStatus reply. A correct answer
     * before then takes the reload branch, because 0 >= 0.
     */
    public int secondsLeft, mathAmount, mathImpressions, adminMathImpressions, bonusAmount;
    public String userId;
    public InterstitialAd interstitialAd;
    public CardView bonusCard;
    public RelativeLayout taskTab;
    public LoadingDialogFragment loadingDialog;

    @Override
    public void onBackPressed() {
        // Both removals are needed. The poll runnable reposts itself every three seconds, so
        // without them end requests would keep going out until destroy.
        handler.removeCallbacks(nextQuestion);
        pollHandler.removeCallbacks(pollRunnable);
        startActivity(new Intent(MathActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Clearing the poll here stops end requests whichever way the activity is destroyed.
        pollHandler.removeCallbacks(pollRunnable);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math);

        SharedPreferences pref = getSharedPreferences("savedata", MODE_PRIVATE);
        // "0" is the fallback when no user is saved. It is sent as android_id in the status
        // request.
        userId = pref.getString("USERID", "0");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(nextQuestion);
                pollHandler.removeCallbacks(pollRunnable);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

        //ad list
        AudienceNetworkAds.initialize(this);
        // The ad is shown only if isAdLoaded is already true right after loadAd; after a show, a
        // fresh ad is created and loaded in its place.
        interstitialAd = new InterstitialAd(MathActivity.this, getString(R.string.facebook_interial));
        interstitialAd.loadAd();
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd = new InterstitialAd(MathActivity.this, getString(R.string.facebook_interial));
            interstitialAd.loadAd();
        }

        submitBtn = findViewById(R.id.submit_btn);
        mathText = findViewById(R.id.random_math);
        editBox = findViewById(R.id.editbox);
        count = findViewById(R.id.count);
        bonusCard = findViewById(R.id.bonus_card);
        timer = findViewById(R.id.timer);
        taskTab = findViewById(R.id.task_tab);

        // nextInt gives 0–19 and 0–8, so sums run 0–27. For example, 7 and 3 give answer 10 and
        // the text "7+3 = ?".
        firstNumber = random.nextInt(20);
        secondNumber = random.nextInt(9);

        answer = firstNumber + secondNumber;
        nextQuestion = new NextQuestionRunnable(this);

        loadUserStatus();

        mathText.setText(firstNumber + "+" + secondNumber + " = ?");

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks go in order: empty input, then a wrong value, then success. Only the
                // success path disables submit and clears the box.
                if (editBox.getText().toString().isEmpty()) {
                    editBox.setError("Fill up correctly");
                } else if (answer != Integer.parseInt(editBox.getText().toString())) {
                    editBox.setError("Wrong Answer");
                } else {
                    submitBtn.setEnabled(false);
                    secondsLeft = 4;
                    editBox.setText("");
                    // At or over the limit no dialog opens. The reload re-enables submit only if
                    // the server now reports a count below the limit, and otherwise shows the
                    // bonus card.
                    if (mathImpressions >= adminMathImpressions) {
                        loadUserStatus();
                    } else {
                        pointDialog = new Dialog(MathActivity.this);
                        pointDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Because the dialog can't be cancelled, the collect button is the only
                        // way to close it, and so the only path that posts nextQuestion.
                        pointDialog.setCancelable(false);
                        pointDialog.setContentView(R.layout.point_add_dialog);

                        TextView pointShow = pointDialog.findViewById(R.id.point_show);
                        pointShow.setText("Congratulation \n you win " + mathAmount + " point !");
                        Button collectBtn = pointDialog.findViewById(R.id.collect_btn);
                        collectBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Collecting shows an AppLovin interstitial, posts nextQuestion at
                                // once without a delay and then closes the dialog.
                                AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MathActivity.this), MathActivity.this).show();
                                handler.post(nextQuestion);
                                pointDialog.dismiss();
                            }
                        });
                        pointDialog.show();
                    }
                }
            }
        });

        loadingDialog = new LoadingDialogFragment();
        // The loading dialog is shown at creation and can't be cancelled by the user. Nothing in
        // this class dismisses it.
        loadingDialog.show(getSupportFragmentManager(), "LOADING");
        loadingDialog.setCancelable(false);

        // sends the math end request now and again every three seconds
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposting before the call keeps the loop alive whatever endMath does. The back
                // and toolbar handlers and onDestroy remove it.
                pollHandler.postDelayed(pollRunnable, 3000);
                endMath(MathActivity.this);
            }
        };
        // A plain post runs the first end request immediately; later runs follow every 3000 ms
        // through the repost inside run.
        pollHandler.post(pollRunnable);

        bonusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is visible only when loadUserStatus finds the limit reached. A tap
                // shows the interstitial, attaches the bonus click listener and queues a start
                // request.
                AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MathActivity.this), MathActivity.this);
                interstitialAdDialog.show();
                interstitialAdDialog.setAdClickListener(new MathBonusAdClickListener(MathActivity.this));
                startMath(MathActivity.this);
                // Disabling the card after the tap stops repeated taps from queuing more start
                // requests.
                bonusCard.setEnabled(false);
            }
        });

        findViewById(R.id.count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new instance with the same intent in place of this one.
                startActivity(getIntent());
                finish();
            }
        });

    }

    public final void loadUserStatus() {
        // POSTs the user id and reads four numeric fields that the server sends as strings. A
        // JSONException is only printed and keeps the earlier values, and the empty error listener
        // leaves the UI unchanged on network failure.
        StringRequest loadRequest = new StringRequest(StringRequest.Method.POST, "https://rewards.example/api/android/user_get_url.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);

                    mathImpressions = Integer.parseInt(object.getString("android_math_imp"));
                    adminMathImpressions = Integer.parseInt(object.getString("android_admin_math_imp"));
                    mathAmount = Integer.parseInt(object.getString("android_math_amount"));
                    bonusAmount = Integer.parseInt(object.getString("android_bonus_amount"));
                    // Shows done over limit; for example, 3 of 10 appears as "3/10".
                    count.setText(mathImpressions + "/" + adminMathImpressions);
                    // With 10/10 submit is disabled and the bonus card appears; with 3/10 submit
                    // is enabled and the card is hidden.
                    if (mathImpressions >= adminMathImpressions) {
                        submitBtn.setEnabled(false);
                        bonusCard.setVisibility(View.VISIBLE);
                    } else {
                        submitBtn.setEnabled(true);
                        bonusCard.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                // Volley sends the map returned by getParams as the form-encoded POST body.
                Map<String, String> parmas = new HashMap<>();
                parmas.put("android_api", "YOUR_API_KEY");
                parmas.put("android_id", userId);
                return parmas;
            }
        };
        RequestHolder.getInstance(MathActivity.this).addToRequestQueue(loadRequest);
    }

    public static void startMath(MathActivity mathActivity) {
        // Builds the start request with listeners bound to this activity; the method is static so
        // that helper classes can call it with the instance.
        MathStartRequest math_start = new MathStartRequest(mathActivity, Request.Method.POST, "https://rewards.example/api/android/math_start.php",
                new MathStartListener(mathActivity), new MathStartErrorListener(mathActivity));

        RequestHolder.getInstance(mathActivity).addToRequestQueue(math_start);
    }

    public static void endMath(MathActivity mathActivity) {
        // Each call queues a new end request whether or not the previous one has answered, so with
        // a three-second poll slow replies can overlap.
        MathEndRequest math_end = new MathEndRequest(mathActivity, Request.Method.POST, "https://rewards.example/api/android/math_end.php",
                new MathEndListener(mathActivity), new MathEndErrorListener(mathActivity));

        RequestHolder.getInstance(mathActivity).addToRequestQueue(math_end);
    }
}
