/*
 * Sends every request in the app through a single Volley queue that has no cache. A URL rewriter
 * runs on each request, and the queue is started as soon as it is built. getInstance creates the
 * holder once and then returns the same one to every caller.
 */
package b.h.b;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * The app's one request holder: every screen adds its requests to this one Volley queue. When the
 * system property rewards.server is set (for instance http://127.0.0.1:8080), it takes the place of
 * the server's two base addresses.
 */
public class RequestHolder {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RequestHolder instance;
    private final RequestQueue queue;

    private RequestHolder() {
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                // The property is read again for each request, so setting or clearing it changes
                // where the next request goes without rebuilding the queue.
                String server = System.getProperty("rewards.server");
                if (server == null) {
                    return url;
                }
                return url.replace("https://rewards.example", server).replace("https://backend.example", server);
            }
        })));
        // A Volley queue does not dispatch anything until it is started, so requests added before
        // this call would sit waiting.
        queue.start();
    }

    /**
     * The method is synchronized, so two threads calling it at the same moment still end up with
     * one queue.
     */
    public static synchronized RequestHolder getInstance(Context context) {
        if (instance == null) {
            instance = new RequestHolder();
        }
        return instance;
    }

    /** Adds a request uncached: Volley would otherwise hold back a POST while one to its URL is in flight. */
    public <T> void addToRequestQueue(Request<T> request) {
        request.setShouldCache(false);
        queue.add(request);
    }
}
