/*
 * Serializable third-party limits and a status flag; Lombok @Data generates accessors.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class ThirdPartyInfo implements Serializable {
	private static final long serialVersionUID = -8508431073417692846L;

	/**
	 * No setter is generated for creditLimit, so only its getter exposes it.
	 */
	@Setter(AccessLevel.NONE)
	private String creditLimit;
	private String spendLimit;
	private boolean status;
}
