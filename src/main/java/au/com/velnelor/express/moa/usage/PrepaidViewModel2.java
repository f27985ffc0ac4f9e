package au.com.velnelor.express.moa.usage;

import api.ApiServiceLocator;
import app.request.ResultCallback;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.landing.BaseLandingFragment;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Service;
import campaigns.DiscountCampaigns;

import java.io.Serializable;

/**
 * View model type for PrepaidBalanceFragment: its base, plus the discount offers of the service.
 */
public class PrepaidViewModel2 extends BaseLandingFragment<Serializable> {

    /**
     * Asks for the discount campaigns of the current service's saved product and hands them to
     * the callback. Without a current service or a saved product nothing is asked; a failure is
     * ignored.
     */
    public void observeOffers(ResultCallback<DiscountCampaigns> callback) {
        String serviceId = Service.getServiceId();
        String productId = serviceId == null ? null : MultiServiceUtil.getProductId(serviceId);
        if (productId == null) {
            return;
        }
        fetchWithHandlers(ApiServiceLocator.provideRechargeService().discountCampaigns(productId, TextFormatter.toInternationalNumber(serviceId)),
                callback, noopCallback(), noopCallback(), false);
    }
}
