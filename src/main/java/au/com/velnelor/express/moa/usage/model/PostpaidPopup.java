package au.com.velnelor.express.moa.usage.model;

import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.UsageTier;

import java.io.Serializable;
import java.util.List;

/**
 * Provides information about a data popup
 */
public abstract class PostpaidPopup implements Serializable {
    // The first UsageTier
    protected UsageTier baseTier;
    // The UsageTier currently in effect
    protected UsageTier currentTier;
    // The last UsageTier
    protected UsageTier futureTier;
    // Used by isSingleService
    protected UnbilledUsage unbilledUsage;

    /**
     * @param unbilledUsage the data source for this objects info
     */
    public PostpaidPopup(UnbilledUsage unbilledUsage) {
        // Set first because the constructor next calls the abstract getTiers and isFinal. They run
        // before any subclass field initializers, so they may rely only on unbilledUsage.
        this.unbilledUsage = unbilledUsage;

        List<UsageTier> tiers = getTiers();
        // getTiers must not return null.
        int size = tiers.size();

        if (size == 0) {
            // No tiers: all tier fields stay null
        } else if (size == 1) {
            // A single tier is base, current and future at once
            UsageTier onlyTier = tiers.get(0);
            currentTier = onlyTier;
            futureTier = onlyTier;
            baseTier = onlyTier;
        } else {
            baseTier = tiers.get(0);
            futureTier = tiers.get(tiers.size() - 1);
            // When not final, the tier before the last is current. With 4 tiers that is index 2;
            // with 2 tiers it is the base tier.
            currentTier = isFinal() ? futureTier : (tiers.size() > 2 ? tiers.get(tiers.size() - 2) : baseTier);
        }
    }

    /**
     * @return Returns the last tier
     */
    public UsageTier getFutureTier() {
        return futureTier;
    }

    /**
     * @return All UsageTiers, base tier first
     */
    public abstract List<UsageTier> getTiers();

    /**
     * @return Returns true if the current tier is not the base tier
     */
    public boolean isBumped() {
        // Reference comparison. It is false when there are no tiers or only one.
        return baseTier != currentTier;
    }

    /**
     * @return true if the last tier is the current one
     */
    public abstract boolean isFinal();

    /**
     * @return true if the service is not shared, or the shared usage covers a single service
     */
    public boolean isSingleService() {
        return !unbilledUsage.isMyPlanSharedService() ||
                unbilledUsage.getSharedTierDataUsage().isSingleService();
    }
}
