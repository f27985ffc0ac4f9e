package au.com.velnelor.portal.express.mobileapi.model.billing;

/**
 * Kind of recharge voucher; UV marks an unlimited voucher (RechargeUtil.isUnlimitedVoucher).
 */
public enum VoucherTypeIndicator {
	UV
}
