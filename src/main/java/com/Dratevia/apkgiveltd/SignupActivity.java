/*
 * Collects signup details, checks them locally and then queues a signup request to the server. On
 * creation it also queues an admin URL request; that reply is where helpUrl, used by the two help
 * links, gets its value. A loading dialog appears only after the signup request is queued.
 * Pressing back goes to the login screen.
 */
package com.Dratevia.apkgiveltd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.h.b.RequestHolder;

import core.app.support.SignupListener;
import core.app.support.SignupErrorListener;
import core.app.support.SignupRequest;
import core.app.support.LoadingDialogFragment;
import core.app.support.AdminUrlListener;
import core.app.support.AdminUrlErrorListener;
import core.app.support.AdminUrlRequest;

import com.android.volley.Request;

import java.util.Random;

public class SignupActivity extends AppCompatActivity {

    public EditText email, password, confirmPassword, username, referCode;
    public CheckBox termsCheckbox;
    public Random random = new Random();
    public String deviceId, helpUrl;
    /**
     * Drawn once per instance: nextInt(999999) gives a value from 0 to 999998.
     */
    public int randomCode = random.nextInt(999999);
    public LoadingDialogFragment loadingDialog;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(SignupActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        email = findViewById(R.id.email);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        confirmPassword = findViewById(R.id.c_password);
        referCode = findViewById(R.id.refer_code);
        termsCheckbox = findViewById(R.id.checkbox);

        // helpUrl is read at tap time, so both links use whatever value it holds then. The field
        // starts as null, and until the admin URL reply sets it a tap opens nothing.
        findViewById(R.id.need).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (helpUrl != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)));
                }
            }
        });
        findViewById(R.id.how).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (helpUrl != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)));
                }
            }
        });

        // Queued at once on creation, so it runs in parallel with the user filling in the form.
        AdminUrlRequest adminRequest = new AdminUrlRequest(SignupActivity.this, Request.Method.POST, "https://rewards.example/api/android/admin_get_url.php",
                new AdminUrlListener(this), new AdminUrlErrorListener(this));
        RequestHolder.getInstance(SignupActivity.this).addToRequestQueue(adminRequest);

        findViewById(R.id.signup_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deviceId is read again on each tap, before any validation.
                deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                // Each check stops at the first failure and marks that field only. For example,
                // with a blank username and a bad email, only the username shows an error.
                if (username.getText().toString().trim().isEmpty()) {
                    username.setError("Please Enter Username");
                } else if (email.getText().toString().trim().isEmpty()) {
                    email.setError("Please Enter Email");
                } else if (!email.getText().toString().trim().matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+")) {
                    email.setError("Invalid Email Address");
                } else if (password.getText().toString().isEmpty()) {
                    password.setError("Please Enter Password");
                } else if (!(password.getText().toString().length() == 6)) {
                    password.setError("Password must be Maximum 6 digit");
                } else if (confirmPassword.getText().toString().isEmpty()) {
                    confirmPassword.setError("Please Confirm Password");
                } else if (!password.getText().toString().equals(confirmPassword.getText().toString().trim())) {
                    confirmPassword.setError("Password Doesn't match");
                } else if (referCode.getText().toString().isEmpty()) {
                    referCode.setError("Please Enter Refer Code");
                } else if (!termsCheckbox.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Please Allow Terms and Conditions", Toast.LENGTH_SHORT).show();
                } else {
                    // All four values are trimmed before they go into the signup request.
                    String user = username.getText().toString().trim();
                    String mail = email.getText().toString().trim();
                    String pass = password.getText().toString().trim();
                    String refer = referCode.getText().toString().trim();
                    SignupRequest signup = new SignupRequest(SignupActivity.this, Request.Method.POST, "https://rewards.example/api/android/user_signup.php",
                            new SignupListener(SignupActivity.this), new SignupErrorListener(SignupActivity.this), user, mail, pass,
                            refer);
                    RequestHolder.getInstance(SignupActivity.this).addToRequestQueue(signup);
                    // The loading dialog can't be cancelled and is shown only after the request is
                    // queued.
                    loadingDialog = new LoadingDialogFragment();
                    loadingDialog.setCancelable(false);
                    loadingDialog.show(getSupportFragmentManager(), "LOADING");
                }
            }
        });
    }
}
