/*
 * Read-only, serializable customer profile for a service. Lombok generates a getter for each
 * field, plus equals, hashCode and toString over all fields. Two profiles are therefore equal only
 * if every value matches, including the contents of the linkedServices list.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/* Service profile data */
@EqualsAndHashCode
@ToString
public class ServiceProfile implements Serializable {

    private static final long serialVersionUID = 6576920249259143269L;

    @Getter
    private String title;

    @Getter
    private String firstName;

    @Getter
    private String lastName;

    @Getter
	private Date dob;

    @Getter
	private MarketSegment marketSegment;

    @Getter
	private String billingAccountNumber;

    @Getter
    private String customerAccountNumber;

    @Getter
	private String serviceId;

    @Getter
	private String contactId;

	@Getter
    private String pid;

    @Getter
	private boolean eliteCustomer;

    @Getter
    private List<LinkedService> linkedServices;

    @Getter
    private String adtIndicator;

    /**
     * Held as a String, unlike the Date dob, so its format is whatever text was stored.
     */
    @Getter
    private String adtStatusChangeDate;

    @Getter
    private int adtStatusChangeCount;

    /**
     * Boxed Boolean flags stay null when unset, while the primitive eliteCustomer and
     * subscriptionCustomer default to false.
     */
    @Getter
    private Boolean tieringReadStatus;

    @Getter
    private boolean subscriptionCustomer;

    @Getter
    private Boolean hasPaymentReminder;

    @Getter
    private Boolean taxInvNotification;

    @Getter
    private ContactType contactType;

}
