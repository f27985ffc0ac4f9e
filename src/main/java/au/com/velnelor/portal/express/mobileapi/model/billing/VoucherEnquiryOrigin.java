package au.com.velnelor.portal.express.mobileapi.model.billing;

/**
 * Where a voucher enquiry came from. No value is named by the app; Gson reads an unknown name as
 * null.
 */
public enum VoucherEnquiryOrigin {
}
