/*
 * Describes one add-on on a service as a Lombok bean that extends VersionAwareContent. It holds
 * the add-on's identity, tag and status, price and charge text, and trial and subscription
 * counters. It also holds several lists of data, roaming and minutes packs, plus optional detail
 * blocks for equipment, speed boost and device protection.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import au.com.velnelor.portal.express.mobileapi.model.common.DurationInfo;
import au.com.velnelor.portal.express.mobileapi.model.common.PricingInfo;
import au.com.velnelor.portal.express.mobileapi.model.common.VersionAwareContent;

import java.util.List;

import lombok.Data;

@Data
public class AddOn extends VersionAwareContent {

    private static final long serialVersionUID = -7443293475712287208L;

    private String addOnId;
    private AddOnTag tag;
    private AddonStatusEnum status;
    private String statusDesc;
    private String name;
    /**
     * The price is kept as text, so no numeric handling happens on this object.
     */
    private String priceWithGST;
    private String chargeType;
    private UpgradeTypeEnum upgradeType;
    /**
     * Boxed Integer and Boolean fields here can hold null, which stays distinct from zero or
     * false.
     */
    private Integer trialEndDays;
    private Integer subscriptionRemainingDays;
    private String subscriptionEmailId;
    private TrialInfo trialInfo;
    private PricingInfo pricingInfo;
    private Boolean reOptInNotAllowed;
    private List<DataPacks> dataPacks;
    private String registrationDate;
    private List<DataPacks> roamingInclusions;
    private DurationInfo durationInfo;
    private List<AddonPacks> intlMinutesInclusions;
    private String userName;
    private String email;
    private List<DataPacks> recurringDataPacks;
    private List<DataPacks> onceOffDataPacks;
    private EquipmentInfo equipmentInfo;
    private List<DataPacks> subscriptionAddons;
    private DailySpeedBoostInfo dailySpeedBoostInfo;
    private DeviceUpgradeProtectInfo deviceUpgradeProtectInfo;
}
