/*
 * Extends the service contract details with three cancellation amounts held as strings, each
 * readable through its own Lombok getter.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import lombok.Getter;

public class ContractCancellationDetails extends ServiceContractDetails {

	private static final long serialVersionUID = 5616706227655730434L;

	@Getter  private String contractCancellationCharge;
	@Getter  private String remainingHandsetPayment;
	@Getter  private String totalCancellationCharge;
}
