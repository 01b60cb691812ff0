/*
 * Answers the spin end request. A paid credit triggers activity.loadUserStatus to refresh the
 * counts.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SpinActivity;

public class SpinEndListener extends CreditEndListener {

    public SpinEndListener(SpinActivity activity) {
        super(activity, activity.loadingDialog, activity::loadUserStatus);
    }
}
