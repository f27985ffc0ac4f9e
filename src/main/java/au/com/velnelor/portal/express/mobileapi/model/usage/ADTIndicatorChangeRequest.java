package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

import lombok.Data;

/**
 * Model object for ADT indicator change request
 */
@Data
public class ADTIndicatorChangeRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	private String adtIndicator;

	private String userName;
}
