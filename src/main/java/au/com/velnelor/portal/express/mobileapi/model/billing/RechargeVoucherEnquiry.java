/*
 * Serializable record for a recharge voucher enquiry: serial number, denomination as a
 * UsageCharge, bundle and type data, origin, transaction id and a list of virtual vouchers.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RechargeVoucherEnquiry implements Serializable {

	private static final long serialVersionUID = -7027825468365953039L;
	
	private String serialNumber;
	private UsageCharge denomination;
	private String bundleName;
	private String voucherType;
	private VoucherTypeIndicator voucherTypeIndicator;
	private VoucherEnquiryOrigin origin;
	private String transactionId;
	private List<VirtualVoucher> vvList;

	public RechargeVoucherEnquiry() {
		// Denomination and the voucher list start non-null, so getDenomination and getVvList never
		// return null, and no setters exist to replace them.
		this.denomination = new UsageCharge();
		this.vvList = new ArrayList<VirtualVoucher>();
	}

	public UsageCharge getDenomination() {
		return denomination;
	}

	public String getVoucherType() {
		return voucherType;
	}

	public VoucherTypeIndicator getVoucherTypeIndicator() {
		return voucherTypeIndicator;
	}
	
	public List<VirtualVoucher> getVvList() {
		return vvList;
	}

}
