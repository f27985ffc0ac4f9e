/*
 * Lists account statuses, each paired with a one-letter code string held in the package-private
 * field value.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

public enum AccountStatus
{
	OPEN("O"),
	CANCELLED("N"),
	SUSPENDED("S"),
	TENTATIVE("T"),
	CLOSED("X"),
	UNKNOWN("");

	String value;

	AccountStatus(String value)
	{
		this.value = value;
	}
}
