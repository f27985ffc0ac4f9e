package abbi.io.abbisdk;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one web view per URL, so a campaign page that shows again is not loaded again.
 */
public class WebViewPool {
    private static WebViewPool instance;
    private final Map<String, WebView> views = new HashMap<>();

    public static synchronized WebViewPool getInstance() {
        if (instance == null) {
            instance = new WebViewPool();
        }
        return instance;
    }

    public synchronized WebView getView(String url, Context context) {
        WebView view = views.get(url);
        if (view == null || view.getContext() != context) {
            view = new WebView(context);
            views.put(url, view);
        }
        detachView(view);
        return view;
    }

    /**
     * Takes the web view out of its parent; it stays in the pool.
     */
    public void detachView(WebView view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
