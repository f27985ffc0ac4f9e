/*
 * Marks a data pack as added, removed or unchanged, each with a label.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

public enum DataPackStatusEnum {

	ADDED("Added"), REMOVED("Removed"), NO_CHANGE("None");

	private String status;

	DataPackStatusEnum(String status) {
		this.status = status;
	}
}
