/*
 * Describes one charge line, with offer name, cost, recurrence and taxes all held as strings;
 * Lombok supplies getters, equals, hashCode and toString over every field.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ChargeDetail implements Serializable {
	
	private static final long serialVersionUID = -4102764680140029389L;

	private String billingOfferName;
	
	private String cost;
	
	private String recurring;
	
	private String taxes;

	private String componentId;
	
}
