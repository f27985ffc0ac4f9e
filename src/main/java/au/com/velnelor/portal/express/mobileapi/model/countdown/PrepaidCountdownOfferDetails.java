package au.com.velnelor.portal.express.mobileapi.model.countdown;

import java.io.Serializable;

/**
 * Model that group together the details for the offer during the prepaid countdown process.
 *  This contains details that are accessible after the customer agreed to the offer and thus 
 *  accessible in the follow-up page
 *
 */
public class PrepaidCountdownOfferDetails implements Serializable {

  /** serialVersionUID */
  private static final long serialVersionUID = -957696545214190414L;

  /** The transaction ID provided by EMAG */
  private String transactionId;

  /** The unique Identifier for a record in EMAG, which is base64 encoded */
  private String emagLeadKey;

  /** The customer's msisdn */
  private String msisdn;

  /** The customer's qualified reward amount (QRA) */
  private String qra;

  /** 
	 * Description of the offer that is different from the rewardSupplier. 
	 *  Ex: '$50 Premium Rewards eGift Card'
	 */
  private String rewardDescription;

  /** The date the reward offer will expire */
  private String offerExpiryDate;

  /**
	 * Replaces {ReplacementText} in the following sentence:
	 *  Your {ReplacementText} Reward Card Order was successful
	 */
  private String rewardSubHeading;

  /** The transaction confirmation massage displayed back to the agent */
  private String confirmationPageText;

  /**
	 * Generic description of the reward
	 *  Ex: 'Premium Rewards eGift Card'
	 */
  private String rewardCopy1;

  /** First part of the reward delivery instructions */
  private String rewardTc1;

  /** The date the reward will expire */
  private String rewardExpiry;

  /**
	 * This is the details, including branding, of the reward. Typically this is composed 
	 *  of a logo image URL alongside, in which case this is only the part of the string
	 *  that follows after the image URL.
	 */
  private String rewardCopy2;

  /** The description copy of the offer provided by EMAG */
  private String rewardCopy3;

  /** Second part of the reward delivery instructions. */
  private String rewardTc2;

  /** Reward enquiry CTA text that will be displayed in a button 
	 * Ex: 'Reward Terms and Conditions'
	 */
  private String rewardTc3;

  /** The ID of the template to select */
  private String templateId;

  /** A URL to an image to be displayed on the reward confirmation screen */
  private String imageUrl;

  /** The name of the company providing the reward (ex: foo bank)*/
  private String rewardSupplier;

  /**
	 * The amount of the rewards. The value can be either a value, monetary, or repetitive 
	 *  number value or a text/string value
	 *  Ex: '$12', 'Free', 
	 */
  private String rewardAmount;

  /** The partition ID as provided by EMAG */
  private String partitionId;

  /** The partition type, which explains the context for the pre pay offer */
  private String partitionType;

  /** The sub partition that further qualify the partition type */
  private String subPartitionType;

  /** The credit ID as returned from the add credit service */
  private String creditId;

  /** The ID of the time zone in view */
  private String timezoneId;
  
  /** The time zone in view as it appears on the screen */
  private String timezone;	

  /**
   * Holds the credit ID from the add credit service, so it stays null until that call has run.
   */
  public String getCreditId() {
    return creditId;
  }

  /**
   * Returned in the same base64 encoded form in which the lead key is stored, not decoded.
   */
  public String getEmagLeadKey() {
    return emagLeadKey;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * The offer's expiry date, kept apart from the reward's own expiry returned by getRewardExpiry.
   */
  public String getOfferExpiryDate() {
    return offerExpiryDate;
  }

  public String getPartitionId() {
    return partitionId;
  }

  public String getPartitionType() {
    return partitionType;
  }

  
  /**
   * The qualified reward amount is kept as text, so callers that need a number must parse it
   * themselves.
   */
  public String getQra() {
    return qra;
  }
  
	/**
	 * The amount may be text such as 'Free' as well as a figure such as '$12', so it cannot safely
	 * be parsed as a number.
	 */
	public String getRewardAmount() {
		return rewardAmount;
	}

	/**
	 * This is the offer-specific description, distinct from the supplier name returned by
	 * getRewardSupplier.
	 */
	public String getRewardDescription() {
  	return rewardDescription;
  }

  public String getRewardExpiry() {
    return rewardExpiry;
  }

  public String getRewardSubHeading() {
    return rewardSubHeading;
  }

  public String getRewardSupplier() {
    return rewardSupplier;
  }

  public String getSubPartitionType() {
    return subPartitionType;
  }

  public String getTemplateId() {
    return templateId;
  }

  /**
   * Returns the zone as it appears on the screen, not the zone ID held in timezoneId.
   */
  public String getTimezone() {
		return timezone;
	}

	public String getTransactionId() {
    return transactionId;
  }

  /**
   * This lists every field, including the reward copy, terms and confirmation text, msisdn and
   * timezoneId, which have no getter in this class.
   */
  @Override
  public String toString() {
    return "PrepaidCountdownOfferDetails [transactionId=" + transactionId + ", emagLeadKey=" + emagLeadKey + ", msisdn="
        + msisdn + ", qra=" + qra + ", rewardDescription=" + rewardDescription + ", offerExpiryDate=" + offerExpiryDate
        + ", rewardSubHeading=" + rewardSubHeading + ", rewardCopy1=" + rewardCopy1 + ", rewardCopy2=" + rewardCopy2
        + ", rewardCopy3=" + rewardCopy3 + ", rewardTc1=" + rewardTc1 + ", rewardTc2=" + rewardTc2 + ", rewardTc3=" + rewardTc3
        + ", confirmationPageText=" + confirmationPageText + ", templateId=" + templateId + ", imageUrl=" + imageUrl
        + ", rewardSupplier=" + rewardSupplier + ", rewardAmount=" + rewardAmount + ", partitionId=" + partitionId
        + ", partitionType=" + partitionType + ", subPartitionType=" + subPartitionType + ", creditId=" + creditId
        + ", rewardExpiry=" + rewardExpiry + ", timezone=" + timezone + ", timezoneId=" + timezoneId
        + "]";
  }

}
