/*
 * Collects user-interaction events and device attributes on Android and packs them into encoded
 * payloads for a remote service. A host app sets the site settings (readPayload) and session ID,
 * then calls initialize. That stores the application context, runs an init request off the main
 * thread through InitTask, and applies the server's settings in handleResponse. Touch, key and
 * form callbacks append compact event strings to two shared lists, and createPayload drains them
 * into a tracking string, adds device data and returns Base64 JSON. A session ID must be set
 * before init or payload calls, or they fail with MISSING_SESSION_ID.
 */
package com.solvolia.nudetect;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.solvolia.nudetect.ViewRegistry.ViewTarget;

/**
 * The NuDetectSDK singleton
 */
public final class NuDetectSDK {

	/**
	 * Event kinds fed to eventCode; each maps to a short code that starts a recorded event string.
	 */
	enum EventType {
		NDS_EVENT_FORM_STATES, NDS_EVENT_FORM_FIELD_FOCUS, NDS_EVENT_FORM_FIELD_BLUR, NDS_EVENT_KEY_DOWN,
		NDS_EVENT_KEY_UP, NDS_EVENT_MOUSE_MOVE, NDS_EVENT_MOUSE_CLICK, NDS_EVENT_TOUCH_EVENT, NDS_EVENT_FORM_SUBMIT,
		NDS_EVENT_IGNORED, NDS_EVENT_DEVICE_MOTION, NDS_EVENT_DEVICE_MOTION_SAMPLE
	}

	/**
	 * Picks where createPayload gets its captcha response: getMobileNuCaptcha switches to
	 * CAPTCHA_PLAYER, and getCaptchaRequest switches back.
	 */
	private enum CaptchaSource {
		MOBILE_NU_CAPTCHA, CAPTCHA_PLAYER
	}

	/**
	 * Runs requestInit on a background thread and hands its result (a String, null or an
	 * Exception) to handleResponse on the main thread, where the callback is invoked.
	 */
	static class InitTask extends AsyncTask<Void, Void, Object> {

		private final CompletionHandler<Void> callback;

		InitTask(CompletionHandler<Void> callback) {
			this.callback = callback;
		}

		@Override
		protected Object doInBackground(Void... params) {
			return NuDetectSDK.getInstance().requestInit();
		}

		@Override
		protected void onPostExecute(Object response) {
			NuDetectSDK.getInstance().handleResponse(response, callback);
		}

	}

	/**
	 * Eager singleton; every public entry point acts on this one instance, so its fields are state
	 * shared by all callers.
	 */
	private static final NuDetectSDK INSTANCE = new NuDetectSDK();

	private CaptchaSource captchaSource = CaptchaSource.MOBILE_NU_CAPTCHA;
    private DeviceMonitor deviceMonitor;
    private boolean locationEnabled;
	private int locationPeriod;
	private MobileNuCaptcha captcha;
	private MobileNuCaptchaRequest captchaRequest;
	private MobileNuCaptchaResponse captchaResponse;
	private CookieManager cookieManager;
	private WeakReference<Context> contextRef;
	/**
	 * Watermark taken from the init response and sent as "wt" in each payload; stays empty until
	 * an init response carries one.
	 */
	private String serverTag = "";
	private String sessionID = "";
	private String websiteID = "";
	private String apiBaseUrl = "";
	private String forceIP = "";
	private String interdictionType = "";
	/**
	 * Budget in milliseconds for a whole init or payload build, spent by CountdownTimer across
	 * location, Firebase and HTTP waits. setTimeout ignores values of zero or less.
	 */
	private int timeoutMs = 5000;
	/**
	 * Passed to tracker.pad as a limit; replaced by the value ConfigReader.getTimeLimit reads from
	 * the init response.
	 */
	private int maxEventCount = Integer.MAX_VALUE;
	private boolean threeDSEnabled;
	/**
	 * Set from the init response; chooses between the two StringCodec encodings in encodePayload.
	 */
	private boolean encrypted;
	private final PaddingGenerator tracker = new PaddingGenerator();
	private String placementString = "";
	/**
	 * -1 means no page is set; requestInit sends the placement fields only when this is not -1 and
	 * placementString is non-empty.
	 */
	private int placementPage = -1;
	/**
	 * Holds events recorded with resetTimer false. Copy-on-write lists let input callbacks add
	 * entries while buildTrackingString copies a snapshot.
	 */
	private final List<String> events = new CopyOnWriteArrayList<>();
	/**
	 * Holds events recorded with resetTimer true; they are appended after events when the tracking
	 * string is built, so the two groups are not interleaved by time.
	 */
	private final List<String> deferredEvents = new CopyOnWriteArrayList<>();
	/**
	 * Null means nothing has been recorded since the last reset. The next timed event then emits
	 * an "ncip" start marker and restarts the session clock.
	 */
	private Long lastEventTime;
	private Long lastFlushTime;
	private Long sessionStartTime;
	private TimeSource clock;
	private Encoder encoder;
	private String screenResolution = "";

	private NuDetectSDK() {
		this(new SystemTimeSource(), new DefaultEncoder(), new Reporter());
	}

	/**
	 * Takes the clock and encoder as arguments so fixed time and encoding can be supplied; the
	 * third argument is not stored.
	 */
	NuDetectSDK(TimeSource clock, Encoder encoder, Reporter ignoredReporter) {
		this.clock = clock;
		this.encoder = encoder;
	}

	/**
	 * Size of the data partition as block size times block count (total, not free space); 0 when
	 * the directory is unavailable.
	 */
	private static double getDataStorageBytes() {
		final File path = Environment.getDataDirectory();
		return path != null ? storageBytes(new StatFs(path.getPath())) : 0;
	}

	private static long storageBytes(StatFs statFs) {
		return totalBytes(statFs);
	}

	private static long totalBytes(StatFs statFs) {
		return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
	}

	/**
	 * Maps Android system feature names to short codes. collectFeatures reports only features
	 * present in this map, by code, and drops all others.
	 */
	private static final Map<String, String> featureCodes = new HashMap<String, String>() {
		{
			put("android.hardware.audio.low_latency", "mhla");
			put("android.hardware.sensor.hifi_sensors", "mhhs");
			put("android.hardware.bluetooth", "mhbt");
			put("android.hardware.camera", "mhcr");
			put("android.hardware.camera.front", "mhcf");
			put("android.hardware.camera.flash", "mhcfl");
			put("android.hardware.faketouch", "mhtse");
			put("android.hardware.location.gps", "mhgps");
			put("android.hardware.microphone", "mhar");
			put("android.hardware.nfc", "mhnfc");
			put("android.hardware.sensor.accelerometer", "mhac");
			put("android.hardware.sensor.ambient_temperature", "mhtp");
			put("android.hardware.sensor.barometer", "mhbp");
			put("android.hardware.sensor.gyroscope", "mhgy");
			put("android.hardware.sensor.light", "mhls");
			put("android.hardware.telephony", "mhra");
			put("android.hardware.sensor.compass", "mhmc");
			put("android.hardware.telephony.cdma", "mhcdma");
			put("android.hardware.telephony.gsm", "mhgsm");
			put("android.hardware.wifi", "mhwi");
		}
	};

	/**
	 * The switch covers all twelve EventType constants; the empty default is returned only for a
	 * constant that has no case.
	 */
	static String eventCode(EventType type) {
		String eventCode = "";
		switch (type) {
		case NDS_EVENT_FORM_STATES:
			eventCode = "st";
			break;
		case NDS_EVENT_FORM_FIELD_FOCUS:
			eventCode = "ff";
			break;
		case NDS_EVENT_FORM_FIELD_BLUR:
			eventCode = "fb";
			break;
		case NDS_EVENT_KEY_DOWN:
			eventCode = "kd";
			break;
		case NDS_EVENT_KEY_UP:
			eventCode = "ku";
			break;
		case NDS_EVENT_MOUSE_MOVE:
			eventCode = "mm";
			break;
		case NDS_EVENT_MOUSE_CLICK:
			eventCode = "mc";
			break;
		case NDS_EVENT_TOUCH_EVENT:
			eventCode = "te";
			break;
		case NDS_EVENT_FORM_SUBMIT:
			eventCode = "fs";
			break;
		case NDS_EVENT_IGNORED:
			eventCode = "kk";
			break;
		case NDS_EVENT_DEVICE_MOTION:
			eventCode = "dm";
			break;
		case NDS_EVENT_DEVICE_MOTION_SAMPLE:
			eventCode = "dms";
			break;
		}
		return eventCode;
	}

	static String userAgent() {
		return String.format("NuDetectSDK/%1$s (Android; Android %2$s; %3$s)", "2.2.1", Build.VERSION.RELEASE,
				Locale.getDefault().toString());
	}

	/**
	 * Return the instance of NuDetectSDK
	 */
	public static NuDetectSDK getInstance() {
		return INSTANCE;
	}

	/**
	 * Build.getSerial exists from API 26 on and can throw SecurityException without the needed
	 * permission; older releases read the deprecated Build.SERIAL field.
	 */
	private static String getSerial() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return getSerialFromBuild();
		}
		return getSerialLegacy();
	}

	@TargetApi(Build.VERSION_CODES.O)
	private static String getSerialFromBuild()
	{
		// Stays null when the permission check throws, so addDeviceInfo leaves the serial key out.
		String serial = null;
		try {
			serial = Build.getSerial();
		} catch (SecurityException e) {
			HttpUtils.logException(e);
		}
		return serial;
	}

	@SuppressWarnings("deprecation")
	private static String getSerialLegacy() {
		return Build.SERIAL;
	}

	/**
	 * Registering a null receiver for the sticky battery intent returns the last broadcast without
	 * subscribing. Level 45 on scale 100 gives 0.45; -1 means there was no context or no intent.
	 */
	private float batteryLevel(Context context) {
		if (context != null) {
			final Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			if (batteryIntent != null) {
				final int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				final int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
				return level / (float) scale;
			}
		}
		return -1.0f;
	}

	/**
	 * Milliseconds since the previous recorded event, or -1 when there is none; a last event at
	 * 1000 and now 1250 gives 250.
	 */
	private long elapsedSince(long timestamp) {
		return lastEventTime == null ? -1 : timestamp - lastEventTime;
	}

	/**
	 * Clearing lastEventTime also makes the next timed event emit the start marker again.
	 */
	void resetEvents() {
		lastEventTime = null;
		events.clear();
		deferredEvents.clear();
	}

	/**
	 * Records key-down actions only, with no values besides the elapsed time.
	 */
	void onKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			final Object[] values = {};
			recordTimedEvent(eventCode(EventType.NDS_EVENT_KEY_DOWN), values, true);
		}
	}

	@SuppressLint("NewApi")
	void onTouchEvent(MotionEvent event, ViewTarget target) {
		// Records only the initial touch-down, with the X and Y axis values and the target, which
		// recordEvent writes using toString.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			final Object[] values = { event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y),
					target };
			recordTimedEvent(eventCode(EventType.NDS_EVENT_TOUCH_EVENT), values, true);
		}
	}

	void onFormEvent(EventType eventType, ViewTarget target) {
		final Object[] values = { target };
		recordTimedEvent(eventCode(eventType), values, true);
	}

	void setScreenResolution(String resolution) {
		this.screenResolution = resolution;
	}

	/**
	 * Snapshots the current form field lengths, joins both event lists, prefixes a header and
	 * clears every event. Each event therefore appears in one tracking string only. The work runs
	 * inside SensorDispatcher.runExclusive.
	 */
	String buildTrackingString() {
		return SensorDispatcher.runExclusive(new Callable<String>() {

			@Override
			public String call() {
				recordFormStates();
				final List<String> allEvents = new LinkedList<>(events);
				allEvents.addAll(deferredEvents);
				long eventsLength = HttpUtils.totalLength(allEvents);
				// Measured after recordFormStates, which may itself record an event, so this can
				// be close to zero.
				final long endTime = elapsedSince(clock.now());
				// The header holds elapsed time and total event length in hex: 250 ms and 40
				// characters give "tr,fa,28;".
				final String trInfo = String.format("tr,%s,%s;", Long.toHexString(endTime), Long.toHexString(eventsLength));
				final String str = tracker.pad(allEvents, trInfo, maxEventCount);
				resetEvents();
				return str;
			}
		});
	}

	/**
	 * Wraps recordEvent with session bookkeeping: a start marker on the first event, and a "ts"
	 * event at most once per 15 seconds.
	 */
	void recordTimedEvent(String type, Object[] values, boolean resetTimer) {
		final long timestamp = clock.now();
		if (lastEventTime == null) {
			// Start time in whole seconds; a timestamp of 5500 ms becomes 5.
			final long startTicks = timestamp / 1000;
			lastEventTime = timestamp;
			lastFlushTime = timestamp;
			sessionStartTime = timestamp;
			recordEvent("ncip", new Object[] { startTicks, 3, 1 }, false);
		}
		recordEvent(type, values, resetTimer);
		// With a session start at 0 and events at 10000 and 16000, only the second passes this
		// check. It records ts with 16000, and lastFlushTime becomes 16000.
		if (timestamp - lastFlushTime >= 15000) {
			final Object[] tsValues = new Object[] { timestamp - sessionStartTime };
			recordEvent("ts", tsValues, true);
			lastFlushTime = timestamp;
		}
	}

	/**
	 * Builds "name,elapsed,v1,v2;", where elapsed is hex when resetTimer is true and "0"
	 * otherwise. Numbers pass through encoder.toHex as longs, so float axis values lose their
	 * fraction. Null values are skipped, and other objects use toString.
	 */
	private void recordEvent(String eventName, Object[] values, boolean resetTimer) {
		final long timestamp = clock.now();
		final long endTime = elapsedSince(timestamp);
		lastEventTime = timestamp;
		final List<String> event = new ArrayList<>();
		event.add(eventName);
		event.add(resetTimer ? Long.toHexString(endTime) : "0");
		for (Object value : values) {
			if (value instanceof Number) {
				event.add(encoder.toHex(((Number) value).longValue()));
			} else if (value != null) {
				event.add(value.toString());
			}
		}
		final String eventString = HttpUtils.join(",", event) + ";";
		(resetTimer ? deferredEvents : events).add(eventString);
	}

	/**
	 * Records one form-states event listing each active view target followed by its text length;
	 * nothing is recorded when no targets are active.
	 */
	private void recordFormStates() {
		final List<Object> values = new ArrayList<>();
		for (ViewTarget target : ViewRegistry.activeTargets()) {
			values.add(target);
			values.add(target.getTextLength());
		}
		if (!values.isEmpty()) {
			recordTimedEvent(eventCode(EventType.NDS_EVENT_FORM_STATES), values.toArray(), false);
		}
	}

	/**
	 * The monitor is created once, and only if location was enabled before initialize; enabling
	 * location later does not create it here.
	 */
	private void initMonitor(Context context) {
		if (locationEnabled && deviceMonitor == null) {
			deviceMonitor = new DeviceMonitor(context);
		}
	}

	private void stopMonitor() {
		if (deviceMonitor != null) {
			deviceMonitor.stop();
		}
	}

	/**
	 * Minutes to add to local time to reach UTC, daylight saving included; UTC+2 with no DST gives
	 * -(7200000 / 60000) = -120.
	 */
	private int timezoneOffset() {
		final Calendar cal = Calendar.getInstance();
		final int timeZoneOffset = cal.get(Calendar.ZONE_OFFSET);
		final int dstOffset = cal.get(Calendar.DST_OFFSET);
		return -((timeZoneOffset + dstOffset) / 60000);
	}

	/**
	 * Returns "{}" without draining events when no context was ever set. Otherwise it returns the
	 * encoded JSON of widget data, session ID and server tag.
	 */
	private String buildPayload(CountdownTimer time) throws NdsException {
		final Map<String, Object> widgetData = new HashMap<>(collectWidgetData(time));
		widgetData.put("didtz", timezoneOffset());
		if (!this.screenResolution.equals("")) {
			widgetData.put("sr", this.screenResolution);
		}
		if (contextRef != null) {
			final Context context = contextRef.get();
			String userAgent = "";
			if (context != null) {
				try {
					final PackageManager pm = context.getPackageManager();
					if (pm != null) {
						// The app's versionName is sent under "ua"; if the lookup fails, the value
						// stays empty.
						userAgent = pm.getPackageInfo(context.getPackageName(), 0).versionName;
					}
				} catch (PackageManager.NameNotFoundException e) {
				}
			}
			widgetData.put("ua", userAgent);
			// random number in [1000, 1001000)
			widgetData.put("wkr", (int) (Math.floor((new Random()).nextDouble() * 1000000) + 1000));
			// The event lists are drained here, after device data is collected, so events recorded
			// during that collection are included.
			widgetData.put("ipr", buildTrackingString());
			widgetData.put("dit", new ClientInfo().info());
			final HashMap<String, Object> node = new HashMap<String, Object>() {
				{
					put("widgetData", widgetData);
					put("sid", requireSessionID());
					put("wt", serverTag);
				}
			};
			HttpUtils.log(placementString + "-REQUEST: " + node.toString());
			return encodePayload(node);
		}
		return "{}";
	}

	/**
	 * Uses rot13 or the ndx encoding depending on the encrypted flag the init response may set;
	 * before such a response, the rot13 path is used.
	 */
	private String encodePayload(Map<String, Object> node) {
		final JSONObject json = new JSONObject(node);
		return encrypted ? StringCodec.encodeNdx(json.toString()) : StringCodec.rot13(json.toString());
	}

	/**
	 * Applies only the settings present in the init JSON and keeps the rest. A null response (no
	 * ndwti match) falls into the exception branch with a null error and reports INIT_FAILED,
	 * while timeouts report INIT_TIMEOUT. With no callback, failures are only logged.
	 */
	private void handleResponse(Object response, CompletionHandler<Void> callback) {
		NdsException err;
		if (response instanceof String) {
			try {
				final String valStr = (String) response;
				final JSONObject node = new JSONObject(valStr);
				if (ConfigReader.hasWatermark(node)) {
					serverTag = ConfigReader.getWatermark(node);
				}
				if (ConfigReader.hasTimeLimit(node)) {
					maxEventCount = ConfigReader.getTimeLimit(node);
				}
				if (ConfigReader.hasNdxFlag(node)) {
					encrypted = ConfigReader.usesNdx(node);
				}
				if (ConfigReader.hasPaddingConfig(node)) {
					ConfigReader.applyPaddingConfig(node, tracker);
				}
				if (callback != null) {
					callback.onComplete(null);
				}
				return;
			} catch (Exception json) {
				HttpUtils.logException(json);
				if (callback == null) {
					return;
				} else {
					err = new NdsException(NdsException.ErrorCode2.INIT_FAILED, json);
				}
			}
		} else {
			final Exception error = (Exception) response;
			if (error != null) {
				HttpUtils.logException(error);
			}
			if (error instanceof SocketTimeoutException) {
				if (callback == null) {
					return;
				} else {
					err = new NdsException(NdsException.ErrorCode2.INIT_TIMEOUT, error);
				}
			} else {
				if (callback == null) {
					return;
				} else {
					err = new NdsException(NdsException.ErrorCode2.INIT_FAILED, error);
				}
			}
		}
		// Reached only with a non-null callback, since every failure branch returns early when it
		// is null.
		callback.onError(err);
	}

	@Deprecated
	public String createPayload() {
		return createPayload((NdsErrorCallback) null);
	}

	/**
	 * Relies on createPayload calling its handler before returning: the builder then holds the
	 * result, or stays empty on error.
	 */
	@Deprecated
	public String createPayload(final NdsErrorCallback callback) {
		final StringBuilder builder = new StringBuilder();
		createPayload(new CompletionHandler<String>() {
			@Override
			public void onComplete(String result) {
				if (result != null) {
					builder.append(result);
				}
			}

			@Override
			public void onError(Exception e) {
				if (callback != null) {
					callback.errorHandler(e);
				}
			}
		});
		return builder.toString();
	}

	/**
	 * Get the SDK payload
	 *
	 * @param callback The completion handler
	 */
	public void createPayload(CompletionHandler<String> callback) {
		// One timeout budget for this whole build, shared by the Firebase and location waits.
		final CountdownTimer time = new CountdownTimer(timeoutMs, TimeUnit.MILLISECONDS);
		time.restart();
		boolean isSuccess = true;
		final Map<String, Object> node = new HashMap<>();
		// In the player flow, the player's response is taken and the player cleared before
		// building; this replaces any response given to setCaptchaResponse.
		if (captchaSource == CaptchaSource.CAPTCHA_PLAYER) {
			if (captcha != null) {
				captchaResponse = captcha.buildResponse();
				captcha.clear();
			}
		}
		try {
			node.put("sid", requireSessionID());
			node.put("nds-pmd", buildPayload(time));
			// A captcha response is sent once and then dropped, whether it came from the player or
			// from setCaptchaResponse.
			if (captchaResponse != null) {
				node.put("ndpd-captcha-response", captchaResponse.toJson());
				captchaResponse = null;
			}
		} catch (NdsException | JSONException e) {
			callback.onError(e);
			isSuccess = false;
		}
		if (isSuccess) {
			final JSONObject json = new JSONObject(node);
			// The outer JSON wraps the encoded inner payload and is Base64 encoded without line
			// breaks.
			callback.onComplete(encoder.toBase64(json.toString(), Base64.NO_WRAP));
		}
	}

	/**
	 * Disable fetching location data.
	 */
	public void disableLocationProcessing() {
		setLocationProcessing(false, 0);
	}

	/**
	 * Enable fetching location data.
	 * By default, period is 0.
	 */
	public void enableLocationProcessing() {
		enableLocationProcessing(0);
	}

	/**
	 * Enable fetching location data.
	 * By default, period is 0.
	 *
	 * @param period How often the user's location should be updated
	 */
	public void enableLocationProcessing(int period) {
		setLocationProcessing(true, period);
	}

	/**
	 * Enabling takes effect only when LocationChecker reports the API available. Turning it off
	 * stops an existing monitor but keeps the object, and a negative period leaves the previous
	 * one.
	 */
	private void setLocationProcessing(boolean enabled, int period) {
		enabled = enabled && LocationChecker.isLocationApiAvailable();
		if (locationEnabled && !enabled) {
			stopMonitor();
		}
		locationEnabled = enabled;
		if (period >= 0) {
			locationPeriod = period;
		}
	}

	/**
	 * @return MobileNuCaptchaRequest object
	 */
	public MobileNuCaptchaRequest getCaptchaRequest() {
		// Switches createPayload back to using a response given to setCaptchaResponse instead of
		// reading the player.
		captchaSource = CaptchaSource.MOBILE_NU_CAPTCHA;
		return captchaRequest;
	}

	/**
	 * Returns bot interdiction type defined for website. By default, it is
	 * empty
	 *
	 * @return interdiction type
	 */
	public String getInterdictionType() {
		return interdictionType;
	}

	/**
	 * Return the mobileNUCaptcha object
	 */
	public MobileNuCaptcha getMobileNuCaptcha() {
		// Switches createPayload to take its response from this captcha at each build; returns
		// null until readPayload has created one.
		captchaSource = CaptchaSource.CAPTCHA_PLAYER;
		return captcha;
	}

	/**
	 * Retrieves the session ID.
	 */
	public String getSessionID() {
		return sessionID;
	}

	/**
	 * Waits for a location at most for the remaining budget, then applies the stored period to the
	 * monitor.
	 */
	private void addLocationData(Map<String, Object> widgetData, CountdownTimer time) {
		if (locationEnabled && deviceMonitor != null) {
			final String location = deviceMonitor.locationWithin(time.remainingMillis());
			deviceMonitor.setPeriod(locationPeriod);
			putLocation(widgetData, location);
		}
	}

	/**
	 * Replaces captchaRequest only when the key exists. A missing field throws JSONException,
	 * which readPayload reports through onError. Player mode "VIDEO" selects video; any other
	 * value selects audio.
	 */
	private void parseCaptchaRequest(JSONObject node) throws JSONException {
		if (node.has("ndpd-captcha-request")) {
			final String request = node.getString("ndpd-captcha-request");
			MobileNuCaptchaRequest captchaReq = null;
			if (request != null) {
				final JSONObject requestNode = new JSONObject(request);
				final String token = requestNode.getString("token");
				final String language = requestNode.getString("language");
				final String baseUrl = requestNode.getString("challengeBaseUrl");
				final String requestId = requestNode.getString("requestId");
				final String mode = requestNode.getString("playerMode");
				final MobileNuCaptchaType type = mode.equals("VIDEO") ? MobileNuCaptchaType.CaptchaTypeVideo
						: MobileNuCaptchaType.CaptchaTypeAudio;
				final int videoWidth = requestNode.getInt("videoWidth");
				final int videoHeight = requestNode.getInt("videoHeight");
				captchaReq = MobileNuCaptchaRequest.create(token, language, requestId, baseUrl, type, videoWidth,
						videoHeight);
			}
			this.captchaRequest = captchaReq;
		}
	}

	/**
	 * Loads into an existing captcha with whatever parts were found. A new captcha is created only
	 * when html, template, messaging and context are all present; otherwise the callback completes
	 * at once. On a JSON error after the html was read, an existing captcha is loaded with nulls
	 * before the error is rethrown.
	 */
	private void parseCaptcha(JSONObject node, CompletionHandler<Void> callback) throws JSONException {
		String uiConfig = null;
		String captchaHtml = null;
		String captchaCode = null;
		try {
			if (node.has("ndpd-captcha-html")) {
				final String html = node.getString("ndpd-captcha-html");
				JSONObject captchaNode = new JSONObject(html);
				captchaHtml = optStringOrNull(captchaNode, "html");
				captchaCode = optStringOrNull(captchaNode, "template");
			}
			if (node.has("ndpd-captcha-messaging")) {
				final String messaging = node.getString("ndpd-captcha-messaging");
				final JSONObject messagingNode = new JSONObject(messaging);
				final String base = optStringOrNull(messagingNode, "base");
				final String android = optStringOrNull(messagingNode, "android");
				// Messaging is the base text followed by the Android text; a missing part counts
				// as empty.
				uiConfig = (base != null ? base : "") + (android != null ? android : "");
			}
			if (captcha != null) {
				captcha.load(captchaHtml, captchaCode, uiConfig, callback);
			} else if (captchaHtml != null && captchaCode != null && uiConfig != null && contextRef != null) {
				final Context context = contextRef.get();
				captcha = new MobileNuCaptcha(context, captchaHtml, captchaCode, uiConfig, callback);
			} else {
				if (callback != null) {
					callback.onComplete(null);
				}
			}
		} catch (JSONException e) {
			if (captchaHtml != null && captcha != null) {
				captcha.load(null, null, null, callback);
			}
			throw e;
		}
	}

	private String optStringOrNull(JSONObject node, String key) throws JSONException {
		return node.has(key) ? node.getString(key) : null;
	}

	/**
	 * Replaces the context and builds a new cookie manager over CookieStore2 that accepts all
	 * cookies; the init request fetches through this manager.
	 */
	private void setContext(Context context) {
		if (contextRef != null) {
			contextRef.clear();
		}
		contextRef = new WeakReference<>(context);
		final CookieStore2 cookieStore = new CookieStore2(context);
		final CookiePolicy policy = CookiePolicy.ACCEPT_ALL;
		cookieManager = new CookieManager(cookieStore, policy);
	}

	/**
	 * Initializes Nudetect with the provided context
	 *
	 * @param context The Android environment Context object
	 */
	public void initialize(Context context, CompletionHandler<Void> callback) {
		// With a null context nothing happens, and the callback is never called.
		if (context != null) {
			// Stores the application context when one exists, so the weak reference does not point
			// at a short-lived component.
			Context appContext = (context instanceof Application) ? context : context.getApplicationContext();
			setContext(appContext != null ? appContext : context);
			initMonitor(context);
			// Creates a new AsyncTask each time, since an AsyncTask instance can execute only
			// once.
			AsyncTask<Void, Void, Object> task = new InitTask(callback);
			task.execute();
		}
	}

	/**
	 * @see #initialize(Context, CompletionHandler)
	 */
	@Deprecated
	public void initialize(Context context, final NdsErrorCallback callback) {
		initialize(context, new CompletionHandler<Void>() {
			@Override
			public void onComplete(Void result) {
			}

			@Override
			public void onError(Exception error) {
				if (callback != null) {
					callback.errorHandler(error);
				}
			}
		});
	}

	/**
	 * Runs on the background thread. Returns the text inside the first ndwti(...) in the response,
	 * null when there is none, or the caught exception, which handleResponse sorts out.
	 */
	private Object requestInit() {
		final CountdownTimer time = new CountdownTimer(this.timeoutMs, TimeUnit.MILLISECONDS);
		time.restart();
		final Map<String, Object> widgetData = new HashMap<>();
		// Random value in [1000, 1001000); nextDouble 0.5 gives 500000 + 1000 = 501000.
		widgetData.put("r", (int) (Math.floor((new Random()).nextDouble() * 1000000) + 1000));
		if (!TextUtils.isEmpty(forceIP)) {
			widgetData.put("forceIP", forceIP);
		}
		widgetData.put("jsv", "2.2.1");
		widgetData.put("ls", new HashMap<String, Object>());
		if (placementPage != -1 && !placementString.isEmpty()) {
			widgetData.put("wp", placementString);
			widgetData.put("wpp", placementPage);
		}
		// Location waiting spends part of the budget first, and the HTTP call gets what remains.
		addLocationData(widgetData, time);
		final String path = "/2.2/w/" + this.websiteID + "/init/js/";
		final String url = this.apiBaseUrl + path;
		try {
			widgetData.put("sid", requireSessionID());
			final String payload = encodePayload(widgetData);
			final int timeoutMs = time.remainingMillis();
			// If location used the whole budget, the request is skipped with TIME_EXCEEDED.
			if (timeoutMs > 0) {
				final URL requestURL = HttpUtils.buildQueryUrl(url, payload);
				final String response = HttpUtils.fetchWithCookies(cookieManager, requestURL, timeoutMs);
				// The lazy group ends at the first closing parenthesis after "ndwti(".
				final Pattern scriptPattern = Pattern.compile("ndwti\\((.*?)\\)");
				final Matcher matcher = scriptPattern.matcher(response);
				return matcher.find() ? matcher.group(1) : null;
			} else {
				throw new NdsException(NdsException.ErrorCode2.TIME_EXCEEDED, null);
			}
		} catch (Exception error) {
			return error;
		}
	}

	/**
	 * Returns whether 3DS is enabled, as read from the payload
	 */
	public boolean is3DSEnabled() {
		return threeDSEnabled;
	}

	/**
	 * Reads the payload returned by the server
	 *
	 * @param payloadStr
	 *            A Base64 encoded string
	 */
	@Deprecated
	public void readPayload(String payloadStr) {
		readPayload(payloadStr, (NdsCompletionCallback) null);
	}

	/**
	 * Reads site settings from Base64 JSON. Absent keys keep their old values, except 3ds-enabled,
	 * which resets to false. A null payload completes at once. Bad Base64 reports an
	 * IllegalArgumentException, and bad JSON is wrapped in AppSetup.
	 */
	public void readPayload(String payloadStr, CompletionHandler<Void> callback) {
		if (payloadStr != null) {
			try {
				final byte[] bytes = Base64.decode(payloadStr, Base64.DEFAULT);
				final String valStr = new String(bytes, DefaultEncoder.UTF8);
				final JSONObject json = new JSONObject(valStr);
				if (json.has("website-id")) {
					websiteID = json.getString("website-id");
				}
				if (json.has("api-url")) {
					apiBaseUrl = json.getString("api-url");
				}
				if (json.has("interdiction-type")) {
					interdictionType = json.getString("interdiction-type");
				}
				if (json.has("3ds-enabled")) {
					threeDSEnabled = json.getBoolean("3ds-enabled");
				} else {
					threeDSEnabled = false;
				}
				parseCaptchaRequest(json);
				parseCaptcha(json, callback);
			} catch (JSONException e) {
				HttpUtils.logException(e);
				if (callback != null) {
					callback.onError(new AppSetup(e));
				}
			} catch (IllegalArgumentException e) {
				HttpUtils.logException(e);
				if (callback != null) {
					callback.onError(e);
				}
			}
		} else if (callback != null) {
			callback.onComplete(null);
		}
	}

	/**
	 * @see #readPayload(String, CompletionHandler)
	 */
	@Deprecated
	public void readPayload(String payloadStr, final NdsCompletionCallback callback) {
		readPayload(payloadStr, new CompletionHandler<Void>() {
			@Override
			public void onComplete(Void result) {
				if (callback != null) {
					callback.onComplete();
				}
			}

			@Override
			public void onError(Exception error) {
				if (callback != null) {
					callback.onError(error);
				}
			}
		});
	}

	/**
	 * Set API BaseUrl
	 *
	 * @param aPIBaseUrl the api base url.
	 */

	public void setAPIBaseUrl(String aPIBaseUrl) {
		apiBaseUrl = aPIBaseUrl;
	}

	/**
	 * Set Captcha Response
	 *
	 * @param response a java object, of MobileNUCaptchaResponse. This response
	 *                 is used by this sdk to build the final payload.
	 */

	public void setCaptchaResponse(MobileNuCaptchaResponse response) {
		captchaResponse = response;
	}

	/**
	 * Set ForceIP
	 *
	 * @param theForceIP the new ForceIP value
	 */
	public void setForceIP(String theForceIP) {
		forceIP = theForceIP;
	}

	/**
	 * Sets page of placement
	 *
	 * @param pageIndex the index value of the page
	 */
	public void setPlacementPage(int pageIndex) {
		placementPage = pageIndex;
	}

	/**
	 * Sets the placement string
	 *
	 * @param str a string identifier
	 */
	public void setPlacementString(String str) {
		placementString = str;
	}

	/**
	 * Set the session ID
	 *
	 * @param sessionID the new Session ID
	 */
	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * Set the timeout limit of the SDK HTTP request in ms
	 *
	 * @param timeout the new timeout in milliseconds
	 */
	public void setTimeout(int timeout) {
		if (timeout > 0) {
			this.timeoutMs = timeout;
		}
	}

	/**
	 * Set the Web Site ID
	 *
	 * @param websiteID the new Site ID
	 */
	public void setWebsiteID(String websiteID) {
		this.websiteID = websiteID;
	}

	/**
	 * A null or empty session ID stops init and payload building before any request is made.
	 */
	private String requireSessionID() throws NdsException {
		if (sessionID == null || sessionID.isEmpty()) {
			throw new NdsException(NdsException.ErrorCode2.MISSING_SESSION_ID, null);
		}
		return sessionID;
	}

	private List<String> collectFeatures(Context context) {
		final List<String> features = new ArrayList<>();
		if (context == null) {
			return features;
		}
		final PackageManager packageManager = context.getPackageManager();
		if (packageManager != null) {
			for (FeatureInfo feature : packageManager.getSystemAvailableFeatures()) {
				final String name = feature.name;
				if (name != null && featureCodes.containsKey(name)) {
					features.add(featureCodes.get(name));
				}
			}
		}
		return features;
	}

	/**
	 * Returns an empty map when no context was ever set. If the weak reference has been cleared,
	 * only build, language, memory and storage data are added. SIM, feature, battery, location and
	 * Firebase data need a live context.
	 */
	private Map<String, Object> collectWidgetData(CountdownTimer time) {
		final Map<String, Object> widgetData = new HashMap<>();
		if (contextRef != null) {
			final Context context = contextRef.get();
			if (context != null) {
				widgetData.put("mhs", collectFeatures(context));
				widgetData.put("mhbcs", batteryLevel(context));
				final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					widgetData.put("mso", tm.getSimOperatorName());
					widgetData.put("msc", tm.getSimCountryIso());
				}
				if (locationEnabled && deviceMonitor != null) {
					final String location = deviceMonitor.locationTag();
					putLocation(widgetData, location);
				}
				// Tasks listeners added without an executor run on the main thread, so blocking on
				// the latch there could never be released.
				if (Looper.myLooper() != Looper.getMainLooper() && time.remainingMillis() > 0) {
					addInstallationId(widgetData, time);
				}
			}
			addDeviceInfo(widgetData);
			widgetData.put("mul", Locale.getDefault().getISO3Language());
			final Double totalMemory = readTotalMemory();
			if (totalMemory != null) {
				widgetData.put("msm", totalMemory);
			}
			widgetData.put("mss", getDataStorageBytes());
		}
		return widgetData;
	}

	static void putLocation(Map<String, Object> node, String location) {
		node.put("mloc", location);
	}

	private void addDeviceInfo(Map<String, Object> map) {
		map.put("mbb", Build.BRAND);
		map.put("mbmf", Build.MANUFACTURER);
		map.put("mbm", Build.MODEL);
		map.put("mbp", Build.PRODUCT);
		final String serial = getSerial();
		if (!TextUtils.isEmpty(serial)) {
			map.put("mabs", serial);
		}
		map.put("mabf", Build.FINGERPRINT);
		map.put("mabsdk", Build.VERSION.SDK_INT);
		map.put("mpi", "android");

		// "12.1" gives major 12 and minor 1; "13" gives 13 and 0. A non-numeric part logs the
		// error and leaves out the values not yet stored.
		final String buildVersion = Build.VERSION.RELEASE;
		if (buildVersion != null) {
			map.put("mabv", buildVersion);
			try {
				// Major version
				final String[] buildVersionParts = buildVersion.split("\\.");
				map.put("mpmv", Integer.valueOf(buildVersionParts[0]));

				// Minor version
				int minorVersion = buildVersionParts.length > 1 ? Integer.valueOf(buildVersionParts[1]) : 0;
				map.put("mpmiv", minorVersion);
			} catch (NumberFormatException e) {
				HttpUtils.logException(e);
			}
		}
	}

	/**
	 * Fallback to the older Firebase instance ID; any failure only logs a message and leaves midfv
	 * unset.
	 */
	private void addInstanceId(Map<String, Object> map) {
		String errorMsg = "Unexpected firebase exception.";
		try {
			map.put("midfv", FirebaseInstanceId.getInstance().getId());
			return;
		} catch (NoClassDefFoundError noClassDefFoundError) {
			errorMsg = "Please add com.google.firebase dependency.";
		} catch (IllegalStateException illegalState) {
			errorMsg = "FirebaseApp is not initialized.";
		} catch (Exception exception) {
		}
		HttpUtils.log(errorMsg);
	}

	/**
	 * Waits on a latch for the installation ID until the remaining budget runs out; an ID that
	 * arrives later is dropped. A missing Firebase class is rethrown so addInstallationId can fall
	 * back.
	 */
	private void addInstallationIdAwait(final Map<String, Object> map, CountdownTimer time) {
		final CountDownLatch latch = new CountDownLatch(1);
		final String[] idHolder = new String[1];
		String errorMsgLocal = "Unexpected firebase exception.";
		try {
			FirebaseInstallations.getInstance().getId()
					.addOnSuccessListener(new OnSuccessListener<String>() {
						@Override
						public void onSuccess(String id) {
							idHolder[0] = id;
							latch.countDown();
						}
					})
					.addOnFailureListener(new OnFailureListener() {
						@Override
						public void onFailure(Exception e) {
							HttpUtils.logException(e);
							latch.countDown();
						}
					});

		} catch (NoClassDefFoundError noClassDefFoundError) {
			HttpUtils.log("Please add com.google.firebase dependency.");
			latch.countDown();
			throw noClassDefFoundError;
		} catch (IllegalStateException illegalState) {
			errorMsgLocal = "FirebaseApp is not initialized.";
			HttpUtils.log(errorMsgLocal);
			latch.countDown();
		} catch (IllegalArgumentException illegalArgument) {
			errorMsgLocal = "Firebase is invalidly setup.";
			HttpUtils.log(errorMsgLocal);
			latch.countDown();
		} catch (Exception exception) {
			HttpUtils.log(errorMsgLocal);
			latch.countDown();
		}

		try {
			// The holder is read only after the latch is released; the failure listener releases
			// it without an ID.
			if (latch.await(time.remainingMillis(), TimeUnit.MILLISECONDS) && idHolder[0] != null) {
				map.put("midfv", idHolder[0]);
			}
		} catch (InterruptedException error) {
			HttpUtils.logException(error);
		}
	}

	private void addInstallationId(Map<String, Object> map, CountdownTimer time) {
		try {
			addInstallationIdAwait(map, time);
		} catch (NoClassDefFoundError noClassDefFoundError) {
			addInstanceId(map);
		}
	}

	/**
	 * Reads the first line of /proc/meminfo and takes its last run of digits as kilobytes, so
	 * "MemTotal: 3867000 kB" gives 3867000 × 1024 bytes. Returns null on a read failure.
	 */
	private Double readTotalMemory() {
		Double total = null;
		RandomAccessFile reader = null;
		try {
			reader = new RandomAccessFile("/proc/meminfo", "r");
			String line = reader.readLine();
			final Matcher m = Pattern.compile("(\\d+)").matcher(line);
			String value = "";
			while (m.find()) {
				value = m.group(1);
			}
			total = Double.parseDouble(value) * 1024;
		} catch (IOException ioe) {
			HttpUtils.logException(ioe);
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ioe) {
				HttpUtils.logException(ioe);
			}
		}
		return total;
	}

}
