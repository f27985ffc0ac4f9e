package au.com.velnelor.portal.express.mobileapi.model.common;

/**
 * Market segment of a customer: consumer or small and medium business.
 */
public enum MarketSegment {
	CONSUMER, SMB
}
