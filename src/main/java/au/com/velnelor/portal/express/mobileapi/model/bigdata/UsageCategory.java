package au.com.velnelor.portal.express.mobileapi.model.bigdata;

import java.io.Serializable;

/**
 * One category of data usage (e.g. video, social) and its share of the period's total.
 */
public class UsageCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private float percentage;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public float getPercentage() {
		return percentage;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	@Override
	public String toString() {
		return "UsageCategory [name=" + name + ", description=" + description + ", percentage=" + percentage + "]";
	}
}
