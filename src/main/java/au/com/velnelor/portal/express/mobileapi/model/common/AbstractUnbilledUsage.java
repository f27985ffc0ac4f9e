/*
 * Base class for a service's unbilled usage: the bill period start and end as strings, plan name
 * and type, flags for GST and shared plans, plus a last-updated time, timezone and service id. The
 * last three are protected so subclasses can set them directly; only the bill dates, plan name and
 * timezone have public setters here.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;
import java.util.Date;

/**
 * The abstract unbilled usage POJO
 */
public abstract class AbstractUnbilledUsage implements Serializable
{
	private static final long serialVersionUID = -3833576721974782197L;

	private String billEndDate;

	private String billStartDate;

	private String planName;

	protected Date lastUpdated;

	private boolean gstIncluded;

	private String planType;

	private boolean isMyPlanSharedService;

	protected String timezone;

	protected String serviceId;

	public String getBillEndDate()
	{
		return billEndDate;
	}

	public String getBillStartDate()
	{
		return billStartDate;
	}

	public String getPlanName()
	{
		return planName;
	}

	public String getPlanType()
	{
		return planType;
	}

	public String getServiceId()
	{
		return serviceId;
	}

	public String getTimezone()
	{
		return timezone;
	}

	public boolean isGstIncluded()
	{
		return gstIncluded;
	}

	public boolean isMyPlanSharedService()
	{
		return isMyPlanSharedService;
	}

	public void setBillEndDate(String billEndDate)
	{
		this.billEndDate = billEndDate;
	}

	public void setBillStartDate(String billStartDate)
	{
		this.billStartDate = billStartDate;
	}

	public void setPlanName(String planName)
	{
		this.planName = planName;
	}

	public void setTimezone(String timezone)
	{
		this.timezone = timezone;
	}

}
