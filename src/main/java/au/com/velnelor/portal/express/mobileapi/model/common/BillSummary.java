/*
 * Holds a billing account's bill summary: due and overdue amounts, the due date and days
 * remaining, the payment method, and status flags. The current bills are kept in a set that sorts
 * them by CurrentBills.compareTo.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.usage.PaymentMethod;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

public class BillSummary implements Serializable {

	private static final long serialVersionUID = -7272360711476184939L;

	private boolean overDue;
	private boolean inCredit;
	private String billingAccountNumber;
	private Date dueDate;
	private String currentAmountDue;
	private String currentOverdueAmount;
	private String daysRemaining;
	private String amountDue;
	private String totalAmountDue;
	private String accountCharges;
	private String totalCharges;
	private String adjustments;
	private boolean billPaid;
	private PaymentMethod paymentMethod;
	private boolean dueDateExpired;

	/**
	 * A TreeSet orders bills newest first using CurrentBills.compareTo and drops any bill that
	 * compares as 0 to one already present. Adding a bill with a null date or a non-numeric bill
	 * number can throw from inside compareTo.
	 */
	private Set<CurrentBills> currentBillsList = new TreeSet<CurrentBills>();

	public String getCurrentAmountDue() {
		return currentAmountDue;
	}

	public Set<CurrentBills> getCurrentBillsList() {
		return currentBillsList;
	}

	public String getCurrentOverdueAmount() {
		return currentOverdueAmount;
	}

	public String getDaysRemaining() {
		return daysRemaining;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	public boolean isDueDateExpired() {
		return dueDateExpired;
	}

	public boolean isInCredit() {
		return inCredit;
	}

	public boolean isOverDue() {
		return overDue;
	}

	public void setCurrentAmountDue(String currentAmountDue) {
		this.currentAmountDue = currentAmountDue;
	}

}
