package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The add-ons offered to a service type: the info (name, tag, pricing, apps) of each.
 */
@Data
public class EntertainmentContentV2 implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<AddonInfo> addonInfos;
}
