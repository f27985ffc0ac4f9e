/*
 * Wraps a campaign with flags for its display lifecycle (shown, skipped, paused, completed,
 * closed), a flag for whether its data came from cache, and a stage number. Callers feed further
 * promotion JSON through advance, which merges it into the wrapped campaign and may move the stage
 * to 2.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * Encapsulates a promotion data with contextual information (stage, etc.)
 */
public class PromotionState {

    private CampaignData promotion;
    private boolean fromCache;
    private boolean shown = false;
    private boolean skipped = false;
    private boolean paused = false;
    private boolean completed = false;
    private boolean closed = false;
    private int stage;

    public PromotionState(CampaignData promotion, boolean fromCache, int stage) {
        try {
            this.promotion = promotion;
            this.fromCache = fromCache;
            this.stage = stage;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    public ElementDescription getPromotionData() {
        return promotion.getData();
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * Merges new promotion json into this promotion; stages 0 and 1 together become stage 2.
     * @param stage stage the json comes from.
     */
    public void advance(int stage, JSONObject promotionJson, boolean cached) {
        // A state at stage 0 advanced with stage 1 becomes 2, and so does 1 advanced with 0.
        // Repeating the same stage, or advancing at stage 2, leaves the stage unchanged.
        if ((stage == 0 && this.stage == 1)
                || (stage == 1 && this.stage == 0)) {
            this.stage = 2;
        }
        // Only JSON from a stage other than 1 updates the cache flag, so stage-1 data never
        // changes fromCache.
        if (stage != 1) this.fromCache = cached;

        // The JSON is merged whatever the stage, even when the stage number does not change.
        promotion.mergeMissing(promotionJson);
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public CampaignData getPromotion() {
        return promotion;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * @return true if the promotion data has a web element description
     */
    public boolean hasValidData() {
        // Returns false when the data is null; the wrapped promotion itself must be non-null.
        return promotion.getData() != null && promotion.getData().hasWebElemDesc();
    }

    public void setClosed(boolean completed) {
        this.closed = completed;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public int getStage() {
        return stage;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Active at stage 1 or 2.
     * @return true if active
     */
    public boolean isActive() {
        // Stage 0, and any value other than 1 or 2, counts as inactive.
        return stage == 1 || stage == 2;
    }

    public boolean isSkipped() {
        return skipped;
    }
}
