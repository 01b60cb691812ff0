package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerCase {

    @Test
    public void loginSavesTheUserAndOpensMain() throws Exception {
        signedIn();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SharedPreferences prefs = login.getSharedPreferences("savedata", 0);
        prefs.edit().clear().commit();

        login.email.setText("ann@mail.com");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("Please Enter Password", login.password.getError().toString());

        login.password.setText("654321");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        assertNull(opened(login));

        login.password.setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> opened(login) != null);
        assertEquals(MainActivity.class.getName(), opened(login));
        assertEquals("1", prefs.getString("USERID", null));
        assertEquals("Ann", prefs.getString("NAME", null));
        assertEquals("ann@mail.com", prefs.getString("EMAIL", null));
    }
}
