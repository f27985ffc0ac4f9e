package au.com.velnelor.portal.express.mobileapi.model.billing.payment;

import java.io.Serializable;

/**
 * <strong>
 * The PrepaidCountdownOfferNetworkRewards object holds the network rewards
 * details of a countdown offer.
 * </strong>
 *
 */
public class PrepaidCountdownOfferNetworkRewards implements Serializable {

	/**
	 * Default serial generated serial version ID.
	 */
	private static final long serialVersionUID = 7458533391342936150L;
	
	/**
	 * Reward amount
	 */
	private String rewardAmount;
	
	/**
	 * Partition ID
	 */
	private String partitionId;
	
	/**
	 * Partition Type
	 */
    private String partitionType;
	
	/**
	 * Sub-Partition Type
	 */
    private String subPartitionType;
    
    /**
     * The unique identifier used to identify the partition rewards
     */
	private String creditId;
    
    /**
     * Expiry Date
     */
	private String rewardExpiry;

	/**
	 * @param creditId the creditId to set
	 */
	public void setCreditId(String creditId) {
		// Setters store values as given with no validation; null or empty identifiers are
		// accepted.
		this.creditId = creditId;
	}

	/**
	 * @param partitionId the partitionId to set
	 */
	public void setPartitionId(String partitionId) {
		this.partitionId = partitionId;
	}

	/**
	 * @param partitionType the partitionType to set
	 */
	public void setPartitionType(String partitionType) {
		this.partitionType = partitionType;
	}

	/**
	 * @param rewardAmount the rewardAmount to set
	 */
	public void setRewardAmount(String rewardAmount) {
		// rewardAmount and rewardExpiry are plain Strings, so no numeric format, date format or
		// range is enforced here.
		this.rewardAmount = rewardAmount;
	}

	/**
	 * @param rewardExpiry the rewardExpiry to set
	 */
	public void setRewardExpiry(String rewardExpiry) {
		this.rewardExpiry = rewardExpiry;
	}

	/**
	 * @param subPartitionType the subPartitionType to set
	 */
	public void setSubPartitionType(String subPartitionType) {
		this.subPartitionType = subPartitionType;
	}

	/**
	 * With no getters, toString is the only way these values are read from this class directly.
	 */
	@Override
	public String toString() {
		// Prints every field in declaration order; unset fields print as null.
		return "PrepaidCountdownOfferNetworkRewards [rewardAmount=" + rewardAmount + ", partitionId=" + partitionId
				+ ", partitionType=" + partitionType + ", subPartitionType=" + subPartitionType + ", creditId="
				+ creditId + ", rewardExpiry=" + rewardExpiry + "]";
	}


}
