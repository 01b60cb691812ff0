/*
 * Base for every form request here. It holds one params map that starts with the API key and hands
 * that map to Volley.
 */
package core.app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** A form POST to the rewards server carrying android_api and the params its subclass puts. */
public class ApiRequest extends StringRequest {

    /**
     * The map is filled before the constructor body runs, so android_api is present before any
     * subclass adds its own keys.
     */
    protected final Map<String, String> params = new HashMap<>();

    public ApiRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        params.put("android_api", "YOUR_API_KEY");
    }

    @Override
    public Map<String, String> getParams() {
        // This returns the live map, not a copy, and Volley encodes it as the form body only for
        // POST and PUT. Anything put into it after construction but before sending still goes out.
        return params;
    }
}
