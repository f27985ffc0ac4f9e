package au.com.velnelor.portal.express.mobileapi.model.profile;

import au.com.velnelor.portal.express.mobileapi.model.common.ServiceStatus;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * SimInfo Data container.
 */
@EqualsAndHashCode
@ToString
@Getter
public class SimInfo implements Serializable {

	/** The serial version UID. */
	private static final long serialVersionUID = -4068081223061784391L;
	
	/** Service ID. */
	private String serviceId;
	
	/** Plan variant. */
	private String planVariant;
	
	/** Service Type. */
	private String serviceType;

	/** Status of service. */
	private ServiceStatus status;

}
