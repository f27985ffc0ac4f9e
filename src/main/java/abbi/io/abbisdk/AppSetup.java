/*
 * Turns a click on a campaign call-to-action into its effect, choosing the effect by the prefix of
 * the action string. handleClick records the action, clears pending promotions and stores the
 * action on the promotion. It then dispatches to one of these: system settings, a linked
 * promotion, slide navigation over the local event bus, a safe-start deep link, a walkthrough
 * step, close, a custom Base64 JSON link, or any other string opened as a URL. Links open through
 * openUrl, which starts activities from the Application context and, if no app can handle a market
 * link, retries it as a web store page. The ClickActionListener hears about the outcome, with a
 * callback that depends on the branch.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

public class AppSetup {


    /**
     * The recording-state check sits before the try, so the click is recorded whenever the flow is
     * not recording, even if handling fails later. Branches that return early (linked promotion,
     * slides, walkthrough steps, none, the promotion branch) never reach onClicked. Settings, safe
     * start, submit, close, custom links and plain URLs do.
     */
    public static void handleClick(long templateId, String actionType, Promotion2 promotion2, ClickActionListener listener) {

        if (!FlowManager.getInstance().isRecordingState()) {
            CampaignChecker.getInstance().recordAction(promotion2.getPromotionId(), actionType);
        }

        try {

            PromoManager.getInstance().clearPending();

            long promoId = promotion2.getPromotionId();

            // The last CTA and template id are stored before dispatch, so they are set even when a
            // branch returns early.
            promotion2.setLastCta(actionType);
            promotion2.setLastCtaId(templateId);

            if (isSettingsLink(actionType)) {
                // Opens the app's system details screen. Without an Application the intent has no
                // data URI, and without a current activity nothing is started.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Application app = SdkCore.getApp();
                if (app != null) {
                    Uri uri = Uri.parse("package:" + app.getPackageName());
                    intent.setData(uri);
                }
                Activity activity = AppInspector.getInstance().getActivity();
                if (activity != null) activity.startActivityForResult(intent, 0);
            }

            else if (isPromotionLink(actionType)) {
                CampaignStep.StartType startType = promotion2.isLauncher()
                        ? CampaignStep.StartType.LAUNCHER
                        : CampaignStep.StartType.LINKED_PROMOTION;
                listener.onPromotionLinked(actionType);
                // The source promotion's cls value, or an empty string when it has none, becomes
                // the linked-from name on the target.
                handleLinkedPromotion(actionType, startType, promoId, promotion2.getCls() != null ? promotion2.getCls().getValue() : "");
                return;
            }
            else if (isNextSlideLink(actionType)) {
                Bundle data = new Bundle();
                data.putString("Slide", "Next");
                LocalEventBus.getInstance().send("walkme.sdk.NAVIGATE_BUTTON_PRESSED", data);
                return;
            }
            else if (isPreviousSlideLink(actionType)) {
                Bundle data = new Bundle();
                data.putString("Slide", "Previous");
                LocalEventBus.getInstance().send("walkme.sdk.NAVIGATE_BUTTON_PRESSED", data);
                return;
            }
            else if (isSafeStartLink(actionType)) {
                handleSafeStart(actionType, CampaignStep.StartType.SAFE_START, promoId, promotion2.getCls() != null ? promotion2.getCls().getValue() : "");
            }
            else if (isWtStepPrevLink(actionType)) {
                listener.onPreviousStep();
                return;
            }
            else if (isWtStepLink(actionType)) {
                listener.onNextStep();
                return;
            }
            else if (isSubmitLink(actionType)) {
                // submit is only reported as a click
            }
            else if (isCloseLink(actionType)) {
                KeyboardVisibilityDetector.hideCurrentKeyboard();
            }
            else if (isNoneLink(actionType)) {
                return;
            }
            else if (isCustomLink(actionType)) {
                handleCustomLink(actionType);
            }
            else {
                // Any action string with no known prefix is passed to openUrl in its original
                // case.
                if (Uri.parse(actionType.toLowerCase()) != null)
                    openUrl(actionType, null);
                else {
                    return;
                }
            }

            listener.onClicked(actionType);
        } catch (Exception e) {
            Logger.error("Could not process clk. error: %s", e.getMessage());
        }
    }

    public static void handleLinkedPromotion(String actionType, CampaignStep.StartType startType, long linkedFromId, String linkedFromName) {
        if (FlowManager.getInstance().isPromptState()) { //do not handle linked promotion in edit state
            Logger.debug("Do not handle linked promotion in edit state");
            return;
        }

        try {
            String[] parts = actionType.split("promotion/");
            if (parts.length > 1) {
                String promotionId = parts[1];

                long id = Long.valueOf(promotionId);
                Promotion2 promo = PromoManager.getInstance().getPromotionById(id);

                // While recording, the registry lookup replaces the manager's result, so a miss
                // there also ends handling below.
                if (FlowManager.getInstance().isRecordingState())
                    promo = PromotionRegistry.getInstance().findPromotionById(id);

                if (promo == null) {
                    Logger.error("Couldn't find promotion by id for linked promotion. click-type: %s", actionType);
                    return;
                }

                Logger.info("Campaign %s was linked from campaign %s", id, linkedFromId);

                promo.getPromotionEventsData().setLinkedFromId(linkedFromId);
                promo.getPromotionEventsData().setLinkedFromName(linkedFromName);
                // The link count goes up by one on each visit through a link, for example from 0
                // to 1 on the first.
                promo.getPromotionEventsData().setLinkCount(promo.getPromotionEventsData().getLinkCount() + 1);

                KeyboardVisibilityDetector.hideCurrentKeyboard();

                PromotionController pc = PromotionController.getInstance();
                // Other promotions are stopped and the fetched flag is reset before this one is
                // presented.
                pc.stopAllPromotions();
                PromoManager.getInstance().setPromoFetched(false);
                pc.tryPresentPromotion(promo, startType);
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    public static boolean isPromotionLink(String actionType) {
        return actionType.startsWith("abbi://promotion");
    }

    /**
     * An empty or null url does nothing. Starting an activity from the Application context needs
     * FLAG_ACTIVITY_NEW_TASK. A non-empty packageName limits the intent to that app. Only
     * ActivityNotFoundException is caught here, and only market links get a second try.
     */
    private static void openUrl(String url, String packageName) {
        if (TextUtils.isEmpty(url)) return;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (packageName != null && !packageName.isEmpty())
                intent.setPackage(packageName);

            Application app = SdkCore.getApp();
            if (app != null)
                app.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {

            Logger.debug("ActivityNotFoundException. message: %s. stacktrace: %s",e.getMessage(),e.getStackTrace());

            // fall back to the web version of the store link
            if (url.startsWith("market://")) {
                if (url.startsWith("market://details"))
                    url = url.replace("market://","http://play.google.com/store/apps/");
                if (url.startsWith("market://search"))
                    url = url.replace("market://","http://play.google.com/store/");

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Application app = SdkCore.getApp();
                if (app != null) {
                    app.startActivity(intent);
                }
            }
        }
    }

    /**
     * Nothing happens unless SafeStartUrl yields a promotion id. When it does, the event is sent,
     * the deep link (if any) is opened, and the promotion is registered as pending with its step
     * id. A non-numeric id makes parseLong throw after the link has already opened, and that is
     * only logged at debug level.
     */
    public static void handleSafeStart(String actionType, CampaignStep.StartType startType, long linkedFromId, String linkedFromName) {
        try
        {
            SafeStartUrl safeStartUrl = new SafeStartUrl(actionType);

            if (safeStartUrl.getPromotionId() != null) {

                LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_SAFE_START_URL_EXECUTED", null);

                String url = safeStartUrl.getUrl();
                String packageName = safeStartUrl.getInternalPackage();

                if (!TextUtils.isEmpty(url)) openUrl(url, packageName);

                Logger.info("Campaign %s was linked from campaign %s with deep link %s", safeStartUrl.getPromotionId(), linkedFromId, safeStartUrl.getUrl());

                PromotionController.getInstance().setPendingPromotion(
                        Long.parseLong(safeStartUrl.getPromotionId()),
                        startType,
                        linkedFromId,
                        linkedFromName,
                        safeStartUrl.getStepId()
                );

            }
        } catch (Exception e) {
            Logger.debug("ERR handlePendingPromotionAction. message: %s. stacktrace: %s",e.getMessage(),e.getStackTrace());
        }
    }

    /**
     * Callbacks from handleClick. onPromotionLinked receives the action before the linked
     * promotion is handled. onNextStep and onPreviousStep take the place of onClicked for
     * walkthrough steps. onClicked receives the action string for the remaining handled types.
     */
    public interface ClickActionListener {
        void onClicked(String clickType);
        void onPromotionLinked(String clickType);
        void onNextStep();
        void onPreviousStep();
    }

    public static boolean isSafeStartLink(String actionType) {
        return actionType.startsWith("abbi://safestart");
    }

    static boolean isNextSlideLink(String actionType) {
        return actionType.startsWith("abbi://nextSlide");
    }

    static boolean isPreviousSlideLink(String actionType) {
        return actionType.startsWith("abbi://previousSlide");
    }

    static boolean isCustomLink(String actionType) {
        return actionType.startsWith("abbi://custom");
    }

    private static boolean isNoneLink(String actionType) {
        return actionType.startsWith("abbi://none");
    }

    private static boolean isCloseLink(String actionType) {
        return actionType.startsWith("abbi://close");
    }

    private static boolean isSettingsLink(String actionType) {
        return actionType.startsWith("abbi://settings");
    }

    private static boolean isWtStepPrevLink(String actionType) {
        return actionType.startsWith("abbi://wt/step/prev");
    }

    private static boolean isWtStepLink(String actionType) {
        return actionType.startsWith("abbi://wt/step");
    }

    private static boolean isSubmitLink(String actionType) {
        return actionType.startsWith("abbi://submit");
    }

    private static void handleCustomLink(String actionType) {
        try {
            String[] parts = actionType.split("custom/");
            if (parts.length > 1) {
                String enc = parts[1];

                JSONObject customObj = SdkUtils.decodeBase64Json(enc);

                if (customObj != null) {
                    String url = customObj.optString("url");
                    String packageName = "";

                    if (customObj.optBoolean("ctaInternalPackageEnabled", false)) {
                        Application app = SdkCore.getApp();
                        if (app != null) {
                            // optString's fallback covers a missing key, and the check below also
                            // covers a key that is present but empty.
                            packageName = customObj.optString("ctaInternalPackage", app.getPackageName());
                            if (packageName.isEmpty())
                                packageName = app.getPackageName();
                        }
                    }
                    openUrl(url, packageName);
                }
            }
        } catch (Exception e) {
            Logger.error("Error: %s", e.getMessage());
        }
    }

}
