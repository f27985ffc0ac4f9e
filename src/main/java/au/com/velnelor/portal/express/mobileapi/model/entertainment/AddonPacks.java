/*
 * Holds one add-on pack's JSON fields on top of those from DataPacks; Lombok supplies accessors,
 * and equality also compares the inherited fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper=true)
public class AddonPacks extends DataPacks {

	private static final long serialVersionUID = 1209451433479449625L;
	private String minutes;
	private String[] zone;
	private String category;
	private String addonType;
	private String description;
	private Boolean unlimited;
	/**
	 * Primitive, so it reads false when the JSON omits it, unlike the nullable Boolean flags.
	 */
	private boolean online;
	private Boolean included;
}
