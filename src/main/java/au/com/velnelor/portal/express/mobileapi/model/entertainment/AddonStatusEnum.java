/*
 * Maps each add-on state to a display label read through getStatus.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

public enum AddonStatusEnum {

    /**
     * Labels are not unique: NONE, INACTIVE and NEVER_ACTIVE all read Inactive, and IN_TRIAL,
     * IN_TRIAL_AND_ACTIVE and IN_TRIAL_AND_INACTIVE all read Trial Active, so a label cannot be
     * turned back into one constant.
     */
    NONE("Inactive"),
    ACTIVE("Active"),
    PENDING("Pending"),
    INCLUDED("Included"),
    ELIGIBLE_FOR_TRIAL("Trial Eligible"),
    IN_TRIAL("Trial Active"),
    TRIAL_EXPIRED("Trial Expired"),
    INELIGIBLE("Ineligible"),
    UNKNOWN("Unknown"),
    INACTIVE("Inactive"),
    NEVER_ACTIVE("Inactive"),
    IN_TRIAL_AND_ACTIVE("Trial Active"),
    IN_TRIAL_AND_INACTIVE("Trial Active"),
    TRIAL_INACTIVE("Trial Inactive"),
    EXPIRED("Expired");

    private String status;

    AddonStatusEnum(String status) {
        this.status = status;

    }
    public String getStatus() {
        return status;
    }
}
