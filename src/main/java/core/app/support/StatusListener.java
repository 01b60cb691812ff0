package core.app.support;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the server's answer and hands it on by its status: success or anything else. */
public abstract class StatusListener implements Response.Listener<String> {

    private final Context context;

    public StatusListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getString("status").equals("success")) {
                onSuccess(object);
            } else {
                onFailure(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract void onSuccess(JSONObject object) throws JSONException;

    public void onFailure(JSONObject object) throws JSONException {
        showMessage(object);
    }

    public void showMessage(JSONObject object) throws JSONException {
        Toast.makeText(context, object.getString("message"), Toast.LENGTH_SHORT).show();
    }
}
