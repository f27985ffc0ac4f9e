/*
 * Turns a source JSON object into typed app settings that callers read through getters. The
 * constructor calls parseContext, which looks for "__ctx__", takes "caps" from it, and hands its
 * "app" object to one parse method per section. Each section method catches its own errors, so a
 * bad section keeps that section's defaults and the rest still parse. Several sections also act on
 * other singletons while parsing: the inspector, the analytics tracker and the crash handler.
 * Order matters: account settings are parsed before parseMultilang, which only runs when
 * multi-language is enabled.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppDefinition extends JSONObject {

	/**
	 * Raw list filled by parseUserGoals from a '|'-separated string; it stays empty when goals are
	 * missing.
	 */
	private ArrayList userGoals = new ArrayList();
	private final JSONObject source;
	private JSONObject context;
	private JSONObject caps = new JSONObject();
	private JSONArray actions = new JSONArray();
	private ArrayList<ElementGetter> attributes = new ArrayList<>();
	private ArrayList<ElementDescription> ignoredViews = new ArrayList<>();

	private boolean useAccessibilityId = false;
	private JSONObject elements = new JSONObject();
	private JSONObject monitoring = null;

	private boolean enabled;
	private int powerModeInterval = 5000;
	private int powerModeTaps = 5;

	/**
	 * These stay 0 when there is no context or no "app" object, because parseOfflineMode, which
	 * sets the 5/1000/10 defaults, only runs inside that branch.
	 */
	private int offlineDays, offlineFiles, offlineRecords, frequencyInterval;
	private String frequencyType;
	private String multilangUrl;
	private String multilangName;
	private String passwordVersion = "1";

	private boolean accessibilityEnabled = false;
	private boolean requestAccessibilityFocus = false;
	private boolean customBalloonEnabled = false;
	private boolean captureSwt = false;

	private boolean disablePromoCaching = false;
	private String screenshotMode = "off";
	private boolean accountApprovalEnabled = false;
	private boolean multiLanguageEnabled = false;
	private ScreenFilterConfig feFlags = null;

	/**
	 * Runs no parsing, so every field keeps its initializer; caps stays an empty object without
	 * the fallback values set in parseContext.
	 */
	public AppDefinition() {
		source = null;
	}

	public AppDefinition(JSONObject source) {
		this.source = source;
		parseContext();
	}

	private void parseContext() {
		try {
			// Null both for a null source and for a source without "__ctx__"; either case takes
			// the else branch below.
			context = source != null ? source.optJSONObject("__ctx__") : null;
			// Stays 10 unless "app" gives a type; only 11 has an effect, in applyEventType.
			int eventType = 10;
			if (context != null) {
				// optJSONObject returns null for a missing key, so caps, and likewise actions and
				// elements below, can become null once a context is present.
				caps = context.optJSONObject("caps");
				JSONObject app = context.optJSONObject("app");
				if (app != null) {
					actions = app.optJSONArray("actions");
					elements = app.optJSONObject("elements");
					eventType = app.optInt("type", 10);
					parseAttributes(app);
					parseIgnoredViews(app);
					parsePowerMode(app);
					parseRuntimeConfig(app);
					parseOfflineMode(app);
					parseAccessibility(app);
					parseCustomBalloon(app);
					parseMaybeFrequency(app);
					// Must come before parseMultilang below, which reads the multiLanguageEnabled
					// flag this sets.
					parseAccountSettings(app);
					parseFeFlags(app);
					monitoring = app.optJSONObject("monitoring");
					captureSwt = app.optBoolean("capture_swt");
					screenshotMode = app.optString("screenshotMode", "off");
					disablePromoCaching = app.optBoolean("disable_promo_caching", false);
				}
			} else {
				// Fallback caps apply only when there is no context at all; a context without
				// "caps" leaves caps null.
				caps.put("imps_delta", 30000).put("max_session_imps", 10);
			}

			// Read from the top-level source, not from the context, and false when the key or the
			// source is missing.
			enabled = source != null && source.optBoolean("enabled", false);
			parseMultilang();
			applyEventType(eventType);
			parseUserGoals();

		} catch (Exception e) {
			Logger.error("=== ERR Failed parse app def model");
		}
	}

	private void parseMultilang() {
		try {
			if (source != null && multiLanguageEnabled) {
				JSONObject multilangRed = source.optJSONObject("multilang");
				if (multilangRed != null) {
					multilangUrl = multilangRed.optString("url");
					multilangName = multilangRed.optString("name");
				}
			}
		} catch (Exception e) {
			Logger.error("");
		}
	}

	private void parseUserGoals() {
		try {
			if (context != null) {
				// getJSONObject and getString throw on a missing key, so a missing "user" or
				// "goals" ends in the catch and userGoals stays empty. Example: "a|b" splits into
				// ["a", "b"]; the pipe is escaped because split takes a regex.
				JSONObject userJson = context.getJSONObject("user");
				if (userJson != null) {
					String goals = userJson.getString("goals");
					if (goals != null) {
						userGoals = new ArrayList(Arrays.asList(goals.split("\\|")));
					}
				}
			}
		} catch (Exception e) {
			Logger.error("=== ERR Failed to get user goals");
		}
	}

	private void applyEventType(int eventType) {
		if (eventType == 11) {
			AppInspector.getInstance().setEnabled(true);
		}
	}

	private void parseIgnoredViews(JSONObject app) {
		try {
			JSONObject captureConfig = app.optJSONObject("capture_config");
			if (captureConfig != null) {
				JSONArray ignoredViewsJson = captureConfig.optJSONArray("ignored_views");
				if (ignoredViewsJson != null) {
					for (int i = 0; i < ignoredViewsJson.length(); i++) {
						// Each entry is itself a JSON string parsed into an object. A malformed
						// entry throws, which ends the loop and also skips use_accessibility_id
						// below.
						String str = ignoredViewsJson.getString(i);
						if (!TextUtils.isEmpty(str)) {
							JSONObject json = new JSONObject(str);
							ignoredViews.add(new ElementDescription(json));
						}
					}
				}
				useAccessibilityId = captureConfig.optBoolean("use_accessibility_id", false);
			}
		} catch (Exception ignored) {
		}
	}

	private void parseAttributes(JSONObject app) {
		try {
			// Builds into a local list and assigns it only after every item parses. A bad item, or
			// a missing "attributes" array (null arr throws), keeps the previous empty list.
			ArrayList<ElementGetter> getters = new ArrayList<>();
			JSONArray arr = app.optJSONArray("attributes");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject item = arr.getJSONObject(i);
				getters.add(new ElementGetter(item));
			}
			attributes = getters;
		} catch (Exception ignored) {
		}
	}

	private void parseRuntimeConfig(JSONObject app) {
		try {
			JSONObject runtimeConfig = app.optJSONObject("runtime_config");
			if (runtimeConfig != null) {

				JSONObject events = runtimeConfig.optJSONObject("events");
				if (events != null) {
					// Only applied when an "events" object exists; inside it, a missing "enabled"
					// means true.
					AnalyticsTracker.getInstance().setEnabled(events.optBoolean("enabled", true));
				}

				JSONObject errorHandling = runtimeConfig.optJSONObject("error_handling");
				// The crash handler is installed unless error_handling explicitly says enabled
				// false, but only when runtime_config exists at all.
				if (errorHandling == null || errorHandling.optBoolean("enabled", true)) {
					AppInspector.getInstance().installCrashHandler();
				}

				parseFilteredEvents(runtimeConfig);
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}

	private void parsePowerMode(JSONObject app) {
		JSONObject powerMode = app.optJSONObject("power_mode");
		if (powerMode != null) {
			int interval = powerMode.optInt("interval", -1);
			// Interval arrives in seconds and is stored in milliseconds: 3 becomes 3000, while a
			// missing, zero or negative interval gives 5000.
			powerModeInterval = interval > 0 ? interval * 1000 : 5000;
			powerModeTaps = powerMode.optInt("num_of_taps", 5);
			passwordVersion = powerMode.optString("password_version", "1");
		}
	}

	private void parseOfflineMode(JSONObject app) {
		JSONObject offlineMode = app.optJSONObject("offline_mode");
		// Defaults apply only when "offline_mode" is absent. An offline_mode object that lacks a
		// key gives 0 for that value.
		if (offlineMode == null) {
			offlineDays = 5;
			offlineFiles = 1000;
			offlineRecords = 10;
		} else {
			offlineDays = offlineMode.optInt("num_of_days");
			offlineFiles = offlineMode.optInt("num_of_files");
			offlineRecords = offlineMode.optInt("num_of_records");
		}
	}

	private void parseAccessibility(JSONObject app) {
		try {
			JSONObject accessibility = app.optJSONObject("accessibility");
			if (accessibility != null) {
				accessibilityEnabled = accessibility.optBoolean("enabled", false);
				requestAccessibilityFocus = accessibility.optBoolean("requestAccessibilityFocus", false);
			}
		} catch (Exception e) {
			Logger.error("parseAccessibility failed");
		}
	}

	private void parseCustomBalloon(JSONObject app) {
		try {
			JSONObject customBalloon = app.optJSONObject("custom_balloon");
			if (customBalloon != null) {
				customBalloonEnabled = customBalloon.optBoolean("enabled", false);
			}
		} catch (Exception e) {
			Logger.error("parseCustomBalloon failed");
		}
	}

	private void parseFilteredEvents(JSONObject runtimeConfig) {
		List<String> eventsToIgnore = new ArrayList<>();
		try {
			JSONArray keys = runtimeConfig.optJSONArray("filtered_sdk_events");
			if (keys != null && keys.length() > 0) {
				for (int i = 0; i < keys.length(); i++) {
					eventsToIgnore.add(keys.getString(i));
				}
				AppInspector.getInstance().addPendingKeys(eventsToIgnore);
			}
		} catch (Exception ee) {
			Logger.error("parseEventsToIgnore failed " + ee.getMessage());
		}
	}

	private void parseMaybeFrequency(JSONObject app) {
		try {
			JSONObject frequencyJson = app.optJSONObject("maybe_frequency");
			if (frequencyJson != null) {
				frequencyType = frequencyJson.optString("type");
				// Any type other than "random", including the empty string for a missing type,
				// reads the interval; "random" leaves it at 0.
				if (!frequencyType.equals("random")) {
					frequencyInterval = frequencyJson.optInt("interval");
				}
			}
		} catch (Exception ex) {
			Logger.error("parseMaybeFrequency failed " + ex.getMessage());
		}
	}

	private void parseAccountSettings(JSONObject app) {
		try {
			JSONObject accountSettings = app.optJSONObject("account_settings");
			if (accountSettings != null) {
				accountApprovalEnabled = accountSettings.optBoolean("account_approval_enabled");
				multiLanguageEnabled = accountSettings.optBoolean("multi_language_enabled");
			}
		} catch (Exception ex) {
			Logger.error("parseMaybeFrequency failed " + ex.getMessage());
		}
	}

	private void parseFeFlags(JSONObject app) {
		try {
			JSONObject fe = app.optJSONObject("fe_flags");
			// Built even when "fe_flags" is absent, in which case fe is null.
			feFlags = new ScreenFilterConfig(fe);
		} catch (Exception ignored) {
		}
	}

	public ArrayList<ElementDescription> getIgnoredViews() {
		return ignoredViews;
	}

	public boolean isUseAccessibilityId() {
		return useAccessibilityId;
	}

	public JSONObject getCaps() {
		return this.caps;
	}

	public JSONArray getActions() {
		return this.actions;
	}

	/**
	 * Scans actions for an entry named "track_activity_callback". An entry that is not an object
	 * throws, and the method then returns false even if a later entry matches.
	 */
	public boolean hasTrackActivityCallback() {
		try {
			if (actions != null && actions.length() > 0) {
				for (int i = 0; i < actions.length(); i++) {
					String activityCallback = actions.getJSONObject(i).optString("name");
					if (!TextUtils.isEmpty(activityCallback) && activityCallback.equals("track_activity_callback"))
						return true;
				}
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
		return false;
	}

	public ArrayList<ElementGetter> getAttributes() {
		return attributes;
	}

	public JSONObject getElements() {
		return elements;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ArrayList getUserGoals() {
		return userGoals;
	}

	public int getPowerModeInterval() {
		return powerModeInterval;
	}

	public int getPowerModeTaps() {
		return powerModeTaps;
	}

	public int getOfflineDays() {
		return offlineDays;
	}

	public int getOfflineFiles() {
		return offlineFiles;
	}

	public int getOfflineRecords() {
		return offlineRecords;
	}

	public JSONObject getMonitoring() {
		return monitoring;
	}

	public boolean isAccessibilityEnabled() {
		return accessibilityEnabled;
	}

	public boolean isRequestAccessibilityFocus() {
		return requestAccessibilityFocus;
	}

	public boolean isCustomBalloonEnabled() {
		return customBalloonEnabled;
	}

	public String getFrequencyType() {
		return frequencyType;
	}

	public int getFrequencyInterval() {
		return frequencyInterval;
	}

	public boolean isAccountApprovalEnabled() {
		return accountApprovalEnabled;
	}

	public String getMultilangUrl() {
		return multilangUrl;
	}

	public String getMultilangName() {
		return multilangName;
	}

	public boolean isMultiLanguageEnabled() {
		return multiLanguageEnabled;
	}

	public ScreenFilterConfig getFeFlags() {
		return feFlags;
	}

	public String getScreenshotMode() {
		return screenshotMode;
	}

	public boolean isDisablePromoCaching() {
		return disablePromoCaching;
	}

	public String getPasswordVersion() {
		return passwordVersion;
	}
}
