/*
 * Groups a service's four call diversion targets: unconditional forwarding, no answer, no coverage
 * and busy. Each is held as a DiversionNumber with its own getter and setter.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

public class CallDiversionSettings implements Serializable
{

	private static final long serialVersionUID = 1879956634603287275L;

	private DiversionNumber callForwarding;

	private DiversionNumber noAnswer;

	private DiversionNumber noCoverage;

	private DiversionNumber onBusy;

	/**
	 * Has a setter but no getter in this class.
	 */
	private String serviceId;

	public DiversionNumber getCallForwarding()
	{
		return this.callForwarding;
	}

	public DiversionNumber getNoAnswer()
	{
		return this.noAnswer;
	}

	public DiversionNumber getNoCoverage()
	{
		return this.noCoverage;
	}

	public DiversionNumber getOnBusy()
	{
		return this.onBusy;
	}

	public void setCallForwarding(DiversionNumber callForwarding)
	{
		this.callForwarding = callForwarding;
	}

	public void setNoAnswer(DiversionNumber noAnswer)
	{
		this.noAnswer = noAnswer;
	}

	public void setNoCoverage(DiversionNumber noCoverage)
	{
		this.noCoverage = noCoverage;
	}

	public void setOnBusy(DiversionNumber onBusy)
	{
		this.onBusy = onBusy;
	}

	public void setServiceId(String serviceId)
	{
		this.serviceId = serviceId;
	}
}
