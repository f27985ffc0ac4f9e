/*
 * Serializable virtual voucher with a name and a type, both read-only because no setters exist.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

import java.io.Serializable;

public class VirtualVoucher implements Serializable {
	private static final long serialVersionUID = -1655876864611545790L;

	private String name;
	private String type;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
