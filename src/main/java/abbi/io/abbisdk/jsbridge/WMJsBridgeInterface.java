/*
 * Receives events from JavaScript running in a WebView and fans them out to registered Java
 * listeners. Methods marked @JavascriptInterface are called by the page directly, and
 * handleMessage offers a second route that picks a public method by reflection from a JSON handler
 * name. Screen events go to every ScreenListener, page clicks go to every ElementClickListener,
 * and per-element tracking events go only to the listeners registered under the element id parsed
 * from the message. Element messages become ElementBounds built with the WebView location from
 * ViewUtils2, and the WebView is held weakly so that the bridge does not keep it alive.
 */
package abbi.io.abbisdk.jsbridge;

import abbi.io.abbisdk.SdkApi;
import abbi.io.abbisdk.AppDefinition;
import abbi.io.abbisdk.AppInspector;
import abbi.io.abbisdk.ElementBounds;
import abbi.io.abbisdk.ElementGetter;
import abbi.io.abbisdk.Logger;
import abbi.io.abbisdk.ViewUtils2;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class WMJsBridgeInterface {

    private final String TAG = "WMJsBridgeInterface";

    /**
     * The numeric codes match the visibility values the page sends: 1, 0 and -1.
     */
    public enum ElementVisibility {
        VISIBLE(1),
        INVISIBLE(0),
        GONE(-1);

        private int value;

        private ElementVisibility(int value) {
            this.value = value;
        }
    }

    public interface ScreenListener {
        void onScreenChanged(String screenName);

        void onScreenElementClicked(String elementId);

        void onElementsVisibilityChanged(HashMap<String, ElementVisibility> changes);

        void onBridgeUnloaded();
    }

    public interface ElementTrackListener {
        void onVisibilityChanged(ElementBounds bounds);

        void onFrameChanged(ElementBounds bounds);

        void onElementClicked(ElementBounds bounds);

        void onEditorAction2(ElementBounds bounds);

        void onFocusOut(ElementBounds bounds);
    }

    public interface ElementClickListener {
        void onClick(ElementBounds bounds);
    }

    /**
     * Maps an element id to its listeners; an id's entry is removed once its list is empty, so
     * every key present has at least one listener.
     */
    private HashMap<String, ArrayList<ElementTrackListener>> mElementListeners = new HashMap<>();
    private ArrayList<ScreenListener> mScreenListeners = new ArrayList<>();
    private ArrayList<ElementClickListener> mClickListeners = new ArrayList<>();
    private WeakReference<WebView> mWebView;

    public WMJsBridgeInterface(WebView webView) {

        mWebView = new WeakReference<>(webView);
    }

    public void addClickListener(ElementClickListener listener) {
        // Duplicates are skipped using contains, which compares with equals.
        if (listener != null && !mClickListeners.contains(listener)) {
            mClickListeners.add(listener);
        }
    }

    /**
     * Unlike screen and click listeners, duplicates are not filtered here, so a listener added
     * twice gets each event twice and must be removed twice.
     */
    public void addElementListener(String id, ElementTrackListener listener) {
        if (id != null && listener != null) {

            if (mElementListeners.get(id) != null) {
                mElementListeners.get(id).add(listener);
            } else {
                // Double-brace initialization builds an anonymous ArrayList subclass already
                // holding the first listener.
                mElementListeners.put(id, new ArrayList<ElementTrackListener>() {{
                    add(listener);
                }});
            }
        }
    }

    public void addScreenListener(ScreenListener listener) {
        if (listener != null && !mScreenListeners.contains(listener)) {
            mScreenListeners.add(listener);
        }
    }

    /**
     * An unknown or null id finds no list and returns 0.
     */
    public int getElementListenersCount(String id) {

        ArrayList<ElementTrackListener> listeners = mElementListeners.get(id);
        return listeners != null ? listeners.size() : 0;
    }

    public void handleMessage(JSONObject message) {
        try {

            String methodName = message.optString("handler");
            // With a null fallback, a missing data key selects the no-argument overload, while any
            // data present selects the single String overload. For example,
            // {"handler":"onScreenChange","data":"home"} calls onScreenChange("home").
            String arg = message.optString("data", null);

            if (!TextUtils.isEmpty(methodName)) {

                if (arg != null) {

                    // getMethod finds only public methods, including inherited ones; an unknown
                    // name throws NoSuchMethodException, which is caught and logged below.
                    Method method = this.getClass().getMethod(methodName, String.class);
                    if (isBridgeMethod(method)) {
                        method.invoke(this, arg);
                    }
                } else {
                    Method method = this.getClass().getMethod(methodName);
                    if (isBridgeMethod(method)) {
                        method.invoke(this);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    private boolean isBridgeMethod(Method method) {
        // Accepts only methods declared in this class or a subclass, which rules out inherited
        // Object methods such as toString.
        return method != null && WMJsBridgeInterface.class.isAssignableFrom(method.getDeclaringClass());
    }

    @JavascriptInterface
    public void onAppDataLoaded(String data) {

        try {

            // Does nothing when no app data is loaded yet; invalid JSON is caught and logged with
            // the raw data.
            AppDefinition app = AppInspector.getInstance().getAppData();
            if (app != null) {
                ArrayList<ElementGetter> attributes = app.getAttributes();
                JSONObject message = new JSONObject(data);

                Iterator<String> it = message.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    for (ElementGetter ge : attributes) {
                        // Matching ignores case: a key "Email" matches a getter argument "email",
                        // and every matching attribute stores the value.
                        if (ge.getGetterArgument() != null && ge.getGetterArgument().toLowerCase().equals(key.toLowerCase())) {

                            // isAppPublic decides whether the value becomes a public or a private
                            // user attribute.
                            if (ge.isAppPublic()) {
                                SdkApi.setUserAttribute(key, message.optString(key));
                            } else {
                                SdkApi.setPrivateUserAttribute(key, message.optString(key));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

            Logger.log(TAG, "FAILED onAppDataLoaded: " + data);
        }
    }

    public void onBridgeUnloaded() {
        try {

            // A listener that throws stops delivery to the listeners after it; the exception is
            // logged.
            for (ScreenListener l : mScreenListeners) {
                l.onBridgeUnloaded();
            }
        } catch (Exception e) {

            Logger.log(TAG, e.toString());
        }
    }

    @JavascriptInterface
    public void onElementClicked(String message) {
        try {

            // ElementBounds is built even when no click listener is registered.
            if (mClickListeners != null) {

                ElementBounds elementInfo = new ElementBounds(message, ViewUtils2.getViewLocation(mWebView));
                for (ElementClickListener listener : mClickListeners) {
                    listener.onClick(elementInfo);
                }
            }
        } catch (Exception e) {

            Logger.log(TAG, "onElementClicked: " + message);
        }
    }

    @JavascriptInterface
    public void onScreenChange(String screenName) {
        try {

            for (ScreenListener l : mScreenListeners) {
                l.onScreenChanged(screenName);
            }
        }catch (Exception e){

            Logger.log(TAG, e.toString());
        }
    }


    @JavascriptInterface
    public void onScreenElementClicked(String elementId) {
        // A null id is dropped; with no try/catch here, an exception thrown by a listener
        // propagates out of this method.
        if (elementId == null) {
            return;
        }

        for (ScreenListener l : mScreenListeners) {

            l.onScreenElementClicked(elementId);
        }
    }

    @JavascriptInterface
    public void onScreenElementsChangedVisibility(String message) {
        try {
            // message should be json object of key: value pairs elementId: visibility
            // -1 for gone
            // 0 for invisible
            // 1 for "visible"
            JSONObject visibilityData = new JSONObject(message);
            HashMap<String, ElementVisibility> changeSet = new HashMap<>();

            Iterator<String> it = visibilityData.keys();
            while (it.hasNext()) {
                String key = it.next();
                // A value that cannot be read as a number reads as 0, which is INVISIBLE; any
                // other number, such as 5 or -2, falls through to GONE.
                int visibility = visibilityData.optInt(key);
                ElementVisibility visibilityValue = ElementVisibility.GONE;

                switch (visibility) {
                    case 1:
                        visibilityValue = ElementVisibility.VISIBLE;
                        break;
                    case 0:
                        visibilityValue = ElementVisibility.INVISIBLE;
                        break;
                }

                changeSet.put(key, visibilityValue);
            }

            // Every listener gets the same map instance, so a listener that changes it alters what
            // later listeners see.
            for (ScreenListener l : mScreenListeners) {
                l.onElementsVisibilityChanged(changeSet);
            }
        } catch (Exception e) {

            Logger.log(TAG, e.toString());
        }
    }

    @JavascriptInterface
    public void onTrackElementChangedFrame(String message) {
        try {
            // The element id parsed from the message selects the listener list; ids with no
            // registration are ignored.
            ElementBounds elementInfo = new ElementBounds(message, ViewUtils2.getViewLocation(mWebView));
            String elementId = elementInfo.getElementId();
            ArrayList<ElementTrackListener> tracker = mElementListeners.get(elementId);
            if (tracker != null) {

                for (ElementTrackListener listener : tracker) {
                    listener.onFrameChanged(elementInfo);
                }
            }
        } catch (Exception e) {

            // The failure log records the raw message, not the exception.
            Logger.log(TAG, "FAILED onTrackElementChangedFrame: " + message);
        }
    }

    @JavascriptInterface
    public void onTrackElementChangedVisibility(String message) {
        try {
            ElementBounds elementInfo = new ElementBounds(message, ViewUtils2.getViewLocation(mWebView));
            String elementId = elementInfo.getElementId();
            ArrayList<ElementTrackListener> tracker = mElementListeners.get(elementId);

            if (tracker != null && tracker.size() > 0) {

                for (ElementTrackListener listener : tracker) {
                    listener.onVisibilityChanged(elementInfo);
                }
            }
        } catch (Exception e) {

            Logger.log(TAG, "onTrackElementChangedVisibility: " + message);
        }
    }

    @JavascriptInterface
    public void onTrackElementClicked(String message) {
        try {
            ElementBounds elementInfo = new ElementBounds(message, ViewUtils2.getViewLocation(mWebView));
            String elementId = elementInfo.getElementId();
            ArrayList<ElementTrackListener> tracker = mElementListeners.get(elementId);

            if (tracker != null) {

                for (ElementTrackListener listener : tracker) {
                    listener.onElementClicked(elementInfo);
                }
            }
        } catch (Exception e) {

            Logger.log(TAG, e.toString());
        }
    }

    @JavascriptInterface
    public void onTrackElementEditorAction(String message) {
        try {
            ElementBounds elementInfo = new ElementBounds(message, ViewUtils2.getViewLocation(mWebView));
            String elementId = elementInfo.getElementId();
            ArrayList<ElementTrackListener> tracker = mElementListeners.get(elementId);

            if (tracker != null && tracker.size() > 0) {

                for (ElementTrackListener listener : tracker) {
                    listener.onEditorAction2(elementInfo);
                }
            }
        } catch (Exception e) {

            Logger.log(TAG, e.toString());
        }
    }


    @JavascriptInterface
    public void onTrackElementFocusOut(String message) {
        try {
            ElementBounds elementInfo = new ElementBounds(message, ViewUtils2.getViewLocation(mWebView));
            String elementId = elementInfo.getElementId();
            ArrayList<ElementTrackListener> tracker = mElementListeners.get(elementId);

            if (tracker != null && tracker.size() > 0) {

                for (ElementTrackListener listener : tracker) {

                    listener.onFocusOut(elementInfo);
                }
            }
        } catch (Exception e) {

            Logger.log(TAG, "onTrackElementFocusOut: " + message);
        }
    }

    public void removeClickListener(ElementClickListener listener) {
        if (listener != null) {
            // remove compares with equals and drops one occurrence, which is the only one because
            // adds filter duplicates.
            mClickListeners.remove(listener);
        }
    }

    public void removeElementListener(String id, ElementTrackListener listener) {

        // A listener not registered under id leaves the list unchanged, and a null listener passes
        // straight through to remove.
        if (id != null && mElementListeners.get(id) != null) {
            mElementListeners.get(id).remove(listener);
            if (mElementListeners.get(id).size() == 0) {
                // Dropping the emptied entry keeps the map free of empty lists, so
                // getElementListenersCount returns 0 for this id.
                mElementListeners.remove(id);
            }
        }
    }

    public void removeScreenListener(ScreenListener listener) {
        if (listener != null) {
            mScreenListeners.remove(listener);
        }
    }
}
