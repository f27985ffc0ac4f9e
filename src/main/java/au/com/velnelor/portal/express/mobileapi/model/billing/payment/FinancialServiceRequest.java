/*
 * Serializable base request for a billing account payment, carrying confirmation contacts, a
 * session id, a receipt reference and three optional flags for extension, full payment and service
 * restore.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

public class FinancialServiceRequest implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Protected fields give direct access to subclasses and same-package code, and this class
     * declares no accessors.
     */
    protected String billingAccountNumber;
    protected String confirmationEmailAddress;
    protected String confirmationMobileNumber;
    protected String sessionId;
    /**
     * Boolean wrappers stay null until set.
     */
    protected Boolean acceptExtension;
    protected Boolean fullPayment;
    protected Boolean restoreService;
    protected String receiptReference;
    
    @Override
    public String toString()
    {
        return "FinancialServiceRequest [billingAccountNumber=" + billingAccountNumber + ", confirmationEmailAddress="
            + confirmationEmailAddress + ", confirmationMobileNumber=" + confirmationMobileNumber + ", sessionId=" + sessionId
            + ", acceptExtension=" + acceptExtension + ", fullPayment=" + fullPayment + ", restoreService="
            + restoreService + ", receiptReference=" + receiptReference + "]";
    }

}
