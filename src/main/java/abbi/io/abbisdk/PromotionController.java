/*
 * Decides which promotion to show and drives it on screen: launchers, one-off promotions and
 * walkthroughs. Bus events and decide() both post work to busHandler, where decide2 checks in turn
 * the launcher, a parked or running walkthrough, a promotion queued through setPendingPromotion,
 * static promotions and finally a dynamic one. presentPromotion fills one presenter slot for
 * launchers and one for everything else. Walkthroughs are handed to a WalkthroughPlayer, whose
 * step callbacks come back here to present or automate each step. Click, dismiss, pause and
 * configuration callbacks destroy presenters and reset the shared fields, so the next pass starts
 * from a known state.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import abbi.io.abbisdk.info.CampaignInfo2;
import abbi.io.abbisdk.model.Promotion2;

/**
 * Used as a lazily created singleton. Each constructed instance registers itself on the
 * LocalEventBus, so a second instance would receive every event as well.
 */
public class PromotionController implements WalkthroughPlayer.WalkthroughListener, LocalEventBus.EventListener, PromotionPresenter.PromotionListener {

    private static PromotionController instance = null;
    /**
     * Non-null while a walkthrough plays; isWalkthroughRunning checks only this. It is set by
     * startWalkthrough and cleared by stopAllPromotions, or by the post-action runnable for the
     * same walkthrough.
     */
    WalkthroughPlayer walkthroughController;
    /**
     * A walkthrough that startWalkthrough parked because a presenter was up. decide2 retries it on
     * passes with no presenter until it starts or clearPendingWalkthrough drops it.
     */
    private StepPromotion pendingWalkthrough;

    /**
     * Step to resume at, set by setPendingPromotion. SWT walkthroughs treat it as a step id and
     * others as a position. Null or negative lets the player choose its own start.
     */
    private Integer pendingStepIndex = null;
    private PromotionPresenter promotionPresenter;
    private SdkApi.CampaignInfoListener campaignListener;
    /**
     * Set by the configuration-change event. A decide2 pass that gets past the walkthrough and
     * pending checks re-applies all promotions once and resets it.
     */
    private boolean configurationChanged = false;
    private BackgroundHandler busHandler;
    /**
     * Zero means nothing is pending, both here and in tryPresentPendingPromotion, so a promotion
     * with id 0 can't be queued.
     */
    private long pendingPromotionId;
    private CampaignStep.StartType pendingTrigger;
    private long pendingSessionValue;
    private String pendingSessionName;
    private Promotion2 currentPromotion;
    /**
     * While true, decide2 returns at once. It starts false if the promo queue already exists and
     * is cleared only by the DATA_FETCHED event.
     */
    private boolean dataNotFetched;
    private PromotionPresenter launcherPresenter;
    /**
     * Id of the launcher last picked in updateLauncher's loop. Its condition is re-checked later
     * to decide whether that launcher is dismissed.
     */
    private long lastStepPromotionId;
    /**
     * Set when a static non-walkthrough promotion starts, so tryPresentStaticPromotions won't
     * start another. Reset by URL actions, activity pause, stopAllPromotions and a failing pending
     * presentation.
     */
    private boolean isDrawingPromotion = false;

    /**
     * Reads the promo queue once: if it already exists, data counts as fetched and decide2 can run
     * without waiting for DATA_FETCHED.
     */
    public PromotionController() {
        busHandler = PromotionTracker.getInstance().getExecutor();
        registerBusListeners();
        dataNotFetched = PromoManager.getInstance().getPromoList() == null;
    }

    /**
     * Synchronized so that two threads calling at the same time can't each create, and register,
     * an instance.
     */
    public static synchronized PromotionController getInstance() {
        if (instance == null) {
            instance = new PromotionController();
        }
        return instance;
    }

    /**
     * Posts the automated tap after the step's automation delay, on the calling thread's looper,
     * so this must be called on a thread with a Looper. A paused step is not posted, and because
     * automation steps get no presenter, it then shows nothing from here.
     */
    private void scheduleHighlight(StepPromotion step, final PromotionStep promotionStep, final WidgetHolder holder) {
        if (!promotionStep.isAutomationPaused()) {
            new Handler(Looper.myLooper()).postDelayed(new HighlightStepRunnable(this, holder, promotionStep, step)
                    , promotionStep.getAutomationDelay());
        }
    }

    /**
     * Used for a step whose holder is not valid but has a view: the spotlight covers the whole
     * view, while playStepWithOptionalHighlight uses the element rectangle instead. Any error is
     * logged and the step is not presented.
     */
    private void showStepWithElement(StepPromotion step, WidgetHolder widgetHolder) {

        try {
            View view = widgetHolder.getView();
            ElementDescription description = widgetHolder.getWidget().getData();
            Activity activity = AppInspector.getInstance().getActivity();

            if (activity != null && view != null) {
                step.setTargetViewHolder(new SpotlightShape(activity, view));
            }

            step.setStepListener(description);
            presentPromotion(step);

        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    /**
     * Synchronized, so overlapping calls can't interleave their reads and writes of the pending
     * fields. Order matters: a parked or running walkthrough ends the pass, and a pending
     * promotion comes before static ones. Dynamic promotions are tried only when no presenter is
     * up and no static promotion was started.
     */
    private synchronized void decide2(final PromotionTracker.ImpressionCapState capState) {
        if (dataNotFetched) {
            Logger.debug("decide() stopped. data wasn't fetched yet.");
            return;
        }

        // The launcher is refreshed on every pass, before any of the checks that can end it early.
        updateLauncher(); // launcher

        // if is Walkthrough && there is selected step index
        if (pendingWalkthrough != null && promotionPresenter == null) {
            // A walkthrough that still can't start stays parked for the next pass; either way this
            // pass ends here.
            if (resumeWalkthroughAtStep(pendingWalkthrough)) {
                pendingWalkthrough = null;
            }
            return;
        } else if (isWalkthroughRunning()) { // Walkthrough is running, and is presenting next step
            Logger.debug("decide() stopped. walkthrough running.");
            return;
        }

        // The pending fields are cleared only after a successful presentation. A plain failure
        // keeps them for a later pass; tryPresentPendingPromotion clears them itself when it
        // throws.
        if (promotionPresenter == null && hasPendingPromotion() && tryPresentPendingPromotion()) {
            pendingPromotionId = 0;
            pendingStepIndex = null;
            return;
        }
        // The re-apply runs before static and dynamic selection, so both work on the refreshed
        // promotions.
        if (configurationChanged) {
            PromoManager.getInstance().applyAll();
            configurationChanged = false;
        }

        if (promotionPresenter == null && !tryPresentStaticPromotions()) {
            if (tryPresentDynamicPromotions(capState)) {
                Logger.debug("Dynamic mPromotion shown");
            }
        }
    }

    /**
     * Recursively resets input state: carousels go back to slide 0 and survey inputs get an empty
     * tag, and groups are walked into. One exception stops the whole walk and is only logged, so
     * widgets after it keep their state.
     */
    private void resetWidgetStates(List<Widget> widgets) {
        try {
            if (widgets != null) {
                for (Widget widget : widgets) {
                    if (widget instanceof CarouselNode) {
                        CarouselNode node = (CarouselNode) widget; //reset to first slide
                        node.setCurrentIndex(0);
                    }
                    if (widget instanceof SurveyInputElement) {
                        SurveyInputElement nodeElement = (SurveyInputElement) widget;
                        nodeElement.setTag((Object) "");
                    }
                    // Groups are recognised by their type string, not by class. A widget of type
                    // "group" that isn't a WidgetGroup fails the cast and ends the reset.
                    if (widget.getType().equals("group")) {
                        WidgetGroup group = (WidgetGroup) widget;
                        resetWidgetStates(group.getWidgets());
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("failed to clean Widget State " + e.getMessage());
        }
    }

    /**
     * A zero in either argument means no time has been recorded, and the result is false.
     */
    private boolean isActivityTimeElapsed(long sessionStart, long appCappedTo) {
        long currentUnixTimeInSeconds = ViewUtils.currentTimeSeconds();

        if (0 == appCappedTo) {
            return false;
        }

        if ((0 == sessionStart)) {
            return false;
        }

        // The values are whole seconds, so ">= 1.5" means at least 2 seconds past both. For
        // example, now = 1000 with cappedUntil = 998 and sessionStart = 990 gives true, while
        // cappedUntil = 999 gives false.
        return (currentUnixTimeInSeconds - appCappedTo >= 1.5) && (currentUnixTimeInSeconds - sessionStart >= 1.5);
    }

    /**
     * Checks the promotion against the impression caps of the current session.
     *
     * @return true if we can present and false otherwise
     */
    private boolean isUnderSessionLimit(Promotion2 promotion, PromotionTracker.ImpressionCapState capState) {

        TriggerType triggerType = promotion.getTrigger();
        CampaignStep.StartType eventType = promotion.getPromotionEventsData().getStartType();

        try {
            int maxImpressionsAllowedInSession;
            int maxImpressionsPerPromotion;
            int impressionsPerTypeAlreadyProcessed = 0;


            // Only STATIC and HAPPY_MOMENT triggers have a per-type count. Other triggers start
            // from 0, so only the per-promotion cap can block them.
            if (triggerType == TriggerType.STATIC) {
                impressionsPerTypeAlreadyProcessed = capState.getStaticImpressions();
            } else if (triggerType == TriggerType.HAPPY_MOMENT) {
                impressionsPerTypeAlreadyProcessed = capState.getHappyImpressions();
            }

            int impressionProcessed = 0;

            if (capState.getImpressionsByPromotion().containsKey(promotion.getPromotionId())) {

                Integer impressions = capState.getImpressionsByPromotion().get(promotion.getPromotionId());

                if (impressions != null) {
                    impressionProcessed = impressions;
                }
            }

            AppDefinition configuration = AppInspector.getInstance().getAppData();

            // Without app configuration the check fails and nothing is presented.
            if (configuration == null) {
                return false;
            }

            JSONObject caps = configuration.getCaps();

            // Defaults that apply unless a case below changes them: one impression per session and
            // one per promotion.
            maxImpressionsAllowedInSession = 1;
            maxImpressionsPerPromotion = 1;

            // API-started promotions read their per-promotion cap from max_session_api_imps,
            // default 100000, but a STATIC trigger below overrides it.
            if (eventType == CampaignStep.StartType.TRIGGER_API) {
                maxImpressionsPerPromotion = caps.optInt("max_session_api_imps", 100000);
            }

            // For STATIC triggers the type cap and the per-promotion cap share one value, default
            // 3. For example, with the key unset, a promotion with two earlier static impressions
            // passes and one with three is blocked. HAPPY_MOMENT changes only the type cap,
            // default 1.
            if (triggerType == TriggerType.STATIC) {
                maxImpressionsAllowedInSession = caps.optInt("max_session_static_imps", 3);
                maxImpressionsPerPromotion = maxImpressionsAllowedInSession;
            } else if (triggerType == TriggerType.HAPPY_MOMENT) {
                maxImpressionsAllowedInSession = caps.optInt("max_session_happy_moment_imps", 1);
            }

            // The type count and the per-promotion count both block at their cap.
            // With a per-promotion cap of 1, one earlier impression blocks.
            if (impressionsPerTypeAlreadyProcessed >= maxImpressionsAllowedInSession || impressionProcessed >= maxImpressionsPerPromotion) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger.error("error for mPromotion type: %s. error: %s", promotion.getCls(), e.getMessage());
            return true;
        }
    }

    /**
     * Runs 300 ms after a manual step transition with a valid holder. A spotlight from the
     * element's own rectangle is set only when bounds, activity and view all exist. The step is
     * presented even when the description is null.
     */
    private void playStepWithOptionalHighlight(StepPromotion step, WidgetHolder holder) {

        try {

            Activity activity = AppInspector.getInstance().getActivity();
            ElementDescription description = holder.getWidget().getData();

            if (description != null) {

                step.setStepListener(description);
                ElementBounds bounds = description.getWebElemDesc();

                if (bounds != null && activity != null && holder.getView() != null) {
                    // for highlight we draw in this case

                    step.setTargetViewHolder(new SpotlightShape(activity, holder.getView(), bounds.getRect()));
                }
            }

            presentPromotion(step);
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    /**
     * Starting a launcher replaces only the launcher slot, and anything else replaces only the
     * regular slot, so a launcher and a promotion can be up together. After start, a
     * non-persistent promotion is removed from the queue so it isn't picked again. A started event
     * with its id goes on the bus and its seen time is stored. Walkthroughs skip the impression
     * here because onWalkthroughStarted records it.
     */
    private void presentPromotion(final Promotion2 promotion) {
        PromotionPresenter presenter;
        if (promotion.isLauncher()) {
            dismissLauncher();
            presenter = new PromotionPresenter(promotion, this);
            launcherPresenter = presenter;
        } else {
            if (promotionPresenter != null) {
                promotionPresenter.destroy();
                promotionPresenter = null;
            }

            presenter = new PromotionPresenter(promotion, this);
            promotionPresenter = presenter;
        }

        presenter.start();

        PromotionQueue queue = PromoManager.getInstance().getPromoList();
        if (queue != null && !promotion.getPromotionEventsData().isPersistent()) {
            queue.removeFromLists(promotion.getPromotionId());
        }

        Bundle bundle = new Bundle();
        bundle.putLong("walkme.sdk.PROMOTION_ID", promotion.getPromotionId());
        LocalEventBus.getInstance().send("walkme.sdk.KEY_SHOUTOUT_STARTED", bundle);

        if (!promotion.isWalkthrough()) {
            recordImpression(promotion);
        }
        saveSeenTimestamp(promotion);
    }

    /**
     * Only the exact close link removes the launcher, from the queue, from PromoManager and as a
     * presenter; other actions leave it up. Errors are logged and swallowed.
     */
    private void handleCloseAction(String action, Promotion2 promotion) {
        try {
            if (launcherPresenter != null && action.equals("abbi://close")) {

                PromotionQueue queue = PromoManager.getInstance().getPromoList();
                if (queue != null) {
                    queue.removeLauncherPromotion(promotion.getPromotionId());
                }
                PromoManager.getInstance().clearLauncher();
                dismissLauncher();
            }
        } catch (Exception e) {
            Logger.error("Can't check If Need To Dismiss Launcher, error is: " + e.getMessage());
        }
    }

    /**
     * Takes PromoManager's current promotion and checks, in order: session caps, idle time, at
     * most one view root, the promotion's conditions, and user age unless the tracker is bypassed.
     * It returns true only when it presented the promotion.
     */
    private boolean tryPresentDynamicPromotions(PromotionTracker.ImpressionCapState capState) {
        try {

            Promotion2 promotion = PromoManager.getInstance().getCurrentPromotion();

            if (promotion == null) {
                return false;
            }

            if (!isUnderSessionLimit(promotion, capState)) {
                Logger.debug("tryPresentingDynamicCampaigns() stopped. isLessThenMaxPromotionsAllowedInSession()='false'. pass conditions but exceeded position decide limit.");
                return false;
            }

            boolean hadNoActivityAtAll = isActivityTimeElapsed(capState.getSessionStart(), capState.getCappedUntil());

            if (!hadNoActivityAtAll) {
                Logger.debug("tryPresentingDynamicCampaigns() stopped. hadNoActivityAtAll=%s.", hadNoActivityAtAll);
                return false;
            }

            int viewRootCount = AppInspector.getInstance().countViewRoots();
            int allowedViewRootCount = 1;

            // A second view root blocks dynamic promotions; static promotions have no such check.
            if (viewRootCount > allowedViewRootCount) {
                Logger.debug("tryPresentingDynamicCampaigns() stopped. viewRootCount=%s. max allowed is %s", viewRootCount, allowedViewRootCount);
                return false;
            }

            if (!ConditionParser.getInstance().isSatisfied(promotion.getPromotionId())) {
                Logger.debug("tryPresentingDynamicCampaigns() stopped. unsuccessful result.");
                return false;
            }

            // User age must exceed capWindowMillis, so a new user sees no dynamic promotion until
            // that window has passed, unless the tracker's bypass is on.
            boolean didUserSpentEnoughTimeInApp = DeviceInfo2.getInstance().getUserAge() > PromotionTracker.capWindowMillis;

            if (!didUserSpentEnoughTimeInApp && !PromotionTracker.getInstance().isBypassed()) {
                Logger.verbose("startSampling() stopped before sampling. didUserSpentEnoughTimeInApp='false' && mShouldBypassAlgo='false'.");
                return false;
            }

            // In simulate mode every check can pass and still nothing is shown, and false is
            // returned. tryPresentPromotion's own result is not checked.
            if (!AppInspector.getInstance().isSimulateEnabled()) {
                tryPresentPromotion(promotion, CampaignStep.StartType.HAPPY_MOMENT);
                return true;
            }

        } catch (Exception e) {
            Logger.error("tryPresentingDynamicCampaigns() error: " + e.getMessage());
        }
        return false;
    }

    /**
     * Walkthroughs and launchers log an impression only once per promotion object, guarded by its
     * sent flag. Other promotions log on every presentation. Logging errors are swallowed so
     * presentation goes on.
     */
    private void recordImpression(Promotion2 promotion) {
        try {
            if (promotion.isWalkthrough() || promotion.isLauncher()) {
                if (promotion.wasImpressionSent()) {
                    return;
                } else {
                    promotion.setImpressionSent();
                }
            }

            PromotionEventLogger.logPromotionImpression(promotion);
        } catch (Exception ignored) {

        }
    }

    /**
     * Stored under the seen-timestamps key by promotion id, in epoch milliseconds; each new
     * showing overwrites it.
     */
    private void saveSeenTimestamp(Promotion2 promotion) {
        long now = System.currentTimeMillis();
        UserDataManager.getInstance().putUserValue("ABBI_SDK_PROMOS_SEEN_TIMESTAMP", String.valueOf(promotion.getPromotionId()), now);
    }

    /**
     * SWT walkthroughs look up pendingStepIndex as a step id; others use it as a position. Either
     * way the raw value is passed on as the start index. Returns what startWalkthrough
     * reports.
     */
    private boolean resumeWalkthroughAtStep(StepPromotion step) {
        Integer startAtIndex = null;

        final Promotion2 selectedStep;

        // A null or negative index leaves startAtIndex null, so startWalkthrough uses the player's
        // default start. A matched step is tagged SELECTED_STEP in its event data. The shared
        // pendingStepIndex is read here but not cleared.
        if (pendingStepIndex != null && pendingStepIndex >= 0) {
            if (step.isSWT()) {
                selectedStep = step.getStepById(pendingStepIndex);
                if (selectedStep != null) {
                    selectedStep.getPromotionEventsData().setStepType(CampaignStep.StepType.SELECTED_STEP);
                }
            } else {
                selectedStep = step.getStep(pendingStepIndex.intValue());
                if (selectedStep != null) {
                    selectedStep.getPromotionEventsData().setStepType(CampaignStep.StepType.SELECTED_STEP);
                }
            }
            startAtIndex = pendingStepIndex;
        }

        return startWalkthrough(step, startAtIndex);
    }

    /**
     * Builds a CampaignInfo2 from device details, the last CTA and its id, the promotion id and
     * copies of the private and user attributes. Nothing is sent without a listener, device JSON
     * or a last CTA.
     */
    private void notifyCampaignDismissed(Promotion2 promotion) {

        if (campaignListener != null) {
            JSONObject details = DeviceInfo2.getInstance().toJson();
            if (details != null && promotion.getLastCta() != null) {
                CampaignInfo2 campaignInfo = new CampaignInfo2(details, promotion.getLastCta(), String.valueOf(promotion.getLastCtaId()), String.valueOf(promotion.getPromotionId()), new HashMap<>(DeviceInfo2.getInstance().getStats().getPrivateAttributes()),
                        new HashMap<>(DeviceInfo2.getInstance().getStats().getUserAttributes())
                );
                campaignListener.onCampaignDismissed(campaignInfo);
            }
        }
    }

    /**
     * A single step resets its own canvas widgets; a walkthrough resets those of each of its
     * steps. PromotionStep is tested first, so an object that is both takes that branch.
     */
    private void resetPromotionWidgets(Promotion2 promotion) {
        try {
            if (promotion instanceof PromotionStep) {
                PromotionStep promotionStep = ((PromotionStep) promotion);
                resetWidgetStates(promotionStep.getCanvasWidgets());
            } else if (promotion instanceof StepPromotion) {
                StepPromotion promo = (StepPromotion) promotion;
                for (PromotionStep step : promo.getSteps()) {
                    resetWidgetStates(step.getCanvasWidgets());
                }
            }
        } catch (Exception e) {
            Logger.error("failed to getPromotion widgets " + e.getMessage());
        }
    }

    /**
     * Each key registered here has its own case in onEvent; only keys outside this list would
     * reach the default branch that runs decide2.
     */
    private void registerBusListeners() {
        LocalEventBus.getInstance().register(this,
                "walkme.sdk.UI_CHANGED",
                "walkme.sdk.WALKTHROUGH_CALL_DISMISS",
                "walkme.sdk.DATA_FETCHED",
                "walkme.sdk.BUS_KEY_SAFE_START_URL_EXECUTED",
                "walkme.sdk.BUS_KEY_FINISHED_TRANSITION",
                "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED",
                "walkme.sdk.ACTIVITY_PAUSED",
                "walkme.sdk.DESTROY_ALL_CAMPAIGNS",
                "walkme.sdk.PROMOTION_DESTROYED",
                "walkme.sdk.PROMOTION_CALL_DISMISS"
        );
    }

    /**
     * Destroys the launcher presenter and empties the slot; does nothing when no launcher is
     * shown.
     */
    private void dismissLauncher() {
        if (launcherPresenter != null) {
            launcherPresenter.destroy();
            launcherPresenter = null;
        }
    }

    private boolean hasPendingPromotion() {
        return pendingPromotionId != 0;
    }

    /**
     * While recording, the registry's copy of the promotion replaces PromoManager's. A promotion
     * is presented only with a pending trigger, after its linked-from id and name are copied from
     * the pending fields. An exception clears the pending id, step index and drawing flag so
     * decide2 won't retry.
     */
    private boolean tryPresentPendingPromotion() {

        try {
            if (pendingPromotionId != 0) {

                Promotion2 promotion = PromoManager.getInstance().getPromotionById(pendingPromotionId);

                if (FlowManager.getInstance().isRecordingState()) {
                    promotion = PromotionRegistry.getInstance().findPromotionById(pendingPromotionId);
                }

                if (promotion != null && pendingTrigger != null) {
                    promotion.getPromotionEventsData().setLinkedFromId(pendingSessionValue);
                    promotion.getPromotionEventsData().setLinkedFromName(pendingSessionName);
                    return tryPresentPromotion(promotion, pendingTrigger);
                }
            }

        } catch (Exception e) {
            Logger.error("Error: " + e.getMessage());
            pendingPromotionId = 0;
            isDrawingPromotion = false;
            pendingStepIndex = null;
        }
        return false;
    }

    /**
     * Walks the static promotions in queue order and presents the first one that is under its caps
     * and whose conditions hold. An open presenter, simulate mode or the drawing flag ends the
     * whole walk with false, not just that item. Walkthroughs with no steps or no start index are
     * skipped; otherwise the walk returns what resumeWalkthroughAtStep reports.
     */
    private boolean tryPresentStaticPromotions() {
        try {
            PromotionQueue queue = PromoManager.getInstance().getPromoList();

            if (queue == null) {
                return false;
            }

            List<Promotion2> promotions = queue.getStaticPromotions();

            if (promotions.isEmpty()) {
                return false;
            }
            for (int i = 0; i < promotions.size(); i++) {
                Promotion2 promotion = promotions.get(i);
                if (!isUnderSessionLimit(promotion, PromotionTracker.getInstance().getCapping())) {
                    Logger.debug("tryPresentingStaticCampaigns() skip mPromotion. isLessThenMaxPromotionsAllowedInSession()='false'. pass conditions but exceeded position decide limit.");
                    continue;
                }

                if (!ConditionParser.getInstance().isSatisfied(promotion.getPromotionId())) {
                    Logger.verbose("tryPresentingStaticCampaigns() stopped. unsuccessful result.");
                    continue;
                }

                // Holds AppInspector's simulate flag.
                boolean mIsKeyboardVisible = AppInspector.getInstance().isSimulateEnabled();

                if (promotionPresenter != null || mIsKeyboardVisible || isDrawingPromotion) {
                    Logger.verbose("decide() stopped. %s is set to true.", "ABPromotionFragment.isRunning() || mIsKeyboardVisible = " + mIsKeyboardVisible + " || " +
                            "mIsInProcessOfDrawingPromotion = " + isDrawingPromotion);
                    return false;
                }

                if (!promotion.isWalkthrough()) {
                    isDrawingPromotion = true;

                    tryPresentPromotion(promotion, CampaignStep.StartType.STATIC);
                    return true;
                } else {
                    StepPromotion stepPromotion = (StepPromotion) promotion;
                    if (stepPromotion.getStepCount() > 0) {
                        // A null start index skips this walkthrough, and the next static promotion
                        // is tried.
                        if (WalkthroughPlayer.findStartIndex(stepPromotion, false) == null) {
                            continue;
                        }
                        return resumeWalkthroughAtStep(stepPromotion);
                    } else {
                        // empty walkthrough
                        continue;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("tryPresentingStaticCampaigns() error: " + e.getMessage());
        }
        return false;
    }

    /**
     * With no launcher up: if recording and PromoManager holds a launcher, that one is presented
     * with its own start type. Otherwise the first launcher whose conditions hold is presented as
     * STATIC and its id kept. With a launcher up, outside that recording case, it is dismissed
     * once the kept id's conditions fail. An empty list outside recording changes nothing, and
     * errors are ignored.
     */
    private void updateLauncher() {
        try {
            PromotionQueue queue = PromoManager.getInstance().getPromoList();
            if (queue == null) {
                return;
            }
            List<Promotion2> promotions = queue.getLauncherPromotions();

            if (promotions.isEmpty() && !FlowManager.getInstance().isRecordingState()) {
                return;
            }

            if (launcherPresenter == null) {

                if (isLauncherVisible()) {
                    final Promotion2 promotion = PromoManager.getInstance().getLauncherPromotion();
                    if (promotion != null) {
                        tryPresentPromotion(promotion, promotion.getPromotionEventsData().getStartType());
                    }
                    return;
                }

                for (int i = 0; i < promotions.size(); i++) {

                    Promotion2 promotion = promotions.get(i);
                    if (ConditionParser.getInstance().isSatisfied(promotion.getPromotionId())) {

                        lastStepPromotionId = promotion.getPromotionId();

                        tryPresentPromotion(promotion, CampaignStep.StartType.STATIC);
                        return;
                    }
                }
            } else {

                if (!isLauncherVisible()) {
                    if (!ConditionParser.getInstance().isSatisfied(lastStepPromotionId)) {
                        PromoManager.getInstance().clearLauncher();
                        dismissLauncher();
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * True only in recording state with a launcher stored in PromoManager; nothing on screen is
     * checked.
     */
    private boolean isLauncherVisible() {
        return PromoManager.getInstance().getLauncherPromotion() != null && FlowManager.getInstance().isRecordingState();
    }

    private boolean isWalkthroughRunning() {
        return walkthroughController != null;
    }

    /**
     * Queues a promotion for a later decide2 and stops whatever is playing; it does not start a
     * decision itself. When an API trigger replaces a shown non-walkthrough, that promotion is
     * logged as cancelled with step id -1. The log must run before stopAllPromotions, which clears
     * currentPromotion.
     */
    public void setPendingPromotion(long promotionId, CampaignStep.StartType triggerType, long pValue, String pName, Integer stepIndex) {
        this.pendingPromotionId = promotionId;
        this.pendingTrigger = triggerType;
        this.pendingSessionValue = pValue;
        this.pendingSessionName = pName;
        this.pendingStepIndex = stepIndex;

        if (triggerType == CampaignStep.StartType.TRIGGER_API && currentPromotion != null) {
            if (!currentPromotion.isWalkthrough()) {
                PromotionEventLogger.logPromotionClickById(currentPromotion, -1L, "abbi://cancel");
            }
        }

        stopAllPromotions();
    }

    @Override
    public void onStart() {

    }

    /**
     * Presenter callback: drops the regular presenter, and if a walkthrough is playing, its
     * current step is replayed so the walkthrough goes on.
     */
    @Override
    public void onDismiss() {
        if (promotionPresenter != null) {
            promotionPresenter.destroy();
            promotionPresenter = null;
        }

        if (walkthroughController != null) {
            walkthroughController.replayCurrentStep();
        }
    }

    /**
     * Walkthrough impressions are recorded here, not in presentPromotion; the sent flag keeps it
     * to one per walkthrough object.
     */
    @Override
    public void onWalkthroughStarted(StepPromotion promotion) {
        recordImpression(promotion);
    }

    @Override
    public void onStepShown(StepPromotion promotion, PromotionStep step) {

    }

    /**
     * With a holder, automation steps are tagged and get a delayed tap with no presenter. Valid
     * holders are presented 300 ms later with the element rectangle, and view-only holders at once
     * with the whole view. Each step with a holder gets its show count raised and impression
     * logged, even when playing fails. Without a holder, only step type 2 is handled: its
     * impression is logged and the StepPromotion itself is presented.
     */
    @Override
    public void onStepTransition(final StepPromotion promotion, PromotionStep previousStep, final PromotionStep currentStep, final WidgetHolder holder) {
        if (holder != null) {

            if (currentStep.isAutomationEnabled()) {// this is automation step and mPromotion can move forward
                currentStep.getPromotionEventsData().setStepType(CampaignStep.StepType.AUTOMATE_STEP);
                scheduleHighlight(promotion, currentStep, holder);
            } else {
                if (holder.isValid()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playStepWithOptionalHighlight(promotion, holder);
                        }
                    }, 300);
                } else if (holder.getView() != null) {
                    showStepWithElement(promotion, holder);
                } else {
                    Logger.error("onMoveFromStepToStepWithElement(): failed to play step !!!");
                }
            }

            currentStep.getPromotionEventsData().setShowCount(currentStep.getPromotionEventsData().getShowCount() + 1);
            PromotionEventLogger.logStepImpression(promotion, currentStep, previousStep);
        } else if (currentStep.getStepType() == 2) {
            PromotionEventLogger.logStepImpression(promotion, currentStep, previousStep);
            presentPromotion(promotion);
        }
    }

    /**
     * Runs the given CTA, or the promotion's post actions when there is none.
     *
     * @param promotion
     * @param cta
     */
    @Override
    public void onStepTextChanged(StepPromotion promotion, String cta) {
        try {
            // While recording, neither the CTA nor the post actions run. Errors are logged so that
            // the click below is still reported.
            if (!FlowManager.getInstance().isRecordingState()) {
                if (!TextUtils.isEmpty(cta)) {
                    handleConnectCta(cta, promotion);
                } else {
                    schedulePostActions(promotion);
                }
            }
        } catch (Exception e) {
            Logger.error("Failed to handle post actions: " + e.getLocalizedMessage());
        }

        // Send this event despite the post action handled
        PromotionEventLogger.logPromotionClick(promotion, "abbi://ok");

    }

    public void setCampaignListener(SdkApi.CampaignInfoListener listener) {
        campaignListener = listener;
    }

    /**
     * After 500 ms on the calling thread's looper, runs each post_action of the promotion in list
     * order. SAFE_START actions follow their CTA, and CLIENT_CALLBACK actions notify the client
     * when a listener is set. If the promotion is the walkthrough being played,
     * walkthroughController is then cleared so isWalkthroughRunning turns false. new Handler()
     * needs a Looper on the calling thread.
     */
    public void schedulePostActions(final Promotion2 promotion) {
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        try {
                            if (promotion != null) {
                                for (int i = 0; i < promotion.getActions().size(); i++) {
                                    PromotionAction action = promotion.getActions().get(i);
                                    if (action.getKind() != null && action.getKind().equals("post_action")) {
                                        long campaignId = promotion.getPromotionId();
                                        String type = action.getType();

                                        if (type != null && type.equals("SAFE_START")) {
                                            String cta = action.getValue();
                                            Logger.info("Campaign %s has post action CTA %s", campaignId, cta);
                                            if (cta != null) {
                                                handleConnectCta(cta, promotion);
                                            }
                                        } else if (type != null && type.equals("CLIENT_CALLBACK")) {
                                            if (campaignListener != null) {
                                                notifyCampaignDismissed(promotion);
                                            }
                                        }
                                    }
                                }

                                if (walkthroughController != null
                                        && promotion.isWalkthrough()
                                        && promotion.getPromotionId() == walkthroughController.getPromotionId()) {

                                    walkthroughController = null;
                                }
                            }
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                }, 500);
    }

    /**
     * Indexes are the positions of the player's current and previous steps in getSteps(), and -1
     * for a step not in the list. Both stay null for a non-walkthrough or when no player exists.
     */
    public void reportStepProgress(Promotion2 promotion, int withAutomation, int type, int result) {
        Integer stepIndex = null, previousStepIndex = null;

        if (promotion.isWalkthrough()) {
            StepPromotion walkthrough = (StepPromotion) promotion;
            if (walkthroughController != null) {
                stepIndex = walkthrough.getSteps().indexOf(walkthroughController.getCurrentStep2());
                previousStepIndex = walkthrough.getSteps().indexOf(walkthroughController.getPreviousStep());
            }
        }

        PromotionEventLogger.logSlideImpression(promotion, stepIndex, previousStepIndex, withAutomation, type, result);
    }

    /**
     * The drawing flag is reset and widget states are cleared before AppSetup.handleClick gets a
     * listener. Its callbacks below use the promotion and step id captured here.
     */
    @Override
    public void onUrlAction(final Promotion2 promotion, String action, final long stepId) {
        isDrawingPromotion = false;
        resetPromotionWidgets(promotion);

        AppSetup.handleClick(stepId, action, promotion, new AppSetup.ClickActionListener() {
            // Back: logs the current step click, with logging errors swallowed, destroys the
            // step's presenter and has the player go back. Non-walkthroughs ignore it.
            @Override
            public void onPreviousStep() {

                if (promotion.isWalkthrough()) {

                    try {
                        if (walkthroughController != null) {
                            PromotionEventLogger.logStepClick((StepPromotion) promotion, walkthroughController.getCurrentStep2(), walkthroughController.getPreviousStep(), 0);
                        }
                    } catch (Exception ignored) {

                    }


                    if (promotionPresenter != null) {
                        promotionPresenter.destroy();
                        promotionPresenter = null;
                    }

                    if (walkthroughController != null) {
                        walkthroughController.goBack();
                    }
                }
            }

            // Linked promotion: logs the step click if a walkthrough is playing and the promotion
            // click with the link text, then destroys only the regular presenter.
            @Override
            public void onPromotionLinked(String addition) {
                try {
                    if (promotion.isWalkthrough() && (walkthroughController != null)) {
                        PromotionEventLogger.logStepClick((StepPromotion) promotion, walkthroughController.getCurrentStep2(), walkthroughController.getPreviousStep(), 0);
                    }
                } catch (Exception e) {
                    Logger.error("Failed to send Step Clk " + e.getMessage());
                }

                PromotionEventLogger.logPromotionClickById(promotion, stepId, addition);

                if (promotionPresenter != null) {
                    promotionPresenter.destroy();
                    promotionPresenter = null;
                }
            }

            // Next: the current step's click is logged with 1 for manual steps and 0 otherwise,
            // then the presenter is destroyed and the player plays the next step. Non-walkthroughs
            // ignore it.
            @Override
            public void onNextStep() {
                if (promotion.isWalkthrough()) {

                    try {
                        if (walkthroughController != null) {
                            StepPromotion step = (StepPromotion) promotion;
                            PromotionStep currentStep = walkthroughController.getCurrentStep2();
                            if (currentStep != null) {
                                boolean isManual = currentStep.getPromotionEventsData().isManual();
                                PromotionEventLogger.logStepClick(step, currentStep, walkthroughController.getPreviousStep(), isManual ? 1 : 0);
                            }
                        }
                    } catch (Exception ignored) {

                    }

                    if (promotionPresenter != null) {
                        promotionPresenter.destroy();
                        promotionPresenter = null;
                    }

                    if (walkthroughController != null) {
                        walkthroughController.playNext();
                    }
                }
            }

            // The step click is logged before stopAllPromotions, which clears the player it reads.
            // Never and maybe also drop a non-persistent promotion from the queue. A launcher
            // handles its close link first. Shoutouts notify the client once for each
            // CLIENT_CALLBACK action.
            @Override
            public void onClicked(String action) {
                try {
                    if (promotion.isWalkthrough() && (walkthroughController != null)) {
                        PromotionEventLogger.logStepClick((StepPromotion) promotion, walkthroughController.getCurrentStep2(), walkthroughController.getPreviousStep(), 0);
                    }
                } catch (Exception e) {
                    Logger.error("Failed to send Step Clk " + e.getMessage());
                }

                if (launcherPresenter != null) {
                    handleCloseAction(action, promotion);
                }

                stopAllPromotions();

                PromotionEventLogger.logPromotionClickById(promotion, stepId, action);

                PromotionQueue queue = PromoManager.getInstance().getPromoList();
                if (queue != null && !promotion.getPromotionEventsData().isPersistent()) {
                    if (action.equals("abbi://never") || action.equals("abbi://maybe")) {
                        queue.removeFromLists(promotion.getPromotionId());
                    }
                }

                if (campaignListener != null) {

                    if (promotion.isShoutout() && promotion.getActions() != null && !promotion.getActions().isEmpty()) {
                        for (PromotionAction ws : promotion.getActions()) {
                            if (ws.getType() != null && ws.getType().equals("CLIENT_CALLBACK")) {
                                notifyCampaignDismissed(promotion);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Listeners are attached only to the current player: with none playing the listener is
     * dropped, and a later player won't have it.
     */
    public void addWalkthroughListener(WalkthroughPlayer.WalkthroughListener l) {
        if (walkthroughController != null) {
            walkthroughController.addListener(l);
        }
    }

    /**
     * Promotion links and safe-start links both stop everything and hand off to AppSetup with
     * CONNECT_TO_CAMPAIGN and this promotion as the source. A promotion link needs an experience
     * type; a safe start uses the SWT type value. Any other string does nothing.
     */
    public void handleConnectCta(String action, Promotion2 promotion) {
        if (AppSetup.isPromotionLink(action)) {
            stopAllPromotions();
            ExperienceType experienceType = promotion.getCls();
            if (experienceType != null) {
                AppSetup.handleLinkedPromotion(action, CampaignStep.StartType.CONNECT_TO_CAMPAIGN, promotion.getPromotionId(), experienceType.getValue());
            }
        } else if (AppSetup.isSafeStartLink(action)) {
            stopAllPromotions();
            AppSetup.handleSafeStart(action, CampaignStep.StartType.CONNECT_TO_CAMPAIGN, promotion.getPromotionId(), ExperienceType.SWT.getValue());
        }
    }

    /**
     * Each event is posted to busHandler, the same handler decide() uses, so event handling and
     * decision passes don't run on the caller's thread.
     */
    @Override
    public void onEvent(final String key, Bundle bundle) {
        busHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.verbose("onBroadcastEvent() run() = called with key: %s", key);

                switch (key) {
                    case "walkme.sdk.WALKTHROUGH_CALL_DISMISS":
                        Logger.verbose("onBroadcastEvent() called with event: Events.BUS_KEY_WALKTHROUGH_CALL_DISMISS");
                        stopAllPromotions();
                        break;
                    case "walkme.sdk.PROMOTION_DESTROYED":
                        break;
                    case "walkme.sdk.DESTROY_ALL_CAMPAIGNS":
                        try {
                            // After a 100 ms sleep, the regular presenter, cached web views and
                            // launcher are destroyed; the walkthrough player is not touched.
                            Thread.sleep(100);
                        } catch (InterruptedException ignored) {

                        }
                        if (promotionPresenter != null) {
                            promotionPresenter.destroy();
                            promotionPresenter = null;
                        }
                        WebViewCache.getInstance().destroyAll();
                        dismissLauncher();
                        break;
                    case "walkme.sdk.BUS_KEY_SAFE_START_URL_EXECUTED":
                        Logger.verbose("onBroadcastEvent() called with event: Events.BUS_KEY_SAFE_START_URL_EXECUTED");
                        break;
                    case "walkme.sdk.UI_CHANGED":
                        Logger.verbose("onBroadcastEvent() called with event: Events.BUS_KEY_UI_CHANGED");
                        break;
                    case "walkme.sdk.BUS_KEY_FINISHED_TRANSITION":
                        Logger.verbose("onBroadcastEvent() called with event: Events.BUS_KEY_FINISHED_TRANSITION");
                        break;
                    case "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED":
                        Logger.verbose("onBroadcastEvent() called with event: Events.BUS_KEY_CONFIGURATION_CHANGE");
                        // Flags a re-apply for the next decide2 and removes both presenters. A
                        // playing walkthrough replays its current step; otherwise the promo list
                        // is updated.
                        configurationChanged = true;

                        if (promotionPresenter != null) {
                            promotionPresenter.destroy();
                            promotionPresenter = null;
                        }

                        dismissLauncher();

                        if (walkthroughController != null) {
                            walkthroughController.replayCurrentStep();
                        } else {
                            PromoManager.getInstance().updatePromoList();
                        }

                        break;
                    case "walkme.sdk.DATA_FETCHED":
                        // Unblocks decide2; this event does not start a pass by itself.
                        dataNotFetched = false;
                        break;
                    case "walkme.sdk.ACTIVITY_PAUSED":
                        Logger.verbose("onBroadcastEvent() called with event: Events.BUS_KEY_ACTIVITY_PAUSED");
                        // Slides are hidden before the presenter is destroyed, and the drawing
                        // flag is reset so static promotions can be chosen again.
                        if (promotionPresenter != null) { // if mPromotion fragment is active
                            promotionPresenter.hideSlides();
                            if (promotionPresenter != null) {
                                promotionPresenter.destroy();
                            }
                            promotionPresenter = null;
                            isDrawingPromotion = false;
                        }

                        dismissLauncher();

                        break;

                    case "walkme.sdk.PROMOTION_CALL_DISMISS":
                        if (promotionPresenter != null) {
                            promotionPresenter.destroy();
                            promotionPresenter = null;
                        }
                        break;
                    default:
                        Logger.verbose("onBroadcastEvent() called with event: Events.DEFAULT");
                        decide2(PromotionTracker.getInstance().getCapping());
                        break;
                }

            }
        });
    }

    /**
     * With a presenter up, everything is stopped and the walkthrough is parked for decide2,
     * returning false. Otherwise it starts only when no player exists, at indexAt or at the
     * player's default start when indexAt is null. It returns false with no change when a player
     * is already running, and false on any exception.
     */
    public boolean startWalkthrough(StepPromotion stepPromotion, Integer indexAt) {
        try {
            if (promotionPresenter != null) {
                stopAllPromotions();
                pendingWalkthrough = stepPromotion;

                return false;
            } else {
                if (walkthroughController == null) {
                    walkthroughController = new WalkthroughPlayer(this);

                    if (indexAt == null) {
                        walkthroughController.playWalkThrough(stepPromotion);
                    } else {
                        walkthroughController.playWalkThroughAt(stepPromotion, indexAt);
                    }
                    // currentPromotion is set only after playing began without an exception.
                    currentPromotion = stepPromotion;
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.error(" failed to start at step : " + indexAt + " with error: " + e.getMessage());
        }
        return false;
    }

    /**
     * The trigger is stored on the promotion first, so later logging sees how it was started.
     * Walkthroughs return their start result without going through presentPromotion. Launchers are
     * stored as PromoManager's launcher and others as its pending promotion before presenting, and
     * both of these return true.
     */
    public boolean tryPresentPromotion(Promotion2 promotion, CampaignStep.StartType triggerType) {
        promotion.getPromotionEventsData().setStartType(triggerType);
        boolean isStepIndexSaved = false;

        if (promotion.isWalkthrough()) {
            isStepIndexSaved = resumeWalkthroughAtStep((StepPromotion) promotion);

            // A persistent walkthrough that could not resume is started again at index 0 rather
            // than at the player's default start.
            if (!isStepIndexSaved && promotion.getPromotionEventsData().isPersistent()) {
                isStepIndexSaved = startWalkthrough((StepPromotion) promotion, 0);
            }
            return isStepIndexSaved;
        } else if (promotion.isLauncher()) {
            PromoManager.getInstance().setLauncherPromotion(promotion);
        } else {
            PromoManager.getInstance().setPendingPromotion(promotion);
            currentPromotion = promotion;
        }
        presentPromotion(promotion);
        return true;
    }

    /**
     * Queues a decision pass on busHandler with the tracker's current cap state and returns before
     * it runs.
     */
    public void decide() {
        busHandler.post(new Runnable() {
            @Override
            public void run() {
                decide2(PromotionTracker.getInstance().getCapping());
            }
        });
    }

    /**
     * Outside recording, closing stops everything; the dismiss click is logged in both cases.
     */
    @Override
    public void onWalkthroughClosed(StepPromotion promotion) {
        if (!FlowManager.getInstance().isRecordingState()) {
            stopAllPromotions();
        }
        PromotionEventLogger.logPromotionClick(promotion, "DISMISS_602");
    }

    /**
     * Uses the same index lookup as reportStepProgress and logs a slide click, passing type, mode
     * and reason through unchanged.
     */
    public void reportStepCompletion(Promotion2 promotion, int type, int mode, int reason) {
        Integer stepIndex = null, previousStepIndex = null;

        if (promotion.isWalkthrough()) {
            StepPromotion walkthrough = (StepPromotion) promotion;
            if (walkthroughController != null) {
                stepIndex = walkthrough.getSteps().indexOf(walkthroughController.getCurrentStep2());
                previousStepIndex = walkthrough.getSteps().indexOf(walkthroughController.getPreviousStep());
            }
        }

        PromotionEventLogger.logSlideClick(promotion, stepIndex, previousStepIndex, type, mode, reason);
    }

    @Override
    public void onStepPlayed(StepPromotion promotion) {
        Logger.info("WT onTryPlayingStep");
    }

    public void release() {
    }

    /**
     * Clears the regular presenter, current promotion, drawing flag and walkthrough player. The
     * launcher and all pending fields are left as they are, so a queued promotion is still picked
     * up by the next decide2.
     */
    public void stopAllPromotions() {
        if (promotionPresenter != null) {
            promotionPresenter.destroy();
            promotionPresenter = null;
        }
        currentPromotion = null;
        isDrawingPromotion = false;

        if (walkthroughController != null) {
            walkthroughController.stop();
            walkthroughController = null;
        }
    }

    /**
     * Drops a walkthrough parked by startWalkthrough, so decide2 won't start it.
     */
    public void clearPendingWalkthrough() {
        pendingWalkthrough = null;
    }

    /**
     * Advances the walkthrough to the next step
     */
    public void advanceWalkthrough() {
        if (walkthroughController != null) {
            walkthroughController.playNext();
        }
    }

    /**
     * Set by startWalkthrough and, for non-walkthrough non-launcher promotions, by
     * tryPresentPromotion; cleared by stopAllPromotions.
     */
    public Promotion2 getCurrentPromotion() {
        return currentPromotion;
    }

    /**
     * Returns true if there is an active promotion being presented
     */
    public boolean hasActivePromotion() {
        return promotionPresenter != null;
    }

    /**
     * Returns true if there is a launcher currently shown
     */
    public boolean isLauncherShown() {
        return launcherPresenter != null;
    }

}
