/*
 * Extends Result with the data for a receipt: a list of label and value rows, flags for showing an
 * email, for a subscription and for a warning, and an email address. Every field is plain mutable
 * state set through its setter with no validation. receiptDetails stays null until
 * setReceiptDetails is called.
 */
package au.com.velnelor.express.moa.model;

import au.com.velnelor.express.general.model.Result;

import java.io.Serializable;
import java.util.List;

public class Receipt extends Result {

    private boolean isWarningRequired;

    private List<ReceiptDetails> receiptDetails;
    private boolean showEmail;
    private boolean isSubscription;
    private String emailAddress;

    public String getEmailAddress() {
        return emailAddress;
    }

    public List<ReceiptDetails> getReceiptDetails() {
        return receiptDetails;
    }

    public boolean isShowEmail() {
        return showEmail;
    }

    public boolean isSubscription() {
        return isSubscription;
    }

    public boolean isWarningRequired() {
        return isWarningRequired;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setReceiptDetails(List<ReceiptDetails> receiptDetails) {
        this.receiptDetails = receiptDetails;
    }

    public void setShowEmail(boolean showEmail) {
        this.showEmail = showEmail;
    }

    public void setSubscription(boolean subscription) {
        isSubscription = subscription;
    }

    public void setWarningRequired(boolean warningRequired) {
        isWarningRequired = warningRequired;
    }

    /**
     * The cast types the null argument as Result.ResultType, and 0 is passed as an int; together
     * they decide which Result constructor the call binds to.
     */
    protected Receipt() {
        super((Result.ResultType) null, 0);
    }

    protected Receipt(Result.ResultType type, String heading) {
        super(type, heading);
    }

    /**
     * One label and value row that cannot change after construction, since it has no setters. It
     * implements Serializable, so rows can be written with Java serialization.
     */
    public static class ReceiptDetails implements Serializable {
        private String label;
        private String value;

        public ReceiptDetails(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
