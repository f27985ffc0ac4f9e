/*
 * Response carrying an activity status plus an error code and message; Lombok's @Data generates
 * the accessors, equals, hashCode and toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

import lombok.Data;

/**
 * Model object for ADT indicator response
 */
@Data
public class ADTIndicatorChangeResponse implements Serializable{
	private static final long serialVersionUID = -7010851664925336370L;

	private String activityStatus;
	
	private String errorCode;
	
	private String errorMessage;
}
