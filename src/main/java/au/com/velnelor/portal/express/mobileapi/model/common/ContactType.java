/*
 * Lists contact types, each storing a description string equal to its own constant name.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

public enum ContactType
{
	SMT("SMT"),
	HYBRID("HYBRID"),
	UNKNOWN("UNKNOWN");

	private String desc;

	ContactType(String desc)
	{
		this.desc = desc;
	}
}
