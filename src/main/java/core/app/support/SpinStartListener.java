/*
 * On success of the spin start request, calls SpinActivity.endSpin.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SpinActivity;

public class SpinStartListener extends CreditStartListener {

    public SpinStartListener(SpinActivity activity) {
        super(activity, () -> SpinActivity.endSpin(activity));
    }
}
