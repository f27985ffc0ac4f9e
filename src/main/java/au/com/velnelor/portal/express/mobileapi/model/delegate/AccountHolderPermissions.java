/*
 * Wraps a map from a billing account string to its AccountHolderToDelegateInfo. The map starts
 * empty rather than null, and the getter returns the map itself, so callers fill it in place.
 */
package au.com.velnelor.portal.express.mobileapi.model.delegate;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AccountHolderPermissions implements Serializable {

    private static final long serialVersionUID = -6312340190732412166L;
    private Map<String, AccountHolderToDelegateInfo> billingAccountToAccountHolderInfo = new HashMap<>();

    public Map<String, AccountHolderToDelegateInfo> getBillingAccountToAccountHolderInfo() {
        return billingAccountToAccountHolderInfo;
    }

    @Override
    public String toString() {
        return "AccountHolderPermissions{" +
                "billingAccountToAccountHolderInfo=" + billingAccountToAccountHolderInfo +
                '}';
    }
}
