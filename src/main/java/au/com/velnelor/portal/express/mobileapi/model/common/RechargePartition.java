/*
 * Describes one included value of a recharge: partition id, name, raw and display values, and an
 * unlimited flag, with Lombok getters and setters.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Recharge Partition.
 *
 */
@Setter
@Getter
public class RechargePartition implements Serializable {
	private static final long serialVersionUID = 7690745743934683693L;

	private String partitionID;
	private String name; // partition name
	private String value;
	private String displayValue;
	/**
	 * Lombok strips the is prefix, giving isUnlimited() and setUnlimited().
	 */
	private boolean isUnlimited;

}
