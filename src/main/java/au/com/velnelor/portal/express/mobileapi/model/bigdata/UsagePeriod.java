/*
 * Serializable date range with from and to bounds; only toString reads them, printing each Date in
 * its default form, or null when unset.
 */
package au.com.velnelor.portal.express.mobileapi.model.bigdata;

import java.io.Serializable;
import java.util.Date;

public class UsagePeriod implements Serializable {

	private static final long serialVersionUID = -1L;

	private Date from;
	private Date to;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UsagePeriod : [");
		builder.append("from = ").append(this.from);
		builder.append(", ");
		builder.append("to = ").append(this.to);
		builder.append("]");
		return builder.toString();
	}
	
}
