/*
 * A warning with a name, value, unit type, expiration text and description; Lombok generates
 * getters only for name and expirationWarning.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

import lombok.Getter;

public class Warning implements Serializable{

	private static final long serialVersionUID = 8900728552829608898L;

	@Getter
	private String name;
	
	private String value;
	
	private String unitType;

	@Getter
	private String expirationWarning;

	private String description;

	/**
	 * Leaves out expirationWarning.
	 */
	@Override
	public String toString() {
		return "Warning [name=" + name + ", value=" + value + ", unitType=" + unitType + ", description=" + description
				+ "]";
	}
		
}
