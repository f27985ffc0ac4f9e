/*
 * Holds cancellation charge amounts as strings, read through Lombok getters and compared field by
 * field by the generated equals and hashCode.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class CancellationCharges implements Serializable {
	private static final long serialVersionUID = -2862330440578399527L;

	private String otherCharges;

	private String remainingHandsetPayment;

	private String totalCancellationCharge;

}
