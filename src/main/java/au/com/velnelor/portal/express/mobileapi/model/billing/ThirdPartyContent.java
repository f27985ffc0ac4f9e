/*
 * Serializable map from ThirdPartyEnum to ThirdPartyInfo; Lombok generates a getter but no setter.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class ThirdPartyContent implements Serializable{

	private static final long serialVersionUID = -3329711161692827158L;

	/**
	 * The map instance never changes, so callers add entries to the one the getter returns.
	 */
	@Setter(AccessLevel.NONE)
	private Map<ThirdPartyEnum, ThirdPartyInfo> thirdPartyInfoMap = new HashMap<ThirdPartyEnum, ThirdPartyInfo>();
}
