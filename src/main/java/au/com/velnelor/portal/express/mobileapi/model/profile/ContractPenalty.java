/*
 * Read-only record of the charges tied to a contract: one-time and recurring totals with and
 * without tax, the end date, remaining handset payment, device and accessory cost lists, and
 * cancellation and termination amounts.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@SuppressWarnings("serial")
@Getter
@EqualsAndHashCode
@ToString
public class ContractPenalty implements Serializable {

	private static final long serialVersionUID = -4562061805754351436L;

	/**
	 * Amounts are kept as text, so any sum or comparison needs parsing first, and the Lombok
	 * equals compares them as strings.
	 */
	private String totalOneTime;
	private String totalRecurring;
	private String totalOnetimeIncTax;
	private String totalRecurringIncTax;
	private String contractEndDate;
	private String remainingHandSetPayment;
	private List<ChargeDetail> deviceCosts;
	private List<ChargeDetail> accessoriesCost;
	private String cancellationCost;
	private String terminationFees;

}
