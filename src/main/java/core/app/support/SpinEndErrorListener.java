/*
 * Closes the spin screen's loading dialog when the spin end request fails.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SpinActivity;

public class SpinEndErrorListener extends DismissLoadingListener {

    public SpinEndErrorListener(SpinActivity activity) {
        super(activity.loadingDialog);
    }
}
