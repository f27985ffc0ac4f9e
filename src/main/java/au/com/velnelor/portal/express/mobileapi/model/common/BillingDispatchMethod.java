/*
 * Wraps a bill dispatch method, paper or online, with each enum constant carrying a lowercase type
 * string.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

public class BillingDispatchMethod implements Serializable
{
	private static final long serialVersionUID = -7914895230928560092L;

	public enum DispatchMethod
	{
		PAPER("paper"),
		ONLINE("online");

		String dispatchType;

		DispatchMethod(String type)
		{
			this.dispatchType = type;
		}
	}

	private DispatchMethod dispatchMethodType;
}
