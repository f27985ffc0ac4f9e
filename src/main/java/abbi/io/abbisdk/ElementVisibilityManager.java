/*
 * Tracks whether targeted UI elements are currently on screen, keeping a PromotionState per key
 * and choosing which of them are active for the current screen. updateElements fills elementsByKey
 * from JSON, refilters activeElements through setCurrentScreen and starts a main-thread poll that
 * runs once a second. Each poll either asks the JS bridge to resolve a web element once per key or
 * looks a native element up in the current activity, then updates its shown, skipped and paused
 * flags and posts an event for active elements that are visible. Bridge visibility callbacks and
 * user taps update the same states, and reportedKeys links the bridge lookup to the visibility
 * callback.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.jsbridge.WMJsBridgeInterface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ElementVisibilityManager implements LocalEventBus.EventListener, WMJsBridgeInterface.ScreenListener {

    /**
     * Process-wide singleton; reset() replaces it and destroy() clears it.
     */
    private static ElementVisibilityManager instance;

    /**
     * Subset of elementsByKey that applies to currentScreen; setCurrentScreen rebuilds it, and
     * polling and tap handling iterate it.
     */
    private HashMap<String, PromotionState> activeElements;

    /**
     * Every known element state by key, including states for other screens; the poll writes flags
     * here even for keys it reached through activeElements.
     */
    private HashMap<String, PromotionState> elementsByKey;
    /**
     * Bound to the main looper, so the poll runnable and every view lookup it makes run on the UI
     * thread.
     */
    private Handler handler;
    /**
     * Set only by the bridge-loaded event; until then pollElements makes no JS bridge lookups.
     */
    private boolean jsBridgeLoaded = false;

    private int pollIntervalMs = 1000;

    private Runnable pollRunnable;

    private boolean polling = false;

    /**
     * onElementsVisibilityChanged acts only on keys in this set; it is cleared on bridge load and
     * on screen change so each web element is looked up again.
     */
    private HashSet<String> reportedKeys;

    /**
     * Last screen name accepted by setCurrentScreen; null until the first non-null name arrives.
     */
    private String currentScreen;

    /**
     * Maps a tapped native view back to a state. Only states marked as from cache are tried, each
     * is looked up again in the activity, and the first whose selected view equals the tapped view
     * or passes ViewUtils.isDescendant with it is returned; null if none match.
     */
    private PromotionState findElementForView(Activity activity, View view) {
        for (PromotionState elementState : activeElements.values()) {
            if (!elementState.isFromCache()) continue;

            WidgetHolder holder = ElementFinder.findElement(
                    activity,
                    elementState.getPromotion(),
                    false,
                    true
            );

            if (holder!= null && holder.isSelected() && holder.getView() != null) {
                if (holder.getView().equals(view) ||
                        ViewUtils.isDescendant(holder.getView(), view)) {
                    return elementState;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first active state whose description contains the captured element's path; when
     * several match, HashMap iteration order decides which one wins.
     */
    private PromotionState findElementMatching(ElementDescription element) {
        for (PromotionState elementState : activeElements.values()) {
            ElementDescription desc = elementState.getPromotionData();
            if (desc != null && desc.containsPathOf(element)) {
                return elementState;
            }
        }

        return null;
    }

    /**
     * A tap counts as finishing the element, so it is both closed and completed; a null state (no
     * match) is ignored.
     */
    private void markInteracted(PromotionState elementState) {
        if (elementState != null) {
            elementState.setClosed(true);
            elementState.setCompleted(true);
        }
    }

    /**
     * Stops the old instance's poll before replacing it, so its runnable no longer reposts itself.
     */
    public static void reset() {
        if (instance != null) {
            instance.stopPolling();
        }

        instance = new ElementVisibilityManager();
    }

    public static void destroy() {
        if (instance != null) {
            instance.stopPolling();
            instance = null;
        }
    }

    /**
     * Keeps a state when its promotion ignores screens, when its screen equals the given name, or
     * when it names no screen (null or empty); states without data are left out. For screen
     * "home", an element for "cart" is dropped while one with an empty screen stays.
     */
    private HashMap<String, PromotionState> filterElementsForScreen(String screen) {
        HashMap<String, PromotionState> screenElements = new HashMap<String, PromotionState>();

        for (String key : this.elementsByKey.keySet()) {
            PromotionState elementState = elementsByKey.get(key);
            if (elementState == null ||
                    elementState.getPromotionData() == null) {
                continue;
            }

            String elementScreen = elementState.getPromotionData().getScreen();
            if ((elementState.getPromotion().getFlags() != null &&
                    elementState.getPromotion().getFlags().isIgnoreScreen()) ||
                    (elementScreen != null && elementScreen.equals(screen)) ||
                    TextUtils.isEmpty(elementScreen)) {
                screenElements.put(key, elementState);
            }
        }

        return screenElements;
    }

    private ElementVisibilityManager() {
        elementsByKey = new HashMap<String, PromotionState>();
        activeElements = new HashMap<String, PromotionState>();

        // keys whose web element description was already resolved through the JS bridge
        reportedKeys = new HashSet<String>();

        // The bridge-loaded callback in onEvent is what later enables web lookups in the poll.
        LocalEventBus.getInstance().register(this, "walkme.sdk.BUS_KEY_JS_BRIDGE_LOADED");

        handler = new Handler(Looper.getMainLooper());
    }

    public static ElementVisibilityManager getInstance() {
        if (instance == null) {
            instance = new ElementVisibilityManager();
        }

        return instance;
    }

    /**
     * A second call while polling does nothing. The first tick runs one interval after the call,
     * and each tick reposts itself only while polling is still true, so stopPolling ends the
     * chain.
     */
    private void startPolling() {
        if (polling) {
            return;
        }

        polling = true;

        pollRunnable = new Runnable() {
            @Override
            public void run() {
                pollElements();
                if (polling) {
                    handler.postDelayed(pollRunnable, pollIntervalMs);
                }
            }
        };

        handler.postDelayed(pollRunnable, pollIntervalMs);
    }

    /**
     * Runs on the main thread once per interval; an exception is logged and ends only this tick,
     * because the runnable still posts the next one.
     */
    private void pollElements() {
        try {
            if (!hasElements()) {
                return;
            }

            for (final String key : activeElements.keySet()) {

                PromotionState promotionState = activeElements.get(key);
                // A state with valid data (or a null state) takes the JS bridge path and is never
                // searched natively; only the remaining states reach the native branch below.
                if (promotionState == null || promotionState.hasValidData()) {
                    // Asks the bridge at most once per key until reportedKeys is cleared, and only
                    // after the bridge has loaded.
                    if (!reportedKeys.contains(key)
                            && jsBridgeLoaded
                            && promotionState != null) {

                        JsBridgeManager.getInstance().findSegmentElement(
                                key,
                                promotionState.getPromotion(),
                                new JsBridgeManager.ElementCallback() {
                                    @Override
                                    public void onFound(CampaignData element) {
                                        // Looks the state up again by key because the callback can
                                        // arrive after the element was removed or replaced; adding
                                        // the key to reportedKeys lets onElementsVisibilityChanged
                                        // act on it.
                                        PromotionState promotionState = ElementVisibilityManager.this.elementsByKey.get(key);
                                        if (promotionState != null && element != null
                                                && element.getData() != null
                                                && element.getData().getWebElemDesc() != null) {
                                            if (promotionState.getPromotionData() != null) {
                                                promotionState.getPromotionData().setWebElemDesc(element.getData().getWebElemDesc());
                                            }
                                            reportedKeys.add(key);
                                        }
                                    }

                                    @Override
                                    public void onNotFound() {
                                    }
                                }
                        );
                    }

                    continue;
                }

                // Both maps must still hold the key, since the lookup reads activeElements while
                // the flags are written through elementsByKey.
                if (activeElements.get(key) == null || ElementVisibilityManager.this.elementsByKey.get(key) == null) {
                    continue;
                }

                WidgetHolder holder = ElementFinder.findElement(
                        AppInspector.getInstance().getActivity(),
                        activeElements.get(key).getPromotion(),
                        false,
                        true);

                // Found and selected means visible: shown and skipped are set, and an event with
                // the element id and key is posted only for active states.
                if (holder != null && holder.isSelected()) {
                    ElementVisibilityManager.this.elementsByKey.get(key).setShown(true);
                    ElementVisibilityManager.this.elementsByKey.get(key).setSkipped(true);
                    if (ElementVisibilityManager.this.elementsByKey.get(key).isActive()) {
                        Bundle b = new Bundle();
                        b.putString("elementId", ElementVisibilityManager.this.elementsByKey.get(key).getPromotion().getId());
                        b.putString("key", key);

                        LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_ELEMENT_IS_CURRENTLY_SHOWN", b);
                    }
                } else if (holder == null || holder.getView() == null) {
                    // Not found at all: a state that had been shown becomes paused, then shown and
                    // skipped are cleared so it counts as absent.
                    if (ElementVisibilityManager.this.elementsByKey.get(key).isShown()) {
                        ElementVisibilityManager.this.elementsByKey.get(key).setPaused(true);
                    }

                    ElementVisibilityManager.this.elementsByKey.get(key).setShown(false);
                    ElementVisibilityManager.this.elementsByKey.get(key).setSkipped(false);
                } else {
                    // Found but not selected: skipped stays set while shown is cleared, and a
                    // previously shown state becomes paused.
                    ElementVisibilityManager.this.elementsByKey.get(key).setSkipped(true);
                    if (ElementVisibilityManager.this.elementsByKey.get(key).isShown()) {
                        ElementVisibilityManager.this.elementsByKey.get(key).setPaused(true);
                    }
                    ElementVisibilityManager.this.elementsByKey.get(key).setShown(false);
                }
            }
        } catch (Exception err) {
            Logger.log(err.toString());
        }
    }

    private boolean hasElements() {
        return activeElements.size() > 0;
    }

    /**
     * Needs at least one active element and a non-null activity. For a WebView the tap at x,y is
     * captured asynchronously and matched by element path; for any other view the tapped view
     * itself is matched.
     */
    public void updateStateForInteractedView(View view, int x, int y, Activity activity) {
        if (!hasElements()) {
            return;
        }

        if (activity == null) {
            return;
        }

        try {
            if (view instanceof WebView) {
                ViewCapture.captureWebView(x, y, (WebView) view, new ViewCapture.ViewCaptureCallback() {
                    @Override
                    public void onCaptured(ElementDescription elementDesc) {
                        if (elementDesc != null) {
                            PromotionState elementState = findElementMatching(elementDesc);
                            markInteracted(elementState);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                PromotionState elementState = findElementForView(activity, view);
                markInteracted(elementState);
            }
        } catch (Exception err) {
            Logger.log("updateStateForInteractedView() exception at: %s", err.getMessage());
        }
    }

    /**
     * Removing the last element stops the poll; the next updateElements starts it again.
     */
    public void removeElement(String key) {
        elementsByKey.remove(key);
        activeElements.remove(key);
        if (elementsByKey.size() == 0) {
            stopPolling();
        }
    }

    //Register to WMJsBridge on bridge loaded
    @Override
    public void onEvent(String eventType, Bundle data) {
        // A newly loaded bridge voids earlier lookups, so reportedKeys is emptied and every web
        // element is looked up again on the next poll.
        if (eventType.equals("walkme.sdk.BUS_KEY_JS_BRIDGE_LOADED")) {
            JsBridgeManager.getInstance().addScreenListener(this);
            jsBridgeLoaded = true;
            reportedKeys.clear();
        }
    }

    @Override
    public void onScreenChanged(String screenName) {

    }

    @Override
    public void onBridgeUnloaded() {

    }

    @Override
    public void onScreenElementClicked(String elementKey) {
        // Same effect as markInteracted, for a click the bridge reports; null or unknown keys are
        // ignored.
        if (elementKey != null && elementsByKey.containsKey(elementKey)) {
            elementsByKey.get(elementKey).setClosed(true);
            elementsByKey.get(elementKey).setCompleted(true);
        }
    }

    @Override
    public void onElementsVisibilityChanged(HashMap<String, WMJsBridgeInterface.ElementVisibility> flags) {
        if (flags == null) {
            return;
        }

        for (String key : flags.keySet()) {
            // Keys not yet resolved by a bridge lookup are skipped.
            if (!reportedKeys.contains(key)) {
                continue;
            }

            if (flags.get(key) != null) {
                WMJsBridgeInterface.ElementVisibility visibility = flags.get(key);
                PromotionState element = elementsByKey.get(key);
                if (element == null) {
                    continue;
                }

                // VISIBLE mirrors the native found-and-selected case and INVISIBLE mirrors
                // found-but-not-selected.
                if (visibility == WMJsBridgeInterface.ElementVisibility.VISIBLE) {
                    element.setShown(true);
                    element.setSkipped(true);
                    if (element.isActive()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("elementId", element.getPromotion().getId());
                        bundle.putString("key", key);

                        LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_ELEMENT_IS_CURRENTLY_SHOWN", bundle);
                    }
                } else if (visibility == WMJsBridgeInterface.ElementVisibility.INVISIBLE) {
                    element.setSkipped(true);
                    if (element.isShown()) {
                        element.setPaused(true);
                    }

                    element.setShown(false);
                } else {
                    // Any other value is treated as missing: the key leaves reportedKeys so the
                    // next poll asks the bridge again, and the state is reset to not shown and not
                    // skipped.
                    reportedKeys.remove(key);
                    if (element.isShown()) {
                        element.setPaused(true);
                    }

                    element.setShown(false);
                    element.setSkipped(false);
                }
            }
        }
    }

    /**
     * Each key in the JSON either creates a state or advances the existing one to the stage; a key
     * counts as valid only when validKeys is non-null and contains it. States whose keys are
     * absent from the JSON are left unchanged.
     */
    public void updateElements(List<String> validKeys, JSONObject elements, int stage) {
        if (elements == null) {
            return;
        }

        try {
            Iterator<String> itr = elements.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                JSONObject data = elements.optJSONObject(key);
                PromotionState state = elementsByKey.get(key);

                if (state == null) {
                    elementsByKey.put(key, new PromotionState(
                            new CampaignData(data),
                            validKeys != null && validKeys.contains(key),
                            stage
                    ));
                } else {
                    state.advance(stage, data, validKeys != null && validKeys.contains(key));
                }
            }

            // setCurrentScreen ignores an unchanged name, so currentScreen is nulled first to
            // force the active set to be rebuilt with the new states. If no screen was set yet,
            // screen is null and no filtering happens.
            String screen = currentScreen;
            currentScreen = null;
            setCurrentScreen(screen);

            if (!polling) {
                startPolling();
            }
        } catch (Exception err) {
            Logger.log(err.toString());
        }
    }

    /**
     * Does nothing for null or the current name. Otherwise it rebuilds activeElements, then each
     * previously active state that dropped out of the new set or ignores screens is paused and
     * unshown if it was shown, and its skipped flag is cleared, before the screen event is sent.
     * With no known elements the old active set is kept.
     */
    public void setCurrentScreen(String screenName) {
        try {
            if (screenName != null &&
                    !screenName.equals(currentScreen)) {

                reportedKeys.clear();
                HashMap<String, PromotionState> previousActive = activeElements;

                if (elementsByKey.size() > 0) {
                    activeElements = filterElementsForScreen(screenName);
                }

                for (String key : previousActive.keySet()) {
                    PromotionState state = elementsByKey.get(key);
                    boolean screenIndependent = state != null &&
                            state.getPromotion() != null &&
                            state.getPromotion().getFlags() != null &&
                            state.getPromotion().getFlags().isIgnoreScreen();

                    if (state != null &&
                            (!activeElements.containsKey(key) || screenIndependent)) {
                        if (state.isShown()) {
                            state.setShown(false);
                            state.setPaused(true);
                        }

                        state.setSkipped(false);
                    }
                }

                currentScreen = screenName;

                Bundle b = new Bundle();
                b.putString("screenName", screenName);

                LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_SCREEN_IS_CURRENTLY_SHOWN", b);
            }
        } catch (Exception err) {
            Logger.log(err.getMessage());
        }
    }

    public PromotionState getElement(String key) {
        return elementsByKey.get(key);
    }

    public void stopPolling() {
        // Clearing the flag first means a tick already running does not repost itself.
        polling = false;
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }

        pollRunnable = null;
    }

}
