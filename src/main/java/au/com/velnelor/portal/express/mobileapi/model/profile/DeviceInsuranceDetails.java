/*
 * Groups the insurance records for a service's devices under that service identifier, with
 * read-only getters and Lombok equality over both fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@SuppressWarnings("serial")
@Getter
@EqualsAndHashCode
@ToString
public class DeviceInsuranceDetails implements Serializable {

	private static final long serialVersionUID = 3803455029283587318L;

	private String serviceId;
	private List<DeviceInsurance> insuranceDetails;

}
