/*
 * A Serializable holder of one list of prepaid offers, read through getOffers; the list stays null
 * unless it is assigned.
 */
package offers;

import java.io.Serializable;
import java.util.List;

import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidOffer;

/**
 * The prepaid offers of a service.
 */
public class OfferData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<PrepaidOffer> offers;

    public List<PrepaidOffer> getOffers() {
        return offers;
    }
}
