/*
 * Collects top-up options, plus two flags for whether expiration and low-credit warnings apply to
 * every option.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCreditTopUpOptions implements Serializable{

	private static final long serialVersionUID = -5535430692537598985L;

	private List<MyCreditTopUp> options;
	
	/**
	 * Both primitive flags default to false.
	 */
	private boolean isExpirationWarningExistsForAll;
	
	private boolean isLowCreditWarningExistsForAll;

	/**
	 * options starts as an empty ArrayList, so getOptions on a new instance returns a mutable list
	 * rather than null, and callers add to it directly.
	 */
	public MyCreditTopUpOptions() {
		super();
		options = new ArrayList<>();
	}

	public List<MyCreditTopUp> getOptions() {
		return options;
	}

	public boolean isLowCreditWarningExistsForAll() {
		return isLowCreditWarningExistsForAll;
	}

	@Override
	public String toString() {
		return "MyCreditTopUpOptions [options=" + options + ", isExpirationWarningExistsForAll="
				+ isExpirationWarningExistsForAll + ", isLowCreditWarningExistsForAll="
				+ isLowCreditWarningExistsForAll + "]";
	}
	
}
