/*
 * Decides whether a promotion step's wait condition is met. bindPromotion looks up the step's
 * condition in the promotion's steps filter, and evaluateExpression replaces each wait placeholder
 * with true or false. The resulting text is run by JsExpressionEvaluator; a true result calls
 * onResult and anything else calls onAttemptFinished. waitStates, remainingMs and lastScreenName
 * persist across calls, so a placeholder starts its wait on first evaluation and later evaluations
 * read flags set meanwhile by step searches and by touch or keyboard callbacks.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StepWaitEvaluator implements PromotionRenderer, EventDispatcher.Listener, KeyboardVisibilityDetector.KeyboardToggleListener {
    private static String sleepKey = "SLEEP";
    private static String nextStepVisibleKey = "NEXT_STEP_VISIBLE";
    private static String stepElementVisibleKey = "STEP_ELEMENT_VISIBLE";
    private static String screenChangedKey = "SCREEN_WAS_CHANGED";
    private static String screenInteractedKey = "SCREEN_WAS_INTERACTED";
    /**
     * Length of one evaluation tick in the SLEEP countdown.
     */
    private static int pollIntervalMs = 500;
    /**
     * Baseline screen for SCREEN_WAS_CHANGED, set on its first evaluation.
     */
    private String lastScreenName = null;
    /**
     * Milliseconds left in the SLEEP wait; set from the argument on first evaluation and reduced
     * on each evaluation.
     */
    private int remainingMs = 0;
    /**
     * Held weakly; if the callback is collected, NEXT_STEP_VISIBLE starts no search and the screen
     * baseline falls back to the current view.
     */
    private WeakReference<DelayedStepRunner.StepSearchCallback> waiterRef = new WeakReference<>(null);
    private Long promotionId = 0L;

    /**
     * State per placeholder: absent means the wait has not started, false means waiting and true
     * means satisfied. STEP_ELEMENT_VISIBLE entries are keyed by the full expression text, so each
     * step id gets its own entry.
     */
    private HashMap<String, Boolean> waitStates = new HashMap<>();

    StepWaitEvaluator() {
    }

    private String evaluateExpression(String code) {
        String resultCmd = code;
        // Each evaluation counts as one tick of pollIntervalMs. Example: for SLEEP(2), remainingMs
        // starts at 2000 and drops to 1500, 1000, 500 and 0, so the placeholder reads false three
        // times and true on the fourth evaluation. Several SLEEP calls in one condition share one
        // countdown, and each call takes a tick off it. A non-numeric argument throws, and
        // bindPromotion catches it.
        if (resultCmd.contains(sleepKey)) {
            String patternStr = sleepKey + "\\((.*?)\\)";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(code);
            while (matcher.find()) {
                boolean noCache = getWaitState(sleepKey) == null;
                if (noCache) {
                    String expr = matcher.group();
                    String time = extractArgument(sleepKey, expr);
                    this.remainingMs = Integer.parseInt(time) * 1000;
                    waitStates.put(sleepKey, false);
                }
                remainingMs = remainingMs - pollIntervalMs;
                if (remainingMs <= 0) {
                    waitStates.put(sleepKey, true);
                }
                // replaceFirst swaps the leftmost SLEEP call still in the text for the current
                // flag.
                resultCmd = resultCmd.replaceFirst(patternStr, String.valueOf(getWaitState(sleepKey)));

            }
        }
        if (resultCmd.contains(nextStepVisibleKey)) {

            // The search starts only once; without a callback or a step, no search runs and the
            // placeholder stays false.
            if (getWaitState(nextStepVisibleKey) == null) {
                if (waiterRef.get() != null) {
                    PromotionStep step = waiterRef.get().getStep();
                    if (step != null) {
                        waitForStep(step, nextStepVisibleKey);
                    }
                }
                waitStates.put(nextStepVisibleKey, false);

            }
            String patternStr = nextStepVisibleKey + "\\(\\)";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(resultCmd);
            while (matcher.find()) {

                resultCmd = resultCmd.replaceFirst(patternStr, String.valueOf(getWaitState(nextStepVisibleKey)));
            }
        }
        if (resultCmd.contains(stepElementVisibleKey)) {
            String patternStr = stepElementVisibleKey + "\\((.*?)\\)";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(resultCmd);
            while (matcher.find()) {
                String expr = matcher.group();
                if (getWaitState(expr) == null) {
                    waitStates.put(expr, false);
                    Integer stepId = Integer.valueOf(extractArgument(stepElementVisibleKey, expr));
                    // The promotion comes from the registry while recording and from PromoManager
                    // otherwise. An unknown step id leaves the placeholder false, and a
                    // non-numeric id throws.
                    StepPromotion stepPromotion = (StepPromotion) (FlowManager.getInstance().isRecordingState() ? PromotionRegistry.getInstance().findPromotionById(promotionId.longValue()) : PromoManager.getInstance().getPromotionById(promotionId.longValue()));
                    if (stepPromotion != null && stepPromotion.getStepById(stepId) != null) {
                        PromotionStep step = stepPromotion.getStepById(stepId);
                        if (step != null) {
                            waitForStep(step, expr);
                        }
                    }

                }
                resultCmd = resultCmd.replaceFirst(patternStr, String.valueOf(getWaitState(expr)));
            }
        }
        if (resultCmd.contains(screenChangedKey)) {
            String patternStr = screenChangedKey + "\\(\\)";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(resultCmd);
            while (matcher.find()) {
                boolean isChanged = checkScreenChanged();

                resultCmd = resultCmd.replaceFirst(patternStr, String.valueOf(isChanged));
            }
        }
        if (resultCmd.contains(screenInteractedKey)) {
            String patternStr = screenInteractedKey + "\\(\\)";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(resultCmd);
            while (matcher.find()) {
                boolean isWaiting = awaitInteraction();

                resultCmd = resultCmd.replaceFirst(patternStr, String.valueOf(isWaiting));
            }
        }

        return resultCmd;
    }

    private String extractArgument(String constant, String expr) {
        // Returns the text that starts one character past the key name and ends before the last
        // occurrence of the character with code 41.
        String part = expr.substring(constant.length() + 1, expr.lastIndexOf(41));
        return part;
    }

    /**
     * Every outcome except a scheduled retry sets the flag to true, so a true placeholder means
     * the search finished, not that the step was found.
     */
    private void waitForStep(PromotionStep promotionStep, final String waitCmd) {
        new DelayedStepRunner(new DelayedStepRunner.StepResultListener() {
            @Override
            public void onStepFound(PromotionMarker promotionView) {

                waitStates.put(waitCmd, true);
            }

            @Override
            public void onRetryScheduled(boolean fromTimer) {

            }

            @Override
            public void onStepError(PromotionMarker promotionView) {
                waitStates.put(waitCmd, true);
            }

            @Override
            public void onStepPending() {
                waitStates.put(waitCmd, true);
            }

            @Override
            public void onStepMissing() {
                waitStates.put(waitCmd, true);
            }

            @Override
            public void onStepTimeout() {
                waitStates.put(waitCmd, true);
            }

            @Override
            public PromotionStep getCurrentStep() {
                return null;
            }
        }).schedule(promotionStep);
    }

    /**
     * A null result means the wait for this key has not started yet.
     */
    private Boolean getWaitState(String cmd) {
        if (!waitStates.containsKey(cmd)) {
            return null;
        }

        return waitStates.get(cmd);
    }

    /**
     * The first call registers for screen touches and keyboard changes and returns false; once
     * markInteracted sets the flag, every call returns true.
     */
    private boolean awaitInteraction() {
        // Comparing with == works because an autoboxed true is always the cached Boolean.TRUE.
        if (getWaitState(screenInteractedKey) == Boolean.TRUE) {
            return true;
        }

        if (getWaitState(screenInteractedKey) == null) {

            waitStates.put(screenInteractedKey, false);
            EventDispatcher.getInstance().addListener(this);
            KeyboardVisibilityDetector.addListener(new WeakReference<>(AppInspector.getInstance().getActivity()), this);
        }

        return false;
    }

    /**
     * The first call stores a baseline, which is the callback's screen name or else the current
     * view, and returns false. Later calls report whether AnalyticsTracker is no longer in that
     * screen. Once the result is true, it is returned without checking again.
     */
    private boolean checkScreenChanged() {
        if (getWaitState(screenChangedKey) == Boolean.TRUE) {
            return true;
        }
        String currentScreen = AnalyticsTracker.getInstance().getCurrentView();


        if (lastScreenName != null) {
            String prevName = lastScreenName;
            boolean changed = !AnalyticsTracker.getInstance().isInScreen(prevName);
            waitStates.put(screenChangedKey, changed);
            return changed;
        } else {
            if (waiterRef.get() != null) {
                lastScreenName = waiterRef.get().getScreenName();
            }
        }
        if (lastScreenName == null) {
            lastScreenName = currentScreen;
        }
        return false;

    }

    /**
     * Both event sources are unregistered after the first interaction, so later events do nothing.
     */
    private void markInteracted() {
        waitStates.put(screenInteractedKey, true);
        KeyboardVisibilityDetector.removeListener(this);
        EventDispatcher.getInstance().removeListener(this);

    }

    @Override
    public int getViewType() {
        return 600;
    }

    @Override
    public int getLayoutId() {
        return pollIntervalMs;
    }

    @Override
    public void onStateChanged(boolean active) {

    }

    @Override
    public void onScreenTouch(MotionEvent ev) {
        markInteracted();
    }

    @Override
    public void onToggle(boolean visible) {
        // Only the keyboard closing counts as interaction; opening it does not.
        if (!visible) {
            markInteracted();
        }
    }

    @Override
    public void bindPromotion(PromotionStep stepData, DelayedStepRunner.StepSearchCallback listener) {
        try {

            this.waiterRef = new WeakReference<>(listener);
            boolean originExists = false;
            this.promotionId = stepData.getPromotionId();

            // An unknown promotion id ends the attempt at once.
            Promotion2 origin = FlowManager.getInstance().isRecordingState() ? PromotionRegistry.getInstance().findPromotionById(this.promotionId.longValue()) : PromoManager.getInstance().getPromotionById(this.promotionId.longValue());
            if (origin == null) {

                Logger.log("failed to eval promotion: promoId is empty");
                listener.onAttemptFinished();

                return;
            }
            // The cast expects a StepPromotion; any other type throws and ends the attempt in the
            // catch below.
            JSONObject filters = ((StepPromotion) origin).getStepsFilter();

            if (filters != null) {

                String filterId = stepData.getFilterId();
                // The condition is the filter entry named by the step's filter id; a missing or
                // empty entry ends the attempt without any evaluation.
                String conditionStr = filters.optString(filterId, "");
                if (TextUtils.isEmpty(conditionStr)) {
                    listener.onAttemptFinished();
                    return;
                }
                String parsedCondition = ConditionParser.getInstance().parse(conditionStr);
                // The parsed condition has its placeholders replaced with true or false literals
                // before the JavaScript evaluation.
                String evaluateExpression = evaluateExpression(parsedCondition);
                if (evaluateExpression != null) {
                    String value = JsExpressionEvaluator.evaluate(evaluateExpression);
                    // Only the string "true", in any case, counts as met; null or any other result
                    // falls through to onAttemptFinished.
                    originExists = Boolean.parseBoolean(value);
                    if (originExists) {
                        listener.onResult(null);
                    }
                }
            }
            // No filters, or a condition that is not met, ends this attempt without a result.
            if (!originExists) {
                listener.onAttemptFinished();
            }
        } catch (Exception _e) {
            Logger.log("failed to handle with wait for step " + _e.getMessage());
            if (listener != null) {
                listener.onAttemptFinished();
            }
        }
    }
}
