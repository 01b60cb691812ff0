/*
 * On success of the math start request, calls MathActivity.endMath.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.MathActivity;

public class MathStartListener extends CreditStartListener {

    public MathStartListener(MathActivity activity) {
        super(activity, () -> MathActivity.endMath(activity));
    }
}
