package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

/**
 * Rate plan of a postpaid service. The app reads none of its fields.
 */
public class RatePlanInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
