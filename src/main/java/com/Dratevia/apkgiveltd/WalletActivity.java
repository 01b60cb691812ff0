/*
 * Lets the user request a payout of their point balance. On open it shows an ad, reads the stored
 * user id, name and email, fills a spinner with payment methods, and queues a user-info request
 * whose listeners receive this activity. Picking a spinner entry runs onItemSelected, which sets
 * minimumPayment and paymentMethod. The withdraw button checks the selection, both text fields,
 * the balance and that minimum, then queues a withdraw request on the shared RequestHolder queue.
 */
package com.Dratevia.apkgiveltd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import b.h.b.RequestHolder;

import com.app.helpers.UserInfoErrorListener;
import com.app.helpers.UserInfoRequest;
import com.app.helpers.UserInfoResponseListener;
import com.app.helpers.WithdrawErrorListener;
import com.app.helpers.WithdrawRequest;
import com.app.helpers.WithdrawResponseListener;

import com.android.volley.Request;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    /**
     * minimumText shows the minimum only after a too-small amount has been rejected.
     */
    public Button withdrawButton;
    public TextView amountText, convertAmountText, minimumText;
    public EditText accountEditText, pointEditText;

    public String userEmail, userName, userId;
    public SharedPreferences prefs;
    /**
     * Neither is set in onCreate. balance stays null until something assigns it. minimumPayment
     * stays null until onItemSelected receives a position from 1 to 6.
     */
    public Double balance, minimumPayment;
    /**
     * Holds the chosen spinner label, and is read only when building the minimum-payment dialog
     * text.
     */
    public String paymentMethod;

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and finishes this screen instead of using the default back
        // behaviour. The toolbar arrow below does the same.
        Intent i = new Intent(WalletActivity.this, MainActivity.class);
        startActivity(i);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        amountText = findViewById(R.id.amount_txt);
        convertAmountText = findViewById(R.id.convert_amount_txt);
        withdrawButton = findViewById(R.id.nxt_btn);
        pointEditText = findViewById(R.id.editbox_point);
        accountEditText = findViewById(R.id.editbox_account);
        minimumText = findViewById(R.id.minimum_txt);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();

            }
        });

        StartAppSDK.init(this, getString(R.string.starrpp_appid), false);
        StartAppAd.disableSplash();
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd();

        // Missing keys default to "0", so a device with no saved login still sends "0" as the id,
        // name and email.
        prefs = getSharedPreferences("savedata", MODE_PRIVATE);
        userId = prefs.getString("USERID", "0");
        userName = prefs.getString("NAME", "0");
        userEmail = prefs.getString("EMAIL", "0");

        Spinner spinner = findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);

        // The order matters: onItemSelected maps positions 1 to 6 in this order to minimums, and
        // the withdraw check rejects position 0, the placeholder.
        List<String> categories = new ArrayList<>();
        categories.add("--Select Payment Method--");
        categories.add("Bkash");
        categories.add("Paypal");
        categories.add("Recharge");
        categories.add("Nagad");
        categories.add("Paytm");
        categories.add("Btc");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories);


        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        spinner.setAdapter(dataAdapter);

        // The listeners get this activity so the reply can update its fields and views; the
        // request is queued once per onCreate.
        UserInfoRequest userInfoRequest = new UserInfoRequest(this, Request.Method.POST, "https://backend.example/app/android/user_get_url.php", new UserInfoResponseListener(this), new UserInfoErrorListener(this));
        RequestHolder.getInstance(this).addToRequestQueue(userInfoRequest);

        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order, and the first failure stops the rest, so only one error
                // shows per tap.
                if (spinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(getApplicationContext(), "Select Payment Method", Toast.LENGTH_SHORT).show();
                } else if (accountEditText.getText().toString().isEmpty()) {
                    accountEditText.setError("Enter Account Address");
                } else if (pointEditText.getText().toString().isEmpty()) {
                    pointEditText.setError("Enter Amount here");
                } else {
                    Double points = Double.parseDouble(pointEditText.getText().toString());
                    // The null check keeps an unloaded balance from being unboxed. With balance
                    // 12.0 and 15 entered, the user gets "Invalid Amount".
                    if (balance != null && balance >= points) {

                        // minimumPayment cannot be null here, because position 0 was rejected
                        // above and every other position sets it. For example, Paypal at position
                        // 2 needs 10.0, so entering 8 shows the dialog below.
                        if (points >= minimumPayment) {
                            // The button is disabled before queuing so a second tap cannot queue a
                            // second request; nothing in this class enables it again.
                            withdrawButton.setEnabled(false);
                            WithdrawRequest withdrawRequest = new WithdrawRequest(WalletActivity.this, Request.Method.POST, "https://backend.example/app/android/withdraw_insert.php", new WithdrawResponseListener(WalletActivity.this), new WithdrawErrorListener(WalletActivity.this), userName, accountEditText.getText().toString(), userEmail);
                            RequestHolder.getInstance(WalletActivity.this).addToRequestQueue(withdrawRequest);
                        } else {
                            // The label and the dialog both report the minimum for the current
                            // method, e.g. "Bkash Minimum payment request is 5.0 $ Dollar".
                            minimumText.setText(" Minimum payment request is " + minimumPayment + " Dollar");
                            final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(WalletActivity.this);
                            alertdialogbuilder.setIcon(android.R.drawable.ic_dialog_alert);
                            alertdialogbuilder.setTitle("Note");
                            String details = paymentMethod + " Minimum payment request is " + minimumPayment + " $ Dollar";
                            alertdialogbuilder.setMessage(details);
                            // The OK handler is empty; tapping it only closes the dialog.
                            alertdialogbuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            });
                            alertdialogbuilder.show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid Amount", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });


    }

    // Sets the minimum payout for the chosen payment method
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Positions 1, 4 and 5 need 5.0, positions 2 and 6 need 10.0, and position 3 needs 1.0.
        // Position 0 matches no branch, so the previous method and minimum stay in place.
        if (position == 1) {
            minimumPayment = 5.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 2) {
            minimumPayment = 10.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 3) {
            minimumPayment = 1.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 4) {
            minimumPayment = 5.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 5) {
            minimumPayment = 5.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        } else if (position == 6) {
            minimumPayment = 10.0;
            paymentMethod = parent.getItemAtPosition(position).toString();
        }


    }

    /**
     * Nothing changes here, so the last chosen method and minimum remain in effect.
     */
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
