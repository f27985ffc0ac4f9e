package au.com.velnelor.express.general.analytics;

import alert.AlertHelper;

import app.session.StringIds;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.DisplayedActionElement;
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.ErrorType;
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.Pref;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import app.logging.Logger;

import analytics.AnalyticsTracker;
import analytics.PurchaseParams;

import app.session.AppSession;

/**
 * Static front for analytics that fans each call out to AnalyticsTracker and, for the screen,
 * event and campaign paths, to GoogleAnalyticsTracker. The screen, event and campaign methods
 * throw IllegalStateException until initialize has set the shared listener.
 */
public class BaseAnalytics extends HitBuilders {
	/**
	 * Static listener used as hit callback.
	 */
	private static HitListener listener;

	/**
	 *  FA - Log non-interaction event
	 *
	 * @param eventNameId
	 * @param eventDetails
	 */
	public static void logEventById(int eventNameId, Bundle eventDetails) {
		// The resource id is resolved to text here, so the event name is whatever the string
		// resource holds at call time.
		logEventByName(AppUtils.getStringRes(eventNameId), eventDetails);
	}

	/**
	 *  FA - Log non-interaction event
	 *
	 * @param eventName
	 * @param eventDetails
	 */
	public static void logEventByName(String eventName, Bundle eventDetails) {
		AnalyticsTracker.logEvent(eventName, eventDetails);
	}

	/**
	 *  FA - Log displayed action event
	 *
	 *
	 * @param categoryId
	 * @param actionType
	 * @param labelId
	 */
    public static void logDisplayedAction(int categoryId, DisplayedActionElement actionType, int labelId) {
		logDisplayedActionWithBundle(categoryId, actionType, labelId, null);
    }

	/**
	 *  FA - Log displayed action event
	 *
	 *
	 * @param categoryId
	 * @param actionType
	 * @param labelId
	 * @param eventDetails
	 */
	public static void logDisplayedActionWithBundle(
			int categoryId,
			DisplayedActionElement actionType,
			int labelId,
			Bundle eventDetails) {

		AnalyticsTracker.logDisplayedAction(
				AppUtils.getStringRes(categoryId),
				actionType,
				AppUtils.getStringRes(labelId),
				eventDetails
		);
	}

	/**
	 *  FA - Log displayed action event
	 *
	 *
	 * @param categoryId
	 * @param actionType
	 * @param labelId
	 */
	public static void logDisplayedActionWithText(
			int categoryId,
			DisplayedActionElement actionType,
			String labelId) {

		AnalyticsTracker.logDisplayedAction(
				AppUtils.getStringRes(categoryId),
				actionType,
				labelId,
				null
		);

	}

	/**
	 * FA - Log displayed action by name
	 *
	 * @param categoryName
	 * @param actionType
	 * @param labelName
	 * @param eventDetails
	 */
	public static void logDisplayedActionByName(
			String categoryName,
			DisplayedActionElement actionType,
			String labelName,
			Bundle eventDetails
	) {
		AnalyticsTracker.logDisplayedAction(
				categoryName,
				actionType,
				labelName,
				eventDetails
		);
	}
	/**
	 *  FA - Log error captured
	 *
	 * @param errorType
	 * @param errorCode,
	 * @param errorDescription
	 * @param errorCapturedMessage
	 */
	public static void logError(ErrorType errorType,
								String errorCode,
								String errorDescription,
								String errorCapturedMessage) {
		logErrorWithBundle(errorType, errorCode, errorDescription, errorCapturedMessage, null);
	}

	/**
	 *  FA - Log error captured
	 *
	 * @param errorType
	 * @param errorCode
	 * @param errorDescription
	 * @param errorCapturedMessage
	 * @param eventDetails
	 */
	public static void logErrorWithBundle(
			ErrorType errorType,
			String errorCode,
			String errorDescription,
			String errorCapturedMessage,
			Bundle eventDetails) {

		AnalyticsTracker.logErrorCapture(
				errorType,
				errorCode,
				errorDescription,
				errorCapturedMessage,
				eventDetails
		);

	}

	/**
	 * FA - Report error directly
	 *
	 * @param errorType
	 * @param errorCode
	 * @param errorDescription
	 * @param errorCapturedMessage
	 */
	public static void reportError(ErrorType errorType,
								String errorCode,
								String errorDescription,
								String errorCapturedMessage) {
		reportErrorWithBundle(errorType, errorCode, errorDescription, errorCapturedMessage, null);
	}

	/**
	 * FA - Report error directly
	 *
	 * @param errorType
	 * @param errorCode
	 * @param errorDescription
	 * @param errorCapturedMessage
	 *	@param eventDetails
	 */
	public static void reportErrorWithBundle(
			ErrorType errorType,
			String errorCode,
			String errorDescription,
			String errorCapturedMessage,
			Bundle eventDetails) {

		AnalyticsTracker.logErrorEvent(
				errorType,
				errorCode,
				errorDescription,
				errorCapturedMessage,
				eventDetails
		);

	}

	/**
	 * The screen name is logged before the listener check, so it still appears in the log when the
	 * call then throws.
	 */
	public static void logScreenView(Activity activity, String screenName) {
		Logger.logInfo(String.format("FA Screen: %s", screenName));

		if (listener == null) {
			// We need to initialize first
			throw new IllegalStateException("Analytics object is not initialized");
		}

		AnalyticsTracker.logScreenView(activity, screenName);
	}

	/**
	 *  GA - Screen view
	 *
	 * @param screenName
	 */
	public static void trackScreen(String screenName) {
		Logger.logInfo(String.format("GA Screen: %s", screenName));

		if (listener == null) {
			// We need to initialize first
			throw new IllegalStateException("Analytics object is not initialized");
		}

		// Run tracking in background task
		AppSession.getExecutor().execute(() -> trackScreenHit(screenName));
		// sendEventInternal reads this value as the current screen for every event.
		Pref.setString(Pref.GeneralKey.SCREEN_NAME, screenName);
	}

	/**
	 *  FA - Interaction click
	 *
	 * @param categoryId,
	 * @param clickType
	 * @param labelId
	 */
	public static void logInteractionClick(int categoryId, InteractionClickElement clickType, int labelId) {
		logInteractionClickWithBundle(categoryId, clickType, labelId, null);
	}

	/**
	 *  FA - Interaction click
	 *
	 * @param categoryId,
	 * @param clickType
	 * @param labelId
	 * @param eventDetails
	 */
	public static void logInteractionClickWithBundle(
			int categoryId,
			InteractionClickElement clickType,
			int labelId,
			Bundle eventDetails) {

		logInteractionClickByName(AppUtils.getStringRes(categoryId), clickType, AppUtils.getStringRes(labelId), eventDetails);
	}

	/**
	 *  FA - Interaction click
	 *
	 * @param categoryId,
	 * @param clickType
	 * @param labelText
	 */
	public static void logInteractionClickWithText(int categoryId,
												   InteractionClickElement clickType,
												   String labelText) {

		logInteractionClickByName(
				AppUtils.getStringRes(categoryId),
				clickType,
				labelText,
				null
		);
	}

	/**
	 * FA - Interaction by name
	 *
	 * @param categoryName,
	 * @param clickName
	 * @param labelName
	 * @param eventDetails
	 */
	public static void logInteractionClickByName(
			String categoryName,
			InteractionClickElement clickName,
			String labelName,
			Bundle eventDetails) {

		AnalyticsTracker.logInteraction2(
				categoryName,
				clickName,
				labelName,
				eventDetails
		);
	}

	/**
	 * FA - Purchase (custom event)
	 *
	 * @param purchaseParams PurchaseParams
	 */
	public static void logCustomEvent(
			PurchaseParams purchaseParams) {

		AnalyticsTracker.logPurchase(purchaseParams);
	}

    /**
     * Instance method that sets static state for the whole class and both trackers. A later call
     * replaces the listener everywhere.
     */
    public void initialize(HitListener listener) {
		BaseAnalytics.listener = listener;
		GoogleAnalyticsTracker.setListener(listener);
        AnalyticsTracker.setDimensionListener(listener);
    }

	/**
	 * Default popup callback, which logs the text set at callback time. This callback can be passed to
	 * <code>AlertHelper</code> popups.
	 *
	 * @param id Analytics category id
	 * @return The popup callback
	 */
	static public AlertHelper.Callback popupCallback(final int id) {
		return popupCallbackFor(id, 0);
	}

	/**
	 * Popup callback, which logs the popup text. This callback can be passed to <code>AlertHelper</code>
	 * popups.
	 *
	 * @param id Analytics category id
	 * @param resId String resource of the text to log. Use <code>0</code> to log the text set at the callback time
	 * @return The popup callback
	 */

	static public AlertHelper.Callback popupCallbackFor(final int id, final int resId) {
		// Each callback holds its own text. A nonzero resId takes precedence over anything given
		// to setText. Null or empty text logs nothing.
		return new AlertHelper.Callback() {

			private String text;

			@Override public void setText(String text) {
				this.text = text;
			}

			@Override public void run() {
				String _text;

				if (resId != 0)
					_text = AppUtils.getStringRes(resId);
				else
					_text = text;
				if (TextUtils.isEmpty(_text))
					return;

				// Sends one event through sendEventInternal and also one displayed-action event
				// carrying the same text.
				logEventWithLabel(
						id,
						StringIds.actionPopup,
						_text
				);

				logDisplayedActionWithText(
						id,
						DisplayedActionElement.POPUP_DISPLAYED,
						_text
				);
			}
		};
	}

    /**
     * Track campaign hit
     */
    private static void trackCampaignHit(final String queryUrl) {
        GoogleAnalyticsTracker.sendCampaignScreen(queryUrl);
        AnalyticsTracker.logCampaign(queryUrl);
    }

    /**
	 * Async sending of screen hit using a Google Analytics tracker
	 *
	 * @param screenName  the new screen name
	 */
	private static void trackScreenHit(String screenName) {
		// Send the hit
		GoogleAnalyticsTracker.sendScreen(screenName);
	}

	/**
	 * Sends the hit to Google Analytics first, on the executor, and then logs the screen view
	 * directly.
	 */
	public static void trackScreenView(Activity activity, String screenName) {
		if ( listener == null ) {
			throw new IllegalStateException();
		}
		trackScreen(screenName);
		logScreenView(activity, screenName);
	}

	public static void logEventWithValues(int category, int action, int label) {
		logEventWithValueAndCategory(category, action, label, null);
	}

	public static void logEventWithValueAndCategory(int category, int actionRsID, int label, Long value) {
		// Action and label resource ids are turned into text here. The category stays an id until
		// sendEvent resolves it.
		sendEvent(category, AppUtils.getCleanText(actionRsID), AppUtils.getCleanText(label), value);
	}

	public static void logExceptionWithValue(int category, int actionRsID, int label, Long value, Throwable t) {
		logEventWithValueAndCategory(category, actionRsID, label, value);
		// This compares resource ids, unlike logExceptionEvent, which compares resolved text. The
		// throwable is logged only for that exact label id.
		if ( label == StringIds.labelException ) {
			Logger.logException(t);
		}
	}

	public static void logException(int category, int action, int label, Throwable t) {
		logExceptionWithValue(category, action, label, null, t);
	}

	public static void logEventWithLabel(int category, int action, String label) {
		logEventWithLabelAndValue(category, action, label, null);
	}

	public static void logEventWithLabelAndValue(int category, int action, String label, Long value) {
		sendEvent(category, AppUtils.getCleanText(action), label, value);
	}

	public static void logEventWithAction(int category, String action, int label) {
		logEventWithActionAndValue(category, action, label, null);
	}

	public static void logEventWithActionAndValue(int category, String action, int label, Long value) {
		sendEvent(category, action, AppUtils.getCleanText(label), value);
	}

	public static void logEventWithCategory(int category, String action, String label) {
		sendEvent(category, action, label, null);
	}

	/**
	 * Log the event message.
	 *
	 * @param category String resource id of the category.
	 * @param action Action text.
	 */
	public static void sendEvent(int category, String action, String label, Long value) {
		sendEventInternal(AppUtils.getCleanText(category), action, label, value);
	}

	/**
	 * Log the event and the exception if the label is <code>StringIds#labelException</code>.
	 *
	 * @param category String resource id of the category.
	 * @param action Action text.
	 * @param t The exception to be logged
	 */
	public static void logExceptionEvent(int category, String action, String label, Long value, Throwable t) {
		sendEvent(category, action, label, value);
		// A null label never equals the text, so in that case only the event is sent and the
		// throwable is not logged.
		if ( AppUtils.getCleanText(StringIds.labelException).equals(label) ) {
			Logger.logException(t);
		}
	}

	/**
	 * Log the event and the exception if the label is <code>StringIds#labelException</code>.
	 *
	 * @param category String resource id of the category.
	 * @param action Action text.
	 * @param t The exception to be logged
	 */
	public static void logExceptionEventSimple(int category, String action, String label, Throwable t) {
		logExceptionEvent(category, action, label, null, t);
	}

	/**
	 * Log the event message.
	 *
	 * @param category
	 * @param action
	 * @param label
	 */
	public static void sendEventInternal(
			String category,
			String action,
			String label,
			Long value) {
		String _label;

		// The label is parsed as HTML so that markup and entities are reduced to plain text. A
		// null label becomes "" rather than null.
		if (label != null) {
			_label = HtmlCompat.fromHtml(label, 0).toString();
		} else {
			_label = "";
		}

		// This is whatever trackScreen stored last, which may still belong to an earlier screen.
		String screenName = Pref.getString(Pref.GeneralKey.SCREEN_NAME);
		Logger.logInfo(String.format(
				"Category: %1s, Action: %2s, Label: %3s, Value: %4s, Screen: %5s",
				category,
				action,
				_label,
				value,
				screenName
		));
		// The check comes after the log line, so a call made before initialize is still logged
		// before it throws.
		if (listener == null) {
			// We need to initialize first
			throw new IllegalStateException("Analytics object is not initialized");
		}
		// Every event goes to Google Analytics and to logDataCapture, whatever the action is.
		GoogleAnalyticsTracker.sendEvent(category, action, _label, value, screenName);
		AnalyticsTracker.logInteraction(category, action, _label);

		// The action text is matched against three lookups on their own. A single action could
		// match more than one of them and be logged once for each match.
		InteractionClickElement fapClickType = InteractionClickElement.Companion.fromValue(action);
		if (fapClickType != InteractionClickElement.UNKNOWN) {
			logInteractionClickByName(category, fapClickType, _label, null);
		}

		DisplayedActionElement fapActionType =
				DisplayedActionElement.Companion.fromValue(action);
		if (fapActionType != DisplayedActionElement.UNKNOWN) {
				logDisplayedActionByName(
						category,
						fapActionType,
						_label,
						null
				);
		}

		ErrorType fapErrorType = ErrorType.Companion.fromValue(action);
		// An action is logged as an error only when the category text equals the error category
		// string.
		if ((category.equals(AppUtils.getStringRes(StringIds.categoryError))) &&
				(fapErrorType != ErrorType.UNKNOWN)) {
			logErrorWithBundle(
				fapErrorType,
				null,
				null,
				_label,
				null
			);

		}

		// The fallback runs only when all three lookups return UNKNOWN. fapErrorType is not tied
		// to the category here, so an action that maps to an ErrorType under another category
		// skips this block as well. Example: category "Home", action "A", label "L" with no
		// matches gives an event named "Home" with bundle {A: L}.
		if ((fapClickType == InteractionClickElement.UNKNOWN) &&
			(fapActionType == DisplayedActionElement.UNKNOWN) &&
			(fapErrorType == ErrorType.UNKNOWN)) {
			Bundle bundle = new Bundle();
			bundle.putString(action, _label);
			logEventByName(category, bundle);
		}

	}

	/**
	 * Track a campaign hit in a background task
	 *
	 * @param queryUrl the URL with campaign parameters
	 */
	public static void trackCampaign(String queryUrl) {
		if (listener == null) {
			// We need to initialize first
			throw new IllegalStateException("Analytics object is not initialized");
		}

		// Both the Google Analytics campaign hit and logCampaign run on the executor thread.
		AppSession.getExecutor().execute(() -> trackCampaignHit(queryUrl));
	}

	public interface HitListener {
		/**
		 * Callback method to start hit configuration
		 */
		void onStart();

		/**
		 * Callback method to end hit configuration
		 */
		void onEnd();

		/**
		 * Custom configuration method to configure hit values
		 */
        void configure(HitBuilder<?> builder, Tracker tracker);

		/**
		 * Prepare hit extra values to be included
		 *
		 * @return The bundle including extra values
		 */
		Bundle createExtras();
	}

    /**
     * Used as a key to retrieve a GA value
     */
    public enum Key {
        /**
         * Each constant uses one constructor, and the fields it does not set keep their defaults
         * (0, false, null). GA_DISPATCH_PERIOD must be read with getId and GA_IS_DRY_RUN with
         * getBool; getName returns null for both.
         */
        GA_IS_DRY_RUN(false),
        GA_DISPATCH_PERIOD(20),

        /**
         * The name is used as a custom parameter key on event hits.
         */
        VELNELOR_SCREEN("VelnelorScreenName"),
        /**
         * This is the only constant with a value; getValue returns null for all the others.
         */
        PLATFORM("Platform", "Android"),

        SIGNAL_BUILD_TYPE("Build"),
        SIGNAL_EVENT_NUMBER("EventNumber"),
        SIGNAL_EVENT_TRACKING("event:AppEventTracking"),
        SIGNAL_TIMESTAMP("Timestamp"),
        SIGNAL_VIEW_SCREEN("view:screen");

        private String name;
        private String value;
        private int id;
        private boolean bool;

        Key(int id) {
            this.id = id;
        }

        Key(boolean bool) {
            this.bool = bool;
        }

        Key(String name, String value) {
            this.name = name;
            this.value = value;
        }

        Key(String name) {
            this(name, null);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean getBool() {
            return bool;
        }

        public String  getValue() {
            return value;
        }
    }
}
