package au.com.velnelor.portal.express.mobileapi.model.payext;

import java.io.Serializable;

/**
 * The billing account is stored in billingAccountId but is exposed through getBillingAccountNumber
 * and setBillingAccountNumber.
 */
public class AcceptPaymentExtensionRequest implements Serializable
{
	private static final long serialVersionUID = -2523806953955533066L;
	
	private String billingAccountId;
	private String serviceId;
	private boolean accepted;
	private String policyCode;
	private String dueAmount;
	private String dueDate;
	private boolean inCollection;
	
	/**
	 * @return the billingAccountNumber
	 */
	public String getBillingAccountNumber()
	{
		return billingAccountId;
	}
	/**
	 * @return the serviceId
	 */
	public String getServiceId()
	{
		return serviceId;
	}
	/**
	 * @param accepted the accepted to set
	 */
	public void setAccepted(boolean accepted)
	{
		this.accepted = accepted;
	}
	/**
	 * @param billingAccountNumber the billingAccountNumber to set
	 */
	public void setBillingAccountNumber(String billingAccountNumber)
	{
		this.billingAccountId = billingAccountNumber;
	}
	/**
	 * @param dueAmount the dueAmount to set
	 */
	public void setDueAmount(String dueAmount)
	{
		this.dueAmount = dueAmount;
	}
	/**
	 * @param dueDate the dueDate to set
	 */
	public void setDueDate(String dueDate)
	{
		this.dueDate = dueDate;
	}
	/**
	 * @param policyCode the policyCode to set
	 */
	public void setPolicyCode(String policyCode)
	{
		this.policyCode = policyCode;
	}
	/**
	 * @param serviceId the serviceId to set
	 */
	public void setServiceId(String serviceId)
	{
		this.serviceId = serviceId;
	}
	@Override
	public String toString()
	{
		// Prints the account under its field name billingAccountId, not under the accessor name
		// billingAccountNumber.
		return "AcceptPaymentExtensionRequest [billingAccountId=" + billingAccountId + ", serviceId=" + serviceId + ", accepted=" + accepted + ", policyCode=" + policyCode + ", dueAmount=" + dueAmount + ", dueDate=" + dueDate + ", inCollection=" + inCollection + "]";
	}
}
