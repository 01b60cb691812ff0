/*
 * Base error listener for the end requests, whose only job is to close the loading dialog.
 */
package core.app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Dismisses the loading dialog on a failed poll, so that a missing network doesn't lock the screen. */
public class DismissLoadingListener implements Response.ErrorListener {

    private final LoadingDialogFragment loadingDialog;

    public DismissLoadingListener(LoadingDialogFragment loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No toast is shown, so a failed poll gives no message.
        loadingDialog.dismiss();
    }
}
