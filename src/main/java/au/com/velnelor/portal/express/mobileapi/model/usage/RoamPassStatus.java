package au.com.velnelor.portal.express.mobileapi.model.usage;

/**
 * State of the current roaming pass. Any other value read from JSON becomes null.
 */
public enum RoamPassStatus {
	ACTIVE_PASS, ACTIVE_PASS_UNLIMITED
}
