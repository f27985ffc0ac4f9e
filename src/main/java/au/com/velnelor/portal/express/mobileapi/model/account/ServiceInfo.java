/*
 * Serializable holder pairing a service identifier with a name; Lombok's @Data generates
 * accessors, equality and toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.account;

import java.io.Serializable;

import lombok.Data;

@Data
public class ServiceInfo implements Serializable {
	private static final long serialVersionUID = -1256110647505720804L;
	private String serviceId;
	private String serviceName;
}
