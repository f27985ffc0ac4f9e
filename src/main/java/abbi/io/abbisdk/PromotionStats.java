package abbi.io.abbisdk;

/**
 * Historic figures of a happy-moment promotion on one views path: its click-through rate and the
 * median session time at which it was seen.
 */
public class PromotionStats {
    private final long promotionId;
    private final String viewsPathCrc;
    private final double weight;
    private final double duration;
    private final long promotionIndex;

    public PromotionStats(long promotionId, String viewsPathCrc, double ctr, double median, long promotionIndex) {
        this.promotionId = promotionId;
        this.viewsPathCrc = viewsPathCrc;
        this.weight = ctr;
        this.duration = median;
        this.promotionIndex = promotionIndex;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public String getViewsPathCrc() {
        return viewsPathCrc;
    }

    /** the click-through rate */
    public double getWeight() {
        return weight;
    }

    /** the median session time */
    public double getDuration() {
        return duration;
    }

    public long getPromotionIndex() {
        return promotionIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PromotionStats)) return false;
        PromotionStats other = (PromotionStats) o;
        return promotionId == other.promotionId && viewsPathCrc.equals(other.viewsPathCrc);
    }

    @Override
    public int hashCode() {
        return (int) promotionId * 31 + viewsPathCrc.hashCode();
    }
}
