/*
 * Drives the on-screen life of one promotion. start registers for back-button and stop-campaign
 * bus events, posts the building of slide views to the main thread, then calls the listener's
 * onStart, which can run before the slides exist. CTA clicks and dismissals are reported to
 * PromotionController as step completion or progress, while CTA events, loaded CTAs and stop
 * events reach the listener as URL actions. destroy hides and drops the slides on the main thread,
 * clears the listener, leaves the bus and announces PROMOTION_DESTROYED with the promotion id.
 */
package abbi.io.abbisdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import abbi.io.abbisdk.model.Promotion2;

import java.util.List;

public class PromotionPresenter implements LocalEventBus.EventListener, CallToAction.CtaListener, CloseAction {

    private Promotion2 promotion;
    /**
     * Null until the posted build in start runs, and again after destroy's posted cleanup; it is
     * written only on the main thread.
     */
    private List<OverlayView2> slides;
    /**
     * Set to null by destroy, which silences every later listener callback.
     */
    private PromotionListener listener;

    public PromotionPresenter(Promotion2 promotion, PromotionListener listener) {
        this.promotion = promotion;
        this.listener = listener;
    }

    /**
     * Callbacks with no listener or a null URL are dropped, and exceptions from the listener are
     * swallowed so they never reach the view or bus code that called in.
     */
    private void notifyListener(long ctaId, String contextUrl) {
        try {
            if (listener != null && contextUrl != null) {
                listener.onUrlAction(promotion, contextUrl, ctaId);
            }
        } catch (Exception ignored) {
        }
    }

    public void start() {

        // Stays registered until destroy unregisters it, so both keys keep reaching onEvent while
        // the promotion is live.
        LocalEventBus.getInstance().register(this, "walkme.sdk.BACK_BUTTON_PRESSED", "walkme.sdk.BUS_KEY_STOP_CAMPAIGN");

        //On UI thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // If building fails the error is only logged and slides stays null, so
                    // hideSlides and destroy then skip all view work.
                    slides = PromotionViewFactory.createPromotionViews(promotion, PromotionPresenter.this, PromotionPresenter.this);
                } catch (Exception e) {
                    Logger.a(e.getMessage());
                }
            }
        });

        if (listener != null) {
            listener.onStart();
        }

    }

    @Override
    public void onCtaClicked(int slideIndex, Integer ctaId, int ctaType) {
        try {
            PromotionController.getInstance().reportStepCompletion(promotion, slideIndex, ctaId, ctaType);
        } catch (Exception e) {
            Logger.a("failed to send slide clicked " + e);
        }
    }

    @Override
    public void onCtaEvent(long ctaId, String contextUrl, long userActionT) {
        // Only the CTA id and URL are passed on.
        notifyListener(ctaId, contextUrl);
    }

    @Override
    public void onCtaLoaded(CallToAction cta) {
        // A loaded CTA is forwarded as a URL action right away; a CTA with a null URL is dropped
        // by notifyListener.
        notifyListener(cta.getCtaId(), cta.getCta());
    }

    @Override
    public void onEvent(String key, Bundle bundle) {
        try {
            Logger.d("onBroadcastEvent() called with key: %s", key);
            switch (key) {
                case "walkme.sdk.BACK_BUTTON_PRESSED":
                case "walkme.sdk.BUS_KEY_STOP_CAMPAIGN":
                    // Both keys become the same cancel URL with ctaId -1, so the listener sees
                    // them as an ordinary URL action.
                    notifyListener(-1, "abbi://cancel");
                    break;
            }
        } catch (Exception e) {
            Logger.a(e.getMessage());
        }
    }

    public void destroy() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (slides != null) {
                    for (OverlayView2 slide : slides) {
                        try {
                            AppDefinition appData = AppInspector.getInstance().getAppData();
                            // Runs only when the app enables accessibility and the device reports
                            // its accessibility state as "enabled".
                            if (appData != null && appData.isAccessibilityEnabled() && DeviceInfo2.getInstance().getAccessibilityState().equals("enabled")) {
                                final View child = ((ViewGroup) slide.getParent()).getChildAt(0);

                                // Resets the first child of the slide's container to automatic
                                // importance, so the screen reader decides again whether to expose
                                // it.
                                child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

                                // after a short delay, move the screen reader focus to the first child
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            child.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                        } catch (Exception e) {
                                            Logger.a("failed to sendAccessibilityEvent " + e.getMessage());
                                        }
                                    }
                                }, 300);
                            }
                        } catch (Exception e) {
                            // A failure here is only logged; the slide below is still hidden.
                            Logger.a("failed to setImportantForAccessibility " + e.getMessage());
                        }

                        slide.hide();
                    }
                    // Clearing and nulling makes a second destroy or a later hideSlides skip the
                    // loop.
                    slides.clear();
                    slides = null;
                }
            }
        });

        // Nulled synchronously, before the posted cleanup runs, so callbacks that arrive while
        // slides are still visible no longer reach the listener.
        listener = null;
        LocalEventBus.getInstance().unregister(this);

        Bundle bundle = new Bundle();
        // Other bus listeners can tell which promotion ended from the "promotion_id" key.
        bundle.putLong("promotion_id", promotion.getPromotionId());
        LocalEventBus.getInstance().send("walkme.sdk.PROMOTION_DESTROYED", bundle);
    }

    @Override
    public void onCtaDismissed(int slideIndex, Integer slideIds, int ctaType) {
        try {
            // A dismissed CTA counts as step progress, whereas onCtaClicked reports completion.
            PromotionController.getInstance().reportStepProgress(promotion, slideIndex, slideIds, ctaType);
        } catch (Exception e) {
            Logger.a("failed to send transfer slide" + e);
        }
    }

    @Override
    public void onDismissed() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Unlike destroy, this runs on the caller's thread and only notifies each slide with onHidden,
     * keeping the list intact.
     */
    public void hideSlides() {
        if (slides != null) {
            for (OverlayView2 slide : slides) {
                slide.onHidden();
            }
        }
    }

    public interface PromotionListener {
        void onStart();

        void onDismiss();

        void onUrlAction(Promotion2 promotion2, String contextUrl, long ctaId);
    }
}
