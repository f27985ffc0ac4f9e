/*
 * Keeps one service's identifying, billing, plan, customer and status values as a serializable
 * record, with getters for its fields and setters for only six of them. equals, hashCode and
 * toString each walk the fields in a fixed order. equals and hashCode cover every instance field
 * and treat null references as values in their own right. toString prints most of the fields as
 * labelled text.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceStatus;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of an instance succeeds only if every non-null object held in its reference
 * fields is itself serializable, including the list, the map and their elements; otherwise
 * writeObject throws NotSerializableException.
 */
public class LinkedService implements Serializable {

    /**
     * Fixed stream identifier: bytes written under a different value fail to deserialize with
     * InvalidClassException, so keep it unchanged while stored or transmitted instances must still
     * load.
     */
    private static final long serialVersionUID = 8868267123477453407L;
    private String serviceId;
    private String planDescription;
    private String billingAccountId;
    private String billingAccountNumber;
    private ServiceType serviceType;
    private ServiceCategory serviceCategory;
    /**
     * Primitive flags such as this one default to false and cannot express an unset state, unlike
     * the Boolean wrapper fields further down.
     */
    private boolean prepaidService;
    private boolean defaultService;
    private String svcInstId;
    private String ombPlanType;
    private String customerId;
    private String subscriberId;
    /**
     * Held as plain text, like adtStatusChangeDate, so equals compares the strings: the same day
     * written in two formats makes two instances unequal.
     */
    private String subscriberActivationDate;
    private String faId;
    private String productId;
    private String productType;
    private ServiceStatus serviceStatus;
    private String suspensionReason;
    private String contactRole;
    private String barContactRole;
    private String orderId;
    private boolean shared;
    private String networkTechnology;
    private String planName;
    private String planType;
    private boolean eliteCustomer;
    private String customerType;
    private String customerSubType;
    private String serviceName;
    private String planVariant;
    private String familyGroupId;
    /**
     * Defaults to 0 when never assigned; equals compares it by value, and hashCode adds it
     * unchanged, so a count of 3 contributes exactly 3 at its step.
     */
    private int maxFamilyCount;
    private String companionPlantype;
    /**
     * Has no access modifier, so classes in the same package can read or replace this list
     * directly without going through the getter.
     */
    List<String> allowedCompanionCatalogIds;
    private String adtIndicator;
    private String adtStatusChangeDate;
    private int adtStatusChangeCount;
    /**
     * Boolean wrapper, like hasPaymentReminder and taxInvNotification, so it has three states:
     * null when never set, true or false.
     */
    private Boolean tieringReadStatus;
    /**
     * Compared through Map.equals, so two maps match when they hold the same key-to-value pairs in
     * any insertion order; that check relies on ProductEligibilityInfo's own equals.
     */
    private Map<String, ProductEligibilityInfo> productEligibilityMap;
    private boolean subscriptionCustomer;
    private String upfrontReceiptID;
    private Boolean hasPaymentReminder;
    private Boolean taxInvNotification;

	/**
	 * Getters return each field exactly as stored, with no defaults applied; reference getters
	 * return null when the field was never assigned.
	 */
	public String getSubscriberActivationDate() {
		return subscriberActivationDate;
	}

	public String getNetworkTechnology() {
		return networkTechnology;
	}

	public String getPlanName() {
		return planName;
	}

	public boolean getEliteCustomer() {
		return eliteCustomer;
	}

	public String getPlanType() {
		return planType;
	}

	public String getCustomerType() {
		return customerType;
	}

	public String getCustomerSubType() {
		return customerSubType;
	}

	public String getSvcInstId() {
		return svcInstId;
	}

	public String getOmbPlanType() {
		return ombPlanType;
	}

	public String getPlanVariant() {
		return planVariant;
	}

	public String getFamilyGroupId() {
		return familyGroupId;
	}

	public int getMaxFamilyCount() {
		return maxFamilyCount;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getPlanDescription() {
		return planDescription;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public ServiceCategory getServiceCategory() {
		return serviceCategory;
	}

	public boolean isDefaultService() {
		return defaultService;
	}

	public boolean isPrepaidService() {
		return prepaidService;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getBillingAccountId() {
		return billingAccountId;
	}

	public ServiceStatus getServiceStatus() {
		return serviceStatus;
	}

	public String getOrderId() {
		return orderId;
	}

	public boolean isShared() {
		return shared;
	}

	public String getProductId() {
		return productId;
	}

	public String getBillingAccountNumber() {
		return billingAccountNumber;
	}

	public String getSubscriberId() {
		return subscriberId;
	}

	public String getFaId() {
		return faId;
	}

	public String getSuspensionReason() {
		return suspensionReason;
	}

	public String getProductType() {
		return productType;
	}

	public String getContactRole() {
		return contactRole;
	}

	public String getBarContactRole() {
		return barContactRole;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getCompanionPlantype() {
		return companionPlantype;
	}

    /**
     * Returns the stored list itself, so a caller that adds or removes elements through it changes
     * this object's equality and hash.
     */
    public List<String> getAllowedCompanionCatalogIds() {
        return allowedCompanionCatalogIds;
    }

    public String getAdtIndicator() {
        return adtIndicator;
    }

    public int getAdtStatusChangeCount() {
        return adtStatusChangeCount;
    }

    public String getAdtStatusChangeDate() {
        return adtStatusChangeDate;
    }

    public Boolean getTieringReadStatus() {
        return tieringReadStatus;
    }

    /**
     * Like the list getter, this hands out the stored map itself, and returns null when it was
     * never assigned.
     */
    public Map<String, ProductEligibilityInfo> getProductEligibilityMap() {
        return productEligibilityMap;
    }

    public boolean isSubscriptionCustomer() {
        return subscriptionCustomer;
    }

    public String getUpfrontReceiptID() {
        return upfrontReceiptID;
    }

    /**
     * Fields without a setter can be assigned only by code inside this class, by same-package code
     * in the case of allowedCompanionCatalogIds, or through reflection. Any setter changes equals
     * and hashCode. An instance held as a HashMap key or HashSet element must therefore not be
     * changed while stored, or lookups will no longer find it.
     */
    public void setBillingAccountNumber(String billingAccountNumber) {
        this.billingAccountNumber = billingAccountNumber;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceCategory(ServiceCategory serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * May return null; auto-unboxing the result, as in an if condition, throws
     * NullPointerException when the value was never set.
     */
    public Boolean getHasPaymentReminder() {
        return hasPaymentReminder;
    }

    public Boolean getTaxInvNotification() {
        return taxInvNotification;
    }
	
    /**
     * A subclass that adds state can override this to accept only its own type. equals asks the
     * other object through this method, so base.equals(sub) fails whenever sub rejects
     * LinkedService, which keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LinkedService;
    }

    @Override
    public boolean equals(Object o) {
        // Fast paths: the same reference is equal, and null or any object that is not a
        // LinkedService is unequal, because instanceof is false for both.
        if (o == this) return true;
        if (!(o instanceof LinkedService)) return false;
        final LinkedService other = (LinkedService) o;
        // Asks the other side whether it accepts this type; without this step a subclass with
        // extra fields could equal a base instance in one direction only.
        if (!other.canEqual((Object) this)) return false;
        final Object this$serviceId = this.getServiceId();
        final Object other$serviceId = other.getServiceId();
        // Null-safe comparison repeated for every reference field: both null counts as a match,
        // exactly one null as a mismatch, and otherwise the field's own equals decides. Checking
        // stops at the first field that differs.
        if (this$serviceId == null ? other$serviceId != null : !this$serviceId.equals(other$serviceId)) return false;
        final Object this$planDescription = this.getPlanDescription();
        final Object other$planDescription = other.getPlanDescription();
        if (this$planDescription == null ? other$planDescription != null : !this$planDescription.equals(other$planDescription))
            return false;
        final Object this$billingAccountId = this.getBillingAccountId();
        final Object other$billingAccountId = other.getBillingAccountId();
        if (this$billingAccountId == null ? other$billingAccountId != null : !this$billingAccountId.equals(other$billingAccountId))
            return false;
        final Object this$billingAccountNumber = this.getBillingAccountNumber();
        final Object other$billingAccountNumber = other.getBillingAccountNumber();
        if (this$billingAccountNumber == null ? other$billingAccountNumber != null : !this$billingAccountNumber.equals(other$billingAccountNumber))
            return false;
        final Object this$serviceType = this.getServiceType();
        final Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType))
            return false;
        final Object this$serviceCategory = this.getServiceCategory();
        final Object other$serviceCategory = other.getServiceCategory();
        if (this$serviceCategory == null ? other$serviceCategory != null : !this$serviceCategory.equals(other$serviceCategory))
            return false;
        // Primitive booleans and ints are compared with != because they cannot be null.
        if (this.isPrepaidService() != other.isPrepaidService()) return false;
        if (this.isDefaultService() != other.isDefaultService()) return false;
        final Object this$svcInstId = this.getSvcInstId();
        final Object other$svcInstId = other.getSvcInstId();
        if (this$svcInstId == null ? other$svcInstId != null : !this$svcInstId.equals(other$svcInstId)) return false;
        final Object this$ombPlanType = this.getOmbPlanType();
        final Object other$ombPlanType = other.getOmbPlanType();
        if (this$ombPlanType == null ? other$ombPlanType != null : !this$ombPlanType.equals(other$ombPlanType))
            return false;
        final Object this$customerId = this.getCustomerId();
        final Object other$customerId = other.getCustomerId();
        if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId)) return false;
        final Object this$subscriberId = this.getSubscriberId();
        final Object other$subscriberId = other.getSubscriberId();
        if (this$subscriberId == null ? other$subscriberId != null : !this$subscriberId.equals(other$subscriberId))
            return false;
        final Object this$subscriberActivationDate = this.getSubscriberActivationDate();
        final Object other$subscriberActivationDate = other.getSubscriberActivationDate();
        if (this$subscriberActivationDate == null ? other$subscriberActivationDate != null : !this$subscriberActivationDate.equals(other$subscriberActivationDate))
            return false;
        final Object this$faId = this.getFaId();
        final Object other$faId = other.getFaId();
        if (this$faId == null ? other$faId != null : !this$faId.equals(other$faId)) return false;
        final Object this$productId = this.getProductId();
        final Object other$productId = other.getProductId();
        if (this$productId == null ? other$productId != null : !this$productId.equals(other$productId)) return false;
        final Object this$productType = this.getProductType();
        final Object other$productType = other.getProductType();
        if (this$productType == null ? other$productType != null : !this$productType.equals(other$productType))
            return false;
        final Object this$serviceStatus = this.getServiceStatus();
        final Object other$serviceStatus = other.getServiceStatus();
        if (this$serviceStatus == null ? other$serviceStatus != null : !this$serviceStatus.equals(other$serviceStatus))
            return false;
        final Object this$suspensionReason = this.getSuspensionReason();
        final Object other$suspensionReason = other.getSuspensionReason();
        if (this$suspensionReason == null ? other$suspensionReason != null : !this$suspensionReason.equals(other$suspensionReason))
            return false;
        final Object this$contactRole = this.getContactRole();
        final Object other$contactRole = other.getContactRole();
        if (this$contactRole == null ? other$contactRole != null : !this$contactRole.equals(other$contactRole))
            return false;
        final Object this$barContactRole = this.getBarContactRole();
        final Object other$barContactRole = other.getBarContactRole();
        if (this$barContactRole == null ? other$barContactRole != null : !this$barContactRole.equals(other$barContactRole))
            return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        if (this.isShared() != other.isShared()) return false;
        final Object this$networkTechnology = this.getNetworkTechnology();
        final Object other$networkTechnology = other.getNetworkTechnology();
        if (this$networkTechnology == null ? other$networkTechnology != null : !this$networkTechnology.equals(other$networkTechnology))
            return false;
        final Object this$planName = this.getPlanName();
        final Object other$planName = other.getPlanName();
        if (this$planName == null ? other$planName != null : !this$planName.equals(other$planName)) return false;
        final Object this$planType = this.getPlanType();
        final Object other$planType = other.getPlanType();
        if (this$planType == null ? other$planType != null : !this$planType.equals(other$planType)) return false;
        if (this.getEliteCustomer() != other.getEliteCustomer()) return false;
        final Object this$customerType = this.getCustomerType();
        final Object other$customerType = other.getCustomerType();
        if (this$customerType == null ? other$customerType != null : !this$customerType.equals(other$customerType))
            return false;
        final Object this$customerSubType = this.getCustomerSubType();
        final Object other$customerSubType = other.getCustomerSubType();
        if (this$customerSubType == null ? other$customerSubType != null : !this$customerSubType.equals(other$customerSubType))
            return false;
        final Object this$serviceName = this.getServiceName();
        final Object other$serviceName = other.getServiceName();
        if (this$serviceName == null ? other$serviceName != null : !this$serviceName.equals(other$serviceName))
            return false;
        final Object this$planVariant = this.getPlanVariant();
        final Object other$planVariant = other.getPlanVariant();
        if (this$planVariant == null ? other$planVariant != null : !this$planVariant.equals(other$planVariant))
            return false;
        final Object this$familyGroupId = this.getFamilyGroupId();
        final Object other$familyGroupId = other.getFamilyGroupId();
        if (this$familyGroupId == null ? other$familyGroupId != null : !this$familyGroupId.equals(other$familyGroupId))
            return false;
        if (this.getMaxFamilyCount() != other.getMaxFamilyCount()) return false;
        final Object this$companionPlantype = this.getCompanionPlantype();
        final Object other$companionPlantype = other.getCompanionPlantype();
        if (this$companionPlantype == null ? other$companionPlantype != null : !this$companionPlantype.equals(other$companionPlantype))
            return false;
        // List.equals compares elements pairwise in order, so the same ids in a different order
        // make the two objects unequal.
        final Object this$allowedCompanionCatalogIds = this.getAllowedCompanionCatalogIds();
        final Object other$allowedCompanionCatalogIds = other.getAllowedCompanionCatalogIds();
        if (this$allowedCompanionCatalogIds == null ? other$allowedCompanionCatalogIds != null : !this$allowedCompanionCatalogIds.equals(other$allowedCompanionCatalogIds))
            return false;
        final Object this$adtIndicator = this.getAdtIndicator();
        final Object other$adtIndicator = other.getAdtIndicator();
        if (this$adtIndicator == null ? other$adtIndicator != null : !this$adtIndicator.equals(other$adtIndicator))
            return false;
        final Object this$adtStatusChangeDate = this.getAdtStatusChangeDate();
        final Object other$adtStatusChangeDate = other.getAdtStatusChangeDate();
        if (this$adtStatusChangeDate == null ? other$adtStatusChangeDate != null : !this$adtStatusChangeDate.equals(other$adtStatusChangeDate))
            return false;
        // Compared by value; two instances that both left this count at its default of 0 match
        // here.
        if (this.getAdtStatusChangeCount() != other.getAdtStatusChangeCount()) return false;
        final Object this$tieringReadStatus = this.getTieringReadStatus();
        final Object other$tieringReadStatus = other.getTieringReadStatus();
        if (this$tieringReadStatus == null ? other$tieringReadStatus != null : !this$tieringReadStatus.equals(other$tieringReadStatus))
            return false;
        final Object this$productEligibilityMap = this.getProductEligibilityMap();
        final Object other$productEligibilityMap = other.getProductEligibilityMap();
        if (this$productEligibilityMap == null ? other$productEligibilityMap != null : !this$productEligibilityMap.equals(other$productEligibilityMap))
            return false;
        if (this.isSubscriptionCustomer() != other.isSubscriptionCustomer()) return false;
        // The Boolean wrappers are compared null-safely, so a null value on one side and
        // Boolean.FALSE on the other count as different.
        final Object this$hasPaymentReminder = this.getHasPaymentReminder();
        final Object other$hasPaymentReminder = other.getHasPaymentReminder();
        if (this$hasPaymentReminder == null ? other$hasPaymentReminder != null : !this$hasPaymentReminder.equals(other$hasPaymentReminder))
            return false;
        final Object this$taxInvNotification = this.getTaxInvNotification();
        final Object other$taxInvNotification = other.getTaxInvNotification();
        if (this$taxInvNotification == null ? other$taxInvNotification != null : !this$taxInvNotification.equals(other$taxInvNotification))
            return false;
        // Last of the checks; together with those above, all 43 instance fields take part. A new
        // field has to be added both here and in hashCode, so that equal objects keep hashing
        // alike.
        final Object this$upfrontReceiptID = this.getUpfrontReceiptID();
        final Object other$upfrontReceiptID = other.getUpfrontReceiptID();
        if (this$upfrontReceiptID == null ? other$upfrontReceiptID != null : !this$upfrontReceiptID.equals(other$upfrontReceiptID))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into result by multiplying by 59 and adding the field's code, in the
        // same field order as equals, so objects that are equal always get the same hash. The
        // multiplication overflows and wraps around under int arithmetic without any error.
        final int PRIME = 59;
        int result = 1;
        final Object $serviceId = this.getServiceId();
        // A null reference contributes 43. For example, with serviceId and planDescription both
        // null, result goes from 1 to 1*59+43=102, then 102*59+43=6061.
        result = result * PRIME + ($serviceId == null ? 43 : $serviceId.hashCode());
        final Object $planDescription = this.getPlanDescription();
        result = result * PRIME + ($planDescription == null ? 43 : $planDescription.hashCode());
        final Object $billingAccountId = this.getBillingAccountId();
        result = result * PRIME + ($billingAccountId == null ? 43 : $billingAccountId.hashCode());
        final Object $billingAccountNumber = this.getBillingAccountNumber();
        result = result * PRIME + ($billingAccountNumber == null ? 43 : $billingAccountNumber.hashCode());
        final Object $serviceType = this.getServiceType();
        result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
        final Object $serviceCategory = this.getServiceCategory();
        result = result * PRIME + ($serviceCategory == null ? 43 : $serviceCategory.hashCode());
        // Booleans contribute 79 for true and 97 for false, so flipping one flag always changes
        // its step's contribution.
        result = result * PRIME + (this.isPrepaidService() ? 79 : 97);
        result = result * PRIME + (this.isDefaultService() ? 79 : 97);
        final Object $svcInstId = this.getSvcInstId();
        result = result * PRIME + ($svcInstId == null ? 43 : $svcInstId.hashCode());
        final Object $ombPlanType = this.getOmbPlanType();
        result = result * PRIME + ($ombPlanType == null ? 43 : $ombPlanType.hashCode());
        final Object $customerId = this.getCustomerId();
        result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
        final Object $subscriberId = this.getSubscriberId();
        result = result * PRIME + ($subscriberId == null ? 43 : $subscriberId.hashCode());
        final Object $subscriberActivationDate = this.getSubscriberActivationDate();
        result = result * PRIME + ($subscriberActivationDate == null ? 43 : $subscriberActivationDate.hashCode());
        final Object $faId = this.getFaId();
        result = result * PRIME + ($faId == null ? 43 : $faId.hashCode());
        final Object $productId = this.getProductId();
        result = result * PRIME + ($productId == null ? 43 : $productId.hashCode());
        final Object $productType = this.getProductType();
        result = result * PRIME + ($productType == null ? 43 : $productType.hashCode());
        final Object $serviceStatus = this.getServiceStatus();
        result = result * PRIME + ($serviceStatus == null ? 43 : $serviceStatus.hashCode());
        final Object $suspensionReason = this.getSuspensionReason();
        result = result * PRIME + ($suspensionReason == null ? 43 : $suspensionReason.hashCode());
        final Object $contactRole = this.getContactRole();
        result = result * PRIME + ($contactRole == null ? 43 : $contactRole.hashCode());
        final Object $barContactRole = this.getBarContactRole();
        result = result * PRIME + ($barContactRole == null ? 43 : $barContactRole.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        result = result * PRIME + (this.isShared() ? 79 : 97);
        final Object $networkTechnology = this.getNetworkTechnology();
        result = result * PRIME + ($networkTechnology == null ? 43 : $networkTechnology.hashCode());
        final Object $planName = this.getPlanName();
        result = result * PRIME + ($planName == null ? 43 : $planName.hashCode());
        final Object $planType = this.getPlanType();
        result = result * PRIME + ($planType == null ? 43 : $planType.hashCode());
        result = result * PRIME + (this.getEliteCustomer() ? 79 : 97);
        final Object $customerType = this.getCustomerType();
        result = result * PRIME + ($customerType == null ? 43 : $customerType.hashCode());
        final Object $customerSubType = this.getCustomerSubType();
        result = result * PRIME + ($customerSubType == null ? 43 : $customerSubType.hashCode());
        final Object $serviceName = this.getServiceName();
        result = result * PRIME + ($serviceName == null ? 43 : $serviceName.hashCode());
        final Object $planVariant = this.getPlanVariant();
        result = result * PRIME + ($planVariant == null ? 43 : $planVariant.hashCode());
        final Object $familyGroupId = this.getFamilyGroupId();
        result = result * PRIME + ($familyGroupId == null ? 43 : $familyGroupId.hashCode());
        // Int fields are added as their raw value, so a zero or negative count is folded in
        // unchanged.
        result = result * PRIME + this.getMaxFamilyCount();
        final Object $companionPlantype = this.getCompanionPlantype();
        result = result * PRIME + ($companionPlantype == null ? 43 : $companionPlantype.hashCode());
        final Object $allowedCompanionCatalogIds = this.getAllowedCompanionCatalogIds();
        // List.hashCode depends on element order and on each element's hash, which matches the
        // ordered comparison in equals.
        result = result * PRIME + ($allowedCompanionCatalogIds == null ? 43 : $allowedCompanionCatalogIds.hashCode());
        final Object $adtIndicator = this.getAdtIndicator();
        result = result * PRIME + ($adtIndicator == null ? 43 : $adtIndicator.hashCode());
        final Object $adtStatusChangeDate = this.getAdtStatusChangeDate();
        result = result * PRIME + ($adtStatusChangeDate == null ? 43 : $adtStatusChangeDate.hashCode());
        result = result * PRIME + this.getAdtStatusChangeCount();
        final Object $tieringReadStatus = this.getTieringReadStatus();
        result = result * PRIME + ($tieringReadStatus == null ? 43 : $tieringReadStatus.hashCode());
        final Object $productEligibilityMap = this.getProductEligibilityMap();
        // Map.hashCode is the sum of its entries' hashes, so it does not depend on iteration
        // order, which matches Map.equals.
        result = result * PRIME + ($productEligibilityMap == null ? 43 : $productEligibilityMap.hashCode());
        result = result * PRIME + (this.isSubscriptionCustomer() ? 79 : 97);
        final Object $hasPaymentReminder = this.getHasPaymentReminder();
        result = result * PRIME + ($hasPaymentReminder == null ? 43 : $hasPaymentReminder.hashCode());
        final Object $taxInvNotification = this.getTaxInvNotification();
        result = result * PRIME + ($taxInvNotification == null ? 43 : $taxInvNotification.hashCode());
        final Object $upfrontReceiptID = this.getUpfrontReceiptID();
        result = result * PRIME + ($upfrontReceiptID == null ? 43 : $upfrontReceiptID.hashCode());
        // After wraparound the result can be any int, negative values included.
        return result;
    }

    @Override
    public String toString() {
        // String fields in the first part are wrapped in single quotes, so a null there prints as
        // the bare word null. The later fields are printed without quotes. productEligibilityMap
        // and hasPaymentReminder are not printed, so two instances whose text matches may still be
        // unequal.
        return "LinkedService{" +
                "serviceId='" + serviceId + '\'' +
                ", planDescription='" + planDescription + '\'' +
                ", billingAccountId='" + billingAccountId + '\'' +
                ", billingAccountNumber='" + billingAccountNumber + '\'' +
                ", serviceType=" + serviceType +
                ", serviceCategory=" + serviceCategory +
                ", prepaidService=" + prepaidService +
                ", defaultService=" + defaultService +
                ", svcInstId='" + svcInstId + '\'' +
                ", ombPlanType='" + ombPlanType + '\'' +
                ", customerId='" + customerId + '\'' +
                ", subscriberId='" + subscriberId + '\'' +
                ", subscriberActivationDate='" + subscriberActivationDate + '\'' +
                ", faId='" + faId + '\'' +
                ", productId='" + productId + '\'' +
                ", productType='" + productType + '\'' +
                ", serviceStatus=" + serviceStatus +
                ", suspensionReason='" + suspensionReason + '\'' +
                ", contactRole='" + contactRole + '\'' +
                ", barContactRole='" + barContactRole + '\'' +
                ", orderId='" + orderId + '\'' +
                ", shared=" + shared +
                ", networkTechnology='" + networkTechnology + '\'' +
                ", planName='" + planName + '\'' +
                ", planType='" + planType + '\'' +
                ", eliteCustomer=" + eliteCustomer +
                ", customerType='" + customerType + '\'' +
                ", customerSubType='" + customerSubType + '\'' +
                ", planVariant='" + planVariant + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", familyGroupId='" + familyGroupId + '\'' +
                ", maxFamilyCount=" + maxFamilyCount +
                ", companionPlantype='" + companionPlantype + '\'' +
                ", allowedCompanionCatalogIds=" + allowedCompanionCatalogIds +
                ",adtIndicator=" + adtIndicator +
                ",adtStatusChangeCount=" + adtStatusChangeCount +
                ",adtStatusChangeDate=" + adtStatusChangeDate +
                ",tieringReadStatus=" + tieringReadStatus +
                ",upfrontReceiptID=" + upfrontReceiptID +
                ",subscriptionCustomer=" + subscriptionCustomer +
                ",taxInvNotification=" + taxInvNotification +
                '}';
    }
}
