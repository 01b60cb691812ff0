package com.Dratevia.apkgiveltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import rewards.RewardsServer;

public class SignupTest extends ServerCase {

    private SignupActivity signup;

    @Before
    public void openFilledForm() {
        signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        Settings.Secure.putString(signup.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        signup.username.setText("Bob");
        signup.email.setText("bob@mail.com");
        signup.password.setText("123456");
        signup.confirmPassword.setText("123456");
        signup.referCode.setText("ANN1");
        signup.termsCheckbox.setChecked(true);
    }

    private void assertRefused(EditText field, String text, String error) {
        String kept = field.getText().toString();
        field.setText(text);
        signup.findViewById(R.id.signup_btn).performClick();
        assertEquals(error, field.getError().toString());
        assertNull(signup.loadingDialog);
        field.setText(kept);
        field.setError(null);
    }

    @Test
    public void aMistakeIsRefusedThenTheFullFormCreatesTheUser() throws Exception {
        assertRefused(signup.username, " ", "Please Enter Username");
        assertRefused(signup.email, "bob@mail", "Invalid Email Address");
        assertRefused(signup.password, "12345", "Password must be Maximum 6 digit");
        assertRefused(signup.confirmPassword, "123457", "Password Doesn't match");
        assertRefused(signup.referCode, "", "Please Enter Refer Code");
        signup.termsCheckbox.setChecked(false);
        signup.findViewById(R.id.signup_btn).performClick();
        assertEquals("Please Allow Terms and Conditions", ShadowToast.getTextOfLatestToast());
        assertNull(signup.loadingDialog);
        assertTrue(server.users.isEmpty());

        signup.termsCheckbox.setChecked(true);
        signup.email.setText("bob@Mail-2.example.com ");
        signup.findViewById(R.id.signup_btn).performClick();
        waitFor(() -> opened(signup) != null);
        assertEquals(LoginActivity.class.getName(), opened(signup));
        RewardsServer.User user = server.users.get(0);
        assertEquals("Bob bob@Mail-2.example.com 123456 ANN1 device-1 " + signup.randomCode,
                String.join(" ", user.name, user.email, user.password, user.refer, user.device, user.code));
    }

    @Test
    public void helpLinksOpenTheServersAddress() throws Exception {
        waitFor(() -> signup.helpUrl != null);
        for (int link : new int[]{R.id.need, R.id.how}) {
            signup.findViewById(link).performClick();
            assertEquals(RewardsServer.HELP_URL, shadowOf(signup).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void withoutTheServersAddressTheHelpLinksOpenNothing() throws Exception {
        server.stop();
        SignupActivity offline = Robolectric.buildActivity(SignupActivity.class).setup().get();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        offline.findViewById(R.id.need).performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
