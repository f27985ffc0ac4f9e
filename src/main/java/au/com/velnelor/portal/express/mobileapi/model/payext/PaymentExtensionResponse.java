/*
 * Serializable result of a payment extension: a message id, the extension date, a policy code, the
 * due amount and a collection flag, exposed through getters only.
 */
package au.com.velnelor.portal.express.mobileapi.model.payext;

import java.io.Serializable;
import java.util.Date;

/**
 * Payment extension response
 */
public class PaymentExtensionResponse implements Serializable
{
	private static final long serialVersionUID = -732050916257490488L;

	protected String messageId; 
	/**
	 * Date is mutable and getExtensionDate returns this same instance, so a caller that changes it
	 * changes this response.
	 */
	protected Date extensionDate; 
	protected String policyCode; 
	protected String dueAmount; 
	/**
	 * Boxed Boolean, so getInCollection can return null, and unboxing that into a boolean throws
	 * NullPointerException.
	 */
	protected Boolean inCollection;
	
	public PaymentExtensionResponse() 
	{		
	}
	
	public String getDueAmount()
	{
		return dueAmount;
	}
	
	public Date getExtensionDate()
	{
		return extensionDate;
	}

	public Boolean getInCollection()
	{
		return inCollection;
	}

	public String getMessageId()
	{
		return messageId;
	}

	public String getPolicyCode() 
	{
		return policyCode;
	}
	
	@Override
	public String toString()
	{
		return "PaymentExtensionResponse [messageId=" + messageId + ", extensionDate=" + extensionDate + ", policyCode=" + policyCode + ", dueAmount=" + dueAmount + ", inCollection=" + inCollection + "]";
	}
}
