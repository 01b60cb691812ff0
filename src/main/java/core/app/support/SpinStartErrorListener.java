/*
 * Shows a toast with the Volley error when the spin start request fails.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SpinActivity;

public class SpinStartErrorListener extends FailureToast {

    public SpinStartErrorListener(SpinActivity activity) {
        super(activity);
    }
}
