/*
 * Read-only record of one device on a service: its name, start and end dates, term, identifier and
 * charge detail, with Lombok-generated equality and text form.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@SuppressWarnings("serial")
@Getter
@EqualsAndHashCode
@ToString
public class Device implements Serializable {
	private static final long serialVersionUID = 4319128269828445250L;
	private String name;
	private String startDate;
	private String endDate;
	private String term;
	private String deviceId;
	private ChargeDetail chargeDetail;
}
