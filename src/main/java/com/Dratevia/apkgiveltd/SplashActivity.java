/*
 * Shows a splash screen, sets up the StartApp SDK with its splash ad turned off and after 1.5
 * seconds runs SplashDelayRunnable. checkUser sends users with no saved id to login and queues a
 * server check for all others.
 */
package com.Dratevia.apkgiveltd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import b.h.b.RequestHolder;

import core.app.support.CheckUserListener;
import core.app.support.CheckUserErrorListener;
import core.app.support.CheckUserRequest;
import core.app.support.SplashDelayRunnable;

import com.android.volley.Request;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class SplashActivity extends AppCompatActivity {

    /**
     * Compared as a string with the stored USERID, whose fallback is also "0".
     */
    private static final int DEFAULT_USER_ID = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();

        new Handler().postDelayed(new SplashDelayRunnable(this), 1500);
    }

    public static void checkUser(SplashActivity splashActivity) {
        SharedPreferences pref = splashActivity.getSharedPreferences("savedata", MODE_PRIVATE);
        String userId = pref.getString("USERID", "0");
        // A missing or "0" id goes straight to login without any network call.
        if (userId.equals(String.valueOf(DEFAULT_USER_ID))) {
            splashActivity.startActivity(new Intent(splashActivity, LoginActivity.class));
            splashActivity.finish();
        } else {
            CheckUserRequest check = new CheckUserRequest(splashActivity, Request.Method.POST, "https://rewards.example/api/android/check_splash_user.php",
                    new CheckUserListener(splashActivity), new CheckUserErrorListener(splashActivity), userId);
            RequestHolder.getInstance(splashActivity).addToRequestQueue(check);
        }
    }
}
