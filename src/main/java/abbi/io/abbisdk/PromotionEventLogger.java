package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;

import org.json.JSONObject;

import java.util.Map;

/**
 * Log promotion events to Analytics
 */
public class PromotionEventLogger {
    /**
     * Log step impression
     *
     * @param promotion - Promotion
     * @param step      - PromotionStep
     * @param prevStep  - PromotionStep
     */
    static void logStepImpression(StepPromotion promotion, PromotionStep step, PromotionStep prevStep) {

        // Any exception, including a null step or missing events data, is logged here and the
        // impression is dropped without reaching the caller.
        try {
            JSONObject extras = new JSONObject();
            // The step's UUID is used when it has one. Otherwise its position in the promotion's
            // step list is used, which is -1 if the step is not in that list.
            extras.put("step_idx", step.getStepUuid() != null ? step.getStepUuid() : promotion.getSteps().indexOf(step));
            if (prevStep != null)
                extras.put("prev_step_idx", prevStep.getStepUuid() != null ? prevStep.getStepUuid() : promotion.getSteps().indexOf(prevStep));
            extras.put("content_type", stepTypeName(step.getStepType()));
            extras.put("play_reason", step.getPromotionEventsData().getStepValue());
            extras.put("play_count", step.getPromotionEventsData().getShowCount());

            // STEP_IMP is not PROMO_CLK, so it is recorded rather than tracked immediately.
            fillStepEvent(promotion, extras, AnalyticsTracker.EventType.STEP_IMP);
        } catch (Exception ex) {
            Logger.logException(ex);
        }

    }

    /**
     * Log step click
     *
     * @param promotion        - Promotion
     * @param step             - PromotionStep
     * @param prevStep         - PromotionStep
     * @param trackingClickType - trackingClickType
     */
    static void logStepClick(StepPromotion promotion, PromotionStep step, PromotionStep prevStep, int trackingClickType) {
        // A null step returns silently, without an exception being logged.
        if (step == null) {
            return;
        }
        try {
            JSONObject extras = new JSONObject();
            //When element (CTA) is clicked
            if (step.getElement() != null) {
                extras.put("clk_type", step.getElement().getType());
                extras.put("cta_id", step.getElement().getCtaId());
            }
            extras.put("step_idx", step.getStepUuid() != null ? step.getStepUuid() : promotion.getSteps().indexOf(step));
            if (prevStep != null)
                extras.put("prev_step_idx", prevStep.getStepUuid() != null ? prevStep.getStepUuid() : promotion.getSteps().indexOf(prevStep));
            extras.put("clk_reason", trackingClickType);
            extras.put("content_type", stepTypeName(step.getStepType()));
            extras.put("play_reason", step.getPromotionEventsData().getStepValue());
            extras.put("play_count", step.getPromotionEventsData().getShowCount());
            // STEP_CLK is recorded, not tracked immediately; only PROMO_CLK is.
            fillStepEvent(promotion, extras, AnalyticsTracker.EventType.STEP_CLK);
        } catch (Exception ex) {
            Logger.logException(ex);
        }

    }

    /**
     * Log promotion click
     *
     * @param promotion - Promotion
     * @param clickType - response to click
     */
    static void logPromotionClick(StepPromotion promotion, String clickType) {

        try {
            JSONObject extras = new JSONObject();
            // The attributes are copied into the event at the moment of the click.
            Map<String, Object> userAttributes = DeviceInfo2.getInstance().getStats().getUserAttributes();

            extras.put("clk_type", clickType);

            extras.put("content_type", promotion.getCls()!=null ? promotion.getCls().getDisplayName() : "");
            extras.put("play_count", promotion.getPromotionCount());

            extras.put("__attributes__", new JSONObject(userAttributes));

            //Go over all other promo properties - trigger info, version, promo id...
            fillStepEvent(promotion, extras, AnalyticsTracker.EventType.PROMO_CLK);
            //Update promotion events
            updatePromotionEvents(promotion, clickType);

        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Log impression
     *
     * @param promotion - Promotion
     */
    static void logPromotionImpression(Promotion2 promotion) {
        try {
            JSONObject extras = new JSONObject();

            //Go over all other promo properties - trigger info, version, promo id...
            fillPromotionEvent(promotion, extras, AnalyticsTracker.EventType.PROMO_IMP);

        } catch (Exception ex) {
            Logger.logException(ex);
        }

    }

    /**
     * Log promotion click with CTA
     *
     * @param promotion   - Promotion
     * @param cta         - Cta Id
     * @param clickAction - Response to click
     */
    static void logPromotionClickById(Promotion2 promotion, long cta, String clickAction) {
        try {
            JSONObject extras = new JSONObject();
            extras.put("clk_type", clickAction);
            extras.put("cta_id", cta);

            //Go over all other promo properties - trigger info, version, promo id...
            fillPromotionEvent(promotion, extras, AnalyticsTracker.EventType.PROMO_CLK);
            // Runs even if sending the event failed, because fillPromotionEvent catches its own
            // exceptions.
            updatePromotionEvents(promotion, clickAction);

        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Log slide view in native PLM experience
     *
     * @param promotion         - Promotion
     * @param stepIndex         - step index
     * @param prevStepIndex     - previous step index
     * @param subSequenceId     - slide index
     * @param prevSubSequenceId - previous slide index
     * @param playCount         - play count
     */
    static void logSlideImpression(Promotion2 promotion, Integer stepIndex, Integer prevStepIndex, int subSequenceId, int prevSubSequenceId, int playCount) {
        try {
            JSONObject extras = new JSONObject();
            // For WT add these 2 fields
            if (promotion.isWalkthrough()) {
                // A null index is sent as -1. Non-walkthrough promotions omit both step fields.
                int step_idx = stepIndex != null ? stepIndex : -1;
                int last_step_idx = prevStepIndex != null ? prevStepIndex : -1;
                extras.put("step_idx", step_idx);
                extras.put("prev_step_idx", last_step_idx);
            }

            extras.put("sub_sequence_id", subSequenceId);
            extras.put("prev_sub_sequence_id", prevSubSequenceId);
            extras.put("content_type", "slide");
            extras.put("play_count", playCount);

            //Go over all other promo properties - trigger info, version, promo id...
            fillStepEvent(promotion, extras, AnalyticsTracker.EventType.STEP_IMP);

        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }


    /**
     * Handle promotion display/impression along with click events
     *
     * @param promotion
     * @param clickType
     */
    private static void updatePromotionEvents(Promotion2 promotion, String clickType) {
        // This block runs only for promotions started directly, not by a campaign, an event or a
        // launcher. A null clickType throws at the equals call below and ends in the catch, which
        // skips the status update.
        try {


            if (!promotion.getPromotionEventsData().isTriggeredByCampaign() &&
                    !promotion.getPromotionEventsData().isTriggerApi() &&
                    !promotion.isLauncher()) {

                long promotionId = promotion.getPromotionId();
                //Check display on click
                Logger.logDebug("sendPromotionImp: increment display count for promotion id = %s", promotionId);

                //Update Campaign events: add display and shown
                //Update promotion display count, update promotions shown data...
                if (!clickType.equals("abbi://maybe"))
                    UserDataManager.getInstance().recordImpression(promotionId);

                if (promotion.getTrigger() != null)
                    PromotionTracker.getInstance().updateLastImpressionTimestamp(promotionId, promotion.getTrigger());
                PromoManager.getInstance().markPromotionShown(promotionId);
            }

            //Update Promotion events
            if (promotion.isLauncher() || FlowManager.getInstance().isRecordingState() ||
                    promotion.getPromotionEventsData().isTriggeredByCampaign() ||
                    promotion.getPromotionEventsData().isTriggerApi()) {
                Logger.logDebug("Don't updateEventPromotions (maybe,ok...)");
                return;
            }

            //Update promotion on cache with the event to indicate it was shown
            long promotionId1 = promotion.getPromotionId();
            UserDataManager.getInstance().updatePromoStatus(promotionId1, clickType);
        } catch (Exception ex) {
            Logger.logError("Click type Event update FAILED , err %s", ex.getLocalizedMessage());
        }

    }


    /**
     * An unknown step type gives an empty content_type rather than an error.
     */
    private static String stepTypeName(int stepType) {
        switch (stepType) {
            case 0:
                return "Spotlight";
            case 1:
                return "Balloon";
            case 2:
                return "popup-step";
            case 3:
                return "wait";
            case 4:
                return "wm-data";
            case 5:
                return "split";
            case 6:
                return "pending";
            case 7:
                return "connected";
        }
        return "";
    }

    /**
     * Add attributes common to promo imp and click
     *
     * @param promotion - Promotion
     * @param eventData - Data to send as event JSON
     * @param eventType - Type of the analytics event
     */
    private static void fillPromotionEvent(Promotion2 promotion, JSONObject eventData, AnalyticsTracker.EventType eventType) {
        try {
            Map<String, Object> userAttributes = DeviceInfo2.getInstance().getStats().getUserAttributes();

            eventData.put("promotion_id", promotion.getPromotionId());
            eventData.put("trigger", promotion.getPromotionEventsData().getStartTypeName());
            if (promotion.getPromotionEventsData().isTriggeredByCampaign() ||
                    promotion.getPromotionEventsData().isTriggerApi()) {
                // Same campaign id rule as in fillStepEvent: the API id for TRIGGER_API, otherwise
                // the numeric id as a string.
                String campaignId = promotion.getPromotionEventsData().getStartType() == CampaignStep.StartType.TRIGGER_API ?
                        promotion.getPromotionEventsData().getName() :
                        Long.toString(promotion.getPromotionEventsData().getLinkedFromId());

                eventData.put("triggering_campaign_id", campaignId);
                eventData.put("triggering_campaign_type", promotion.getPromotionEventsData().getLinkedFromName());
            }
            // An empty string is sent when the experience class is unknown.
            eventData.put("content_type", promotion.getCls()!=null ? promotion.getCls().getDisplayName() : "");
            eventData.put("play_count", promotion.getPromotionCount());
            eventData.put("promotion_revision_id", promotion.getPromotionRevisionId());
            eventData.put("sequence_id", promotion.getPromotionEventsData().getOrder());

            eventData.put("__attributes__", new JSONObject(userAttributes));

            AnalyticsTracker.getInstance().trackEvent(eventType, eventData);
        } catch (Exception ex) {
            Logger.logException(ex);
        }

    }

    /**
     * Log slide click in native PLM experience
     *
     * @param promotion         - Promotion
     * @param stepIndex         - step index
     * @param prevStepIndex     - previous step index
     * @param subSequenceId     - slide index
     * @param prevSubSequenceId - previous slide index
     * @param playCount         - play count
     */
    static void logSlideClick(Promotion2 promotion, Integer stepIndex, Integer prevStepIndex, int subSequenceId, int prevSubSequenceId, int playCount) {
        try {
            JSONObject extras = new JSONObject();
            // For WT add these 2 fields
            if (promotion.isWalkthrough()) {
                int step_idx = stepIndex != null ? stepIndex : -1;
                int last_step_idx = prevStepIndex != null ? prevStepIndex : -1;
                extras.put("step_idx", step_idx);
                extras.put("prev_step_idx", last_step_idx);
            }

            extras.put("sub_sequence_id", subSequenceId);
            extras.put("prev_sub_sequence_id", prevSubSequenceId);
            // Slide clicks always report the same fixed click type.
            extras.put("clk_type", "abbi://SlideChanged");
            extras.put("content_type", "slide");
            extras.put("play_count", playCount);

            fillStepEvent(promotion, extras, AnalyticsTracker.EventType.STEP_CLK);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Prefill properties for step type events
     *
     * @param promotion - Promotion
     * @param eventData - Event JSON
     * @param eventType - Type of analytics event
     */
    private static void fillStepEvent(Promotion2 promotion, JSONObject eventData, AnalyticsTracker.EventType eventType) {
        // Only PROMO_CLK is sent through trackEvent. STEP_CLK and STEP_IMP go through recordEvent.
        // Callers add content_type, play_count and attributes, since this method does not.
        try {
            eventData.put("promotion_id", promotion.getPromotionId());
            eventData.put("trigger", promotion.getPromotionEventsData().getStartTypeName());
            if (promotion.getPromotionEventsData().isTriggeredByCampaign() ||
                    promotion.getPromotionEventsData().isTriggerApi()) {
                // TRIGGER_API campaigns report the API campaign id. Others report the numeric
                // campaign id as a string, so the field is always a string.
                String campaignId = promotion.getPromotionEventsData().getStartType() == CampaignStep.StartType.TRIGGER_API ?
                        promotion.getPromotionEventsData().getName() :
                        Long.toString(promotion.getPromotionEventsData().getLinkedFromId());

                eventData.put("triggering_campaign_id", campaignId);
                eventData.put("triggering_campaign_type", promotion.getPromotionEventsData().getLinkedFromName());
            }
            eventData.put("promotion_revision_id", promotion.getPromotionRevisionId());
            eventData.put("sequence_id", promotion.getPromotionEventsData().getOrder());

            //Clicks are tracked immediately, other events are recorded
            if (eventType == AnalyticsTracker.EventType.PROMO_CLK)
                AnalyticsTracker.getInstance().trackEvent(eventType, eventData);
            else
                AnalyticsTracker.getInstance().recordEvent(eventType, eventData);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

}
