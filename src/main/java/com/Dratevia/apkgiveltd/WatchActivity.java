/*
 * Runs the watch-to-earn screen. On open it shows a blocking loading dialog, starts several ad
 * SDKs, and asks the server for the user's watched count, watch limit, per-video reward and bonus
 * amount. While the user is under the limit, the watch card opens a reward dialog, and its collect
 * button shows an interstitial and posts countdownRunnable on handler. At the limit, the bonus
 * card appears instead, and tapping it sends a watch-start request. Separately, a poller on
 * pollHandler sends a watch-end request every 3 seconds until an exit path or onDestroy removes
 * it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import b.h.b.RequestHolder;

import com.app.helpers.AdClickListener;
import com.app.helpers.CountdownRunnable;
import com.app.helpers.WatchEndErrorListener;
import com.app.helpers.WatchEndRequest;
import com.app.helpers.WatchEndResponseListener;
import com.app.helpers.WatchStartErrorListener;
import com.app.helpers.WatchStartRequest;
import com.app.helpers.WatchStartResponseListener;
import core.app.support.LoadingDialogFragment;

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
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchActivity extends AppCompatActivity {

    /**
     * Replaced with a fresh, loading instance whenever the current one is shown in onCreate.
     */
    public InterstitialAd interstitialAd;
    public static final int INITIAL_VALUE = 0;

    public CardView watchCard, bonusCard;
    public RelativeLayout taskTab;
    public LoadingDialogFragment loadingDialog;
    public TextView timerText, countTimerText, countText;
    public Dialog pointDialog;

    public Runnable countdownRunnable;
    /**
     * The countdown and the poller use separate handlers, so each can be cancelled on its own.
     * Both are bound to the thread that constructs the activity.
     */
    public Handler handler = new Handler();
    public Handler pollHandler = new Handler();
    /**
     * Reset to 9 on every watch tap, before the limit check.
     */
    public int secondsLeft;

    public String userId;
    /**
     * Only fetchWatchLimits sets these. They are zero until its reply arrives, so a watch tap
     * before then sees 0 >= 0 and refetches instead of offering a reward.
     */
    public int watchedCount, videoReward, adminVideoLimit, bonusAmount;
    public Runnable watchEndPoller;

    @Override
    public void onBackPressed() {
        // Both runnables are removed so that neither keeps firing for a finished activity.
        handler.removeCallbacks(countdownRunnable);
        pollHandler.removeCallbacks(watchEndPoller);
        Intent i = new Intent(this,MainActivity.class);
        startActivity(i);
        finish();

    }

    @Override
    public void onDestroy() {
        // Without this removal, the self-reposting poller would keep running and keep a reference
        // to this activity after it is destroyed.
        pollHandler.removeCallbacks(watchEndPoller);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch);

        SharedPreferences settings = getSharedPreferences("savedata", MODE_PRIVATE);
        userId = settings.getString("USERID", "0");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handler.removeCallbacks(countdownRunnable);
                pollHandler.removeCallbacks(watchEndPoller);
                Intent i = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(i);
                finish();

            }
        });

        // The dialog is made non-cancelable so the user cannot dismiss it while setup runs.
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.show(getSupportFragmentManager(), "LOADING");
        loadingDialog.setCancelable(false);
        UnityAds.initialize(this, getString(R.string.unityGameID));
        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();

        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd();

        AudienceNetworkAds.initialize(this);

        interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interial));
        interstitialAd.loadAd();
        // The ad is shown only if it already reports loaded at this point; after showing, a new
        // instance starts loading for later.
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();

            interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interial));
            interstitialAd.loadAd();
        }


        // This can run before the views below are looked up, because the reply is delivered in a
        // later callback, after onCreate has finished.
        fetchWatchLimits();

        watchCard = findViewById(R.id.watch_btn_card);
        bonusCard = findViewById(R.id.bonus_card);
        timerText = findViewById(R.id.timer);
        taskTab = findViewById(R.id.task_tab);


        countdownRunnable = new CountdownRunnable(this);
        countText = findViewById(R.id.count);
        countTimerText = findViewById(R.id.count_timer);

        watchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is disabled at once. Only a fetchWatchLimits reply that finds the user
                // under the limit enables it again.
                watchCard.setEnabled(false);
                secondsLeft = 9;
                // At the limit, for example 10 watched of 10, the tap only refreshes the counts
                // and card states and grants nothing.
                if (watchedCount >= adminVideoLimit) {
                    fetchWatchLimits();
                } else {

                    pointDialog = new Dialog(WatchActivity.this);
                    pointDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    pointDialog.setCancelable(false);
                    pointDialog.setContentView(R.layout.point_add_dialog);
                    TextView point_showTxt = pointDialog.findViewById(R.id.point_show);
                    // The reward shown is the videoReward from the most recent fetch.
                    String message = "Congratulation \n you win " + videoReward + " point !";
                    point_showTxt.setText(message);

                    pointDialog.findViewById(R.id.collect_btn).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd
                                    .create(AppLovinSdk.getInstance(WatchActivity.this), WatchActivity.this);
                            interstitialAdDialog.show();
                            // The countdown starts only when the user collects, not when the
                            // dialog opens.
                            handler.post(countdownRunnable);
                            pointDialog.dismiss();
                        }
                    });
                    pointDialog.show();


                    StartAppAd startApp = new StartAppAd(WatchActivity.this);
                    startApp.loadAd(StartAppAd.AdMode.AUTOMATIC);
                    startApp.showAd();
                }
            }
        });

        // Reposts itself every 3 seconds and reports the watch end each time
        watchEndPoller = new Runnable() {
            @Override
            public void run() {
                // The next run is scheduled before sending, so the loop never stops on its own;
                // only removeCallbacks in the exit paths and onDestroy ends it.
                pollHandler.postDelayed(watchEndPoller, 3000);
                sendWatchEnd(WatchActivity.this);
            }
        };
        // The first report goes out immediately, and later ones follow every 3 seconds.
        pollHandler.post(watchEndPoller);

        bonusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(WatchActivity.this), WatchActivity.this);
                dialog.show();
                // The click listener receives this activity so it can react to ad clicks.
                dialog.setAdClickListener(new AdClickListener(WatchActivity.this));
                sendWatchStart(WatchActivity.this);
                // After one tap the bonus card stays disabled, because fetchWatchLimits changes
                // only its visibility.
                bonusCard.setEnabled(false);
            }
        });

        findViewById(R.id.count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the count text restarts this activity with its own intent, which reloads
                // every count and SDK from scratch.
                WatchActivity.this.startActivity(WatchActivity.this.getIntent());
                finish();
            }
        });

    }

    /**
     * These are static and take the activity explicitly, because the request and both listeners
     * need it as their context.
     */
    public static void sendWatchStart(final WatchActivity activity) {
        WatchStartRequest watchStartRequest = new WatchStartRequest(activity, Request.Method.POST, "https://backend.example/app/android/watch_start.php", new WatchStartResponseListener(activity), new WatchStartErrorListener(activity));
        RequestHolder.getInstance(activity).addToRequestQueue(watchStartRequest);
    }

    public static void sendWatchEnd(final WatchActivity activity) {
        WatchEndRequest watchEndRequest = new WatchEndRequest(activity, Request.Method.POST, "https://backend.example/app/android/watch_end.php", new WatchEndResponseListener(activity), new WatchEndErrorListener(activity));
        RequestHolder.getInstance(activity).addToRequestQueue(watchEndRequest);
    }

    public final void fetchWatchLimits() {
        StringRequest getWatchLimits = new StringRequest(StringRequest.Method.POST, "https://backend.example/app/android/user_get_url.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);

                    // The server sends each value as a string, which is parsed to an int here.
                    watchedCount = Integer.parseInt(obj.getString("android_video_imp"));

                    adminVideoLimit = Integer.parseInt(obj.getString("android_admin_video_imp"));

                    videoReward = Integer.parseInt(obj.getString("android_video_amount"));

                    bonusAmount = Integer.parseInt(obj.getString("android_bonus_amount"));
                    // Shows progress such as "3/10".
                    countText.setText(watchedCount + "/" + adminVideoLimit);

                    // Exactly one card is usable at a time: the watch card while under the limit,
                    // and the bonus card once the limit is reached.
                    if (watchedCount >= adminVideoLimit) {
                        watchCard.setEnabled(false);
                        bonusCard.setVisibility(View.VISIBLE);
                    } else {
                        watchCard.setEnabled(true);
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
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("android_api", "YOUR_API_KEY");
                params.put("android_id", userId);
                return params;
            }
        };
        // This goes through the same shared queue as the watch-start and watch-end requests.
        RequestHolder.getInstance(this).addToRequestQueue(getWatchLimits);
    }
}
