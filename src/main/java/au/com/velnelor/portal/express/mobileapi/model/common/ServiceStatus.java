package au.com.velnelor.portal.express.mobileapi.model.common;

/**
 * Status of a service (a SIM or a linked service).
 */
public enum ServiceStatus {
	ACTIVE, SUSPENDED, CANCELLED
}
