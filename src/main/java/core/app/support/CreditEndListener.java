/*
 * Shared reply handler for the math, spin and watch end requests. It always closes the loading
 * dialog first, then lets StatusListener pick success or failure.
 */
package core.app.support;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers a task's end request, sent at each poll: a paid credit is shown and the counts are
 * fetched again; with nothing to pay, nothing shows.
 */
public class CreditEndListener extends StatusListener {

    private final LoadingDialogFragment loadingDialog;
    private final Runnable refresh;

    public CreditEndListener(Context context, LoadingDialogFragment loadingDialog, Runnable refresh) {
        super(context);
        this.loadingDialog = loadingDialog;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(String response) {
        // Closing the dialog comes before parsing, so the dialog closes whatever the status is.
        loadingDialog.dismiss();
        super.onResponse(response);
    }

    @Override
    public void onSuccess(JSONObject object) throws JSONException {
        showMessage(object);
        // Runs after the message, so the refreshed counts follow the credit toast.
        refresh.run();
    }

    @Override
    public void onFailure(JSONObject object) {
    }
}
