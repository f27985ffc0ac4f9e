/*
 * Describes one billing account with its status, contact roles, linked services and bill delivery
 * method. Lombok generates a getter for every field, along with equals, hashCode and toString, so
 * two accounts whose field values are all equal compare as equal.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import au.com.velnelor.portal.express.mobileapi.model.billing.delivery.BillDeliveryMethodEnum;
import au.com.velnelor.portal.express.mobileapi.model.common.AccountStatus;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class BillingAccount implements Serializable {

    private static final long serialVersionUID = -4494173933914268478L;

    private String faId;

    private AccountStatus faStatus;

    private String barId;

    private String customerType;

    private String customerSubType;

    private String contactRole;

    private String barContactRole;

    private List<LinkedService> linkedServices;

    /**
     * Only this field and the two adt fields below it have setters; every other field is read
     * through its getter alone.
     */
    @Setter
    private String adtIndicator;

    @Setter
    private String adtStatusChangeDate;

    @Setter
    private int adtStatusChangeCount;

    private String temporaryWaiverDate;
    
	private BillDeliveryMethodEnum billDeliveryMethod;
    
    /**
     * The boxed Boolean can be null, unlike the primitive subscriptionCustomer below, which
     * defaults to false.
     */
    private Boolean tieringReadStatus;
    
    private boolean subscriptionCustomer;


    private String organizationId;

    private String customerId;

}
