/*
 * Holds one bill's account number, bill number, date, source system and totals. Its natural order
 * sorts newer bills first, and for the same date the higher bill number comes first. Equality and
 * hashing use only the total amount due, the bill date and the bill number.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;
import java.util.Date;

public class CurrentBills implements Comparable<CurrentBills>, Serializable {

	private static final long serialVersionUID = 3970292361906207275L;
    private String accountNum;
	private String billNumber;
	private Date billDate;
	private String system;
	private String totalCharges;
	private String totalAmountDue;

	/**
	 * A negative result places this bill before the other one. Both bill dates must be non-null,
	 * and when the dates are equal both bill numbers must parse as integers; otherwise a
	 * NullPointerException or NumberFormatException is thrown.
	 */
	@Override
	public int compareTo(CurrentBills otherBill) {

		// Same instance or null? That's easy then
		if (this == otherBill)
			return 0;

		// A null argument returns -1, so this bill sorts ahead of null.
		if (otherBill == null)
			return -1;

		// Newer bills sort first
        if (otherBill.getBillDate().after(this.getBillDate())) {
			// When the dates match, the bill numbers are subtracted. For example, with this bill
			// numbered "105" and the other "120", the result is 120-105=15, which is positive, so
			// bill 120 sorts first.
			return 1;
        } else if (otherBill.getBillDate().equals(this.getBillDate())) {
			// It's possible they may have the exact same bill date =>
			// check for the bill number
			return Integer.valueOf(otherBill.getBillNumber()) - Integer.valueOf(this.getBillNumber());
		}

		// Else the other bill is before this bill
		return -1;

	}

	/**
	 * Compares the total amount due, the bill date and the bill number null-safely, and ignores
	 * the account number, system and total charges.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final CurrentBills other = (CurrentBills) obj;
		if (totalAmountDue == null) {
			if (other.totalAmountDue != null)
				return false;
		} else if (!totalAmountDue.equals(other.totalAmountDue))
			return false;
		if (billDate == null) {
			if (other.billDate != null)
				return false;
		} else if (!billDate.equals(other.billDate))
			return false;
		if (billNumber == null) {
			if (other.billNumber != null)
				return false;
		} else if (!billNumber.equals(other.billNumber))
			return false;
		return true;
	}

	public Date getBillDate() {
		return billDate;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public String getSystem() {
		return system;
	}

	public String getTotalCharges() {
		return totalCharges;
	}

	/**
	 * Hashes the same three fields that equals compares, with the multiplier 31 and 0 for a null,
	 * so equal bills always hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((totalAmountDue == null) ? 0 : totalAmountDue.hashCode());
		result = prime * result + ((billDate == null) ? 0 : billDate.hashCode());
		result = prime * result + ((billNumber == null) ? 0 : billNumber.hashCode());
		return result;
	}

}
