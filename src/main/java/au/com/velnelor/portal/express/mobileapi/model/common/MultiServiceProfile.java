/*
 * Extends ServiceProfile with linked billing accounts, prepaid and pending linked services, the
 * requesting service id, delegate and multi-service flags, and a product eligibility map. Lombok
 * generates getters and toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedBillingAccounts;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * With callSuper false, equals and hashCode compare only the fields declared here and ignore
 * ServiceProfile state.
 */
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class MultiServiceProfile extends ServiceProfile {

    private static final long serialVersionUID = 5299056261647176361L;

    private LinkedBillingAccounts linkedAccounts;

    private boolean multiServices;

    private List<LinkedService> prepaidServices;

    private List<LinkedService> pendingServices;

    private boolean serviceIdLinkedToAccount = false;

    private String requestingServiceId;

    private boolean includeDelegates;

    /**
     * Maps to plain Boolean values, unlike the ProductEligibilityInfo map on Customer.
     */
    private Map<String, Boolean> productEligibilityMap;

}
