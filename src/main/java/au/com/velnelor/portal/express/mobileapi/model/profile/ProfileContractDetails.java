package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * ProfileContractDetails class to hold plan related information.
 */
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class ProfileContractDetails extends ServiceContractDetails {

	/** The serial version UID. */
	private static final long serialVersionUID = -5538056376303688636L;
	
	/** Plan Name. */
	private String planName;
	
	/** Service ID. */
	private String service;

	/** Plan variant. */
	private String planVariant;
	
	/** List of Devices. */
	private List<Device> devices;
	
	/** List of Accessories. */
	private List<Device> accessories;
	
	/** Cancellation charges. */
	private CancellationCharges cancellationCharges;
	
	/** List of SimInfo Data Container. */
	private List<SimInfo> simInfos;
}
