package au.com.velnelor.portal.express.mobileapi.model.payext;

import java.io.Serializable;

/**
 * Request naming the billing account, the service, the payment method and whether payment was made
 * in full. paidInFull is a primitive boolean, so it reads as false until set.
 */
public class PaymentAdviceRequest implements Serializable
{
	private static final long serialVersionUID = 3711496881650826521L;
	
	private String billingAccountNumber;
	private String serviceId;
	private boolean paidInFull;
	private String paymentMethod;
	private String policyCode;
	private String dueAmount;
	
	
	/**
	 * @return the billingAccountNumber
	 */
	public String getBillingAccountNumber()
	{
		return billingAccountNumber;
	}
	/**
	 * @return the serviceId
	 */
	public String getServiceId()
	{
		return serviceId;
	}
	/**
	 * @param billingAccountNumber the billingAccountNumber to set
	 */
	public void setBillingAccountNumber(String billingAccountNumber)
	{
		this.billingAccountNumber = billingAccountNumber;
	}
	/**
	 * @param paidInFull the paidInFull to set
	 */
	public void setPaidInFull(boolean paidInFull)
	{
		this.paidInFull = paidInFull;
	}
	/**
	 * @param paymentMethod the paymentMethod to set
	 */
	public void setPaymentMethod(String paymentMethod)
	{
		this.paymentMethod = paymentMethod;
	}
	/**
	 * @param serviceId the serviceId to set
	 */
	public void setServiceId(String serviceId)
	{
		this.serviceId = serviceId;
	}
}
