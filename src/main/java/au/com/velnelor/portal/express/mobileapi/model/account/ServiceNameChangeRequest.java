/*
 * Serializable request wrapping a list of ServiceInfo id-and-name pairs; Lombok @Data supplies
 * accessors and equality.
 */
package au.com.velnelor.portal.express.mobileapi.model.account;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ServiceNameChangeRequest implements Serializable {
	private static final long serialVersionUID = 8500714766628809398L;
	
	/**
	 * Starts null, since nothing here initialises it.
	 */
	private List<ServiceInfo> serviceNameChanges;

}
