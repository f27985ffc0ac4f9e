/*
 * Serializable response holding only a message id, which no setter sets, so it reads null unless
 * deserialization fills it.
 */
package au.com.velnelor.portal.express.mobileapi.model.payext;

import java.io.Serializable;

public class AcceptPaymentExtensionResponse implements Serializable
{

	private static final long serialVersionUID = 7409378386669561964L;
	private String messageId;
	
	/**
	 * @return the messageId
	 */
	public String getMessageId()
	{
		return messageId;
	}

}
