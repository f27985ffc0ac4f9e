/*
 * Drives a JavaScript bridge inside one attached WebView and exposes element lookup and tracking
 * to native code. attachWebView keeps a weak reference and creates a fresh WMJsBridgeInterface. It
 * then turns on JavaScript and DOM storage on the main thread and starts a one-second poll. Each
 * poll asks the page whether the bridge is loaded: if not, it injects the scripts; on the first
 * loaded answer it announces the bridge on LocalEventBus, opens a WebMessage channel to the bridge
 * object, and enables timers and logging. Every lookup and tracking method requires bridgeLoaded
 * and goes through callJsFunction. Polling stops and the bridge is killed once the WebView is gone
 * or detached.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.jsbridge.WMJsBridgeInterface;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is where all the implementation of querying webviews take place.
 */
public class JsBridgeManager
{
	/**
	 * Receives the result of an asynchronous lookup, on the main thread when the page answers, or
	 * at once on the caller's thread when the bridge is not loaded or there is no WebView.
	 */
	public interface ElementCallback
	{
		void onFound(CampaignData campaignData);
		void onNotFound();
	}

	/**
	 * Single shared instance; all state below belongs to whichever WebView was attached last.
	 */
	private static final JsBridgeManager instance = new JsBridgeManager();

	private WMJsBridgeInterface bridge;
	/**
	 * Weak, so a WebView can be collected at any time; every use rechecks get() for null, and
	 * unloadBridge also sets the reference to null.
	 */
	private WeakReference<WebView> webViewRef;
	/**
	 * Created lazily by startPolling on the main looper, because configureWebView calls it there.
	 * stopPolling sets it to null, which ends the poll loop because each tick checks it before
	 * reposting.
	 */
	private Handler handler;
	private Runnable pollTask;
	private WebMessagePort mMessagePort;

	/**
	 * True once enableTimers has been sent to the page; cleared when scripts are reinjected, so
	 * the next loaded tick enables timers again.
	 */
	private boolean timersEnabled = false;
	/**
	 * Last answer from isBridgeLoaded; gates all public lookups and is compared with each new
	 * answer to detect the change from not loaded to loaded.
	 */
	private boolean bridgeLoaded = false;

	public static JsBridgeManager getInstance()
	{
		return instance;
	}

	/**
	 * Copies the campaign's web match config into the bounds, then stores the bounds as the
	 * element description. Returns null when either argument is null; otherwise it returns the
	 * same campaignData object after changing it.
	 */
	private CampaignData bindElement(CampaignData campaignData, ElementBounds elemBounds)
	{
		if (campaignData == null || elemBounds == null)
			return null;

		if (campaignData.getFlags() != null && campaignData.getFlags().getWebConfig() != null)
			elemBounds.setWebMatchConfig(campaignData.getFlags().getWebConfig());

		if (campaignData.getData() != null)
		{
			campaignData.getData().setWebElemDesc(elemBounds);
		}

		return campaignData;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView()
	{
		// WebView settings must be changed on the main thread, so the work is posted there;
		// startPolling therefore also runs on the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (webViewRef == null || webViewRef.get() == null)
					return;

				webViewRef.get().getSettings().setJavaScriptEnabled(true);
				webViewRef.get().getSettings().setDomStorageEnabled(true);
				webViewRef.get().getSettings().setBuiltInZoomControls(false);
				webViewRef.get().getSettings().setAppCacheEnabled(true);

				startPolling();
			}
		});
	}

	/**
	 * Only text that Boolean.parseBoolean reads as true gives true; null, empty or any other
	 * answer, such as the JSON text null, counts as not loaded.
	 */
	private void checkBridgeLoaded(final ValueCallback<Boolean> onResult)
	{
		callJsFunction("isBridgeLoaded", null, new ValueCallback<String>()
		{
			@Override
			public void onReceiveValue(String value)
			{
				boolean bridgeLoaded = false;
				if (!TextUtils.isEmpty(value))
				{
					bridgeLoaded = Boolean.parseBoolean(value);
				}

				if (onResult != null)
					onResult.onReceiveValue(bridgeLoaded);
			}
		});
	}

	/**
	 * Builds a call such as try{ findElement({"elemKey":"5"}); }catch(e){} from the argument's
	 * toString: a JSONObject becomes an object literal, a Boolean becomes true or false, and null
	 * gives an empty argument list. The callback gets null when there is no WebView, at once if
	 * none is found here, or later if it is gone by the time the posted run starts.
	 */
	private void callJsFunction(final String functionName, final Object argument, final ValueCallback<String> callback)
	{
		if (webViewRef == null || webViewRef.get() == null)
		{
			if (callback != null)
				callback.onReceiveValue(null);

			return;
		}

		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Rechecked because the weak reference may be cleared between posting and
					// running.
					if (webViewRef == null || webViewRef.get() == null)
					{
						if (callback != null)
							callback.onReceiveValue(null);

						return;
					}

					String jsFunction = String.format("try{ %s(%s); }catch(e){}", functionName,
							argument != null ? argument.toString() : "");

					webViewRef.get().evaluateJavascript(jsFunction, new ValueCallback<String>()
					{
						@Override
						public void onReceiveValue(String value)
						{
							Logger.debug(functionName + " = " + value);

							if (callback != null)
								callback.onReceiveValue(value);
						}
					});
				} catch (Exception e)
				{
					Logger.error(e.toString());
					if (callback != null)
						callback.onReceiveValue(null);
				}
			}
		});
	}

	/**
	 * Requires API 23. Closes any previous port, then keeps one end of a new channel and sends the
	 * other end to the page in a message with the data _WM. The page can then push JSON text that
	 * is parsed and passed to bridge.handleMessage. Malformed JSON is logged and dropped.
	 */
	@TargetApi(23)
	@SuppressLint("AddJavascriptInterface")
	private void setupMessageChannel()
	{
		try
		{
			// setup message channel

			// close any existing port
			if (mMessagePort != null)
			{
				mMessagePort.close();
				mMessagePort = null;
			}

			if (webViewRef == null || webViewRef.get() == null)
				return;

			// create the channel
			WebMessagePort[] channel = webViewRef.get().createWebMessageChannel();
			mMessagePort = channel[0];

			// set the callback
			mMessagePort.setWebMessageCallback(new WebMessagePort.WebMessageCallback()
			{
				@Override
				public void onMessage(WebMessagePort port, WebMessage message)
				{
					if (message.getData() != null)
					{
						try
						{
							JSONObject jsonObject = new JSONObject(message.getData());
							if (bridge != null)
								bridge.handleMessage(jsonObject);
						} catch (Exception e)
						{
							Logger.error(e.toString());
						}
					}
				}
			});
			WebMessage message = new WebMessage("_WM", new WebMessagePort[]
			{ channel[1] });
			webViewRef.get().postWebMessage(message, Uri.EMPTY);
		} catch (Exception e)
		{
			Logger.error(e.toString());
		}
	}

	/**
	 * Each tick is a chain: the runnable asks isBridgeLoaded and reposts itself one second later
	 * from inside the answer, so ticks never overlap. Example: the first answer is false, so the
	 * scripts are injected; the next answer is true while bridgeLoaded is false, so the bus event
	 * fires, the channel is set up, and timers and logging are enabled.
	 */
	private void startPolling()
	{
		if (handler == null)
			handler = new Handler();

		pollTask = new Runnable()
		{
			@Override
			public void run()
			{
				checkBridgeLoaded(new ValueCallback<Boolean>()
				{
					@Override
					public void onReceiveValue(Boolean isBridgeLoaded)
					{
						// Not loaded: inject again and clear timersEnabled, so timers are
						// re-enabled once the bridge answers true.
						if (!isBridgeLoaded)
						{
							injectScripts();
							timersEnabled = false;
						} else if (!bridgeLoaded)
						{
							LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_JS_BRIDGE_LOADED", null);
							setupMessageChannel();
						}

						bridgeLoaded = isBridgeLoaded;

						// unloadBridge comes after stopPolling so no further tick runs; its
						// callback then clears webViewRef.
						if (webViewRef == null || webViewRef.get() == null || !ViewUtils2.isAttached(webViewRef.get()))
						{
							stopPolling();
							unloadBridge();
						} else
						{
							if (!timersEnabled && isBridgeLoaded)
							{
								enableTimers();
								callJsFunction("enableLogging", Logger.isEnabled(), null);
							}

							// The null check ends the loop if stopPolling ran while the page was
							// answering.
							if (handler != null)
								handler.postDelayed(pollTask, 1000);
						}
					}
				});
			}
		};

		handler.post(pollTask);
	}

	/**
	 * Removes a pending tick and drops the handler; a tick that is already waiting for the page
	 * sees a null handler and does not repost.
	 */
	private void stopPolling()
	{
		if (handler != null)
			handler.removeCallbacks(pollTask);

		handler = null;
		pollTask = null;
	}

	/**
	 * Reads the script bodies from the config store on the calling thread and runs them in a fixed
	 * order: utils library, web script, then the app plugin and native bridge if present. Nothing
	 * runs unless the utils library and the web script are both non-empty and not the text null.
	 */
	private void injectScripts()
	{
		try
		{
			if (webViewRef == null || webViewRef.get() == null)
				return;

			Application app = SdkApi.getApp();
			// Prefers the application context and falls back to the current activity; with
			// neither, nothing is injected.
			Context context = app != null ? app.getApplicationContext()
					: AppInspector.getInstance().getActivity();

			if (context == null)
				return;

			final String utilsLib = WalkMeConfigStore.loadContent(context, "wmm_js_utils_lib");
			final String appPlugin = WalkMeConfigStore.loadContent(context, "wm_js_app_plugin");
			final String walkmeWeb = WalkMeConfigStore.loadContent(context, "wm_js_walkme_web");
			String nativeBridge = WalkMeConfigStore.loadContent(context, "wm_js_native_bridge_android");
			final String nativeBridgeFin = nativeBridge;

			// Posted to the WebView so the scripts run on its UI thread.
			webViewRef.get().post((new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						if (!TextUtils.isEmpty(walkmeWeb) && !walkmeWeb.equals("null")
								&& !TextUtils.isEmpty(utilsLib) && !utilsLib.equals("null") && webViewRef != null
								&& webViewRef.get() != null)
						{
							ViewUtils.executeJavascript(webViewRef.get(), utilsLib);
							ViewUtils.executeJavascript(webViewRef.get(), walkmeWeb);

							if (!TextUtils.isEmpty(appPlugin) && !appPlugin.equals("null")
									&& webViewRef.get() != null)
							{
								ViewUtils.executeJavascript(webViewRef.get(), appPlugin);
							}

							if (!TextUtils.isEmpty(nativeBridgeFin) && !nativeBridgeFin.equals("null")
									&& webViewRef.get() != null)
							{
								ViewUtils.executeJavascript(webViewRef.get(), nativeBridgeFin);
							}
						}

					} catch (Exception e)
					{
						Logger.error("failed to handle with function run " + e.getMessage());

					}
				}
			}));

		} catch (Exception e)
		{
			Logger.error("failed to inject all scripts " + e.getMessage());
		}
	}

	/**
	 * Sets the flag before the asynchronous call so that repeated ticks do not send it again. Any
	 * answer other than the text true leaves the flag false, including null, which throws and is
	 * caught. The next loaded tick then tries again.
	 */
	private void enableTimers()
	{
		if (!timersEnabled)
		{
			timersEnabled = true;

			callJsFunction("enableTimers", true, new ValueCallback<String>()
			{
				@Override
				public void onReceiveValue(String value)
				{
					try
					{
						timersEnabled = value.equals("true");
					} catch (Exception e)
					{
						Logger.error(e.toString());
						timersEnabled = false;
					}
				}
			});
		}
	}

	/**
	 * Whatever the page answers, this drops the WebView reference and notifies the bridge object;
	 * the next attachWebView then treats any WebView as new.
	 */
	private void unloadBridge()
	{
		callJsFunction("killBridge", null, new ValueCallback<String>()
		{
			@Override
			public void onReceiveValue(String value)
			{
				Logger.debug("killBridge: " + value);

				webViewRef = null;
				if (bridge != null)
					bridge.onBridgeUnloaded();
			}
		});
	}

	/**
	 * Ignores null and the WebView already attached, so repeated calls do not restart anything. A
	 * new WebView gets a new bridge object, and both flags are reset before polling begins.
	 */
	public void attachWebView(WebView webView)
	{
		if (webView != null && (webViewRef == null || webView != webViewRef.get()))
		{
			webViewRef = new WeakReference<>(webView);
			bridge = new WMJsBridgeInterface(webView);

			bridgeLoaded = false;
			timersEnabled = false;
			configureWebView();
		}
	}

	/**
	 * Converts the pixel touch point with ViewUtils.pxToDp before sending it. A hit is wrapped in
	 * a new CampaignData with an empty ElementDescription, so bindElement has somewhere to store
	 * the bounds.
	 */
	public void findElementAt(int x, int y, final View caller, final ElementCallback callback)
	{
		if (!bridgeLoaded)
		{
			callback.onNotFound();
			return;
		}

		try
		{
			JSONObject jsonObject = new JSONObject();

			int dpX = ViewUtils.pxToDp(x);
			int dpY = ViewUtils.pxToDp(y);
			jsonObject.put("x", dpX);
			jsonObject.put("y", dpY);

			callJsFunction("elementDescriptionForTouch", jsonObject, new ValueCallback<String>()
			{
				@Override
				public void onReceiveValue(String value)
				{
					if (TextUtils.isEmpty(value) || value.equals("null"))
					{
						callback.onNotFound();
					} else
					{

						// Combines the page's description with the WebView's on-screen location.
						ElementBounds elemBounds = new ElementBounds(value,
								ViewUtils2.getViewLocation(webViewRef));
						CampaignData campaignData = new CampaignData();
						campaignData.setData(new ElementDescription());

						campaignData = bindElement(campaignData, elemBounds);
						callback.onFound(campaignData);
					}

					Logger.debug("elementDescriptionForTouch: " + value);
				}
			});
		} catch (Exception e)
		{
			Logger.error(e.toString());
		}
	}

	/**
	 * The key is sent as a string, so 42 becomes "42", and all 64 bits survive, since a JavaScript
	 * number cannot hold every long exactly. A JSON error while building is logged, and the call
	 * is still made with the fields already added. On a hit, the passed campaignData itself gets
	 * the new bounds.
	 */
	public void findElementByKey(long elemKey, final CampaignData campaignData, final boolean scrollAllowed,
			final ElementCallback callback)
	{
		if (!bridgeLoaded)
		{
			callback.onNotFound();
			return;
		}

		JSONObject json = new JSONObject();
		try
		{
			if (campaignData.getData() != null && campaignData.getData().getWebElemDesc() != null)
			{
				json.put("elemDesc", campaignData.getData().getWebElemDesc().toDescriptionJson());
			}
			json.put("elemKey", Long.toString(elemKey));
			json.put("scrollAllowed", scrollAllowed);
		} catch (Exception e)
		{
			Logger.error(e.toString());
		}

		callJsFunction("findElement", json, new ValueCallback<String>()
		{

			@Override
			public void onReceiveValue(String result)
			{
				try
				{
					if (TextUtils.isEmpty(result) || result.equals("null"))
					{
						callback.onNotFound();
					} else
					{
						ElementBounds elemBounds = new ElementBounds(result,
								ViewUtils2.getViewLocation(webViewRef));

						CampaignData boundData = bindElement(campaignData, elemBounds);

						callback.onFound(boundData);

						Logger.debug("found Element: " + result);
					}
				} catch (Exception e)
				{
					Logger.error(e.toString());
				}
			}
		});

	}

	/**
	 * Only the first listener for a key asks the page to start tracking; later listeners are just
	 * added to the bridge object. The count is checked before adding, so keep this order. Bounds
	 * without a key are ignored.
	 */
	public void trackElement(ElementBounds bounds, WMJsBridgeInterface.ElementTrackListener listener)
	{
		if (!bridgeLoaded || bridge == null || bounds == null)
			return;

		try
		{
			String key = bounds.getKey();

			if (key != null)
			{
				if (bridge.getElementListenersCount(key) == 0)
				{
					callJsFunction("trackElement", bounds.toJson(), null);
				}
				bridge.addElementListener(key, listener);
			}
		} catch (Exception e)
		{
			Logger.error(e.toString());
		}
	}

	/**
	 * Mirrors trackElement: the listener is removed first, and the page stops tracking only when
	 * the key has no listeners left.
	 */
	public void untrackElement(String key, WMJsBridgeInterface.ElementTrackListener listener)
	{
		if (!bridgeLoaded)
			return;

		if (bridge != null)
		{
			try
			{
				bridge.removeElementListener(key, listener);

				if (key != null)
				{
					if (bridge.getElementListenersCount(key) == 0)
					{
						JSONObject json = new JSONObject();
						json.put("elemKey", key);
						callJsFunction("untrackElement", json, null);
					}
				}
			} catch (Exception e)
			{
				Logger.error(e.toString());
			}

		}
	}

	/**
	 * Same page call as findElementByKey, but marked usedForSegmentation and without scrolling.
	 * The callback is invoked only on a hit; a miss or an unloaded bridge produces no call.
	 */
	public void findSegmentElement(String elementHash, final CampaignData campaignData, final ElementCallback callback)
	{
		if (!bridgeLoaded)
			return;

		try
		{
			JSONObject json = new JSONObject();

			if (campaignData.getData() != null && campaignData.getData().getWebElemDesc() != null)
			{
				json.put("elemDesc", campaignData.getData().getWebElemDesc().toDescriptionJson());
			}
			json.put("elemKey", elementHash);
			json.put("usedForSegmentation", true);

			callJsFunction("findElement", json, new ValueCallback<String>()
			{
				@Override
				public void onReceiveValue(String result)
				{
					if (!(TextUtils.isEmpty(result) || result.equals("null")))
					{
						ElementBounds elemBounds = new ElementBounds(result,
								ViewUtils2.getViewLocation(webViewRef));
						CampaignData boundData = bindElement(campaignData, elemBounds);

						callback.onFound(boundData);
						Logger.debug("found Element: " + result);
					}
				}
			});
		} catch (JSONException e)
		{
			Logger.error(e.toString());
		}
	}

	/**
	 * The same answer is read twice, into ElementBounds and for hasParent, which defaults to true
	 * when absent. A parse failure is only logged, so the step callback is then not called.
	 */
	public void findParentElement(final TooltipNavigator.StepCallback callback)
	{
		if (!bridgeLoaded)
		{
			callback.onStepFailed();
			return;
		}

		try
		{
			callJsFunction("parentElementDescriptionForLastCapturedElement", null, new ValueCallback<String>()
			{
				@Override
				public void onReceiveValue(String result)
				{
					try
					{
						if (TextUtils.isEmpty(result) || result.equals("null"))
						{
							callback.onStepFailed();
						} else
						{
							ElementBounds elemBounds = new ElementBounds(result,
									ViewUtils2.getViewLocation(webViewRef));
							JSONObject jsonObject = new JSONObject(result);
							boolean hasParent = jsonObject.optBoolean("hasParent", true);
							callback.onStepFound(elemBounds, hasParent);
						}
					} catch (Exception e)
					{
						Logger.error(e.getMessage());
					}

					Logger.debug("elementDescriptionForTouch: " + result);
				}
			});
		} catch (Exception e)
		{
			Logger.error(e.toString());
		}
	}

	/**
	 * Listeners live in the current bridge object; before attachWebView there is none, and the
	 * call does nothing.
	 */
	public void addClickListener(WMJsBridgeInterface.ElementClickListener listener)
	{
		if (bridge != null)
			bridge.addClickListener(listener);
	}

	public void addScreenListener(WMJsBridgeInterface.ScreenListener listener)
	{
		if (bridge != null)
			bridge.addScreenListener(listener);
	}

	/**
	 * Sent even when the bridge is not loaded; an error in the page is caught by the try/catch
	 * wrapper, so it only yields a null answer.
	 */
	public void setCaptureClicks(final boolean capture)
	{
		try
		{
			callJsFunction("captureClicks", capture, new ValueCallback<String>()
			{
				@Override
				public void onReceiveValue(String value)
				{
					try
					{
						Logger.debug("captureClicks set to " + capture);
					} catch (Exception e)
					{
						Logger.error(e.getMessage());
					}
				}
			});
		} catch (Exception e)
		{
			Logger.error(e.toString());
		}
	}

	public void removeClickListener(WMJsBridgeInterface.ElementClickListener listener)
	{
		if (bridge != null)
			bridge.removeClickListener(listener);
	}

	public void removeScreenListener(WMJsBridgeInterface.ScreenListener listener)
	{
		if (bridge != null)
			bridge.removeScreenListener(listener);
	}
}
