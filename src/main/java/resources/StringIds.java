/*
 * Gathers string resource ids, plus one view id used as a tag key, as int constants copied from
 * the generated R class. The ids can then be referenced through one class, and each constant
 * follows whatever id the resource build assigns to its R field.
 */
package resources;

import app.R;

/** String resources read by the views and their validators. */
public final class StringIds {
    /**
     * Private constructor, so the class holds only constants and cannot be instantiated from
     * outside.
     */
    private StringIds() {}

    /** Tag key: the id of the layout a clicked child belongs to (app.ui.widget.AccessibleLinearLayout). */
    public static final int parentLayoutId = R.id.parentLayoutId;

    /**
     * The upper-case constants up to WEAK_PASSWORD do not always share their resource's name;
     * DEFAULT_MESSAGE, for example, points at field_default_message. Search by the R reference
     * rather than by the constant name.
     */
    public static final int AREACODE_HINT = R.string.area_code_hint;
    public static final int CONTACT_HINT = R.string.contact_number_hint;
    public static final int DEFAULT_MESSAGE = R.string.field_default_message;
    public static final int EMPTY_FIELD = R.string.field_empty_error;
    public static final int GENERIC_ERROR = R.string.field_generic_error;
    public static final int INVALID_FORMAT = R.string.field_invalid_format;
    public static final int MOBILE_HINT = R.string.mobile_number_hint;
    public static final int PHONE_HINT = R.string.phone_number_hint;
    public static final int TOO_LONG = R.string.field_too_long;
    public static final int TOO_SHORT = R.string.field_too_short;
    public static final int USERNAME_ERROR = R.string.username_error;
    public static final int VOUCHER_ERROR = R.string.voucher_error;
    public static final int WEAK_PASSWORD = R.string.weak_password_error;
    /**
     * From here on, the constant names mostly match the resource names exactly, keeping any odd
     * spelling those resources have.
     */
    public static final int cancel = R.string.cancel;
    /**
     * Each cc_txt_err constant maps to the resource of the same name. The plain, _invalid and
     * _no_length variants, as for amount, card number, expiry and name, are separate resources, so
     * each text can be changed on its own.
     */
    public static final int cc_txt_err_amount = R.string.cc_txt_err_amount;
    public static final int cc_txt_err_amount_invalid = R.string.cc_txt_err_amount_invalid;
    public static final int cc_txt_err_amount_no_length = R.string.cc_txt_err_amount_no_length;
    public static final int cc_txt_err_bank_account_no = R.string.cc_txt_err_bank_account_no;
    public static final int cc_txt_err_credit_card_number = R.string.cc_txt_err_credit_card_number;
    public static final int cc_txt_err_credit_card_number_invalid = R.string.cc_txt_err_credit_card_number_invalid;
    public static final int cc_txt_err_cvv = R.string.cc_txt_err_cvv;
    public static final int cc_txt_err_expiry = R.string.cc_txt_err_expiry;
    public static final int cc_txt_err_expiry_invalid = R.string.cc_txt_err_expiry_invalid;
    public static final int cc_txt_err_family_name = R.string.cc_txt_err_family_name;
    public static final int cc_txt_err_first_name = R.string.cc_txt_err_first_name;
    public static final int cc_txt_err_given_name = R.string.cc_txt_err_given_name;
    public static final int cc_txt_err_last_name = R.string.cc_txt_err_last_name;
    public static final int cc_txt_err_middle_name = R.string.cc_txt_err_middle_name;
    public static final int cc_txt_err_name = R.string.cc_txt_err_name;
    public static final int cc_txt_err_name_invalid = R.string.cc_txt_err_name_invalid;
    public static final int check_eligibility_txt_error_invalid_trackid = R.string.check_eligibility_txt_error_invalid_trackid;
    public static final int confirm_password_error = R.string.confirm_password_error;
    public static final int csr_txt_err_email = R.string.csr_txt_err_email;
    /**
     * The two date_of_birth messages are separate resources, so the age wording can change without
     * touching the general one.
     */
    public static final int date_of_birth_age_error = R.string.date_of_birth_age_error;
    public static final int date_of_birth_error = R.string.date_of_birth_error;
    /**
     * defaultError, like rowWithIconContentDescription, styleSpanFont and titleDescription, is a
     * camel-case constant for a snake-case resource.
     */
    public static final int defaultError = R.string.default_error;
    public static final int error_invalid_address = R.string.error_invalid_address;
    public static final int error_invalid_country_code = R.string.error_invalid_country_code;
    public static final int external_account_number_error = R.string.external_account_number_error;
    /**
     * hour_label, minute_label and second_label are separate resources, one per unit, and
     * hours_left is separate again.
     */
    public static final int hour_label = R.string.hour_label;
    public static final int hours_left = R.string.hours_left;
    public static final int id_alphanumeric_error = R.string.id_alphanumeric_error;
    /**
     * One string per identity document type: a credit card, eight licence entries and two passport
     * entries.
     */
    public static final int id_type_credit_card = R.string.id_type_credit_card;
    public static final int id_type_licence_act = R.string.id_type_licence_act;
    public static final int id_type_licence_nsw = R.string.id_type_licence_nsw;
    public static final int id_type_licence_nt = R.string.id_type_licence_nt;
    public static final int id_type_licence_qld = R.string.id_type_licence_qld;
    public static final int id_type_licence_sa = R.string.id_type_licence_sa;
    public static final int id_type_licence_tas = R.string.id_type_licence_tas;
    public static final int id_type_licence_vic = R.string.id_type_licence_vic;
    public static final int id_type_licence_wa = R.string.id_type_licence_wa;
    public static final int id_type_passport_australian = R.string.id_type_passport_australian;
    public static final int id_type_passport_international = R.string.id_type_passport_international;
    public static final int licence_card_number_error = R.string.licence_card_number_error;
    public static final int licence_card_number_invalid_error = R.string.licence_card_number_invalid_error;
    public static final int licence_number_error = R.string.licence_number_error;
    public static final int minute_label = R.string.minute_label;
    public static final int mobile_txt_err_email_formate = R.string.mobile_txt_err_email_formate;
    public static final int passport_number_error = R.string.passport_number_error;
    public static final int postcode_error = R.string.postcode_error;
    public static final int rowWithIconContentDescription = R.string.row_with_icon_content_description;
    public static final int salutation_error = R.string.salutation_error;
    public static final int salutation_message = R.string.salutation_message;
    public static final int second_label = R.string.second_label;
    /**
     * Four sim_number resources give the empty, general error, invalid length and valid length
     * cases their own texts.
     */
    public static final int sim_number_empty_message = R.string.sim_number_empty_message;
    public static final int sim_number_error = R.string.sim_number_error;
    public static final int sim_number_length_invalid_message = R.string.sim_number_length_invalid_message;
    public static final int sim_number_length_valid_message = R.string.sim_number_length_valid_message;
    public static final int styleSpanFont = R.string.style_span_font;
    public static final int titleDescription = R.string.title_description;
    public static final int txt_err_blank_email_msg = R.string.txt_err_blank_email_msg;
    public static final int txt_err_invalid_msg = R.string.txt_err_invalid_msg;
}
