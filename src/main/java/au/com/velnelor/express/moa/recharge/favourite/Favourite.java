/*
 * A favourite recharge number, built on FavouriteService. It adds a display label and a secondary
 * value worked out from the nickname, the old service id, a request-mode flag, and two slots that
 * callers fill later: the balance and the discount state.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import android.text.TextUtils;

import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.portal.express.mobileapi.model.profile.FavouriteService;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public class Favourite extends FavouriteService {

    private static final long serialVersionUID = 9196378552012946191L;

    private final String label;
    private final String value;
    private PrepaidBalance prepaidBalance;
    /**
     * Starts as UNKNOWN. FavouriteViewModel.applyDiscount raises it to ELIGIBLE when an active
     * discount offer is found.
     */
    private RechargeUtil.RechargeDiscount prepaidDiscount = RechargeUtil.RechargeDiscount.UNKNOWN;
    private final boolean isRequest;
    private String oldServiceId;

    /**
     * The shorter constructors pass favouriteId 0L and isRequest false to the full one.
     */
    public Favourite(String oldServiceId, String serviceId, String nickName, String ownerServiceId) {
        this(oldServiceId, serviceId, nickName, ownerServiceId, 0L);
    }

    public Favourite(String oldServiceId, String serviceId, String nickName, String ownerServiceId, Long favouriteId) {
        this(oldServiceId, serviceId, nickName, ownerServiceId, favouriteId, false);
    }

    public Favourite(String oldServiceId, String serviceId, String nickName, String ownerServiceId, Long favouriteId, boolean isRequest) {
        this.oldServiceId = oldServiceId;
        setServiceId(serviceId);
        this.isRequest = isRequest;
        // An empty or null nickname shows the service id as the label and leaves value null.
        // Example: nickname "Mum" with service id S gives label "Mum" and value S; nickname ""
        // gives label S and value null.
        label = TextUtils.isEmpty(nickName) ? serviceId : nickName;
        value = TextUtils.isEmpty(nickName) ? null : serviceId;
        setNickName(nickName);
        setFavouriteId(favouriteId);
        setOwnerServiceId(ownerServiceId);
    }

    public String getLabel() {
        return label;
    }

    public String getOldServiceId() {
        return oldServiceId;
    }

    public PrepaidBalance getPrepaidBalance() {
        return prepaidBalance;
    }

    public RechargeUtil.RechargeDiscount getPrepaidDiscount() {
        return prepaidDiscount;
    }

    public String getValue() {
        return value;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setPrepaidBalance(PrepaidBalance prepaidBalance) {
        this.prepaidBalance = prepaidBalance;
    }

    public void setPrepaidDiscount(RechargeUtil.RechargeDiscount prepaidDiscount) {
        this.prepaidDiscount = prepaidDiscount;
    }
}
