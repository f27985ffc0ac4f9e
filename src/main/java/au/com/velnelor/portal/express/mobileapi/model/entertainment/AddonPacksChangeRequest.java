/*
 * Extends the data pack change request with add-on pack lists, a flag for UDD activation and a
 * list of add-on config changes; unknown JSON properties are ignored and equality skips the
 * inherited fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper=false)
public class AddonPacksChangeRequest extends DataPackChangeRequest{

	private static final long serialVersionUID = -7907822969330980829L;
	private List<DataPackConfig> addonPacks;
	private Boolean uddActivation;
	private List<DataPackConfig> addonConfigChanges;

}
