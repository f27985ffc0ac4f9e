/*
 * Shows a promotion's web page as a full-screen overlay. The URL comes from the trigger widget
 * when there is one, otherwise from the first widget of type url in the promotion's canvas. The
 * page is shown in a WebView taken from WebViewPool. When a loaded page matches the trigger's URL
 * pattern, the weakly held listener gets an ok call-to-action and a dismiss event is broadcast,
 * once. A PROMOTION_DESTROYED event carrying this promotion's id hands the WebView back to the
 * pool.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class PromotionView2 extends RelativeLayout implements LocalEventBus.EventListener {

    private PromotionStep promotion;
    private boolean dismissed;
    private Widget trigger;
    /**
     * Held weakly so this view does not keep the listener alive; the callback is skipped once the
     * listener has been collected.
     */
    private WeakReference<CallToAction.CtaListener> listenerRef;
    private  WebView webView;
    public PromotionView2(Context context, PromotionStep promotion, ElementProperties layoutConfig, Widget trigger, CallToAction.CtaListener listener) {
        super(context);
        try {
            this.promotion = promotion;
            this.dismissed = false;
            this.trigger = trigger;
            this.listenerRef = new WeakReference<CallToAction.CtaListener>(listener);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            Point screenSize = ViewUtils.getScreenSize();
            params.width = screenSize.x;
            params.height = screenSize.y;
            // -1 is RelativeLayout.TRUE for this rule.
            params.addRule(CENTER_IN_PARENT,-1);
            setLayoutParams(params);

            ViewLayoutHelper.applyBackground(this, (RelativeLayout.LayoutParams) getLayoutParams(), layoutConfig);

            // Clickable so touches on the overlay are consumed rather than reaching views
            // underneath.
            this.setClickable(true);

            // The WebView must exist before loadPageUrl, which does nothing without one.
            createWebView(context);
            loadPageUrl();

            // Registration comes last, so if construction throws earlier the view never listens
            // for destroy events, and only a generic message is logged.
            LocalEventBus.getInstance().register(this, "walkme.sdk.PROMOTION_DESTROYED");


        } catch (Exception e) {
            Logger.error("Failed to create promotion");
        }


    }

    private void loadPageUrl() {
        String url = getUrl();

        if (url != null) {

            if (!url.contains("http")) {
                url = "http://" + url;
            }

            // A pooled WebView may already hold this page, so loading is skipped when its original
            // URL is the same.
            if(webView != null && !url.equals(webView.getOriginalUrl())){
                webView.loadUrl(url);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void createWebView(Context context){
        String url = getUrl();
        // The view is built only once and only when a URL exists; without one the overlay stays
        // empty.
        if(webView == null && url != null){

            webView = WebViewPool.getInstance().getView(url, context);

            WebViewClient client = new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // dismissed stops later page loads from firing the callback and the dismiss
                    // event a second time.
                    if(dismissed){
                        return;
                    }

                    Logger.debug("did finish loading url " + url);
                    // Dismiss once a page matching the trigger's URL pattern has loaded
                    if(trigger != null){
                        String pattern = trigger.getUrlPattern();
                        if(pattern != null && url.matches(pattern)){
                            long promotionId = promotion.getPromotionId();
                            if(listenerRef != null && listenerRef.get() != null){
                                listenerRef.get().onCtaEvent(trigger.getCtaId(), "abbi://ok", promotionId);
                            }

                            LocalEventBus.getInstance().send("walkme.sdk.PROMOTION_CALL_DISMISS", null);
                            dismissed = true;
                        }
                    }

                }
            };

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(client);
            webView.setWebChromeClient(new WebChromeClient());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);

            addView(webView);

        }


    }

    /**
     * Returns the WebView to the pool and drops the reference, so a second destroy event finds
     * nothing to release.
     */
    private void  releaseWebView(){
        if(webView != null){
            WebViewPool.getInstance().detachView(webView);
        }

        webView = null;
    }

    /**
     * The trigger's URL wins. Otherwise screens are scanned in the canvas map's iteration order
     * and the first url widget's URL is returned, or null if there is none.
     */
    private String getUrl(){
        if(trigger != null){
            return trigger.getUrl();
        }else{

            for(WalkthroughScreen screen : promotion.getCanvas().values()){
                List<Widget> widgets = screen.getWidgets();
                if(widgets != null){
                    for(Widget widget: widgets){
                        if(widget.getType().equals("url")){
                            return widget.getUrl();
                        }
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void onEvent(String event, Bundle bundle) {
        if ("walkme.sdk.PROMOTION_DESTROYED".equals(event)) {
            if(bundle != null){
                // getLong yields 0 when the key is missing. Only an event carrying this
                // promotion's id releases the WebView, and events for other promotions are
                // ignored.
                long destroyedId = bundle.getLong("promotion_id");
                if(destroyedId == promotion.getPromotionId()){
                    releaseWebView();
                }
            }
        }
    }


}
