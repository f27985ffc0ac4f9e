/*
 * One usage line item: a description, a unit, a BigDecimal amount and a preformatted amountDisplay
 * string. It has no equals or hashCode override, so instances compare by identity.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class UsageComponent implements Serializable{
	

	private static final long serialVersionUID = -432672274427288981L;
	
	private String description;
	private String unit;
	private BigDecimal amount;
	private String amountDisplay;
	

	/**
	 * @return the amountDisplay
	 */
	public String getAmountDisplay() {
		return amountDisplay;
	}


	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	
	
	/**
	 * Omits amountDisplay. The amount prints through BigDecimal.toString, which can use exponent
	 * form, for example 1E+3.
	 */
	@Override
	public String toString() {
		return "UsageComponent [description=" + description + ", unit=" + unit + ", amount=" + amount + "]";
	}
	
	

}
