/*
 * Shows the sign-in form, checks that both fields are filled, and posts email and password to the
 * login endpoint. A "success" status saves the returned id, name and email, opens Main and closes
 * this screen. Any other status shows the server's message in a toast. A transport failure shows
 * the Volley error instead. Malformed JSON only prints a stack trace, and the form stays open.
 */
package com.Dratevia.apkgiveltd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.h.b.RequestHolder;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Sign-in form. A match saves the user in prefs "savedata", where the other screens read it. */
public class LoginActivity extends AppCompatActivity {

    public EditText email, password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        email = findViewById(R.id.email);
        password = findViewById(R.id.password);

        // finish() removes Login from the back stack, so pressing back on Signup does not land
        // here.
        findViewById(R.id.signup_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignupActivity.class));
                finish();
            }
        });

        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email is trimmed before the empty check and before it is sent. The password
                // is used as typed, so leading and trailing spaces count as part of it.
                if (email.getText().toString().trim().isEmpty()) {
                    email.setError("Please Enter Email");
                } else if (password.getText().toString().isEmpty()) {
                    password.setError("Please Enter Password");
                } else {
                    login(email.getText().toString().trim(), password.getText().toString());
                }
            }
        });
    }

    public final void login(final String mail, final String pass) {
        // This is a POST, so Volley sends the getParams map below as a form-encoded body.
        StringRequest loginRequest = new StringRequest(StringRequest.Method.POST, "https://rewards.example/api/android/user_login.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only the exact string "success" counts as a match, and any other value goes
                    // to the message toast. A response with no status key throws JSONException,
                    // which lands in the catch.
                    if (object.getString("status").equals("success")) {
                        // These three keys under "savedata" are what the other screens read. If
                        // the response lacks any one of the fields, getString throws before apply,
                        // and nothing is saved.
                        SharedPreferences.Editor editor = getSharedPreferences("savedata", MODE_PRIVATE).edit();
                        editor.putString("USERID", object.getString("id"));
                        editor.putString("NAME", object.getString("name"));
                        editor.putString("EMAIL", object.getString("email"));
                        // apply() writes the preferences in the background, and the in-memory
                        // values are visible to the next screen at once.
                        editor.apply();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Login is closed, so pressing back from Main exits instead of returning
                        // to the form.
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON leaves the user on the form with no message.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), String.valueOf(error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parmas = new HashMap<>();
                parmas.put("android_api", "YOUR_API_KEY");
                parmas.put("email", mail);
                parmas.put("password", pass);
                return parmas;
            }
        };
        // getInstance ignores the context it is given, so this joins the one shared queue.
        RequestHolder.getInstance(LoginActivity.this).addToRequestQueue(loginRequest);
    }
}
