/*
 * Tracks rule-based goals: actions of type send_goal from the app definition become goals whose
 * expressions are checked about once a second. The constructor loads the goals and registers the
 * element ids their expressions mention with the visibility manager. When there are goals, it also
 * starts sampling. Sampling posts to a background handler that creates a single Timer, and each
 * tick resolves every expression and evaluates it asynchronously. A goal is reported only when its
 * result turns from false to true. Foreground and background events restart and stop the timer and
 * handler.
 */
package abbi.io.abbisdk;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class RuleBasedGoalTracker implements  LocalEventBus.EventListener {

	/**
	 * Filled once in the constructor; each entry keeps its own matched flag between ticks.
	 */
	private ArrayList<RuleBasedGoal> ruleBasedGoals = new ArrayList<>();
	/**
	 * Non-null only while sampling runs; created and cleared under this object's lock so
	 * foreground events can't stack timers.
	 */
	private Timer refreshTimer;

	/**
	 * Set to null by stopSampling and recreated by startSampling.
	 */
	private BackgroundHandler goalSampler;
	private AppDefinition appDefinition;

	/**
	 * Goals must be loaded before the background handler decides whether sampling starts, since an
	 * empty list skips it here.
	 */
	public RuleBasedGoalTracker(AppDefinition appDefinition) {

		LocalEventBus.getInstance().register(this,"walkme.sdk.IS_APP_FOREGROUND");
		this.appDefinition = appDefinition;
		this.loadGoalsFromServer();
		this.registerGoalExpressions();

		this.goalSampler = new BackgroundHandler("RuleBasedGoal");
		if (!(this.ruleBasedGoals.isEmpty())) {
			this.startSampling();
		}
	}

	/**
	 * Takes the second "_"-separated token as an attribute id, e.g. "$ATT_42" gives "42", and
	 * resolves the getter script of the attribute with that element id. A prefixed script returns
	 * at once; otherwise the raw script is kept and a later match overwrites it. Returns "" when
	 * nothing matches or on error.
	 */
	private String resolveAttributeValue(String value)
	{
		String outValue = "";
		try{
			String val = value;

			String[] split = val.split("_");
			String attID = split[1];

			ArrayList<ElementGetter> attributes = appDefinition.getAttributes();

			if (attributes != null) {
				for (int i = 0; i < attributes.size(); i++) {
					ElementGetter att = attributes.get(i);
					String aid = att.getElementId();
					if (aid != null && aid.equals(attID)) {
						 String attGetter = att.getGetterScript();
						 if(attGetter != null)
						 {
						 	 if (attGetter.startsWith("ABBI")) {
							    return ExpressionResolver.resolveAbbi(attGetter);
							 }
						 	 // APP_PUBLIC must be tested before APP, because "APP_PUBLIC" also
						 	 // starts with "APP".
						 	 if (attGetter.startsWith("APP_PUBLIC")) {
							    return ExpressionResolver.resolvePublicApp(attGetter);
							 }
						 	 if (attGetter.startsWith("APP")) {
							    return ExpressionResolver.resolveApp(attGetter);
							 }

						 	 outValue = attGetter;
						}
					}
				}
			}
		}
		catch (Exception e){
			Logger.error("stopSampling#run() error: " + e.getMessage());
		}
		return outValue;

	}
	/**
	 * Returns null when the goal has no attributes or any value fails. Otherwise each value is
	 * resolved by its prefix, and an unprefixed value is kept as is.
	 */
	private HashMap<String, Object> getGoalAttributes(RuleBasedGoal goal) {
		try {
			if (goal.getAttributes() == null) return null;
			Iterator<String> keys = goal.getAttributes().keys();
			HashMap<String, Object> atts = new HashMap<>();
			while (keys.hasNext()) {
				String key = keys.next();
				String val = goal.getAttributes().getString(key);

				if (val.startsWith("ABBI")) {
					val = ExpressionResolver.resolveAbbi(val);
				} else if (val.startsWith("APP_PUBLIC")) {
					// Same order as in resolveAttributeValue: APP_PUBLIC before APP.
					val = ExpressionResolver.resolvePublicApp(val);
				} else if (val.startsWith("APP")) {
					val = ExpressionResolver.resolveApp(val);
				}
				else if (val.startsWith("$ATT")) {
					val = resolveAttributeValue(val);
				}

				atts.put(key, (Object) val);
			}
			return atts;
		} catch (Exception e) {
			Logger.error(e.toString());
			return null;
		}
	}

	/**
	 * Sends only on a false-to-true change: a result that stays true sends nothing, and after a
	 * false it can send again. When attributes are null nothing is sent, yet the goal is still
	 * marked matched.
	 */
	private void updateGoalState(Boolean res, RuleBasedGoal goal) {
		try {
			if (!(goal.isMatched()) && res) {
				Map attributes = this.getGoalAttributes(goal);
				Map users = DeviceInfo2.getInstance().getStats().getUserAttributes();

				if (attributes != null) {
					// User attributes go under "users", replacing any goal attribute of that name.
					attributes.put("users", users);
					AbbiSdk2.sendGoal(goal.getGoalId(), attributes, "RBG");
					String attrs = attributes.toString();

					Logger.debug("Rule Base Goals Event Sent, goal-id:" + goal.getGoalId() + " Attribute: " + attrs);
				}
			}

			goal.setMatched(res);
		} catch (Exception e) {
			Logger.error(e.toString());
		}
	}

	/**
	 * An exception stops the loop, so actions after a bad entry are not loaded.
	 */
	private void loadGoalsFromServer() {
		try {

			JSONArray actions = appDefinition.getActions();
			if (actions != null) {
				for (int i = 0; i < actions.length(); i++) {
					JSONObject currObj = actions.getJSONObject(i);

					if (currObj.optString("type").equals("send_goal") && !TextUtils.isEmpty(currObj.optString("goal_id"))) {
						RuleBasedGoal rg = new RuleBasedGoal(currObj);
						this.ruleBasedGoals.add(rg);
						Logger.info("Start tracking rule-based goal from server: \nID: " + rg.getGoalId() +
								" ; Expression: " + (rg.getExpression() != null ? rg.getExpression() : "") +
								" ; Atts: " + (rg.getAttributes() != null ? rg.getAttributes() : ""));
					}
				}

			}
		} catch (Exception e) {
			Logger.error("setRuleBaseArrayList, " + e.toString());
		}

	}

	private void registerGoalExpressions() {
		List<String> elementIDList = new ArrayList<>();
		JSONArray actions = appDefinition.getActions();

		// Covers every action, not only send_goal ones; an action without an expression fails
		// alone and the rest are still read.
		for (int i = 0; actions != null && i < actions.length(); i++) {
			try {
				JSONObject currObj = actions.getJSONObject(i);
				List<String> list = SdkUtils.extractInteractedElements(currObj.getString("expression"));
				elementIDList.addAll(list);
			} catch (Exception e) {
				Logger.error(e.getMessage());
			}
		}

		ElementVisibilityManager.getInstance().updateElements(elementIDList, appDefinition.getElements(), 0);
	}

	/**
	 * Runs on the Timer thread each tick; results land later in updateGoalState through callbacks.
	 */
	private void evaluateGoals() {
		try {
			int i = 0;

			while (i < this.ruleBasedGoals.size()) {
				final RuleBasedGoal goal = this.ruleBasedGoals.get(i);
				String filterExpression = goal.getExpression();

				// The first goal without an expression ends the whole pass, so goals after it are
				// not evaluated on this tick.
				if (filterExpression == null) {
					return;
				}

				final String resolved = ExpressionResolver.resolveExpression(filterExpression);

				JsExpressionEvaluator.evaluateAsync(resolved, new JsExpressionEvaluator.ResultCallback() {
					@Override
					public void onResult(String res) {
						Logger.debug("evalPromotionFilter--> " + resolved + " : res = " + res);
						// Boolean.valueOf is true only for "true" in any case; any other text,
						// including null, counts as not matched.
						updateGoalState(Boolean.valueOf(res), goal);
					}
				});

				i++;
			}
		} catch (Exception e) {
			Logger.error("evalExpr, " + e.toString());
		}
	}

	/**
	 * Recreates the handler if a stop cleared it, then creates the timer on that handler's thread.
	 */
	private synchronized void startSampling() {
		try {
			if (this.goalSampler == null) {
				this.goalSampler = new BackgroundHandler("RuleBasedGoal");
			}
			this.getSampleExecutor().post(new Runnable() {
				public void run() {
					try {
						Logger.debug("startSample()");
						synchronized (RuleBasedGoalTracker.this) {
							// The null check keeps repeated foreground events from starting a
							// second timer.
							if (refreshTimer == null && goalSampler != null) {

								refreshTimer = new Timer();

								// The first run is immediate (new Date()), then every 1000 ms at
								// fixed rate.
								refreshTimer.scheduleAtFixedRate(new TimerTask() {

									public void run() {
										evaluateGoals();
									}

								},
										new Date(),
										1000L);
							}
						}
					} catch (Exception e) {
						Logger.error("startSample#run() error: " + e.getMessage());
					}

				}
			});
		} catch (Exception e) {
			Logger.error("failed to start sample " + e.getMessage());
		}
	}

	private BackgroundHandler getSampleExecutor() {
		return goalSampler;
	}

	/**
	 * The quit is posted, so work already queued on the handler runs first. The timer is cancelled
	 * and the handler cleared so the next start builds both anew.
	 */
	public synchronized void stopSampling() {
		try {
			final BackgroundHandler sampler = this.getSampleExecutor();
			sampler.post(new Runnable() {

				public void run() {
					try {
						sampler.quit();
					} catch (Exception e) {
						Logger.error("stopSampling#run() error: " + e.getMessage());
					}
				}
			});

			if (this.refreshTimer != null) {
				this.refreshTimer.cancel();
				this.refreshTimer = null;
			}
			this.goalSampler = null;
		} catch (Exception e) {
			Logger.error("failed to stop sample " + e.getMessage());
		}

	}

	@Override
	public void onEvent(String broadcastName, Bundle extras) {
		Logger.verbose("onBroadcastEvent() called with key: %s", broadcastName);
		switch (broadcastName) {
			case "walkme.sdk.IS_APP_FOREGROUND":
				// A missing extra defaults to true, so the event then starts sampling.
				if (extras.getBoolean("walkme.sdk.IS_APP_FOREGROUND", true)) {
					Logger.debug("foreground startSample");
					startSampling();
				} else {
					Logger.debug("background stopSampling");
					stopSampling();
				}
				break;
		}
	}
}
