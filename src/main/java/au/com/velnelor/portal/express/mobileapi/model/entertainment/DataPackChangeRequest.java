/*
 * Names a service and add-on together with the data pack changes to apply; unknown JSON properties
 * are ignored.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper=false)
public class DataPackChangeRequest implements Serializable{

	private static final long serialVersionUID = -293889184917491506L;
	private String serviceId;
	private String addOnId;
	private List<DataPackConfig> dataPacks;
	

}
