package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tiers of a tiered prepaid plan: the tier names in order, the current one, and data and voice
 * usage per tier. The nested parts start non-null, as in PrepaidBalance.
 */
public class UnleashedPrepaidTiers implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String currentTier;

    private List<String> tierNames = new ArrayList<String>();

    private boolean isExtraTierEnabled;

    private TierDataUsage tierDataUsage = new TierDataUsage();

    private TierVoiceUsage tierVoiceUsage = new TierVoiceUsage();

	public String getCurrentTier() {
		return currentTier;
	}

	public TierDataUsage getTierDataUsage() {
		return tierDataUsage;
	}

	public List<String> getTierNames() {
		return tierNames;
	}

	public TierVoiceUsage getTierVoiceUsage() {
		return tierVoiceUsage;
	}

	public boolean isExtraTierEnabled() {
		return isExtraTierEnabled;
	}

	@Override
	public String toString() {
		return "UnleashedPrepaidTiers [currentTier=" + currentTier + ", tierNames=" + tierNames
				+ ", isExtraTierEnabled=" + isExtraTierEnabled + ", tierDataUsage=" + tierDataUsage
				+ ", tierVoiceUsage=" + tierVoiceUsage + "]";
	}
}
