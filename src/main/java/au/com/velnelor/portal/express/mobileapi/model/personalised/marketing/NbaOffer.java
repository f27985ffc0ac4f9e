/*
 * Serializable offer record carrying scoring, ranking, targeting and date fields. Offers sort by
 * rank through compareTo, while equals and hashCode use only id, so two offers with different ids
 * but the same rank compare as 0 yet are not equal.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

import java.io.Serializable;
import java.util.List;

public class NbaOffer implements Serializable, Comparable<NbaOffer> {
	
	private static final long serialVersionUID = -5504358707014351104L;
	private String id;
	private String group;
	private double score;
	private String offerType;
	private String displaySection;
	private int displaySectionRank;
	private int rank;
	private String offerID;
	private String offerName;
	private String offerLabel;
	private String lob;
	private String lOBSubType;
	private String serviceID;
	private String description;
	private String issue;
	private String channel;
	private String effectiveStartDate;
	private String effectiveEndDate;
	private String targetURL;
	private String targetContentURL;
	private String targetPage;
	private List<String> collateralLink;

	public String getEffectiveEndDate()
	{
		return effectiveEndDate;
	}

	public String getId()
	{
		return id;
	}

	public String getOfferName()
	{
		return offerName;
	}
	
	public String getServiceID()
	{
		return serviceID;
	}

	/**
	 * Ascending by rank: an offer with rank 1 sorts before one with rank 3. A null argument makes
	 * this offer compare greater, returning 1.
	 */
	@Override
	public int compareTo(NbaOffer o) {
		if(o == null) return 1;
		if(this.rank < o.rank) return -1;
		if(this.rank == o.rank) return 0;

		return 1;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash depends on id alone, 31 + id.hashCode(), or 31 when id is null, which keeps it
		// in step with equals.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because of the exact class check, an NbaOffer and an AppOfferItem with the same id are
		// not equal.
		if (getClass() != obj.getClass())
			return false;
		NbaOffer other = (NbaOffer) obj;
		// Two offers whose ids are both null count as equal.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}


}
