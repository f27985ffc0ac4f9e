/*
 * Serializable holder for one mobile customer's record: service, billing account, contact and
 * customer identifiers, name, status, market segment, source system, device identifiers, migration
 * state, activation date and several indicator flags. Getters and setters read and write the
 * fields directly, with no validation or derived values. toString joins the fields into a single
 * line.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.profile.ProductEligibilityInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class Customer implements Serializable {

    /**
     * Stream version id for Java serialization; changing it makes previously serialized Customer
     * data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3161115560983064138L;

    private String serviceId;

    private String adtIndicator;

    private String billingAccountNumber;

    private String contactId;

    private String customerAccountNumber;

    private String customerNumber;

    private CustomerStatus status;

    private String firstName;

    private String lastName;

    private String linkedToAccountPid;

    private String pid;

    private String serviceType;

    private ServiceCategory serviceCategory;

    private SourceSystem sourceSystem;

    private String myAccountEmail;

    private MarketSegment segment;

    /**
     * These primitive flags default to false, so an unset value cannot be told apart from an
     * explicit false.
     */
    private boolean linkedToAccount;

    private boolean eliteCustomer;

    private boolean subscriptionCustomer;

    /**
     * The setter stores the caller's map reference and the getter returns it unchanged, so edits
     * made through either reference change this customer's map.
     */
    private Map<String, ProductEligibilityInfo> productEligibilityMap;

    private String ombPlanType;

    /**
     * This primitive count defaults to 0, and the matching change date is kept as an unparsed
     * String.
     */
    private int adtStatusChangeCount;

    private String adtStatusChangeDate;

    private String imei;

    private String imsi;

    private MigrationState migrationState;

    private Date subscriberActivationDate;

    private String planType;

    /**
     * Unlike the primitive flags, these Boolean wrappers can be null to mean not set.
     * getTieringReadStatus then returns null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    private Boolean tieringReadStatus;

    private Boolean hasPaymentReminder;

    private Boolean taxInvNotification;
    
    
    public String getAdtIndicator() {
        return adtIndicator;
    }

    public int getAdtStatusChangeCount() {
        return adtStatusChangeCount;
    }

    public String getAdtStatusChangeDate() {
        return adtStatusChangeDate;
    }

    public String getBillingAccountNumber() {
        return billingAccountNumber;
    }

    public String getContactId() {
        return contactId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public boolean getEliteCustomer() {
        return eliteCustomer;
    }

    public String getLinkedToAccountPid() {
        return linkedToAccountPid;
    }

    public String getMyAccountEmail() {
        return myAccountEmail;
    }

    public Map<String, ProductEligibilityInfo> getProductEligibilityMap() {
        return productEligibilityMap;
    }

    public MarketSegment getSegment() {
        return segment;
    }

    public ServiceCategory getServiceCategory() {
        return serviceCategory;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public SourceSystem getSourceSystem() {
        return sourceSystem;
    }

    public Boolean getTieringReadStatus() {
        return tieringReadStatus;
    }

    public boolean isSubscriptionCustomer() {
        return subscriptionCustomer;
    }

    public void setBillingAccountNumber(String billingAccountNumber) {
        this.billingAccountNumber = billingAccountNumber;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * Sets only the primitive linkedToAccount flag; linkedToAccountPid is separate and has its own
     * setter.
     */
    public void setLinkedToAccount(boolean b) {
        linkedToAccount = b;
    }

    public void setLinkedToAccountPid(String linkedToAccountPid) {
        this.linkedToAccountPid = linkedToAccountPid;
    }

    public void setProductEligibilityMap(Map<String, ProductEligibilityInfo> productEligibilityMap) {
        this.productEligibilityMap = productEligibilityMap;
    }

    public void setSegment(MarketSegment segment) {
        this.segment = segment;
    }

    public void setServiceCategory(ServiceCategory serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSourceSystem(SourceSystem sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    /**
     * Stores the primitive flag that isSubscriptionCustomer reads back and toString prints.
     */
    public void setSubscriptionCustomer(boolean subscriptionCustomer) {
        this.subscriptionCustomer = subscriptionCustomer;
    }

    /**
     * Builds the text by plain concatenation, so a null field prints as the text null and enums
     * print through their own toString. The output includes names, email, IMEI and IMSI in full.
     */
    @Override
    public String toString() {
        return "Customer [serviceId=" + serviceId + ", customerNumber=" + customerNumber + ", customerNumber="
                + customerNumber + ", serviceType=" + serviceType + ", serviceCategory=" + serviceCategory
                + ", billingAccountNumber=" + billingAccountNumber + ", customerAccountNumber="
                + customerAccountNumber + ", status=" + status + ", firstName=" + firstName + ", lastName=" + lastName
                + ", linkedToAccountPid=" + linkedToAccountPid + ", pid=" + pid + ", contactId=" + contactId
                + ", myAccountEmail=" + myAccountEmail + ", linkedToAccount=" + linkedToAccount + ", segment=" + segment
                + ", ombPlanType=" + ombPlanType + ", sourceSystem=" + sourceSystem + ", imei=" + imei + ", imsi="
                + imsi + ", subscriberActivationDate=" + subscriberActivationDate + ", migrationState="
                + this.migrationState + ", planType=" + planType + ", adtIndicator=" + adtIndicator
                + ", adtStatusChangeCount=" + adtStatusChangeCount + ", adtStatusChangeDate=" + adtStatusChangeDate
                + ", tieringReadStatus=" + tieringReadStatus + "]" + ", hasPaymentReminder=" + hasPaymentReminder
                + ", SubscriptionCustomer=" + subscriptionCustomer + ", taxInvNotification=" + taxInvNotification
                + "]";
    }
}
