/*
 * Closes the math screen's loading dialog when the math end request fails.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.MathActivity;

public class MathEndErrorListener extends DismissLoadingListener {

    public MathEndErrorListener(MathActivity activity) {
        super(activity.loadingDialog);
    }
}
