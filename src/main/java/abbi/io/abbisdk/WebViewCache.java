package abbi.io.abbisdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide cache holding one WebView per url. A view is reused until destroyView or destroyAll
 * removes it.
 */
public class WebViewCache {
    private HashMap<String, WebView> webViews = new HashMap<>();
    private static WebViewCache instance = null;

    private WebViewCache() {

    }

    public static WebViewCache getInstance() {
        if (null == instance) {
            instance = new WebViewCache();
        }

        return instance;
    }

    /**
     * A cached view is detached from its previous parent before reuse. The removal happens at
     * once, so the view can be added to a new parent right away.
     */
    public WebView getView(String url, Context context) {
        WebView view = webViews.get(url);
        if (null == view) {
            view = new WebView(context);
            webViews.put(url, view);
        } else if (null != view.getParent()) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        return view;
    }

    /**
     * The parent is read again when the post runs, not when it is scheduled.
     */
    public void detachView(final WebView view) {
        if (null != view.getParent()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (null != parent) {
                        parent.removeView(view);
                    }
                }
            });
        }
    }

    public void destroyView(String url) {
        // Removed from the map first, so the next getView for this url creates a new view.
        WebView view = webViews.remove(url);

        // must be called on the UI thread
        //
        if (null != view) {
            try {
                detachView(view);
                view.loadUrl("about:blank");
                view.onPause();
                view.removeAllViews();
                view.destroyDrawingCache();
                // Posted after the detach above, so destroy runs once the view has left its parent.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.destroy();
                    }
                });
            } catch(Exception ex) {
                Logger.error(ex.getMessage());
            }
        }
    }

    public void destroyAll() {
        // iterate over a copy since destroyView removes entries
        for (String key : new ArrayList<>(webViews.keySet())) {
            destroyView(key);
        }
    }
}
