package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;

/**
 * An app that comes with an add-on; its image stands for add-ons that have no image of their own.
 */
public class EntertainmentAppV2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public String toString() {
		return "EntertainmentAppV2{imageUrl='" + imageUrl + "'}";
	}
}
