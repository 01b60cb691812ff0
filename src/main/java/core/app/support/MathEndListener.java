/*
 * Answers the math end request. A paid credit triggers activity.loadUserStatus to refresh the
 * counts.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.MathActivity;

public class MathEndListener extends CreditEndListener {

    public MathEndListener(MathActivity activity) {
        super(activity, activity.loadingDialog, activity::loadUserStatus);
    }
}
