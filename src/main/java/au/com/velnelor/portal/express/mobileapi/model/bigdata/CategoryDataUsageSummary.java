/*
 * Serializable summary of one service's usage split across UsageCategory entries over a
 * UsagePeriod, with a total amount held as a string. Getters and setters cover only categories and
 * serviceId. Period and totalUsageAmount are read only by toString, which prints all four fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.bigdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryDataUsageSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<UsageCategory> categories;
	private String serviceId;
	private UsagePeriod period;
	private String totalUsageAmount;

	public CategoryDataUsageSummary() {
		// Starts as an empty list, so toString can call toArray on a fresh object; a null passed
		// to setCategories would make toString throw NullPointerException.
		categories = new ArrayList<UsageCategory>();
	}


	/**
	 * @return the categories
	 */
	public List<UsageCategory> getCategories() {
		return categories;
	}

	/**
	 * @return the serviceId
	 */
	public String getServiceId() {
		return serviceId;
	}


	/**
	 * @param categories the categories to set
	 */
	public void setCategories(List<UsageCategory> categories) {
		this.categories = categories;
	}


	/**
	 * @param serviceId the serviceId to set
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CategoryDataUsageSummary : [");
		builder.append("serviceId = ").append(this.serviceId);
		builder.append(", ");
		builder.append("period = ").append(this.period);
		builder.append(", ");
		// Arrays.toString renders each category through its own toString, inside square brackets.
		builder.append("categories = ").append(Arrays.toString(this.categories.toArray()));
		builder.append(", ");
		builder.append("totalUsageAmount = ").append(this.totalUsageAmount);
		builder.append("]");
		return builder.toString();
	}

}
