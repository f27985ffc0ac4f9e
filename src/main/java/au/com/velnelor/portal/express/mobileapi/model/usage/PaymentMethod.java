package au.com.velnelor.portal.express.mobileapi.model.usage;

/**
 * How a bill is paid. BillHelper matches DIRECT_DEBIT by name against BillType.DIRECT_DEBIT.
 */
public enum PaymentMethod {
	DIRECT_DEBIT,
	MANUAL
}
