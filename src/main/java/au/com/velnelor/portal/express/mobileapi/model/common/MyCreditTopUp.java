/*
 * Describes one credit top-up option: a type, a name, the value it includes, its cost and any
 * warnings.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCreditTopUp implements Serializable{

	private static final long serialVersionUID = -1804210385579424717L;

	private String vvType;
	
	private String name;
	
	private RechargePartition includedValue;
	
	private UsageCharge costInGST;
	
	private List<Warning> warnings;

	/**
	 * Creates an empty includedValue, costInGST and warnings list, so on a new instance the
	 * getters return non-null objects. Callers fill these in place through the returned
	 * references.
	 */
	public MyCreditTopUp() {
		super();
		includedValue = new RechargePartition();
		costInGST = new UsageCharge();
		warnings = new ArrayList<>();
	}

	public UsageCharge getCostInGST() {
		return costInGST;
	}

	public RechargePartition getIncludedValue() {
		return includedValue;
	}

	public String getVvType() {
		return vvType;
	}

	public List<Warning> getWarnings() {
		return warnings;
	}
	
	@Override
	public String toString() {
		return "MyCreditTopUp [vvType=" + vvType + ", name=" + name + ", includedValue=" + includedValue
				+ ", costInGST=" + costInGST + ", warnings=" + warnings + "]";
	}
}
