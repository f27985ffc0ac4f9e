/*
 * Hosts a captcha page in a JavaScript-enabled WebView and collects the solver's answer from it.
 * load wraps the caller's container markup, CSS and script into one HTML page and loads it on the
 * main thread; only then does playerReady turn true and getWebPlayer hand out the view. The page
 * talks back through three JavaScript bridges that post JSON strings: one supplies answerID,
 * token, index and type, one supplies the typed answer, and one reports player events that are
 * forwarded to NuDetectSDK as timed events. buildResponse turns the collected fields into a
 * MobileNuCaptchaResponse once token, index and type are all present.
 */
package com.solvolia.nudetect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileNuCaptcha {

  /**
   * Kept non-null by setAnswer, so an answer that never arrives stays an empty string in the
   * response.
   */
  private String answer = "";
  private String token;
  private MobileNuCaptchaType type;
  private Integer index;
  /**
   * Held weakly so the captcha does not keep the Context alive; once it is collected, load and
   * resetPlayer skip all WebView work.
   */
  private WeakReference<Context> contextRef;
  private String answerId;
  private CaptchaWebView webPlayer;
  /**
   * True only after the page load posted by load has run on the main thread; resetPlayer turns it
   * false again.
   */
  private AtomicBoolean playerReady;

  /**
   * Loading starts at once, and the handler may be completed synchronously (missing page parts or
   * no context) or later on the main looper.
   */
  MobileNuCaptcha(Context context, String videoContainer, String cssStyle, String script, CompletionHandler<Void> handler) {
    contextRef = new WeakReference<>(context);
    playerReady = new AtomicBoolean(false);
    this.load(videoContainer, cssStyle, script, handler);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private CaptchaWebView createWebView(Context context) {
    webPlayer = new CaptchaWebView(context);
    webPlayer.getSettings().setJavaScriptEnabled(true);
    webPlayer.getSettings().setBuiltInZoomControls(false);
    webPlayer.getSettings().setDisplayZoomControls(false);
    webPlayer.getSettings().setSupportZoom(false);
    return webPlayer;
  }

  /**
   * Each listener is exposed to page script under its alias, so the page reports by calling, for
   * example, nuCaptchaSDKListener.postMessage with a JSON string.
   */
  private CaptchaWebView attachListeners(CaptchaWebView captchaWebView) {
    captchaWebView = addJsInterface(captchaWebView, new ResponseListener(), "nuCaptchaSDKListener");
    captchaWebView = addJsInterface(captchaWebView, new InputListener(), "nuCaptchaInputListener");
    captchaWebView = addJsInterface(captchaWebView, new PlayerEventListener(), "nuCaptchaIPRListener");
    return captchaWebView;
  }

  @SuppressLint("AddJavascriptInterface")
  private CaptchaWebView addJsInterface(CaptchaWebView captchaWebView, JsListener jsInterface, String alias) {
    captchaWebView.addJavascriptInterface(jsInterface, alias);
    return captchaWebView;
  }

  private String formatWebPage(String videoContainer,
                               String cssStyle,
                               String script) {
    // If any part is null there is no page, and load completes the handler without touching the
    // WebView.
    if (videoContainer == null || cssStyle == null || script == null) {
      return null;
    }
    String head = "<html><head>\n" +
      "<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
      "\n" +
      "<style>body {margin:0px; padding: 0;}</style>\n" +
      cssStyle +
      "</head>";
    // The script is placed after the container markup, so it runs after the container's elements
    // have been parsed.
    String body = "<body>" + videoContainer + "\n" + "<script>\n" + script + "\n</script>\n</body></html>";
    String webPageSrc = "<!DOCTYPE html>\n" + head + body;
    return webPageSrc;
  }

  private void setIndex(int index) {
    this.index = index;
  }

  private void setAnswerId(String answerId) {
    this.answerId = answerId;
  }

  /**
   * eventKey names the page element and eventType the DOM event; keydown, blur and focus map to
   * their SDK events and every other type counts as a touch.
   */
  private void dispatchEvent(String eventType, String eventKey) {
    if (eventType == null) {
      return;
    }
    if (eventKey == null) {
      return;
    }
    NuDetectSDK.EventType event;
    NuDetectSDK.EventType touchEvent = NuDetectSDK.EventType.NDS_EVENT_TOUCH_EVENT;
    switch (eventType) {
      case "keydown":
        event = NuDetectSDK.EventType.NDS_EVENT_KEY_DOWN;
        break;
      case "blur":
        event = NuDetectSDK.EventType.NDS_EVENT_FORM_FIELD_BLUR;
        break;
      case "focus":
        event = NuDetectSDK.EventType.NDS_EVENT_FORM_FIELD_FOCUS;
        break;
      default:
        event = touchEvent;
    }
    // For example {"answerBox":"focus"} yields FORM_FIELD_FOCUS on a CAPTCHA_PLAYER_INPUT target,
    // while {"playButton":"click"} yields a touch on a CAPTCHA_PLAYER_CONTROL target.
    ViewRegistry.ViewTarget.TargetKind targetKind = event == touchEvent ?
            ViewRegistry.ViewTarget.TargetKind.CAPTCHA_PLAYER_CONTROL :
            ViewRegistry.ViewTarget.TargetKind.CAPTCHA_PLAYER_INPUT;
    ViewRegistry.ViewTarget target = new ViewRegistry.ViewTarget(eventKey, targetKind);
    NuDetectSDK.getInstance().recordTimedEvent(NuDetectSDK.eventCode(event), new Object[]{target}, true);
  }

  private void resetPlayer() {
    if (contextRef != null && webPlayer != null) {
      Context context = contextRef.get();
      if (context != null) {
        // WebView calls must run on the main thread, so the blank page is posted, while
        // playerReady is cleared at once so getWebPlayer stops returning the view immediately.
        new Handler(context.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            if (webPlayer != null)
              webPlayer.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
          }
        });
      }
    }
    playerReady.set(false);
  }

  private void setAnswer(String answer) {
    this.answer = answer == null ? "" : answer;
  }

  private void setToken(String token) {
    this.token = token;
  }

  /**
   * fromString returns null for any string other than VIDEO or AUDIO, so an unknown type leaves
   * type null and isComplete false.
   */
  private void setType(String type) {
    try {
      this.type = MobileNuCaptchaType.fromString(type);
    } catch (IllegalArgumentException error) {
      this.type = null;
    }
  }

  /**
   * The answer is not checked, so a response with an empty answer still counts as complete.
   */
  private boolean isComplete() {
    if (this.index == null || this.token == null || this.token.isEmpty()
      || this.type == null)
      return false;
    return true;
  }

  /**
   * Only the response fields are reset; the WebView and answerId are left as they are.
   */
  void clear() {
    this.setAnswer("");
    this.index = null;
    this.token = null;
    this.type = null;
  }

  /**
   * On reuse, the blank page from resetPlayer and the new page are both posted to the same main
   * looper, so the blank load runs first and the new page replaces it.
   */
  void load(String videoContainer, String cssStyle, String script, CompletionHandler<Void> handler) {
    if (webPlayer != null) {
      clear();
      resetPlayer();
    }
    String webPage = formatWebPage(videoContainer, cssStyle, script);
    if (webPage == null) {
      if (handler != null) {
        handler.onComplete(null);
      }
      return;
    }
    if (contextRef != null) {
      Context context = contextRef.get();
      if (context != null) {
        // The WebView and its bridges are created only once; later loads reuse them.
        if (webPlayer == null) {
          webPlayer = attachListeners(createWebView(context));
        }
        new Handler(context.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            webPlayer.loadDataWithBaseURL(null, webPage, "text/html", "UTF-8", null);
            playerReady.set(true);
            if (handler != null)
              handler.onComplete(null);
          }
        });
        return;
      }
    }
    // no context available
    if (handler != null) {
      handler.onComplete(null);
    }
  }

  /**
   * Returns null until the page has sent a non-empty token, an index and a recognised type.
   */
  MobileNuCaptchaResponse buildResponse() {
    if (!this.isComplete())
      return null;
    MobileNuCaptchaResponse response = new MobileNuCaptchaResponse();
    response.setAnswer(answer);
    response.setIndex(index);
    response.setToken(token);
    response.setType(type);
    return response;
  }

  public CaptchaWebView getWebPlayer() {
    return playerReady.get() ? this.webPlayer : null;
  }

  /**
   * postMessage parses the string as JSON; malformed JSON or a JSONException from handleMessage is
   * logged and dropped, and any keys handled before the failure stay applied.
   */
  private abstract class JsListener {

    abstract void handleMessage(JSONObject jsonObject) throws JSONException;

    @JavascriptInterface
    public void postMessage(String msg) {
      try {
        JSONObject object = new JSONObject(msg);
        this.handleMessage(object);
      } catch (JSONException e) {
        HttpUtils.logException(e);
      }
    }
  }

  private class PlayerEventListener extends JsListener {

    @Override
    void handleMessage(JSONObject jsonObject) throws JSONException {
      // Each key is an element identifier and its value the event type, so one message can report
      // several events.
      Iterator it = jsonObject.keys();
      while (it.hasNext()) {
        String eventKey = (String)it.next();
        String eventType = jsonObject.getString(eventKey);
        dispatchEvent(eventType, eventKey);
      }
    }
  }

  private class InputListener extends JsListener {

    @Override
    void handleMessage(JSONObject jsonObject) throws JSONException {
      Iterator it = jsonObject.keys();
      while (it.hasNext()) {
        String key = (String)it.next();
        // Only the field whose key matches the answerID sent earlier is taken; before that arrives
        // answerId is null and no input is accepted.
        if (key.equals(answerId)) {
          String answer = jsonObject.getString(key);
          setAnswer(answer);
        }
      }
    }
  }

  private class ResponseListener extends JsListener {

    @Override
    void handleMessage(JSONObject jsonObject) throws JSONException {
      Iterator it = jsonObject.keys();
      while (it.hasNext()) {
        String key = (String)it.next();
        // Unrecognised keys are ignored; a non-numeric index makes getInt throw, which stops
        // processing of the remaining keys.
        switch (key) {
          case "answerID":
            String answerID = jsonObject.getString("answerID");
            setAnswerId(answerID);
            break;
          case "token":
            String token = jsonObject.getString("token");
            setToken(token);
            break;
          case "index":
            int index = jsonObject.getInt("index");
            setIndex(index);
            break;
          case "type":
            String type = jsonObject.getString("type");
            setType(type);
            break;
        }
      }
    }
  }
}
