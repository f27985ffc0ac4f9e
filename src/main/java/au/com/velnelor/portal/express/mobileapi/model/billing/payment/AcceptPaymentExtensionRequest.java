/*
 * Serializable request holding a policy code plus the amount and date due, all as unparsed
 * strings; only the amount and date have setters here, and toString prints all three fields on one
 * bracketed line.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

public class AcceptPaymentExtensionRequest implements Serializable 
{
    private static final long serialVersionUID = 4241916390829234341L;
    
    private String policyCode;
    private String dueAmount;
    private String dueDate;
	
	public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }
    
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public String toString() {
        return "AcceptPaymentExtensionRequest [policyCode=" + policyCode + ", dueAmount=" + dueAmount + ", dueDate="
                + dueDate + "]";
    }

}
