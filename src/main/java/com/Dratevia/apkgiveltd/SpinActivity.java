/*
 * Runs a rewarded prize wheel whose limits come from the server, with the same structure as the
 * math screen. loadUserStatus fetches the spin counters and enables either the start button or the
 * bonus card. A spin below the limit rotates the wheel image for 3.6 seconds, with a
 * SpinAnimationListener bound to the activity, and shows a StartApp ad. A poll runnable queues a
 * spin end request every three seconds until back, toolbar or destroy removes it. valueAtAngle
 * turns a wheel angle into one of 37 slice values.
 */
package com.Dratevia.apkgiveltd;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import b.h.b.RequestHolder;

import core.app.support.LoadingDialogFragment;
import core.app.support.SpinStartListener;
import core.app.support.SpinStartErrorListener;
import core.app.support.SpinStartRequest;
import core.app.support.SpinEndListener;
import core.app.support.SpinEndErrorListener;
import core.app.support.SpinEndRequest;
import core.app.support.SpinAnimationListener;
import core.app.support.SpinBonusAdClickListener;
import core.app.support.NextSpinRunnable;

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
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinActivity extends AppCompatActivity {

    public Button startBtn;
    public ImageView wheel;
    /**
     * Thirty-seven entries, the 11-value run from 30 down to 5 three times and then 30, 24, 20 and
     * 18. valueAtAngle indexes them by slice, so the count must stay at 37 to match its divisor.
     */
    public static final String[] wheelValues = {"30", "24", "20", "18", "13", "12", "11", "10", "8", "7", "5",
            "30", "24", "20", "18", "13", "12", "11", "10", "8", "7", "5",
            "30", "24", "20", "18", "13", "12", "11", "10", "8", "7", "5",
            "30", "24", "20", "18"};
    public static final Random random = new Random();
    /**
     * currentRotation is the end angle of the last spin, and previousRotation is where the next
     * spin starts. The counters stay 0 until the first status reply.
     */
    public int currentRotation = 0, previousRotation = 0, secondsLeft, spinImpressions, adminSpinImpressions, bonusAmount;
    public String userId;
    public Handler handler = new Handler(), pollHandler = new Handler();
    public Runnable endRunnable, pollRunnable;
    public Dialog dialog;
    public RelativeLayout taskTab;
    public TextView count, timer;
    public InterstitialAd interstitialAd;
    public LoadingDialogFragment loadingDialog;
    public Button bonusCard;

    @Override
    public void onBackPressed() {
        // The poll runnable reposts itself every three seconds, so it must be removed here or end
        // requests continue until destroy.
        handler.removeCallbacks(endRunnable);
        pollHandler.removeCallbacks(pollRunnable);
        startActivity(new Intent(SpinActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        pollHandler.removeCallbacks(pollRunnable);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        SharedPreferences pref = getSharedPreferences("savedata", MODE_PRIVATE);
        userId = pref.getString("USERID", "0");
        //ad list
        AudienceNetworkAds.initialize(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(endRunnable);
                pollHandler.removeCallbacks(pollRunnable);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

        wheel = findViewById(R.id.spin_wheel);

        //ad list
        AudienceNetworkAds.initialize(SpinActivity.this);
        AudienceNetworkAds.initialize(SpinActivity.this);
        // The ad is shown only if already loaded right after loadAd; after a show, a fresh ad is
        // loaded in its place.
        interstitialAd = new InterstitialAd(SpinActivity.this, getString(R.string.facebook_interial));
        interstitialAd.loadAd();
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd = new InterstitialAd(SpinActivity.this, getString(R.string.facebook_interial));
            interstitialAd.loadAd();
        }

        startBtn = findViewById(R.id.start);
        count = findViewById(R.id.count);
        bonusCard = findViewById(R.id.bonus_card);
        timer = findViewById(R.id.timer);
        taskTab = findViewById(R.id.task_tab);

        loadUserStatus();

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBtn.setEnabled(false);
                secondsLeft = 4;
                // At or over the limit there is no spin; the reload decides again whether start is
                // enabled.
                if (spinImpressions >= adminSpinImpressions) {
                    loadUserStatus();
                } else {
                    // With fillAfter the wheel rests at currentRotation, so starting from its
                    // value mod 360 keeps the wheel from jumping. For example, a last end of 900
                    // starts the next spin at 180; a draw of 280 ends it at 1000, a 820° turn.
                    previousRotation = currentRotation % 360;
                    // The end angle always falls in 720–1079, which is at least two full turns.
                    currentRotation = (random.nextInt(360) + 720);
                    RotateAnimation rotate = new RotateAnimation(previousRotation, currentRotation,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // A 3.6 s decelerating turn around the image centre; fillAfter keeps the final
                    // angle on screen after it ends.
                    rotate.setDuration(3600);
                    rotate.setFillAfter(true);
                    rotate.setInterpolator(new DecelerateInterpolator());
                    rotate.setAnimationListener(new SpinAnimationListener(SpinActivity.this));
                    wheel.startAnimation(rotate);

                    // A StartApp ad is loaded and shown on each spin below the limit.
                    StartAppAd startAppAd = new StartAppAd(SpinActivity.this);
                    startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                    startAppAd.showAd();
                }
            }
        });

        endRunnable = new NextSpinRunnable(this);

        loadingDialog = new LoadingDialogFragment();
        loadingDialog.show(getSupportFragmentManager(), "LOADING");
        loadingDialog.setCancelable(false);

        // sends the spin end request now and again every three seconds
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposting before the call keeps the loop alive whatever endSpin does. The back
                // and toolbar handlers and onDestroy remove it.
                pollHandler.postDelayed(pollRunnable, 3000);
                endSpin(SpinActivity.this);
            }
        };
        // The first end request goes out immediately; the repost inside run keeps it going every
        // 3000 ms.
        pollHandler.post(pollRunnable);

        bonusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap shows an AppLovin interstitial, attaches the spin bonus click listener,
                // queues a start request and disables the card so it can't be tapped again.
                AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(SpinActivity.this), SpinActivity.this);
                interstitialAdDialog.show();
                interstitialAdDialog.setAdClickListener(new SpinBonusAdClickListener(SpinActivity.this));
                startSpin(SpinActivity.this);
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
        // Same status call as the math screen, reading the spin counters and the bonus amount. A
        // JSONException keeps the old values, and a network error changes nothing.
        StringRequest loadRequest = new StringRequest(StringRequest.Method.POST, "https://rewards.example/api/android/user_get_url.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);

                    spinImpressions = Integer.parseInt(object.getString("android_spin_imp"));
                    adminSpinImpressions = Integer.parseInt(object.getString("android_admin_spin_imp"));
                    bonusAmount = Integer.parseInt(object.getString("android_bonus_amount"));
                    count.setText(spinImpressions + "/" + adminSpinImpressions);
                    // For example, 5/5 disables start and shows the bonus card, while 2/5 enables
                    // start and hides it.
                    if (spinImpressions >= adminSpinImpressions) {
                        startBtn.setEnabled(false);
                        bonusCard.setVisibility(View.VISIBLE);
                    } else {
                        startBtn.setEnabled(true);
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
                Map<String, String> parmas = new HashMap<>();
                parmas.put("android_api", "YOUR_API_KEY");
                parmas.put("android_id", userId);
                return parmas;
            }
        };
        RequestHolder.getInstance(SpinActivity.this).addToRequestQueue(loadRequest);
    }

    public static void startSpin(SpinActivity spinActivity) {
        SpinStartRequest spin_start = new SpinStartRequest(spinActivity, Request.Method.POST, "https://rewards.example/api/android/spin_start.php",
                new SpinStartListener(spinActivity), new SpinStartErrorListener(spinActivity));

        RequestHolder.getInstance(spinActivity).addToRequestQueue(spin_start);
    }

    public static void endSpin(SpinActivity spinActivity) {
        // Each poll tick queues a fresh end request whether or not the last one has answered.
        SpinEndRequest spin_end = new SpinEndRequest(spinActivity, Request.Method.POST, "https://rewards.example/api/android/spin_end.php",
                new SpinEndListener(spinActivity), new SpinEndErrorListener(spinActivity));

        RequestHolder.getInstance(spinActivity).addToRequestQueue(spin_end);
    }

    // maps a wheel angle to the value of the slice it falls in; the last slice spans 0 degrees
    public static String valueAtAngle(SpinActivity spinActivity, int angle) {
        String value = null;
        int index = 0;
        // The slice around 0° straddles the top, so an angle below half a slice (about 4.86°) is
        // moved up by 360. For example, 2 becomes 362.
        if (angle < (360f / 37f) / 2) {
            angle += 360;
        }
        do {
            // Slice index i covers [(2i+1)·h, (2i+3)·h), where h is half a slice width (360/37/2).
            // For example, 20° falls in i = 1 (about 14.6–24.3) and gives "24", and 362 falls in i
            // = 36 and gives "18".
            if (angle >= (1 + 2 * index) * ((360f / 37f) / 2) &&
                    angle < (3 + 2 * index) * ((360f / 37f) / 2)) {
                value = wheelValues[index];
            }
            index++;
        } while (value == null && index < 37);
        return value;
    }
}
