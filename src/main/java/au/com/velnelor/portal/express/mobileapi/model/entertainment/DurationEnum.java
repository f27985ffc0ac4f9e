/*
 * Fixed durations in months. EXPIRED holds null, so unboxing getDuration() without a check throws
 * NullPointerException.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

public enum DurationEnum {
	SIX_MONTH(6),
	TWELVE_MONTH(12),
	ONE_MONTH(1),
	EXPIRED(null);
	
	private Integer duration;
	
	private DurationEnum(Integer d) {
		this.duration = d;
	}

	public Integer getDuration() {
		return duration;
	}

}
