/*
 * Counterpart of AccountHolderPermissions: a map from a billing account string to
 * DelegateToPrimaryContactInfo. It is created empty and returned by reference, so callers populate
 * it directly.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DelegatePermissions implements Serializable {

    private static final long serialVersionUID = -7797022293986612283L;
    private Map<String, DelegateToPrimaryContactInfo> billingAccountToDelegateInfo = new HashMap<>();

    public Map<String, DelegateToPrimaryContactInfo> getBillingAccountToDelegateInfo() {
        return billingAccountToDelegateInfo;
    }

    @Override
    public String toString() {
        return "DelegatePermissions{" +
                "billingAccountToDelegateInfo=" + billingAccountToDelegateInfo +
                '}';
    }


}
