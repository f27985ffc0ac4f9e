/*
 * Serializable holder that ties a linkage id and provisioning code to a service id and network
 * technology.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;

import lombok.Data;

@Data
public class EquipmentInfo implements Serializable {

	private static final long serialVersionUID = -43236575565222208L;
	private String linkageId;
	private String provisioningCode;
	private String serviceId;
	private String networkTechnology;
}
