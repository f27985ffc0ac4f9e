/*
 * Pairs a data pack spec ID with its change status; Lombok supplies accessors and equality.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class DataPackConfig implements Serializable{
	
	private static final long serialVersionUID = 1847996439562388916L;

	private String specID;
	
	private DataPackStatusEnum status;

}
