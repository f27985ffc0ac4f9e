package au.com.velnelor.portal.express.mobileapi.model.bigdata;

import java.io.Serializable;
import java.util.Date;

/**
 * Data used on one day of a usage period, as a share of the period's scale.
 */
public class DailyUsage implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date date;
	private float percentage;

	public Date getDate() {
		return date;
	}

	public float getPercentage() {
		return percentage;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	@Override
	public String toString() {
		return "DailyUsage [date=" + date + ", percentage=" + percentage + "]";
	}
}
