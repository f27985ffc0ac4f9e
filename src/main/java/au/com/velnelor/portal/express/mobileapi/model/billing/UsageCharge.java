/*
 * Serializable single usage charge holding a description, the amount as both raw and display
 * strings, a unit, a usage quantity and its unit, and charge, start and end dates. Getters exist
 * only for amount, amountDisplay, description and unit.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

import java.io.Serializable;
import java.util.Date;

public class UsageCharge implements Serializable {
	private static final long serialVersionUID = -5340936753805835277L;
	
	private String description;
	private String amountDisplay;
	private String amount;
	private String unit;
	private String usageAmount;
	private String usageUnit;
	private Date chargeDate;
	private Date startDate;
	private Date endDate;
	
	public String getAmount() {
		return amount;
	}

	public String getAmountDisplay() {
		return amountDisplay;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getUnit() {
		return unit;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UsageCharge").append(" ");
		// Prints every field except amountDisplay, showing unset values as null and dates in
		// Date's default form.
		builder.append("[").append("description=").append(description).append(", ");
		builder.append("amount=").append(amount).append(", ");
		builder.append("unit=").append(unit).append(", ");
		builder.append("usageAmount=").append(usageAmount).append(", ");
		builder.append("usageUnit=").append(usageUnit).append(", ");
		builder.append("chargeDate=").append(chargeDate).append(", ");
		builder.append("startDate=").append(startDate).append(", ");
		builder.append("endDate=").append(endDate).append("]");

		return builder.toString();
	}
	
}
