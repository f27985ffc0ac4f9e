/*
 * Single app-wide holder for the parsed promotion queue, the dynamic picker and two deferred
 * promotions, pending and launcher. setPromoData parses JSON into the queue and keeps its config.
 * onConfigLoaded hands a config to the condition parser, starts sampling, gives the queue to the
 * picker and broadcasts that data was fetched. resetFlags marks the pending and launcher
 * presentations as not yet applied, based on promoFetched and pendingFlag. applyAll, applyDynamic
 * and applyLauncher then present each one once until the next reset.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;

import org.json.JSONObject;

public class PromoManager {

    private static final PromoManager instance = new PromoManager();

    private Promotion2 launcherPromotion;
    private SdkConfig2 promoData;
    private DynamicPromotionPicker promoBuilder;
    private PromotionQueue promoList;
    private Promotion2 pendingPromotion;
    private boolean promoFetched = false;
    /**
     * Both applied flags start true, so applyDynamic and applyLauncher do nothing until resetFlags
     * clears them.
     */
    private boolean dynamicApplied = true;
    private boolean pendingFlag = false;
    private boolean launcherApplied = true;

    /**
     * Singleton
     */
    private PromoManager() {
        // The field is always null here, so the picker is always created. clearBuilder is the only
        // thing that removes it later.
        if (promoBuilder == null) {
            promoBuilder = new DynamicPromotionPicker();
        }
    }

    public static synchronized PromoManager getInstance() {
        return instance;
    }

    private void presentPromotion(Promotion2 promo) {
        if (promo != null) {
            // A launcher is skipped while another launcher is already on screen. Other promotions
            // go to the controller with their own start type.
            if (promo.isLauncher() && PromotionController.getInstance().isLauncherShown()) {
                return;
            }
            PromotionController.getInstance().tryPresentPromotion(promo, promo.getPromotionEventsData().getStartType());
        }
    }

    private void refreshPromos() {
        PromotionTracker.getInstance().startSampling();
        updatePromoList();
    }

    private boolean isDynamicApplied() {
        return dynamicApplied;
    }

    private boolean isPromoFetched() {
        return promoFetched;
    }

    private boolean isLauncherApplied() {
        return launcherApplied;
    }

    private boolean isPendingFlag() {
        return pendingFlag;
    }

    public Promotion2 getPromotionById(long id) {
        return promoList != null ? promoList.getPromotionById(id) : null;
    }

    public void setPendingPromotion(Promotion2 promotion) {
        pendingPromotion = promotion;
    }

    /**
     * The argument is passed only to ConditionParser. The promoData field is set by setPromoData,
     * not here.
     */
    public void onConfigLoaded(SdkConfig2 promoData) {
        ConditionParser.getInstance().setConfig(promoData);
        Logger.debug("====================== DEFAULT " + " MODE ====================");
        if (FlowManager.getInstance().isActionState()) {
            Logger.debug("====================== SIMULATE " + " MODE ====================");
        }
        // refreshPromos only hands the queue to the picker if setPromoData succeeded earlier;
        // otherwise updatePromoList logs a warning.
        refreshPromos();
        LocalEventBus.getInstance().send("walkme.sdk.DATA_FETCHED", null);
    }

    public synchronized void setPromoData(JSONObject json, boolean flag) {

        try {
            // If parsing throws, the old queue and config stay. If saving throws, the new ones are
            // already in place. Either way the error is only logged.
            promoList = new PromotionQueue(json, flag);
            promoData = promoList.getContext();
            // The raw JSON is persisted only outside action state, so simulated data does not
            // overwrite the stored copy.
            if (!FlowManager.getInstance().isActionState()) {
                SecureStorage.getInstance().saveSecured("PROMOTION_DATA", json.toString());
            }
        } catch (Exception e) {
            Logger.error("setPromoData() " + "crashed." + " error: " + e.getMessage());
        }
    }

    public void setPromoFetched(boolean promoFetched) {
        this.promoFetched = promoFetched;
    }

    public synchronized Promotion2 getCurrentPromotion() {
        // Returns null once clearBuilder has run.
        if (promoBuilder != null) {
            return promoBuilder.getCurrentDynamicPromotion();
        }
        return null;
    }

    public void markPromotionShown(long promotionId) {
        if (promoList != null) {
            promoList.incrementDisplayCount(promotionId);
        }
    }

    public void setLauncherPromotion(Promotion2 promoData) {
        if (promoData == null) {
            clearLauncher();
        } else {
            launcherPromotion = promoData;
        }
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public synchronized void updatePromoList() {
        if (promoBuilder != null && promoList != null) {
            promoBuilder.setDynamicPromotionsList(promoList);
        } else {
            Logger.warn("==" + "WARN " + "setDynamicPromotionsList " + " : " + promoBuilder + " , " + promoList);
        }
    }

    public void applyDynamic() {
        if (dynamicApplied == false) {
            // presentPromotion ignores null, yet the flag is still set, so an empty pending slot
            // is not retried until the next resetFlags.
            presentPromotion(pendingPromotion);
            dynamicApplied = true;
        }
    }

    public void applyLauncher() {
        if (!launcherApplied) {
            presentPromotion(launcherPromotion);
            launcherApplied = true;
        }
    }

    public PromotionQueue getPromoList() {
        return promoList;
    }

    public boolean hasPromoList() {
        return promoList != null;
    }

    public void clearLauncher() {
        launcherPromotion = null;
    }

    public void clearPending() {
        pendingPromotion = null;
    }

    public Promotion2 getLauncherPromotion() {
        return launcherPromotion;
    }

    public SdkConfig2 getPromoData() {
        return promoData;
    }

    public void applyAll() {
        if (isDynamicApplied() == false) {
            applyDynamic();
        }
        if (isLauncherApplied() == false) {
            applyLauncher();
        }
    }

    public void resetFlags() {
        // Example: with promoFetched false and pendingFlag true, only dynamicApplied is cleared,
        // so the next applyAll presents the pending promotion but not the launcher.
        if (!isPromoFetched()) {
            dynamicApplied = false;
        }
        if (!isPendingFlag()) {
            launcherApplied = false;
        }
    }

    public void clearBuilder() {
        // Nothing recreates the picker afterwards. From then on updatePromoList only warns and
        // getCurrentPromotion returns null.
        promoBuilder = null;
    }
}
