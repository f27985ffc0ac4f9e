/*
 * Callback contract that extends CallToAction.CtaListener, redeclaring its load, event, dismiss
 * and click callbacks, and adds session events plus error raised and cleared notifications for
 * CtaElement.
 */
package abbi.io.abbisdk;

public interface TrackerEventListener extends CallToAction.CtaListener{
    void onSessionEvent(Enableable enableable);
    void onErrorEvent(CtaElement ctaElement);
    @Override
    void onCtaLoaded(CallToAction c);
    @Override
    void onCtaEvent(long timestamp, String event, long duration);
    @Override
    void onCtaDismissed(int position, Integer bttnId, int overlayModelId);
    @Override
    void onCtaClicked(int position, Integer bttnId, int overlayModelId);
    void onErrorCleared(CtaElement ctaElement);
}
