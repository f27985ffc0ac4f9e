/*
 * Plays a multi-step walkthrough campaign one step at a time through a DelayedStepRunner. The
 * runner schedules each step and reports back through the StepResultListener callbacks implemented
 * here. Steps are addressed by list position, or by step id when the campaign isSWT;
 * playWalkThroughAt sets useStepIds accordingly. playWalkThrough resets and picks a start step,
 * then playStep moves current to previous and schedules the new step. Runner callbacks notify
 * listeners, log events, and either advance with playNext or jump with playStepAtIndex. stop
 * increments startToken so that stale delayed starts and condition callbacks do nothing.
 */
package abbi.io.abbisdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WalkthroughPlayer implements DelayedStepRunner.StepResultListener{

    /**
     * Set only by playStep and goBack; playStep moves the old currentStep here before replacing
     * it.
     */
    private PromotionStep previousStep;
    private PromotionStep currentStep;
    /**
     * Created with this player as its result listener, so its outcomes come back through the
     * onStep callbacks below.
     */
    private DelayedStepRunner navigator;

    /**
     * The constructor adds its argument without checks. addListener rejects null and duplicates.
     */
    private ArrayList<WalkthroughListener> listeners = new ArrayList<>();

    /**
     * Where playback began. Whenever stepIndex still equals it, the callbacks fire
     * onWalkthroughStarted.
     */
    private int startIndex;
    /**
     * A list position in list mode, or a step id when useStepIds is set.
     */
    private int stepIndex;

    private StepPromotion walkthrough;

    /**
     * Set alongside each onWalkthroughStarted call. Until it is set, playNext replays the current
     * step instead of advancing.
     */
    private boolean stepShown = false;
    /**
     * Set when playNext runs out of steps, and cleared only by playWalkThroughAt. While it is set,
     * playNext does nothing.
     */
    private boolean finished = false;

    private boolean useStepIds = false;

    /**
     * A generation counter that only stop increments. Delayed starts and condition callbacks
     * capture it and give up if it has changed.
     */
    private int startToken;

    /**
     * Callbacks this player sends to every registered listener while a walkthrough plays.
     */
    public interface WalkthroughListener {

        void onWalkthroughStarted(StepPromotion campaign);

        void onStepShown(StepPromotion campaign, PromotionStep step);

        void onStepTransition(StepPromotion campaign, PromotionStep previous, PromotionStep current, WidgetHolder holder);

        void onStepTextChanged(StepPromotion campaign, String newText);

        void onWalkthroughClosed(StepPromotion campaign);

        void onStepPlayed(StepPromotion campaign);

    }

    /**
     *
     * @param listener the listener to use during walkthrough playback
     */
    WalkthroughPlayer(WalkthroughListener listener) {

        listeners.add(listener);

        previousStep = null;
        currentStep = null;

        navigator = new DelayedStepRunner(this);
    }

    /**
     * Finds the step the walkthrough should start from.
     *
     * @param promotion the walkthrough promotion
     * @return the start index, or null if no step qualifies
     */
    static Integer findStartIndex(StepPromotion promotion, boolean forHappiness) {

        try {

            if(promotion.isSWT()) {
                return promotion.getInitialStepId();
            }

            for (int i = 0; i < promotion.getStepCount(); i++) {

                PromotionStep step = promotion.getStep(i);

                boolean stepHasRelevantMarker = step != null && step.getElement() != null && step.getElement().getMarker() != null && step.getElement().getMarker().isRelevant();

                // A step qualifies if one of these holds: forHappiness is set and its marker is
                // relevant, its filter view is on screen, or it isStepTypeTwo. It must also either
                // not be a simple step, or have a floating flag that matches
                // ViewUtils.hasFloatingWindow(). For example, a non-simple step whose filter view
                // is on screen qualifies whatever the window state.
                if (step != null && ((forHappiness && stepHasRelevantMarker) || (step.getFilterView() != null && AnalyticsTracker.getInstance().isInScreen(step.getFilterView()) || step.isStepTypeTwo())) && (!step.isSimpleStep() || (step.getElement() != null && step.getElement().getWindowInfo() != null && ViewUtils.hasFloatingWindow() == step.getElement().getWindowInfo().isFloating()))) {
                    return i;
                }
            }

        } catch(Exception e) {

            Logger.error(e.getMessage());
        }

        return null;
    }

    private void playStepAtIndex(final int index) {

        if (walkthrough == null) {
            Logger.error("playStepAtIndex() called with empty step object at index: " + index);
            return;
        }

        PromotionStep step;

        // In id mode the index is a step id, not a position.
        if(useStepIds) {
            step = walkthrough.getStepById(index);
        } else {
            step = walkthrough.getStep(index);
        }

        // Nothing is played if the index resolves to no step, or if the campaign reports no
        // current step.
        if (step == null || walkthrough == null || walkthrough.getCurrentStep() == null) {
            return;
        }

        // The type is set on the step the campaign reports as current at this point, before
        // setStepIndex receives the new index.
        walkthrough.getCurrentStep().getPromotionEventsData().setStepType(walkthrough.getCurrentStep().getPromotionEventsData().isSkippable() ? CampaignStep.StepType.SKIPPABLE : CampaignStep.StepType.DEFAULT);

        stepIndex = index;
        walkthrough.setStepIndex(index);

        playStep(step);
    }

    /**
     *
     * @param forward direction to navigate
     * @return new index
     */
    private int stepIndexAfter(boolean forward) {

        // In id mode, forward gives the next id of the campaign's current step, or -1 when there
        // is none. Backward gives the uuid of currentStep, which goBack has already swapped to the
        // earlier step. In list mode forward is plus one and backward is the position of
        // currentStep, or minus one when it is not in the list.
        if(useStepIds) {

            int newIndex = -1;

            if(forward && walkthrough != null && walkthrough.getCurrentStep() != null) {

                // A null next id becomes -1.
                newIndex = walkthrough.getCurrentStep().getNextStepId() != null ? walkthrough.getCurrentStep().getNextStepId() : -1;

            } else {
                PromotionStep step = currentStep;
                if(step != null) newIndex = step.getStepUuid();
            }

            return newIndex;

        } else {
            int back = !forward && walkthrough != null ? walkthrough.getSteps().indexOf(currentStep) : -1;
            // In list mode, take steps [A, B, C]. Forward from stepIndex 2 gives 3. Backward with
            // currentStep B gives 1. Backward when currentStep is not in the list and stepIndex is
            // 2 also gives 1.
            return forward ? stepIndex + 1 : back >= 0 ? back : stepIndex - 1;
        }
    }

    private void startFrom(final StepPromotion promotion) {

        try {

            if (promotion.isSWT()) {

                // If stop runs during the 100 ms delay, the token no longer matches and the
                // delayed start is dropped.
                final int token = startToken;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (token == startToken) startFromStepId(promotion);
                    }
                }, 100);

            } else {
                // If no step qualifies, nothing is played and no error is logged.
                Integer startIndex = findStartIndex(promotion, true);

                if (startIndex != null) {

                    // The index is logged one-based.
                    Logger.info("Walkthrough will start from relevant step index (%s)", startIndex + 1);

                    // The start step is tagged RELEVANT when playback skips ahead, and DEFAULT
                    // when it starts at position 0.
                    promotion.getStep(startIndex).getPromotionEventsData().setStepType(startIndex > 0 ? CampaignStep.StepType.RELEVANT : CampaignStep.StepType.DEFAULT);
                    playWalkThroughAt(promotion, startIndex);
                }
            }
        } catch (Exception e) {
            Logger.error("failed to getStartStep " + e.getMessage());
        }
    }

    /**
     * Evaluates the start condition of each step and starts from the last step whose
     * condition holds, or from the initial step if none does.
     */
    private void startFromStepId(final StepPromotion promotion) {

        try {

            // Checked in every condition callback, so results that arrive after stop are ignored.
            final int token = startToken;

            final HashMap<String, Boolean> results = new HashMap<>();

            JSONObject startPoint = promotion.getStartPoint();

            if(startPoint != null) {

                // The ids come in FlowchartGrid order. A later id in this list wins when several
                // conditions hold.
                final List<Integer> stepIds = new FlowchartGrid(promotion.getStepsById(), promotion.getInitialStepId(), 0, promotion.getPromotionEventsData().isTriggeredByCampaign()).getElementIds();

                for(final Integer id : stepIds) {

                    // An id with no entry in startPoint passes a null expression to the evaluator.
                    String expression = startPoint.optString(String.valueOf(id), null);

                    ConditionEvaluator condition = new ConditionEvaluator(expression, String.valueOf(id), new ConditionEvaluator.ResultCallback() {

                        @Override
                        public void onResult(String expression, String key) {

                            if (token != startToken) return;

                            results.put(key, Boolean.parseBoolean(JsExpressionEvaluator.evaluate(expression)));

                            // The decision waits until every id has a result. If any callback
                            // never arrives, no step is started. For ids [1, 4, 7] with results
                            // true, true, false, playback starts at 4.
                            if(results.size() == stepIds.size()) {

                                boolean startFromId = false;

                                for(int i = stepIds.size() - 1; i >= 0; i--) {

                                    Boolean result = results.get(String.valueOf(stepIds.get(i)));

                                    if(result != null && result) {
                                        playWalkThroughAt(promotion, stepIds.get(i));
                                        startFromId = true;
                                        break;
                                    }
                                }

                                if(!startFromId) {
                                    playWalkThroughAt(promotion, promotion.getInitialStepId());
                                }
                            }
                        }
                    });

                    // Kept so that reset can drop the evaluators.
                    pendingStepRequests.add(condition);

                    condition.evaluate(promotion.getPromotionId());
                }

            } else {
                playWalkThroughAt(promotion, promotion.getInitialStepId());
            }

        } catch(Exception e) {
            Logger.error("failed to getStartFromStepId " + e.getMessage());
            // On any failure the walkthrough still starts, from the initial step.
            playWalkThroughAt(promotion, promotion.getInitialStepId());
        }
    }

    /**
     * Cancels the scheduled step, drops the pending evaluators and clears the step state. It
     * leaves walkthrough, useStepIds, finished and startToken untouched.
     */
    private void reset() {

        navigator.cancel();
        pendingStepRequests.clear();

        currentStep = null;
        previousStep = null;
        startIndex = 0;
        stepIndex = 0;
        stepShown = false;
    }

    /**
     * Reached when the runner reports a missing step. It fires the start notice if still at the
     * first step, logs a click with 0, then advances.
     */
    private void completeCurrentStep() {

        if (walkthrough == null) return;

        if (stepIndex == startIndex) {

            for (WalkthroughListener listener : listeners) {
                listener.onWalkthroughStarted(walkthrough);
                stepShown = true;
            }
        }

        PromotionEventLogger.logStepClick(walkthrough, currentStep, previousStep, 0);

        playNext();
    }

    /**
     * Replays the current step again.
     */
    void replayCurrentStep() {
        // Goes through playStep, so previousStep afterwards also points at this same step.
        if (currentStep != null) playStep(currentStep);
    }

    /**
     * The condition evaluators started by startFromStepId; reset clears this list.
     */
    private ArrayList<ConditionEvaluator> pendingStepRequests = new ArrayList<>();

    protected void playStep(PromotionStep step) {
        if (step == null || walkthrough == null) {
            Logger.error("PlayStep() called with empty step object or mWtPromotionObject is null");
            return;
        }

        previousStep = currentStep;
        currentStep = step;

        // Only these four step type values log an impression here. previousStep has already been
        // shifted, so the log receives the old current step.
        if (currentStep.getStepType() == 3
                || currentStep.getStepType() == 4
                || currentStep.getStepType() == 5
                || currentStep.getStepType() == 7) {
            PromotionEventLogger.logStepImpression(walkthrough, currentStep, previousStep);
        }


        // Runner results arrive later through the StepResultListener methods. onStepPlayed fires
        // right after scheduling, not when the step appears.
        navigator.schedule(step);

        for (WalkthroughListener listener : listeners) {
            listener.onStepPlayed(walkthrough);
        }
    }

    /**
     * Starts a walk through campaign with the {@code wtPromotion}.
     *
     * @param wtPromotion The {@link StepPromotion} object
     */
    public void playWalkThrough(StepPromotion wtPromotion) {

        // For SWT campaigns the walkthrough field is set only later, when the delayed start
        // reaches playWalkThroughAt.
        reset();

        if (wtPromotion != null) {
            try {
                startFrom(wtPromotion);
            } catch (Exception e) {
                Logger.error("failed to start walkthrough " + e.getMessage());
            }
        } else {
            Logger.error("playWalkThrough() failed with wt promotion object == null!!");
        }
    }

    /**
     * currentStep is set before playStep, so the first step starts with previousStep and
     * currentStep both pointing at it.
     */
    public void playWalkThroughAt(StepPromotion wtPromotion, Integer index) {

        reset();

        if (wtPromotion != null) {

            // Fixes the addressing mode for every later index in this run.
            useStepIds = wtPromotion.isSWT();

            finished = false;

            walkthrough = wtPromotion;
            stepIndex = index;
            startIndex = index;

            currentStep = useStepIds ? walkthrough.getStepById(index) : walkthrough.getStep(index);

            walkthrough.setStepIndex(index);

            playStep(currentStep);

        } else {
            Logger.error("playWalkThrough() failed with wt promotion object == null!!");
        }
    }

    /**
     * Duplicates are detected with equals through contains.
     */
    public void addListener(WalkthroughListener listener){

        if(listener == null) return;

        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onStepFound(PromotionMarker holder) {

        if (walkthrough == null) return;

        // Every callback that reports a result while still on the first step fires
        // onWalkthroughStarted.
        if (stepIndex == startIndex) {

            for (WalkthroughListener listener : listeners) {
                listener.onWalkthroughStarted(walkthrough);
                stepShown = true;
            }
        }

        for (WalkthroughListener listener : listeners) {

            // Fires only when both steps are set. The holder is cast to WidgetHolder and may be
            // null when it comes from onStepPending.
            if(previousStep != null && currentStep != null)

                listener.onStepTransition(walkthrough, previousStep, currentStep, (WidgetHolder) holder);
        }
    }

    @Override
    public void onRetryScheduled(boolean isFirstTry) {

        if (walkthrough == null) {
            return;
        }

        // Each retry tells listeners that the current step is shown. A retry that is not the first
        // also closes the walkthrough and resets.
        for (WalkthroughListener listener : listeners) {

            if(currentStep != null) {
                listener.onStepShown(walkthrough, currentStep);
            }
        }

        if (!isFirstTry) {

            for (WalkthroughListener listener : listeners) {
                listener.onWalkthroughClosed(walkthrough);
            }

            reset();
        }
    }

    public void goBack() {

        if(previousStep != null) {
            // Swaps the steps so stepIndexAfter(false) sees the earlier step as current.
            // currentStep is then restored so that playStep moves it into previousStep. With
            // previous A and current B, the result is previous B and current A, so a second goBack
            // returns to B.
            PromotionStep tmp = currentStep;

            currentStep = previousStep;

            previousStep = tmp;

            Integer newIndex = stepIndexAfter(false);

            if(newIndex != null) stepIndex = newIndex;

            if(walkthrough != null) walkthrough.setStepIndex(stepIndex);

            PromotionStep target = currentStep;

            currentStep = tmp;

            playStep(target);
        }
    }

    @Override
    public void onStepPending() {
        // Treated as found with no holder, so only the start and transition notices fire.
        onStepFound(null);
    }

    @Override
    public void onStepMissing() {
        // A missing step is skipped: playback logs the click and moves on.
        completeCurrentStep();
    }

    @Override
    public void onStepTimeout() {

        if (walkthrough == null) return;

        String tooltip = null;

        if(currentStep != null) {
            // The current step's connected campaign becomes the new text; it is null when there is
            // no current step.
            tooltip = currentStep.getConnectedCampaign();
        }

        for (WalkthroughListener listener : listeners) {
            listener.onStepTextChanged(walkthrough, tooltip);
        }
    }

    @Override
    public void onStepError(PromotionMarker holder) {

        if (walkthrough == null) {
            return;
        }

        if(stepIndex == startIndex) {

            for (WalkthroughListener listener : listeners) {
                listener.onWalkthroughStarted(walkthrough);
                stepShown = true;
            }
        }

        PromotionEventLogger.logStepClick(walkthrough, currentStep, previousStep, 0);

        // The holder is cast to ChoiceIndex and its index is played by id or by position,
        // depending on the mode. With a null holder only the click is logged.
        if(holder != null) playStepAtIndex(((ChoiceIndex) holder).getIndex());
    }

    public void playNext() {

        if(walkthrough == null) return;

        if(!finished) {

            // Until the start notice has fired, advancing re-plays the current step instead.
            if(!stepShown && currentStep != null) {
                playStep(currentStep);
            } else {

                // In list mode playback ends once stepIndex reaches the last position: with 3
                // steps, stepIndex 2 ends it and stepIndex 1 plays 2. In id mode it ends when the
                // campaign's current step is missing, or has no next-step map and no positive next
                // id.
                if (useStepIds || walkthrough.getStepCount() - 1 <= stepIndex) {

                    if(!useStepIds || walkthrough.getCurrentStep() == null || walkthrough.getCurrentStep().getNextStepMap() == null && (walkthrough.getCurrentStep().getNextStepId() == null || walkthrough.getCurrentStep().getNextStepId() <= 0)) {

                        for (WalkthroughListener listener : listeners) {
                            listener.onStepTextChanged(walkthrough, null);
                        }

                        // End of walkthrough: listeners get a null text, finished blocks further
                        // playNext calls, and the step state is cleared.
                        finished = true;

                        reset();

                        return;
                    }
                }

                // In id mode the next index is the current step's next id; for example, next id 5
                // plays the step with id 5.
                int index = useStepIds ? stepIndexAfter(true) : stepIndex + 1;

                stepIndex = index;

                playStepAtIndex(index);
            }
        }
    }

    public void stop() {
        // Increment before reset, so any delayed start or condition callback still in flight sees
        // a different token.
        startToken++;
        reset();
    }

    /**
     * Returns this player's own current step, not the upcoming step that getCurrentStep reports.
     */
    public PromotionStep getCurrentStep2() {
        return currentStep;
    }

    public PromotionStep getPreviousStep() {
        return previousStep;
    }

    public long getPromotionId() {
        // Returns -1 when no campaign has been set.
        if (walkthrough == null) return -1;
        return walkthrough.getPromotionId();
    }

    /**
     * Runner-facing lookup of the step after the campaign's index. In list mode it is the step at
     * index plus one, or null past the end: index 1 of 3 gives step 2, and index 2 gives null. In
     * id mode it is the step with the current step's next id, or null unless that id is positive.
     */
    @Override
    public PromotionStep getCurrentStep() {

        PromotionStep currentStep = null;

        if(walkthrough != null) {

            if(!useStepIds) {

                int next = walkthrough.getStepIndex() + 1;

                if(next >= walkthrough.getStepCount()) return null;

                currentStep = walkthrough.getStep(next);

            } else {

                PromotionStep wtCurrentStep = walkthrough.getCurrentStep();

                int nextId = wtCurrentStep != null && wtCurrentStep.getNextStepId() != null ? wtCurrentStep.getNextStepId() : -1;

                if(nextId > 0) {
                    currentStep = walkthrough.getStepById(nextId);
                }
            }
        }

        return currentStep;
    }
}
