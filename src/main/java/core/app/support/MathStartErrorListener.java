/*
 * Shows a toast with the Volley error when the math start request fails.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.MathActivity;

public class MathStartErrorListener extends FailureToast {

    public MathStartErrorListener(MathActivity activity) {
        super(activity);
    }
}
