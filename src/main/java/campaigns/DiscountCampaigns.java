package campaigns;

import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidOffer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The discount campaigns on offer to a prepaid service (RechargeService.discountCampaigns): its
 * prepaid offers. An answer without offers reads as an empty list.
 */
public class DiscountCampaigns implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<PrepaidOffer> offers;

    public List<PrepaidOffer> getOffers() {
        return offers == null ? new ArrayList<>() : offers;
    }
}
