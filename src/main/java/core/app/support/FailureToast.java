/*
 * Base error listener that shows String.valueOf of the Volley error, which is the error's toString
 * text.
 */
package core.app.support;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Shows a failed request's error. */
public class FailureToast implements Response.ErrorListener {

    private final Context context;

    public FailureToast(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null error into the text "null" rather than throwing.
        Toast.makeText(context, String.valueOf(error), Toast.LENGTH_SHORT).show();
    }
}
