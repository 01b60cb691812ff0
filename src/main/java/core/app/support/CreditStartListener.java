/*
 * Shared success handler for the math, spin and watch start requests. The end request runs as soon
 * as the start succeeds.
 */
package core.app.support;

import android.content.Context;

import org.json.JSONObject;

/** Once the server holds a task's credit, asks for it at once rather than at the next poll. */
public class CreditStartListener extends StatusListener {

    private final Runnable end;

    public CreditStartListener(Context context, Runnable end) {
        super(context);
        this.end = end;
    }

    @Override
    public void onSuccess(JSONObject object) {
        // The Runnable is the task's end call, passed in by each subclass.
        end.run();
    }
}
