/*
 * Home screen that wires four buttons, each to one screen. Each button starts its screen and then
 * closes Main.
 */
package com.Dratevia.apkgiveltd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Home screen: opens the three tasks and the wallet. Each of them opens a new Main on back. */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        opens(R.id.math_btn, MathActivity.class);
        opens(R.id.spin_btn, SpinActivity.class);
        opens(R.id.watch_btn, WatchActivity.class);
        opens(R.id.wallet_btn, WalletActivity.class);
    }

    /**
     * Each call wires one button. finish() after the start keeps only one Main alive, since the
     * screens it opens start a new one when they go back.
     */
    private void opens(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
                finish();
            }
        });
    }
}
