/*
 * Top-up and reset fields added to AddOn; equals and hashCode skip the inherited AddOn fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class DataTopUpAddon extends AddOn{

	private static final long serialVersionUID = -6724134619697562242L;
	private Integer noOfFreeResetsAvailable;
	private String dataToReset;
	/**
	 * Starts true, so a new instance reports top-up enabled until set otherwise.
	 */
	private boolean dataTopupEnabled=true;
	
}
