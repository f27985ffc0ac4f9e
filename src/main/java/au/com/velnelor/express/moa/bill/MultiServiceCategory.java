/*
 * Maps each ServiceCategory to an icon and a display-name string resource for the multi-service
 * category list. fromServiceCategory finds the constant for a category by checking each constant's
 * category in declaration order. getName resolves the string resource each time it is called.
 */
package au.com.velnelor.express.moa.bill;

import app.logging.CollectionUtils;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;

import java.util.Arrays;

public enum MultiServiceCategory {
    /**
     * Some icons are shared: BROADBAND and MOBILE_BROADBAND use the same drawable, as do
     * MOBILE_SERVICE and SIM_CARD.
     */
    MOBILE_SERVICE(ServiceCategory.MOBILE_SERVICE, R.drawable.mobile, R.string.mobile_service),
    BROADBAND(ServiceCategory.BROADBAND, R.drawable.broadband, R.string.nbn),
    FIXED_LINE(ServiceCategory.FIXED_LINE, R.drawable.fixed_line, R.string.fixed_line),
    FETCH_TV(ServiceCategory.FETCH_TV, R.drawable.tv, R.string.fetch_tv),
    HOME_WIRELESS(ServiceCategory.HOME_WIRELESS_BROADBAND, R.drawable.wireless, R.string.home_wireless),
    MOBILE_BROADBAND(ServiceCategory.MOBILE_BROADBAND, R.drawable.broadband, R.string.mobile_broadband),
    FIVE_G_WIRELESS_BROADBAND(ServiceCategory.FIVE_G_WIRELESS_BROADBAND, R.drawable.commercial_bnf, R.string.fifth_generation_wireless_technology),
    SIM_CARD(ServiceCategory.SIM_CARD, R.drawable.mobile, R.string.sim_card);

    private ServiceCategory category;
    private int drawableResource;
    private int name;

    MultiServiceCategory(final ServiceCategory category, final int drawableResource, final int name) {
        this.category = category;
        this.drawableResource = drawableResource;
        this.name = name;
    }

    private static boolean matchesCategory(final ServiceCategory category, final MultiServiceCategory service) {
        return service.getServiceCategory() == category;
    }

    public static MultiServiceCategory fromServiceCategory(final ServiceCategory category) {
        if (category == null) {
            // A null category falls back to MOBILE_SERVICE.
            return MOBILE_SERVICE;
        }

        // Returns the first constant whose category is the same by identity;
        // BillHelper.createCategoryEntry treats a null result as no mapping.
        return CollectionUtils.findFirst(Arrays.asList(values()), service -> matchesCategory(category, service));
    }

    public ServiceCategory getServiceCategory() {
        return category;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public String getName() {
        return AppUtils.getStringRes(name);
    }
}
