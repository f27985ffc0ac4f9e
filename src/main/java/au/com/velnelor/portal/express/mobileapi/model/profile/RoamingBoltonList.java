package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;
import java.util.List;

/**
 * The roaming bolton packages offered to a service.
 */
public class RoamingBoltonList implements Serializable {

	private List<RoamingBoltonDetail> boltonList;

	public List<RoamingBoltonDetail> getBoltonList() {
		return boltonList;
	}

	public void setBoltonList(List<RoamingBoltonDetail> boltonList) {
		this.boltonList = boltonList;
	}
}
