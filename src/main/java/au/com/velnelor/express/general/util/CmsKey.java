/*
 * Gives each piece of app content a typed Java constant that carries the exact string id used as
 * its content key, so callers pass a CmsKey rather than a raw string. Each constant hands its
 * dotted id to the constructor once, when the enum class initialises; a final field keeps it, and
 * id() returns it unchanged to satisfy the CMS.CmsKey interface. The constant name and the id are
 * independent: many ids drop, add, fuse or reorder words compared with the name, and some mix
 * upper case, camelCase, hyphens, underscores or a plus sign. Code that needs the key text must
 * call id(), since name() and toString() give the Java identifier instead.
 */
package au.com.velnelor.express.general.util;

import au.com.velnelor.express.general.util.CMS;

/**
 * Specific set of CmsKeys for Express MOA.
 *
 */
public enum CmsKey implements CMS.CmsKey {
    /**
     * Keys for the one-off data add-on: a changes description, two numbered summary lines and
     * terms. The digit at the end of SUMMARY1 and SUMMARY2 is copied into the id as "summary1" and
     * "summary2", so any code that picks a line by number must use that same spelling.
     */
    ADDON_DATA_ONE_OFF_CHANGES_DESC("addon.data.one.off.changes.desc"),
    ADDON_DATA_ONE_OFF_SUMMARY1("addon.data.one.off.summary1"),
    ADDON_DATA_ONE_OFF_SUMMARY2("addon.data.one.off.summary2"),
    ADDON_DATA_ONE_OFF_TERMS("addon.data.one.off.terms"),


    /**
     * International talk-and-text add-on keys. The banner url and the image are separate keys.
     * ZONE1_COUNTRIES maps to "addon.intl.talk.text.zone1.countries", where the zone number is
     * joined to its segment and not split off by a dot.
     */
    ADDON_INTL_TALK_TEXT_BANNER_URL("addon.intl.talk.text.banner.url"),
    ADDON_INTL_TALK_TEXT_IMAGE("addon.intl.talk.text.image"),
    ADDON_INTL_TALK_TEXT_TERMS("addon.intl.talk.text.terms"),
    ADDON_INTL_TALK_TEXT_ZONE1_COUNTRIES("addon.intl.talk.text.zone1.countries"),

    /**
     * Secure wifi add-on keys follow the same banner, image, summary and terms layout as the
     * groups above, plus INSIGHTS_SOON. Summary lines run from 1 to 3 here but only 1 to 2 for the
     * one-off data add-on, so the number of summary keys differs per add-on and cannot be assumed.
     */
    ADDON_WIFI_SECURE_BANNER_URL("addon.wifi.secure.banner.url"),
    ADDON_WIFI_SECURE_IMAGE("addon.wifi.secure.image"),
    ADDON_WIFI_SECURE_INSIGHTS_SOON("addon.wifi.secure.insights.soon"),
    ADDON_WIFI_SECURE_SUMMARY1("addon.wifi.secure.summary1"),
    ADDON_WIFI_SECURE_SUMMARY2("addon.wifi.secure.summary2"),
    ADDON_WIFI_SECURE_SUMMARY3("addon.wifi.secure.summary3"),
    ADDON_WIFI_SECURE_TERMS("addon.wifi.secure.terms"),


    /**
     * Account setup password keys. The REGEX constant holds only the key text
     * "account.setup.password.validation.regex"; the pattern is whatever content that key resolves
     * to, so changing the rule means changing content, not this enum. The general failure message
     * and the mismatch message are two separate keys.
     */
    ACCOUNT_SETUP_PASSWORD_VALIDATION_ERROR_MESSAGE("account.setup.password.validation.error.message"),
    ACCOUNT_SETUP_PASSWORD_VALIDATION_ERROR_MISMATCH_MESSAGE("account.setup.password.validation.error.mismatch.message"),
    ACCOUNT_SETUP_PASSWORD_VALIDATION_REGEX("account.setup.password.validation.regex"),

    /**
     * One licence key for each of the eight states and territories. The constant names end in
     * upper case, such as NSW, while each id ends in the lower-case form, so
     * ACTIVATION_DRIVERS_LICENCE_QLD.id() returns "activation.drivers.licence.qld". Lower-casing
     * the state code from a name gives the same text as the id.
     */
    ACTIVATION_DRIVERS_LICENCE_ACT("activation.drivers.licence.act"),
    ACTIVATION_DRIVERS_LICENCE_NSW("activation.drivers.licence.nsw"),
    ACTIVATION_DRIVERS_LICENCE_NT("activation.drivers.licence.nt"),
    ACTIVATION_DRIVERS_LICENCE_QLD("activation.drivers.licence.qld"),
    ACTIVATION_DRIVERS_LICENCE_SA("activation.drivers.licence.sa"),
    ACTIVATION_DRIVERS_LICENCE_TAS("activation.drivers.licence.tas"),
    ACTIVATION_DRIVERS_LICENCE_VIC("activation.drivers.licence.vic"),
    ACTIVATION_DRIVERS_LICENCE_WA("activation.drivers.licence.wa"),

    /**
     * Activation error keys carry error codes as suffixes. Each code is copied digit for digit,
     * leading zeros included, so the id of ACTIVATION_ERROR_CREATE_CUSTOMER_0001 ends in ".0001",
     * and a string built with ".1" would not equal it. Here CREATE_CUSTOMER turns into the two
     * segments "create.customer".
     */
    ACTIVATION_ERROR_CREATE_CUSTOMER_0001("activation.error.create.customer.0001"),
    ACTIVATION_ERROR_CREATE_CUSTOMER_0002("activation.error.create.customer.0002"),
    ACTIVATION_ERROR_CREATE_CUSTOMER_0003("activation.error.create.customer.0003"),
    ACTIVATION_ERROR_CREATE_CUSTOMER_8000("activation.error.create.customer.8000"),
    /**
     * Auth-token error keys mix three-digit suffixes such as 401 with four-digit ones such as
     * 5100. Both are plain text in the id, so "activation.error.getauthtoken.401" and
     * "activation.error.getauthtoken.5100" share only the prefix.
     */
    ACTIVATION_ERROR_GETAUTHTOKEN_401("activation.error.getauthtoken.401"),
    ACTIVATION_ERROR_GETAUTHTOKEN_502("activation.error.getauthtoken.502"),
    ACTIVATION_ERROR_GETAUTHTOKEN_503("activation.error.getauthtoken.503"),
    ACTIVATION_ERROR_GETAUTHTOKEN_5100("activation.error.getauthtoken.5100"),
    ACTIVATION_ERROR_GETAUTHTOKEN_5101("activation.error.getauthtoken.5101"),
    /**
     * GET_PRODUCTIDS becomes "get.productids": the underscore after GET turns into a dot, while
     * PRODUCTIDS stays one word.
     */
    ACTIVATION_ERROR_GET_PRODUCTIDS_0001("activation.error.get.productids.0001"),
    ACTIVATION_ERROR_GET_PRODUCTIDS_0005("activation.error.get.productids.0005"),
    /**
     * These two ids keep an underscore inside a segment, "invalid_session" and
     * "missing_sessionid", unlike the dotted style around them. Because id() returns exactly what
     * the constructor received, the ids must be written character for character.
     */
    ACTIVATION_ERROR_INVALID_SESSION_0000("activation.error.invalid_session.0000"),
    ACTIVATION_ERROR_MISSING_SESSIONID_0000("activation.error.missing_sessionid.0000"),
    /**
     * PP_IDENTITY is written "ppidentity" in the id, with no underscore and no dot, so
     * ACTIVATION_ERROR_PP_IDENTITY_0004.id() is "activation.error.ppidentity.0004". The codes run
     * from 0001 to 0009 without a gap, then jump to 8000.
     */
    ACTIVATION_ERROR_PP_IDENTITY_0001("activation.error.ppidentity.0001"),
    ACTIVATION_ERROR_PP_IDENTITY_0002("activation.error.ppidentity.0002"),
    ACTIVATION_ERROR_PP_IDENTITY_0003("activation.error.ppidentity.0003"),
    ACTIVATION_ERROR_PP_IDENTITY_0004("activation.error.ppidentity.0004"),
    ACTIVATION_ERROR_PP_IDENTITY_0005("activation.error.ppidentity.0005"),
    ACTIVATION_ERROR_PP_IDENTITY_0006("activation.error.ppidentity.0006"),
    ACTIVATION_ERROR_PP_IDENTITY_0007("activation.error.ppidentity.0007"),
    ACTIVATION_ERROR_PP_IDENTITY_0008("activation.error.ppidentity.0008"),
    ACTIVATION_ERROR_PP_IDENTITY_0009("activation.error.ppidentity.0009"),
    ACTIVATION_ERROR_PP_IDENTITY_8000("activation.error.ppidentity.8000"),
    /**
     * Order errors are split by step into createorder, submitorder and default, plus a gateway
     * timeout key with no numeric code. The same number can appear under two steps, as 0001 does
     * for createorder and submitorder, and only the step segment makes those two ids differ.
     */
    ACTIVATION_ERROR_PPORDER_CREATEORDER_0001("activation.error.pporder.createorder.0001"),
    ACTIVATION_ERROR_PPORDER_CREATEORDER_0002("activation.error.pporder.createorder.0002"),
    ACTIVATION_ERROR_PPORDER_DEFAULT_0000("activation.error.pporder.default.0000"),
    ACTIVATION_ERROR_PPORDER_GATEWAY_TIMEOUT("activation.error.pporder.gateway.timeout"),
    ACTIVATION_ERROR_PPORDER_SUBMITORDER_0001("activation.error.pporder.submitorder.0001"),
    ACTIVATION_ERROR_PPORDER_SUBMITORDER_0002("activation.error.pporder.submitorder.0002"),
    ACTIVATION_ERROR_PPORDER_SUBMITORDER_0003("activation.error.pporder.submitorder.0003"),
    ACTIVATION_ERROR_PPORDER_SUBMITORDER_0004("activation.error.pporder.submitorder.0004"),
    ACTIVATION_ERROR_PPORDER_SUBMITORDER_8000("activation.error.pporder.submitorder.8000"),
    /**
     * Payment ids are not spelt the same way. The default and reserve ids join the word into one
     * segment ("pppaymentdefault.0000", "pppaymentreserve.5000"), while the others keep a dot
     * ("pppayment.insufficient.funds"). INCORRECT_CARD_DETAILS keeps an underscore as
     * "incorrect_card.details". Building ids from one pattern would not produce all of these.
     */
    ACTIVATION_ERROR_PPPAYMENT_DEFAULT_0000("activation.error.pppaymentdefault.0000"),
    ACTIVATION_ERROR_PPPAYMENT_GENERIC_CARD_VERIFICATION("activation.error.pppayment.generic.card.verification"),
    ACTIVATION_ERROR_PPPAYMENT_INCORRECT_CARD_DETAILS("activation.error.pppayment.incorrect_card.details"),
    ACTIVATION_ERROR_PPPAYMENT_INSUFFICIENT_FUNDS("activation.error.pppayment.insufficient.funds"),
    ACTIVATION_ERROR_PPPAYMENT_OAUTHTOKEN_8000("activation.error.pppayment.oauthtoken.8000"),
    ACTIVATION_ERROR_PPPAYMENT_RESERVE_5000("activation.error.pppaymentreserve.5000"),
    ACTIVATION_ERROR_PPPAYMENT_RESERVE_5001("activation.error.pppaymentreserve.5001"),
    ACTIVATION_ERROR_PPPAYMENT_RESERVE_5003("activation.error.pppaymentreserve.5003"),
    ACTIVATION_ERROR_PPPAYMENT_RESERVE_5030("activation.error.pppaymentreserve.5030"),
    ACTIVATION_ERROR_PPPAYMENT_RESERVE_5040("activation.error.pppaymentreserve.5040"),
    ACTIVATION_ERROR_PPPAYMENT_RESERVE_8000("activation.error.pppaymentreserve.8000"),
    /**
     * PPPROFILE_DEFAULT uses the joined style, giving "activation.error.ppprofiledefault.0000".
     * The number search keys after it use a dotted "ppsearch.number" segment, with codes 0001 to
     * 0005 and no gap.
     */
    ACTIVATION_ERROR_PPPROFILE_DEFAULT_0000("activation.error.ppprofiledefault.0000"),
    ACTIVATION_ERROR_PPSEARCH_NUMBER_0001("activation.error.ppsearch.number.0001"),
    ACTIVATION_ERROR_PPSEARCH_NUMBER_0002("activation.error.ppsearch.number.0002"),
    ACTIVATION_ERROR_PPSEARCH_NUMBER_0003("activation.error.ppsearch.number.0003"),
    ACTIVATION_ERROR_PPSEARCH_NUMBER_0004("activation.error.ppsearch.number.0004"),
    ACTIVATION_ERROR_PPSEARCH_NUMBER_0005("activation.error.ppsearch.number.0005"),
    /**
     * PREPAID_API becomes the single segment "prepaidapi".
     */
    ACTIVATION_ERROR_PREPAID_API_8001("activation.error.prepaidapi.8001"),
    /**
     * Reserve id check keys are not in numeric order: 401 follows 0001, 502 follows 5001, and
     * five- and six-digit codes such as 51021 and 510298 sit among the four-digit ones before
     * 8000. Declaration order fixes ordinal() and the order of values(), so inserting a constant
     * here shifts every ordinal after it.
     */
    ACTIVATION_ERROR_RESERVEIDCHECK_0001("activation.error.reserveidcheck.0001"),
    ACTIVATION_ERROR_RESERVEIDCHECK_401("activation.error.reserveidcheck.401"),
    ACTIVATION_ERROR_RESERVEIDCHECK_4000("activation.error.reserveidcheck.4000"),
    ACTIVATION_ERROR_RESERVEIDCHECK_4001("activation.error.reserveidcheck.4001"),
    ACTIVATION_ERROR_RESERVEIDCHECK_4002("activation.error.reserveidcheck.4002"),
    ACTIVATION_ERROR_RESERVEIDCHECK_4003("activation.error.reserveidcheck.4003"),
    ACTIVATION_ERROR_RESERVEIDCHECK_4040("activation.error.reserveidcheck.4040"),
    ACTIVATION_ERROR_RESERVEIDCHECK_5000("activation.error.reserveidcheck.5000"),
    ACTIVATION_ERROR_RESERVEIDCHECK_5001("activation.error.reserveidcheck.5001"),
    ACTIVATION_ERROR_RESERVEIDCHECK_502("activation.error.reserveidcheck.502"),
    ACTIVATION_ERROR_RESERVEIDCHECK_503("activation.error.reserveidcheck.503"),
    ACTIVATION_ERROR_RESERVEIDCHECK_5100("activation.error.reserveidcheck.5100"),
    ACTIVATION_ERROR_RESERVEIDCHECK_5101("activation.error.reserveidcheck.5101"),
    ACTIVATION_ERROR_RESERVEIDCHECK_5102("activation.error.reserveidcheck.5102"),
    ACTIVATION_ERROR_RESERVEIDCHECK_51021("activation.error.reserveidcheck.51021"),
    ACTIVATION_ERROR_RESERVEIDCHECK_51022("activation.error.reserveidcheck.51022"),
    ACTIVATION_ERROR_RESERVEIDCHECK_51024("activation.error.reserveidcheck.51024"),
    ACTIVATION_ERROR_RESERVEIDCHECK_51025("activation.error.reserveidcheck.51025"),
    ACTIVATION_ERROR_RESERVEIDCHECK_510298("activation.error.reserveidcheck.510298"),
    ACTIVATION_ERROR_RESERVEIDCHECK_510299("activation.error.reserveidcheck.510299"),
    ACTIVATION_ERROR_RESERVEIDCHECK_8000("activation.error.reserveidcheck.8000"),
    /**
     * SIM validation keys exist only for the codes listed. There is no constant for 0003, 0006,
     * 0010 or 0017, so CmsKey.valueOf("ACTIVATION_ERROR_SIMVAL_0003") throws
     * IllegalArgumentException instead of returning a fallback. ACTIVATION_ERROR_UNKNOWN, just
     * below, is a separate constant a caller can pick for unmatched codes.
     */
    ACTIVATION_ERROR_SIMVAL_0000("activation.error.simval.0000"),
    ACTIVATION_ERROR_SIMVAL_0001("activation.error.simval.0001"),
    ACTIVATION_ERROR_SIMVAL_0002("activation.error.simval.0002"),
    ACTIVATION_ERROR_SIMVAL_0004("activation.error.simval.0004"),
    ACTIVATION_ERROR_SIMVAL_0005("activation.error.simval.0005"),
    ACTIVATION_ERROR_SIMVAL_0007("activation.error.simval.0007"),
    ACTIVATION_ERROR_SIMVAL_0008("activation.error.simval.0008"),
    ACTIVATION_ERROR_SIMVAL_0009("activation.error.simval.0009"),
    ACTIVATION_ERROR_SIMVAL_0011("activation.error.simval.0011"),
    ACTIVATION_ERROR_SIMVAL_0012("activation.error.simval.0012"),
    ACTIVATION_ERROR_SIMVAL_0013("activation.error.simval.0013"),
    ACTIVATION_ERROR_SIMVAL_0014("activation.error.simval.0014"),
    ACTIVATION_ERROR_SIMVAL_0015("activation.error.simval.0015"),
    ACTIVATION_ERROR_SIMVAL_0016("activation.error.simval.0016"),
    ACTIVATION_ERROR_SIMVAL_0018("activation.error.simval.0018"),
    /**
     * General activation error key with no code suffix; its id is "activation.error.unknown".
     */
    ACTIVATION_ERROR_UNKNOWN("activation.error.unknown"),

    /**
     * VERIFY_CUSTOMER and VERIFY_IDENTITY are joined into "verifycustomer" and "verifyidentity".
     * The customer codes here start at 0002 and end with 8000, and the identity group has the
     * single code 4000.
     */
    ACTIVATION_ERROR_VERIFY_CUSTOMER_0002("activation.error.verifycustomer.0002"),
    ACTIVATION_ERROR_VERIFY_CUSTOMER_0003("activation.error.verifycustomer.0003"),
    ACTIVATION_ERROR_VERIFY_CUSTOMER_0004("activation.error.verifycustomer.0004"),
    ACTIVATION_ERROR_VERIFY_CUSTOMER_0005("activation.error.verifycustomer.0005"),
    ACTIVATION_ERROR_VERIFY_CUSTOMER_8000("activation.error.verifycustomer.8000"),
    ACTIVATION_ERROR_VERIFY_IDENTITY_4000("activation.error.verifyidentity.4000"),

    /**
     * Product-specific alert keys. These ids switch to camelCase segments such as
     * "productId170001" and "includedValue16" and end in "actionButton", "alertMessage" or
     * "alertTitle". For example, ACTIVATION_PRODUCTID170001_INCLUDED_VALUE_16_ALERT_TITLE.id() is
     * "activation.productId170001.includedValue16.alertTitle". Each product and included-value
     * pair gets the same three keys: button, message and title.
     */
    ACTIVATION_PRODUCTID170001_INCLUDED_VALUE_16_ACTION_BUTTON("activation.productId170001.includedValue16.actionButton"),
    ACTIVATION_PRODUCTID170001_INCLUDED_VALUE_16_ALERT_MESSAGE("activation.productId170001.includedValue16.alertMessage"),
    ACTIVATION_PRODUCTID170001_INCLUDED_VALUE_16_ALERT_TITLE("activation.productId170001.includedValue16.alertTitle"),

    /**
     * Products 200501 and 200502 each also have a "cis.url" key, written in lower case, unlike the
     * camelCase segments beside it.
     */
    ACTIVATION_PRODUCTID200501_CIS_URL("activation.productId200501.cis.url"),
    ACTIVATION_PRODUCTID200501_INCLUDED_VALUE_16_ACTION_BUTTON("activation.productId200501.includedValue16.actionButton"),
    ACTIVATION_PRODUCTID200501_INCLUDED_VALUE_16_ALERT_MESSAGE("activation.productId200501.includedValue16.alertMessage"),
    ACTIVATION_PRODUCTID200501_INCLUDED_VALUE_16_ALERT_TITLE("activation.productId200501.includedValue16.alertTitle"),

    /**
     * Product 200502 has two included values, 1 and 3, each with the same button, message and
     * title keys. The value number is part of the segment: "includedValue1" or "includedValue3".
     */
    ACTIVATION_PRODUCTID200502_CIS_URL("activation.productId200502.cis.url"),
    ACTIVATION_PRODUCTID200502_INCLUDED_VALUE_1_ACTION_BUTTON("activation.productId200502.includedValue1.actionButton"),
    ACTIVATION_PRODUCTID200502_INCLUDED_VALUE_1_ALERT_MESSAGE("activation.productId200502.includedValue1.alertMessage"),
    ACTIVATION_PRODUCTID200502_INCLUDED_VALUE_1_ALERT_TITLE("activation.productId200502.includedValue1.alertTitle"),
    ACTIVATION_PRODUCTID200502_INCLUDED_VALUE_3_ACTION_BUTTON("activation.productId200502.includedValue3.actionButton"),
    ACTIVATION_PRODUCTID200502_INCLUDED_VALUE_3_ALERT_MESSAGE("activation.productId200502.includedValue3.alertMessage"),
    ACTIVATION_PRODUCTID200502_INCLUDED_VALUE_3_ALERT_TITLE("activation.productId200502.includedValue3.alertTitle"),


    /**
     * Contact-us alert keys keep a hyphen in "contact-us", which the constant names write as an
     * underscore; ALERT_CONTACT_US_TITLE.id() is "alert.contact-us.title".
     */
    ALERT_CONTACT_US_BUTTON_PRIMARY_TITLE("alert.contact-us.button.primary.title"),
    ALERT_CONTACT_US_MESSAGE("alert.contact-us.message"),
    ALERT_CONTACT_US_PRIMARY_ACTION_URL("alert.contact-us.primary.action.url"),
    ALERT_CONTACT_US_TITLE("alert.contact-us.title"),
    /**
     * The ids of the next two constants use an "oia." prefix that shares no word with the constant
     * names: one is the enabled flag "oia.enabled" and the other is the endpoint
     * "oia.server.endpoint". Searching content by constant name would not find them.
     */
    ALEXA_ENABLED("oia.enabled"),
    ALEXA_HOST("oia.server.endpoint"),
    /**
     * App-rater keys pair an enabled flag with an event count for each of bill payment, payment
     * extension and recharge, plus one shared expiry period. The count ids use camelCase
     * "numEvents", and "apprater" is one word although the names split it, so
     * APP_RATER_RECHARGE_NUMBER_OF_EVENTS.id() is "apprater.recharge.numEvents".
     */
    APP_RATER_BILL_PAYMENT_ENABLED("apprater.bill.payment.enabled"),
    APP_RATER_BILL_PAYMENT_NUMBER_OF_EVENTS("apprater.bill.payment.numEvents"),

    /**
     * The shared expiry key also uses camelCase: "apprater.expiryPeriod".
     */
    APP_RATER_EXPIRY_PERIOD("apprater.expiryPeriod"),
    APP_RATER_PAYMENT_EXTENSION_ENABLED("apprater.payment.extension.enabled"),
    APP_RATER_PAYMENT_EXTENSION_NUMBER_OF_EVENTS("apprater.payment.extension.numEvents"),

    APP_RATER_RECHARGE_ENABLED("apprater.recharge.enabled"),
    APP_RATER_RECHARGE_NUMBER_OF_EVENTS("apprater.recharge.numEvents"),
    /**
     * The id adds a "prepaid." prefix that the constant name lacks:
     * "prepaid.auto.recharge.plan.exempt.list".
     */
    AUTO_RECHARGE_PLAN_EXEMPT_LIST("prepaid.auto.recharge.plan.exempt.list"),
    /**
     * Blank activity card keys: an accessibility description, an image, and two targets, one a
     * screen and one a url.
     */
    BLANK_ACTIVITY_CARD_ACCESSIBILITY_DESCRIPTION("blank.activity.card.accessibility.description"),
    BLANK_ACTIVITY_CARD_IMAGE("blank.activity.card.image"),
    BLANK_ACTIVITY_CARD_TARGET_SCREEN("blank.activity.card.target.screen"),
    BLANK_ACTIVITY_CARD_TARGET_URL("blank.activity.card.target.url"),

    /**
     * CHANGE_PLAN_POSTPAID_MIGRATED and CHANGE_PLAN_PREPAID_MIGRATED gain a ".url" ending in their
     * ids that their names do not show.
     */
    CAMPAIGN_MEASURE_URL("campaign.measure.url"),
    CHANGE_PLAN_POSTPAID_MIGRATED("change.plan.postpaid.migrated.url"),
    CHANGE_PLAN_PREPAID_MIGRATED("change.plan.prepaid.migrated.url"),
    /**
     * Cost-to-cancel keys form two sets. The messaging set has a button label, a paragraph and a
     * title; the shop set has a button label and url, an image, a paragraph and a title.
     */
    COST_TO_CANCEL_MESSAGING_BUTTON_LABEL("cost.to.cancel.messaging.button.label"),
    COST_TO_CANCEL_MESSAGING_PARAGRAPH("cost.to.cancel.messaging.paragraph"),
    COST_TO_CANCEL_MESSAGING_TITLE("cost.to.cancel.messaging.title"),
    COST_TO_CANCEL_SHOP_BUTTON_LABEL("cost.to.cancel.shop.button.label"),
    COST_TO_CANCEL_SHOP_BUTTON_URL("cost.to.cancel.shop.button.url"),
    COST_TO_CANCEL_SHOP_IMAGE("cost.to.cancel.shop.image"),
    COST_TO_CANCEL_SHOP_PARAGRAPH("cost.to.cancel.shop.paragraph"),
    COST_TO_CANCEL_SHOP_TITLE("cost.to.cancel.shop.title"),
    /**
     * COVID_INFORMATION resolves to "covid.support.url", a url key, although the name does not say
     * so.
     */
    COVID_INFORMATION("covid.support.url"),

    /**
     * The in-flight and migrating customer-state groups have the same shape: body, two buttons,
     * title and url. The button ids reverse the order of the name, so
     * CUSTOMER_STATE_INFLIGHT_PRIMARY_BUTTON.id() is "customer.state.inflight.button.primary".
     */
    CUSTOMER_STATE_INFLIGHT_BODY("customer.state.inflight.body"),
    CUSTOMER_STATE_INFLIGHT_PRIMARY_BUTTON("customer.state.inflight.button.primary"),
    CUSTOMER_STATE_INFLIGHT_SECONDARY_BUTTON("customer.state.inflight.button.secondary"),
    CUSTOMER_STATE_INFLIGHT_TITLE("customer.state.inflight.title"),
    CUSTOMER_STATE_INFLIGHT_URL("customer.state.inflight.url"),

    CUSTOMER_STATE_MIGRATING_BODY("customer.state.migrating.body"),
    CUSTOMER_STATE_MIGRATING_PRIMARY_BUTTON("customer.state.migrating.button.primary"),
    CUSTOMER_STATE_MIGRATING_SECONDARY_BUTTON("customer.state.migrating.button.secondary"),
    CUSTOMER_STATE_MIGRATING_TITLE("customer.state.migrating.title"),
    CUSTOMER_STATE_MIGRATING_URL("customer.state.migrating.url"),

    /**
     * Data boost keys: bonus expiry and bonus product ids, a select caption, and terms and notes
     * for packs and for UDD. DATA_INSIGHTS_ENABLED sits among the data keys out of alphabetical
     * order; neither the compiler nor id() depends on source order, apart from ordinal().
     */
    DATA_BOOSTS_BONUS_EXPIRY("data.boosts.bonus.expiry"),
    DATA_BOOSTS_BONUS_PRODUCT_IDS("data.boosts.bonus.product.ids"),
    DATA_BOOSTS_PACKS_FULL_TERMS("data.boosts.packs.full.terms"),
    DATA_BOOSTS_PACKS_NOTES("data.boosts.packs.notes"),
    DATA_BOOSTS_SELECT_CAPTION("data.boosts.select.caption"),
    DATA_BOOSTS_UDD_FULL_TERMS("data.boosts.udd.full.terms"),
    DATA_BOOSTS_UDD_NOTES("data.boosts.udd.notes"),
    DATA_INSIGHTS_ENABLED("data.insights.enabled"),
    /**
     * Data choice dialog keys, one for auto data and one for endless.
     */
    DATA_CHOICE_AUTO_DATA_DIALOG("data.choice.auto.data.dialog"),
    DATA_CHOICE_ENDLESS_DIALOG("data.choice.endless.dialog"),

    /**
     * Data reset keys: an action, a banner url, and a terms title and body. DATA_TOPUP_INFO stands
     * apart from the top-up keys that follow.
     */
    DATA_RESET_ACTION("data.reset.action"),
    DATA_RESET_BANNER_URL("data.reset.banner.url"),
    DATA_RESET_TERMS_BODY("data.reset.terms.body"),
    DATA_RESET_TERMS_TITLE("data.reset.terms.title"),
    DATA_TOPUP_INFO("data.topup.info"),

    /**
     * Top-up confirmation and success keys. The success paragraphs are numbered 1 to 4, but the
     * third exists only as a title key, "data.topup.success.para3.title", so the numbers do not
     * mean every paragraph has the same key shape.
     */
    DATA_TOPUP_CONFIRM_BUTTON("data.topup.confirm.button"),
    DATA_TOPUP_SERVICE_BUTTON("data.topup.service.button"),
    DATA_TOPUP_SUCCESS_MAIN_TITLE("data.topup.success.main.title"),
    DATA_TOPUP_SUCCESS_PARA1("data.topup.success.para1"),
    DATA_TOPUP_SUCCESS_PARA2("data.topup.success.para2"),
    DATA_TOPUP_SUCCESS_PARA3_TITLE("data.topup.success.para3.title"),
    DATA_TOPUP_SUCCESS_PARA4("data.topup.success.para4"),
    /**
     * Direct-debit card ids mostly drop the wording of the names. The error pair is
     * "direct.debit.invalid.token.error.body" and "direct.debit.invalid.token.error.heading". The
     * expired-card keys sit under "expired.card", using "copy.body" and "copy.title" for their
     * text. The form key is "creditcard.directdebit.form.url". Renaming a constant does not change
     * its id, and renaming an id does not change the constant.
     */
    DIRECT_DEBIT_CREDIT_CARD_ERROR_MESSAGE("direct.debit.invalid.token.error.body"),
    DIRECT_DEBIT_CREDIT_CARD_ERROR_TITLE("direct.debit.invalid.token.error.heading"),
    DIRECT_DEBIT_CREDIT_CARD_EXPIRED_BODY("expired.card.copy.body"),
    DIRECT_DEBIT_CREDIT_CARD_EXPIRED_BUTTON("expired.card.button"),
    DIRECT_DEBIT_CREDIT_CARD_EXPIRED_BUTTON_URL("expired.card.button.url"),
    DIRECT_DEBIT_CREDIT_CARD_EXPIRED_TITLE("expired.card.copy.title"),
    DIRECT_DEBIT_CREDIT_CARD_FORM("creditcard.directdebit.form.url"),

    /**
     * Title and body keys for an existing direct debit.
     */
    DIRECT_DEBIT_EXIST_ERROR_BODY("direct.debit.exist.body"),
    DIRECT_DEBIT_EXIST_ERROR_TITLE("direct.debit.exist.title"),

    /**
     * All the donation keys from here on use the upper-case prefix "DYD." instead of the
     * lower-case style used elsewhere. This first id also contains a unit segment:
     * "DYD.alert.data.billing.cycle.GB.limit". The billing cycle limit alert has its own title and
     * body keys.
     */
    DONATE_DATA_BILLING_CYCLE_LIMIT("DYD.alert.data.billing.cycle.GB.limit"),
    DONATE_DATA_BILLING_CYCLE_LIMIT_ALERT_BODY("DYD.alert.data.billing.cycle.limit.body"),
    DONATE_DATA_BILLING_CYCLE_LIMIT_ALERT_TITLE("DYD.alert.data.billing.cycle.limit.heading"),
    /**
     * The names use CARD and HEADING, while the ids live under "DYD.foryou", with "heading",
     * "body" and "screen.image" segments.
     */
    DONATE_DATA_CARD_BODY("DYD.foryou.body"),
    DONATE_DATA_CARD_HEADING("DYD.foryou.heading"),
    DONATE_DATA_CARD_IMAGE("DYD.foryou.screen.image"),
    DONATE_DATA_CONFIRMATION_BUTTON("DYD.confirmation.buttontitle"),
    DONATE_DATA_CONFIRMATION_HEADING("DYD.confirmation.heading"),
    DONATE_DATA_CONFIRMATION_PARAGRAPH("DYD.confirmation.para1"),
    /**
     * There is one subtitle key for each donated amount from 1GB to 4GB, then a single "5GB+" key
     * whose id keeps the plus sign. The amounts are only text inside the ids, so any larger amount
     * would have to be mapped to the 5GB+ constant by the caller; nothing here links keys by
     * value.
     */
    DONATE_DATA_CONFIRMATION_SUBTITLE_1GB("DYD.confirmation.subtitle.benefit.1GB"),
    DONATE_DATA_CONFIRMATION_SUBTITLE_2GB("DYD.confirmation.subtitle.benefit.2GB"),
    DONATE_DATA_CONFIRMATION_SUBTITLE_3GB("DYD.confirmation.subtitle.benefit.3GB"),
    DONATE_DATA_CONFIRMATION_SUBTITLE_4GB("DYD.confirmation.subtitle.benefit.4GB"),
    DONATE_DATA_CONFIRMATION_SUBTITLE_5GB_PLUS("DYD.confirmation.subtitle.benefit.5GB+"),
    DONATE_DATA_CONFIRMATION_VIDEO("DYD.confirmation.video"),
    /**
     * INELIGIBLE maps to "non.eligible", and the ineligible body id ends in "text", not "body".
     */
    DONATE_DATA_INELIGIBLE_TITLE("DYD.alert.non.eligible.title"),
    DONATE_DATA_INELIGIBLE_BODY("DYD.alert.non.eligible.text"),
    DONATE_DATA_INFO_BANNER("DYD.info.screen.image"),
    DONATE_DATA_LANDING_HEADING("DYD.landing.page.heading"),
    DONATE_DATA_LANDING_SUBHEADING("DYD.landing.page.subheading"),
    DONATE_DATA_LIMIT_BODY("DYD.alert.data.limit.body"),
    DONATE_DATA_LIMIT_TITLE("DYD.alert.data.limit.heading"),
    /**
     * The notification on/off text sits under "DYD.reminder.push", not under a "notification"
     * segment, so the names and ids do not match word for word.
     */
    DONATE_DATA_NOTIFICATION_OFF_BODY_TEXT("DYD.reminder.push.off.body"),
    DONATE_DATA_NOTIFICATION_OFF_TITLE_TEXT("DYD.reminder.push.off.heading"),
    DONATE_DATA_NOTIFICATION_ON_BODY_TEXT("DYD.reminder.push.on.body"),
    DONATE_DATA_NOTIFICATION_ON_TITLE_TEXT("DYD.reminder.push.on.heading"),
    /**
     * The pending pair uses "DYD.alert.12hour" in its ids; the names say PENDING and give no
     * duration.
     */
    DONATE_DATA_PENDING_BODY("DYD.alert.12hour.body"),
    DONATE_DATA_PENDING_TITLE("DYD.alert.12hour.heading"),
    DONATE_DATA_POP_UP_HEADING("DYD.pop.up.heading"),
    DONATE_DATA_POP_UP_PARAGRAPH("DYD.pop.up.paragraph"),
    /**
     * The postpaid and prepaid info screens use parallel keys under "DYD.postpaid.info.screen" and
     * "DYD.prepaid.info.screen". The numbers in the names do not line up one-to-one with the
     * paragraphs: BODY_2 maps to "para2.subtitle", HEADING_2 to "para2.title", HEADING_4 to
     * "para4.title", and BUTTON_TEXT to "para4.buttontitle".
     */
    DONATE_DATA_POSTPAID_BODY_1("DYD.postpaid.info.screen.para1"),
    DONATE_DATA_POSTPAID_BODY_2("DYD.postpaid.info.screen.para2.subtitle"),
    DONATE_DATA_POSTPAID_CHARITY_PARTNER_IMG("DYD.postpaid.info.screen.charity.image"),
    DONATE_DATA_POSTPAID_CHARITY_PARTNER_IMG_DESCRIPTION("DYD.postpaid.info.screen.charity.image.accessibility.description"),
    DONATE_DATA_POSTPAID_HEADING_2("DYD.postpaid.info.screen.para2.title"),
    DONATE_DATA_POSTPAID_HEADING_4("DYD.postpaid.info.screen.para4.title"),
    DONATE_DATA_POSTPAID_BUTTON_TEXT("DYD.postpaid.info.screen.para4.buttontitle"),
    /**
     * This postpaid button title belongs to the screen as a whole,
     * "DYD.postpaid.info.screen.buttontitle", not to a numbered paragraph like the button key
     * above it.
     */
    DONATE_DATA_POSTPAID_BUTTON_TITLE("DYD.postpaid.info.screen.buttontitle"),
    DONATE_DATA_POSTPAID_BUTTON_URL("DYD.postpaid.info.screen.para4.buttonurl"),
    DONATE_DATA_PREPAID_BODY_1("DYD.prepaid.info.screen.para1"),
    DONATE_DATA_PREPAID_BODY_2("DYD.prepaid.info.screen.para2.subtitle"),
    DONATE_DATA_PREPAID_CHARITY_PARTNER_IMG("DYD.prepaid.info.screen.charity.image"),
    DONATE_DATA_PREPAID_CHARITY_PARTNER_IMG_DESCRIPTION("DYD.prepaid.info.screen.charity.image.accessibility.description"),
    DONATE_DATA_PREPAID_HEADING_2("DYD.prepaid.info.screen.para2.title"),
    DONATE_DATA_PREPAID_HEADING_4("DYD.prepaid.info.screen.para4.title"),
    DONATE_DATA_PREPAID_BUTTON_TEXT("DYD.prepaid.info.screen.para4.buttontitle"),
    DONATE_DATA_PREPAID_BUTTON_URL("DYD.prepaid.info.screen.para4.buttonurl"),
    DONATE_DATA_SET_REMINDER("DYD.set.reminder"),
    DONATE_DATA_SHARE_TEXT("DYD.share.text"),
    DONATE_DATA_SHARE_TITLE("DYD.share.title"),
    /**
     * The tooltips repeat the 1GB to 5GB+ ladder used for the confirmation subtitles. Their ids
     * split the word "tool.tip" into two segments.
     */
    DONATE_DATA_TOOLTIP_1GB("DYD.tool.tip.benefit.1GB"),
    DONATE_DATA_TOOLTIP_2GB("DYD.tool.tip.benefit.2GB"),
    DONATE_DATA_TOOLTIP_3GB("DYD.tool.tip.benefit.3GB"),
    DONATE_DATA_TOOLTIP_4GB("DYD.tool.tip.benefit.4GB"),
    DONATE_DATA_TOOLTIP_5GB_PLUS("DYD.tool.tip.benefit.5GB+"),
    DONATE_DATA_TOOLTIP_HEADING("DYD.tool.tip.heading"),
    /**
     * These reminder keys are named for a body text, a day count, a minimum allowance in GB, a
     * recurring flag and a title. The enum stores only their ids as strings; any parsing into
     * numbers or booleans happens outside it.
     */
    DONATE_DATA_REMINDER_BODY_TEXT("DYD.reminder.body.text"),
    DONATE_DATA_REMINDER_DAYS_UNTIL_REMINDER("DYD.reminder.days.until.reminder"),
    DONATE_DATA_REMINDER_MINIMUM_GB_DATA_ALLOWANCE("DYD.reminder.minimum.gb.data.allowance"),
    DONATE_DATA_REMINDER_RECURRING_BOOLEAN("DYD.reminder.recurring.boolean"),
    DONATE_DATA_REMINDER_TITLE_TEXT("DYD.reminder.title.text"),
    DONATE_DATA_VIDEO_LINK_TEXT("DYD.video.link.text"),

    /**
     * Entertainment add-on keys: terms for data, a second add-on and roaming inclusion, plus one
     * image key per add-on type. GAME_PATH becomes "game.path" and CANCEL_DATA becomes
     * "cancel.data" in the ids.
     */
    ENTERTAINMENT_ADDON_DATA_TERMS_CONDITION("entertainment.addon.data.terms.condition"),
    ENTERTAINMENT_ADDON_MCAFEE_TERMS_CONDITION("entertainment.addon.mcafee.terms.condition"),
    ENTERTAINMENT_ADDON_IMAGE_APPLE("entertainment.addon.image.apple"),
    ENTERTAINMENT_ADDON_IMAGE_CANCEL_DATA("entertainment.addon.image.cancel.data"),
    ENTERTAINMENT_ADDON_IMAGE_DATA("entertainment.addon.image.data"),
    ENTERTAINMENT_ADDON_IMAGE_FETCH("entertainment.addon.image.fetch"),
    ENTERTAINMENT_ADDON_IMAGE_GAME_PATH("entertainment.addon.image.game.path"),
    ENTERTAINMENT_ADDON_IMAGE_MCAFEE("entertainment.addon.image.mcafee"),
    ENTERTAINMENT_ADDON_IMAGE_MUSIC("entertainment.addon.image.music"),
    ENTERTAINMENT_ADDON_IMAGE_NAT_GEO("entertainment.addon.image.natgeo"),
    ENTERTAINMENT_ADDON_IMAGE_RESET("entertainment.addon.image.reset"),
    ENTERTAINMENT_ADDON_IMAGE_ROAMING("entertainment.addon.image.roaming"),
    ENTERTAINMENT_ADDON_IMAGE_SPORT("entertainment.addon.image.sport"),
    ENTERTAINMENT_ADDON_IMAGE_SVOD("entertainment.addon.image.svod"),
    ENTERTAINMENT_ADDON_ROAMING_INCLUSION_TERMS_CONDITION("entertainment.addon.roaming.inclusion.terms.condition"),

    /**
     * Entertainment banner url keys. DATA_PACKS becomes the single segment "datapacks". The sport
     * group also has an activity card key and an EPL url key.
     */
    ENTERTAINMENT_APPLE_MUSIC_BANNER_URL("entertainment.apple.music.banner.url"),
    ENTERTAINMENT_DATA_PACKS_BANNER_URL("entertainment.datapacks.banner.url"),
    ENTERTAINMENT_MCAFEE_BANNER_URL("entertainment.mcafee.banner.url"),
    ENTERTAINMENT_ROAMING_BANNER_URL("entertainment.roaming.banner.url"),
    ENTERTAINMENT_SPORT_ACTIVITY_CARD("entertainment.sport.activity.card"),
    ENTERTAINMENT_SPORT_BANNER_URL("entertainment.sport.banner.url"),
    ENTERTAINMENT_SPORT_EPL_URL("entertainment.sport.epl.url"),
    ENTERTAINMENT_UDD_BANNER_URL("entertainment.udd.banner.url"),
    /**
     * Keys for unavailable features come in three sets: gateway in-flight, in-flight and
     * not-implemented, each with a body, title and url. IN_FLIGHT is written "inflight" in the
     * ids. The not-implemented set has a second url key ending in "url.entertainment".
     */
    FEATURES_NOT_AVAILABLE_GATEWAY_IN_FLIGHT_BODY("features.not.available.gateway.inflight.body"),
    FEATURES_NOT_AVAILABLE_GATEWAY_IN_FLIGHT_TITLE("features.not.available.gateway.inflight.title"),
    FEATURES_NOT_AVAILABLE_GATEWAY_IN_FLIGHT_URL("features.not.available.gateway.inflight.url"),
    FEATURES_NOT_AVAILABLE_IN_FLIGHT_BODY("features.not.available.inflight.body"),
    FEATURES_NOT_AVAILABLE_IN_FLIGHT_TITLE("features.not.available.inflight.title"),
    FEATURES_NOT_AVAILABLE_IN_FLIGHT_URL("features.not.available.inflight.url"),
    FEATURES_NOT_IMPLEMENTED_BODY("features.not.implemented.body"),
    FEATURES_NOT_IMPLEMENTED_TITLE("features.not.implemented.title"),
    FEATURES_NOT_IMPLEMENTED_URL("features.not.implemented.url"),
    FEATURES_NOT_IMPLEMENTED_URL_ENTERTAINMENT("features.not.implemented.url.entertainment"),
    /**
     * Fetch keys. FETCH_FORYOU_IMAGE points at "fetch.foryou.image.new", whose last segment does
     * not appear in the name.
     */
    FETCH_BANNER_IMAGE("fetch.banner.image"),
    FETCH_CHANNEL_PACKS_INFO("fetch.channel.packs.info"),
    FETCH_FORYOU_IMAGE("fetch.foryou.image.new"),
    FETCH_PRODUCT_TYPE("fetch.product.type"),
    FETCH_SERVICE_BODY("fetch.service.body"),
    FETCH_SERVICE_TITLE("fetch.service.title"),
    /**
     * Java identifiers cannot begin with a digit, so these names spell out FIVE_G while their ids
     * begin with "5g."; the SETTING_5G names further down avoid the problem by putting the digit
     * after a prefix.
     */
    FIVE_G_HOME_SETUP_YOUTUBE_IMAGE("5g.home.setup.youtube.image"),
    FIVE_G_HOME_SETUP_YOUTUBE_LINK("5g.home.setup.youtube.link"),
    /**
     * FMP keeps its upper-case prefix in the id: "FMP.plan.names".
     */
    FMP_PLAN_NAMES("FMP.plan.names"),
    FORGOTTEN_DETAILS_PASSWORD_URL("forgotten.details.password.url"),
    FORGOTTEN_DETAILS_USERNAME_URL("forgotten.details.username.url"),
    /**
     * Each GAME_PATH constant maps to an id under "game." that drops the word "path", except
     * GAME_PATH_PRICE, which keeps it as "game.path.price", and GAME_PATH_OVERVIEW_BANNER, which
     * adds ".image". So GAME_PATH_SUCCESS_TITLE.id() is "game.success.title".
     */
    GAME_PATH_CONFIRM_CANCEL_ADDON_NAME("game.confirm.cancel.addon.name"),
    GAME_PATH_CONFIRM_CANCEL_ALERT("game.confirm.cancel.alert"),
    GAME_PATH_CONFIRM_CANCEL_ALERT_SUBSCRIPTION("game.confirm.cancel.alert.subscription"),
    GAME_PATH_CONFIRM_CANCEL_ALERT_TRIAL("game.confirm.cancel.alert.trial"),
    GAME_PATH_CONFIRM_CANCEL_BUTTON("game.confirm.cancel.button"),
    GAME_PATH_CONFIRM_CANCEL_TITLE("game.confirm.cancel.title"),
    GAME_PATH_CONFIRM_PURCHASE_ADDON("game.confirm.purchase.addon"),
    GAME_PATH_CONFIRM_PURCHASE_BUTTON("game.confirm.purchase.button"),
    GAME_PATH_CONFIRM_PURCHASE_COST("game.confirm.purchase.cost"),
    GAME_PATH_CONFIRM_PURCHASE_TITLE("game.confirm.purchase.title"),
    GAME_PATH_CONFIRM_PURCHASE_BODY("game.confirm.purchase.body"),
    GAME_PATH_CONFIRM_PURCHASE_USERNAME("game.confirm.purchase.username"),
    /**
     * The overview keys cover an active add-on (cancel button, monthly cost, status, trial end
     * date), alert copy and link, a banner, subscription and trial buttons, two paragraphs and a
     * terms title.
     */
    GAME_PATH_OVERVIEW_ACTIVE_CANCEL_BUTTON("game.overview.active.cancel.button"),
    GAME_PATH_OVERVIEW_ACTIVE_MONTHLY_COST("game.overview.active.monthly.cost"),
    GAME_PATH_OVERVIEW_ACTIVE_STATUS("game.overview.active.status"),
    GAME_PATH_OVERVIEW_ACTIVE_TRIAL_END_DATE("game.overview.active.trial.end.date"),
    GAME_PATH_OVERVIEW_ALERT_COPY("game.overview.alert.copy"),
    GAME_PATH_OVERVIEW_ALERT_LINK("game.overview.alert.link"),
    GAME_PATH_OVERVIEW_ALERT_LINK_URL("game.overview.alert.link.url"),
    GAME_PATH_OVERVIEW_BANNER("game.overview.banner.image"),
    GAME_PATH_OVERVIEW_BUTTON_SUBSCRIPTION("game.overview.button.subscription"),
    GAME_PATH_OVERVIEW_BUTTON_TRIAL("game.overview.button.trial"),
    GAME_PATH_OVERVIEW_PARA1("game.overview.para1"),
    GAME_PATH_OVERVIEW_PARA2("game.overview.para2"),
    GAME_PATH_OVERVIEW_TERMS_TITLE("game.overview.terms.title"),
    GAME_PATH_PRICE("game.path.price"),
    /**
     * The success keys include one "aaa" paragraph description alongside titles and descriptions
     * numbered 1 to 3. The cancel success screen has its own two paragraphs and title.
     */
    GAME_PATH_SUCCESS_AAA_PARA_DESCRIPTION3("game.success.aaa.para.description3"),
    GAME_PATH_SUCCESS_BANNER("game.success.banner"),
    GAME_PATH_SUCCESS_CANCEL_PARA1("game.success.cancel.para1"),
    GAME_PATH_SUCCESS_CANCEL_PARA2("game.success.cancel.para2"),
    GAME_PATH_SUCCESS_CANCEL_TITLE("game.success.cancel.title"),
    GAME_PATH_SUCCESS_PARA_DESCRIPTION1("game.success.para.description1"),
    GAME_PATH_SUCCESS_PARA_DESCRIPTION2("game.success.para.description2"),
    GAME_PATH_SUCCESS_PARA_DESCRIPTION3("game.success.para.description3"),
    GAME_PATH_SUCCESS_PARA_TITLE1("game.success.para.title1"),
    GAME_PATH_SUCCESS_PARA_TITLE2("game.success.para.title2"),
    GAME_PATH_SUCCESS_PARA_TITLE3("game.success.para.title3"),
    GAME_PATH_SUCCESS_TITLE("game.success.title"),
    GAME_PATH_TERMS_BODY("game.terms.body"),
    GAME_PATH_TERMS_TITLE("game.terms.title"),
    /**
     * Hyperion keys come in two matching sets of twenty-six, custom and generic, with the same
     * suffixes: sheet1 button, image, two paragraphs and title; sheet2 title, subtitle and three
     * paragraphs, each with a subtitle, title and url; a carousel; and for-you keys with show
     * flags. Every custom key has a generic twin whose id swaps "custom" for "generic".
     */
    HYPERION_CUSTOM_ACTION_SHEET1_BUTTON_TITLE("hyperion.custom.action.sheet1.button.title"),
    HYPERION_CUSTOM_ACTION_SHEET1_BUTTON_URL("hyperion.custom.action.sheet1.button.url"),
    HYPERION_CUSTOM_ACTION_SHEET1_IMAGE("hyperion.custom.action.sheet1.image"),
    HYPERION_CUSTOM_ACTION_SHEET1_PARA1("hyperion.custom.action.sheet1.para1"),
    HYPERION_CUSTOM_ACTION_SHEET1_PARA2("hyperion.custom.action.sheet1.para2"),
    HYPERION_CUSTOM_ACTION_SHEET1_TITLE("hyperion.custom.action.sheet1.title"),
    HYPERION_CUSTOM_ACTION_SHEET2_PARA1_SUBTITLE("hyperion.custom.action.sheet2.para1.subtitle"),
    HYPERION_CUSTOM_ACTION_SHEET2_PARA1_TITLE("hyperion.custom.action.sheet2.para1.title"),
    HYPERION_CUSTOM_ACTION_SHEET2_PARA1_URL("hyperion.custom.action.sheet2.para1.url"),
    HYPERION_CUSTOM_ACTION_SHEET2_PARA2_SUBTITLE("hyperion.custom.action.sheet2.para2.subtitle"),
    HYPERION_CUSTOM_ACTION_SHEET2_PARA2_TITLE("hyperion.custom.action.sheet2.para2.title"),
    HYPERION_CUSTOM_ACTION_SHEET2_PARA2_URL("hyperion.custom.action.sheet2.para2.url"),
    HYPERION_CUSTOM_ACTION_SHEET2_PARA3_SUBTITLE("hyperion.custom.action.sheet2.para3.subtitle"),
    HYPERION_CUSTOM_ACTION_SHEET2_PARA3_TITLE("hyperion.custom.action.sheet2.para3.title"),
    HYPERION_CUSTOM_ACTION_SHEET2_PARA3_URL("hyperion.custom.action.sheet2.para3.url"),
    HYPERION_CUSTOM_ACTION_SHEET2_SUBTITLE("hyperion.custom.action.sheet2.subtitle"),
    HYPERION_CUSTOM_ACTION_SHEET2_TITLE("hyperion.custom.action.sheet2.title"),
    HYPERION_CUSTOM_CAROUSEL("hyperion.custom.carousel"),
    HYPERION_CUSTOM_FORYOU_BUTTON1("hyperion.custom.foryou.button1"),
    HYPERION_CUSTOM_FORYOU_BUTTON2("hyperion.custom.foryou.button2"),
    HYPERION_CUSTOM_FORYOU_PARA1("hyperion.custom.foryou.para1"),
    HYPERION_CUSTOM_FORYOU_TAG("hyperion.custom.foryou.tag"),
    HYPERION_CUSTOM_FORYOU_TITLE("hyperion.custom.foryou.title"),
    HYPERION_CUSTOM_SHOW_FORYOU_BUTTON1("hyperion.custom.show.foryou.button1"),
    HYPERION_CUSTOM_SHOW_FORYOU_BUTTON2("hyperion.custom.show.foryou.button2"),
    /**
     * The show-animation id repeats a word: "hyperion.custom.show.hyperion.lottie". Its generic
     * twin does the same.
     */
    HYPERION_CUSTOM_SHOW_LOTTIE("hyperion.custom.show.hyperion.lottie"),
    /**
     * A third carousel key, "hyperion.default.carousel", outside the custom and generic sets.
     */
    HYPERION_DEFAULT_CAROUSEL("hyperion.default.carousel"),
    HYPERION_GENERIC_ACTION_SHEET1_BUTTON_TITLE("hyperion.generic.action.sheet1.button.title"),
    HYPERION_GENERIC_ACTION_SHEET1_BUTTON_URL("hyperion.generic.action.sheet1.button.url"),
    HYPERION_GENERIC_ACTION_SHEET1_IMAGE("hyperion.generic.action.sheet1.image"),
    HYPERION_GENERIC_ACTION_SHEET1_PARA1("hyperion.generic.action.sheet1.para1"),
    HYPERION_GENERIC_ACTION_SHEET1_PARA2("hyperion.generic.action.sheet1.para2"),
    HYPERION_GENERIC_ACTION_SHEET1_TITLE("hyperion.generic.action.sheet1.title"),
    HYPERION_GENERIC_ACTION_SHEET2_PARA1_SUBTITLE("hyperion.generic.action.sheet2.para1.subtitle"),
    HYPERION_GENERIC_ACTION_SHEET2_PARA1_TITLE("hyperion.generic.action.sheet2.para1.title"),
    HYPERION_GENERIC_ACTION_SHEET2_PARA1_URL("hyperion.generic.action.sheet2.para1.url"),
    HYPERION_GENERIC_ACTION_SHEET2_PARA2_SUBTITLE("hyperion.generic.action.sheet2.para2.subtitle"),
    HYPERION_GENERIC_ACTION_SHEET2_PARA2_TITLE("hyperion.generic.action.sheet2.para2.title"),
    HYPERION_GENERIC_ACTION_SHEET2_PARA2_URL("hyperion.generic.action.sheet2.para2.url"),
    HYPERION_GENERIC_ACTION_SHEET2_PARA3_SUBTITLE("hyperion.generic.action.sheet2.para3.subtitle"),
    HYPERION_GENERIC_ACTION_SHEET2_PARA3_TITLE("hyperion.generic.action.sheet2.para3.title"),
    HYPERION_GENERIC_ACTION_SHEET2_PARA3_URL("hyperion.generic.action.sheet2.para3.url"),
    HYPERION_GENERIC_ACTION_SHEET2_SUBTITLE("hyperion.generic.action.sheet2.subtitle"),
    HYPERION_GENERIC_ACTION_SHEET2_TITLE("hyperion.generic.action.sheet2.title"),
    HYPERION_GENERIC_CAROUSEL("hyperion.generic.carousel"),
    HYPERION_GENERIC_FORYOU_BUTTON1("hyperion.generic.foryou.button1"),
    HYPERION_GENERIC_FORYOU_BUTTON2("hyperion.generic.foryou.button2"),
    HYPERION_GENERIC_FORYOU_PARA1("hyperion.generic.foryou.para1"),
    HYPERION_GENERIC_FORYOU_TAG("hyperion.generic.foryou.tag"),
    HYPERION_GENERIC_FORYOU_TITLE("hyperion.generic.foryou.title"),
    HYPERION_GENERIC_SHOW_FORYOU_BUTTON1("hyperion.generic.show.foryou.button1"),
    HYPERION_GENERIC_SHOW_FORYOU_BUTTON2("hyperion.generic.show.foryou.button2"),
    HYPERION_GENERIC_SHOW_LOTTIE("hyperion.generic.show.hyperion.lottie"),
    /**
     * The Hyperion SSO list and url keys; neither belongs to the custom or generic sets.
     */
    HYPERION_SSO_LIST("hyperion.sso.list"),
    HYPERION_SSO_URL("hyperion.sso.url"),
    /**
     * LAUNCHPAD_MAX_TILE_POSTPAID has the plain id "launch.pad.max.tile" with no postpaid segment,
     * and the fixed version adds ".fixed". Both split the word as "launch.pad", unlike the
     * "my.launchpad" min and max keys a few lines down.
     */
    INSURANCE_SCREEN_SUBTITLE("insurance.screen.subtitle"),
    LANDING_CAROUSEL_PAGE_COUNT("landing.carousel.page.count"),
    LAUNCHPAD_MAX_TILE_FIXED("launch.pad.max.tile.fixed"),
    LAUNCHPAD_MAX_TILE_POSTPAID("launch.pad.max.tile"),
    /**
     * The opt-out constants carry a MARKETING_OPT_OUT prefix that their ids lack. The first two
     * ids sit under "account.manage.preferences" and the other three under "manage.preferences".
     */
    MARKETING_OPT_OUT_ACCOUNT_MANAGE_PREFERENCES_SUBTITLE("account.manage.preferences.subtitle"),
    MARKETING_OPT_OUT_ACCOUNT_MANAGE_PREFERENCES_TITLE("account.manage.preferences.title"),
    MARKETING_OPT_OUT_MANAGE_PREFERENCES_BUTTON("manage.preferences.button"),
    MARKETING_OPT_OUT_MANAGE_PREFERENCES_POPUP_BODY("manage.preferences.popup.body"),
    MARKETING_OPT_OUT_MANAGE_PREFERENCES_POPUP_TITLE("manage.preferences.popup.title"),
    /**
     * Fraud-detection keys: a request url, a base url, and two client id keys ending in "debug"
     * and "prod".
     */
    MASTERCARD_FRAUD_DETECT_REQUEST_URL("mastercard.fraud.detect.request.url"),
    MASTERCARD_NU_DETECT_BASE_URL("mastercard.nu.detect.base.url"),
    MASTERCARD_NU_DETECT_CLIENT_ID_DEBUG("mastercard.nu.detect.client.id.debug"),
    MASTERCARD_NU_DETECT_CLIENT_ID_PROD("mastercard.nu.detect.client.id.prod"),
    /**
     * Two enabled flags, one for postpaid and one for prepaid.
     */
    MEDALLIA_POSTPAID_ENABLED("medallia.postpaid.enabled"),
    MEDALLIA_PREPAID_ENABLED("medallia.prepaid.enabled"),
    MESSAGING_CERTIFICATE_MULTIPLE_KEYS("messaging.certificate.multiple.keys"),
    /**
     * Upper and lower tile bounds under "my.launchpad"; the enum holds only their key ids.
     */
    MY_LAUNCHPAD_MAX_TILES("my.launchpad.max.tiles"),
    MY_LAUNCHPAD_MIN_TILES("my.launchpad.min.tiles"),
    /**
     * Network keys: an activity card, an issue error body, and the outage screen's button title
     * and url, two paragraphs and title. The outage button ids join the words as "buttontitle" and
     * "buttonurl".
     */
    NETWORK_ACTIVITY_CARD_BODY("network.activity.card.body"),
    NETWORK_ACTIVITY_CARD_TITLE("network.activity.card.title"),
    NETWORK_ISSUE_ERROR_BODY_TEXT("network.issue.error.body.text"),
    NETWORK_OUTAGE_SCREEN_BUTTON_TITLE("network.outage.screen.buttontitle"),
    NETWORK_OUTAGE_SCREEN_BUTTON_URL("network.outage.screen.buttonurl"),
    NETWORK_OUTAGE_SCREEN_PARA1("network.outage.screen.para1"),
    NETWORK_OUTAGE_SCREEN_PARA2("network.outage.screen.para2"),
    NETWORK_OUTAGE_SCREEN_TITLE("network.outage.screen.title"),
    /**
     * Title and body keys under "offers.none".
     */
    OFFERS_NONE_BODY("offers.none.body"),
    OFFERS_NONE_TITLE("offers.none.title"),

    /**
     * Offline-mode maintenance keys: screen text (title, subtitle, para1, body), an enabled flag,
     * an error message, a push-off message, and a notify set with a body, a title and a show flag.
     */
    OFFLINE_MODE_MAINTENANCE_BODY("offline.mode.maintenance.body"),
    OFFLINE_MODE_MAINTENANCE_ENABLED("offline.mode.maintenance.enabled"),
    OFFLINE_MODE_MAINTENANCE_ERROR_MESSAGE("offline.mode.maintenance.error.message"),
    OFFLINE_MODE_MAINTENANCE_NOTIFY_BODY("offline.mode.maintenance.notify.body"),
    OFFLINE_MODE_MAINTENANCE_NOTIFY_SHOW("offline.mode.maintenance.notify.show"),
    OFFLINE_MODE_MAINTENANCE_NOTIFY_TITLE("offline.mode.maintenance.notify.title"),
    OFFLINE_MODE_MAINTENANCE_PARA1("offline.mode.maintenance.para1"),
    OFFLINE_MODE_MAINTENANCE_PUSH_OFF_MESSAGE("offline.mode.maintenance.push.off.message"),
    OFFLINE_MODE_MAINTENANCE_SUBTITLE("offline.mode.maintenance.subtitle"),
    OFFLINE_MODE_MAINTENANCE_TITLE("offline.mode.maintenance.title"),
    /**
     * The id includes "phone", which the name leaves out: it ends in "one.service.phone.number".
     */
    VELNELOR_ONE_SERVICE_NUMBER("velnelor.one.service.phone.number"),
    /**
     * Payment keys: a new-card form url, extension notes and a status refresh counter. The counter
     * is kept here only as a key id.
     */
    PAYMENT_BY_NEW_CARD_FORM_URL("payment.by.new.card.form.url"),
    PAYMENT_EXTENSION_NOTES("payment.extension.notes"),
    PAYMENT_STATUS_REFRESH_COUNTER("payment.status.refresh.counter"),

    /**
     * Add-card error keys. Three-digit suffixes (401, 502, 503) and codes of four to six digits
     * share one prefix. The five- and six-digit codes, 50011 to 500199, come last in source order,
     * after 8000.
     */
    PLAN_MANAGEMENT_ADD_CARD_401("plan.management.add.card.401"),
    PLAN_MANAGEMENT_ADD_CARD_502("plan.management.add.card.502"),
    PLAN_MANAGEMENT_ADD_CARD_503("plan.management.add.card.503"),
    PLAN_MANAGEMENT_ADD_CARD_4000("plan.management.add.card.4000"),
    PLAN_MANAGEMENT_ADD_CARD_4001("plan.management.add.card.4001"),
    PLAN_MANAGEMENT_ADD_CARD_4002("plan.management.add.card.4002"),
    PLAN_MANAGEMENT_ADD_CARD_4003("plan.management.add.card.4003"),
    PLAN_MANAGEMENT_ADD_CARD_4004("plan.management.add.card.4004"),
    PLAN_MANAGEMENT_ADD_CARD_4005("plan.management.add.card.4005"),
    PLAN_MANAGEMENT_ADD_CARD_4006("plan.management.add.card.4006"),
    PLAN_MANAGEMENT_ADD_CARD_5001("plan.management.add.card.5001"),
    PLAN_MANAGEMENT_ADD_CARD_5002("plan.management.add.card.5002"),
    PLAN_MANAGEMENT_ADD_CARD_5100("plan.management.add.card.5100"),
    PLAN_MANAGEMENT_ADD_CARD_5101("plan.management.add.card.5101"),
    PLAN_MANAGEMENT_ADD_CARD_8000("plan.management.add.card.8000"),
    PLAN_MANAGEMENT_ADD_CARD_50011("plan.management.add.card.50011"),
    PLAN_MANAGEMENT_ADD_CARD_50012("plan.management.add.card.50012"),
    PLAN_MANAGEMENT_ADD_CARD_50014("plan.management.add.card.50014"),
    PLAN_MANAGEMENT_ADD_CARD_50015("plan.management.add.card.50015"),
    PLAN_MANAGEMENT_ADD_CARD_500198("plan.management.add.card.500198"),
    PLAN_MANAGEMENT_ADD_CARD_500199("plan.management.add.card.500199"),
    /**
     * General add-card key whose id ends in "unknown.error" instead of a code.
     */
    PLAN_MANAGEMENT_ADD_CARD_UNKNOWN_ERROR("plan.management.add.card.unknown.error"),
    /**
     * Auto-recharge setup error keys, with "ar.setup" added as a segment after "auto.recharge".
     */
    PLAN_MANAGEMENT_AUTO_RECHARGE_AR_SETUP_401("plan.management.auto.recharge.ar.setup.401"),
    PLAN_MANAGEMENT_AUTO_RECHARGE_AR_SETUP_502("plan.management.auto.recharge.ar.setup.502"),
    PLAN_MANAGEMENT_AUTO_RECHARGE_AR_SETUP_503("plan.management.auto.recharge.ar.setup.503"),
    PLAN_MANAGEMENT_AUTO_RECHARGE_AR_SETUP_4000("plan.management.auto.recharge.ar.setup.4000"),
    PLAN_MANAGEMENT_AUTO_RECHARGE_AR_SETUP_5003("plan.management.auto.recharge.ar.setup.5003"),
    PLAN_MANAGEMENT_AUTO_RECHARGE_AR_SETUP_5100("plan.management.auto.recharge.ar.setup.5100"),
    PLAN_MANAGEMENT_AUTO_RECHARGE_AR_SETUP_5101("plan.management.auto.recharge.ar.setup.5101"),
    PLAN_MANAGEMENT_AUTO_RECHARGE_AR_SETUP_8000("plan.management.auto.recharge.ar.setup.8000"),
    /**
     * Recharge-by-card error keys largely mirror the add-card codes, but start with a 0000 key
     * that the add-card group does not have.
     */
    PLAN_MANAGEMENT_RECHARGEBYCC_0000("plan.management.rechargebycc.0000"),
    PLAN_MANAGEMENT_RECHARGEBYCC_401("plan.management.rechargebycc.401"),
    PLAN_MANAGEMENT_RECHARGEBYCC_502("plan.management.rechargebycc.502"),
    PLAN_MANAGEMENT_RECHARGEBYCC_503("plan.management.rechargebycc.503"),
    PLAN_MANAGEMENT_RECHARGEBYCC_4000("plan.management.rechargebycc.4000"),
    PLAN_MANAGEMENT_RECHARGEBYCC_4001("plan.management.rechargebycc.4001"),
    PLAN_MANAGEMENT_RECHARGEBYCC_5001("plan.management.rechargebycc.5001"),
    PLAN_MANAGEMENT_RECHARGEBYCC_5002("plan.management.rechargebycc.5002"),
    PLAN_MANAGEMENT_RECHARGEBYCC_5100("plan.management.rechargebycc.5100"),
    PLAN_MANAGEMENT_RECHARGEBYCC_5101("plan.management.rechargebycc.5101"),
    PLAN_MANAGEMENT_RECHARGEBYCC_50011("plan.management.rechargebycc.50011"),
    PLAN_MANAGEMENT_RECHARGEBYCC_50012("plan.management.rechargebycc.50012"),
    PLAN_MANAGEMENT_RECHARGEBYCC_50014("plan.management.rechargebycc.50014"),
    PLAN_MANAGEMENT_RECHARGEBYCC_50015("plan.management.rechargebycc.50015"),
    PLAN_MANAGEMENT_RECHARGEBYCC_500198("plan.management.rechargebycc.500198"),
    PLAN_MANAGEMENT_RECHARGEBYCC_500199("plan.management.rechargebycc.500199"),


    /**
     * Port-in error keys with the unbroken codes 0001 to 0010, ten in all.
     */
    PORT_IN_ERROR_0001("portin.error.0001"),
    PORT_IN_ERROR_0002("portin.error.0002"),
    PORT_IN_ERROR_0003("portin.error.0003"),
    PORT_IN_ERROR_0004("portin.error.0004"),
    PORT_IN_ERROR_0005("portin.error.0005"),
    PORT_IN_ERROR_0006("portin.error.0006"),
    PORT_IN_ERROR_0007("portin.error.0007"),
    PORT_IN_ERROR_0008("portin.error.0008"),
    PORT_IN_ERROR_0009("portin.error.0009"),
    PORT_IN_ERROR_0010("portin.error.0010"),

    /**
     * List-valued keys: product ids excluded after a recharge, and a filter list of prepaid add-on
     * product ids. Each is a single key; splitting its content into ids happens outside this enum.
     */
    POST_RECHARGE_EXCLUDED_PRODUCT_IDS("post.recharge.excluded.product.ids"),
    PREPAID_ADDON_PRODUCTID_FILTER_LIST("prepaid.addon.productid.filter.list"),
    /**
     * BUY_3_GET_3 appears as "buy3get3" under "prepaid.offer".
     */
    PREPAID_BUY_3_GET_3_MESSAGE("prepaid.offer.buy3get3.message"),
    PREPAID_BUY_3_GET_3_TITLE("prepaid.offer.buy3get3.title"),
    PREPAID_SPORT_MAX_SUBSCRIPTION_DAYS("prepaid.sport.max.subscription.days"),
    RECHARGE_PROMOTION_TERMS("recharge.promotion.terms"),
    /**
     * Roaming pending keys cover enable and disable for both postpaid and prepaid, plus one
     * roaming pass disable key that is not split by plan type.
     */
    ROAMING_DISABLE_PENDING_POSTPAID("roaming.disable.pending.postpaid"),
    ROAMING_DISABLE_PENDING_PREPAID("roaming.disable.pending.prepaid"),
    ROAMING_ENABLE_PENDING_POSTPAID("roaming.enable.pending.postpaid"),
    ROAMING_ENABLE_PENDING_PREPAID("roaming.enable.pending.prepaid"),
    ROAMING_PASS_DISABLE_PENDING("roaming.pass.disable.pending"),
    /**
     * ROAMX_PASS constants map to ids under "roam.pass". Several ids add words the names lack:
     * ROAMX_PASS_ENABLED is "roam.pass.enabled.launch", and the two INCLUDED_PENDING keys become
     * "roam.pass.enable.included.pending" and "roam.pass.enable.included.used.pending".
     */
    ROAMX_PASS_DATA("roam.pass.data"),
    ROAMX_PASS_DISABLE_PENDING("roam.pass.disable.pending"),
    ROAMX_PASS_ENABLED("roam.pass.enabled.launch"),
    ROAMX_PASS_ENABLE_PENDING("roam.pass.enable.pending"),
    ROAMX_PASS_ESTIMATED_SPEND_NOTE("roam.pass.estimated.spend.note"),
    ROAMX_PASS_ESTIMATED_SPEND_OVERVIEW_NOTE("roam.pass.estimated.spend.overview.note"),
    ROAMX_PASS_PRICE("roam.pass.price"),
    ROAMX_PASS_MAX_QUANTITY("roam.pass.max.quantity"),
    ROAMX_PASS_INCLUDED("roam.pass.included"),
    ROAMX_PASS_INCLUDED_DISABLED("roam.pass.included.disabled"),
    ROAMX_PASS_INCLUDED_PENDING("roam.pass.enable.included.pending"),
    ROAMX_PASS_INCLUDED_PENDING_USED("roam.pass.enable.included.used.pending"),
    ROAMX_PASS_INCLUDED_TITLE("roam.pass.included.title"),
    ROAMX_PASS_INCLUDED_USED("roam.pass.included.used"),
    ROAMX_PASS_STANDARD_ROAMING_SPEND_NOTE("roam.pass.standard.roaming.spend.note"),
    /**
     * 5G settings: a coverage map url, a device-check disabled flag with the id
     * "5g.check.disabled", and a show-map flag whose id is just "5g.coverage.map".
     */
    SETTING_5G_COVERAGE_MAP_URL("5g.coverage.map.url"),
    SETTING_5G_DEVICE_CHECK_DISABLED("5g.check.disabled"),
    SETTING_SHOW_5G_COVERAGE_MAP("5g.coverage.map"),
    /**
     * Shop keys: cross-sell labels and greeting, a menu url, and two SSO lists, the second with an
     * ".alternative" suffix.
     */
    SHOP_CROSS_SELL_DISMISS_BUTTON_LABEL("shop.cross.sell.dismiss.button.label"),
    SHOP_CROSS_SELL_GREETING("shop.cross.sell.greeting"),
    SHOP_CROSS_SELL_NOT_NOW_BUTTON_LABEL("shop.cross.sell.not.now.button.label"),
    SHOP_CROSS_SELL_VIEW_OFFER_BUTTON_LABEL("shop.cross.sell.view.offer.button.label"),
    SHOP_MENU_ITEM_URL("shop.menu.item.url"),
    SHOP_SSO_LIST("shop.sso.list"),
    SHOP_SSO_LIST_ALTERNATIVE("shop.sso.list.alternative"),
    /**
     * PSMS limit keys exist at three levels: postpaid and prepaid default limits and selection
     * options, plus a shared "strategic.psms.default.limit". The STRATEGIC_PSMS_LIMIT_TITLE id
     * adds "monthly", giving "strategic.psms.monthly.limit.title".
     */
    STRATEGIC_POSTPAID_PSMS_DEFAULT_LIMIT("strategic.postpaid.psms.default.limit"),
    STRATEGIC_POSTPAID_PSMS_SELECTION_OPTIONS("strategic.postpaid.psms.selection.options"),
    STRATEGIC_PREPAID_PSMS_DEFAULT_LIMIT("strategic.prepaid.psms.default.limit"),
    STRATEGIC_PREPAID_PSMS_SELECTION_OPTIONS("strategic.prepaid.psms.selection.options"),
    STRATEGIC_PSMS_BODY_POSTPAID("strategic.psms.body.postpaid"),
    STRATEGIC_PSMS_BODY_PREPAID("strategic.psms.body.prepaid"),
    STRATEGIC_PSMS_CHANGE_ALERT("strategic.psms.change.alert"),
    STRATEGIC_PSMS_DEFAULT_LIMIT("strategic.psms.default.limit"),
    STRATEGIC_PSMS_LIMIT_TITLE("strategic.psms.monthly.limit.title"),
    STRATEGIC_PSMS_TITLE("strategic.psms.title"),
    STRATEGIC_SELECT_LIMIT_DESCRIPTION("strategic.select.limit.description"),
    STRATEGIC_SELECT_LIMIT_TITLE("strategic.select.limit.title"),
    /**
     * SYNC_INTERVAL_OFFERS reverses its words to "offers.sync.interval", while the geofence
     * interval keeps the same order as its name.
     */
    SUBHUB_PRICING_GRAPHIC("subhub.pricing.graphic"),
    SYNC_INTERVAL_GEOFENCE("sync.interval.geofence"),
    SYNC_INTERVAL_OFFERS("offers.sync.interval"),
    /**
     * Tampered-device notice keys: body, button and title.
     */
    TAMPERED_DEVICE_BODY("tampered.device.body"),
    TAMPERED_DEVICE_BUTTON("tampered.device.button"),
    TAMPERED_DEVICE_TITLE("tampered.device.title"),
    /**
     * TMO eSIM info box keys. TEXT_LINK maps to "tmo.esim.infobox.link.text", with the two words
     * swapped.
     */
    TMO_ESIM_INFOBOX_BODY("tmo.esim.infobox.body"),
    TMO_ESIM_INFOBOX_LINK("tmo.esim.infobox.link"),
    TMO_ESIM_INFOBOX_TEXT_LINK("tmo.esim.infobox.link.text"),
    TMO_ESIM_INFOBOX_TITLE("tmo.esim.infobox.title"),

    /**
     * UDD keys for confirm, donation restriction, overview, success paragraphs 1 to 3, and terms.
     * UDD_OVERVIEW_TERMS maps to "udd.overview.terms.title", the only overview key here that ends
     * in a title.
     */
    UDD_CONFIRM_ADDON_NAME("udd.confirm.addon.name"),
    UDD_CONFIRM_ORDER_TITLE("udd.confirm.order.title"),
    UDD_RESTRICT_DONATION_BODY("udd.restrict.donation.body"),
    UDD_RESTRICT_DONATION_TITLE("udd.restrict.donation.title"),
    UDD_OVERVIEW_BUTTON("udd.overview.button"),
    UDD_OVERVIEW_TERMS("udd.overview.terms.title"),
    UDD_SUCCESS_PARA1("udd.success.para1"),
    UDD_SUCCESS_PARA2("udd.success.para2"),
    UDD_SUCCESS_PARA3("udd.success.para3"),
    UDD_SUCCESS_TITLE("udd.success.title"),
    UDD_TERMS_BODY("udd.terms.body"),
    UDD_TERMS_TITLE("udd.terms.title"),
    /**
     * UPGRADE_ANYTIME resolves to "upgrade_anytime.enable", a flag with an underscore in its first
     * segment.
     */
    UPGRADE_ANYTIME("upgrade_anytime.enable"),
    /**
     * Usage keys: a tool tip url, a long-expiry product id, and a migration body, title and url.
     */
    USAGE_ADDITIONAL_CHARGE_TOOL_TIP_URL("usage.additional.charge.tool.tip.url"),
    USAGE_LONG_EXPIRY_PRODUCT_ID("usage.long.expiry.product.id"),
    USAGE_MIGRATION_BODY("usage.migration.body"),
    USAGE_MIGRATION_TITLE("usage.migration.title"),
    USAGE_MIGRATION_URL("usage.migration.url"),
    /**
     * Partition id keys for data, rolled-over data, music and video. Each constant holds the key
     * name, not the partition id itself.
     */
    USAGE_PARTITION_ID_DATA("usage.partition.id.data"),
    USAGE_PARTITION_ID_DATA_ROLLOVER("usage.partition.id.data.rollover"),
    USAGE_PARTITION_ID_MUSIC("usage.partition.id.music"),
    USAGE_PARTITION_ID_VIDEO("usage.partition.id.video"),
    /**
     * The id says "interval.hours" where the name says TIME_IN_HOURS. The unit appears only in the
     * text; nothing here converts it.
     */
    VERIFY_PROFILE_FETCH_TIME_IN_HOURS("verify.profile.fetch.interval.hours"),
    /**
     * Welcome keys. CONTENT maps to "body", WHATS_NEW_CONTENT to "body2", and WHATS_NEW_TITLE to
     * the camelCase "subTitle".
     */
    WELCOME_HUB_URL("welcome.hub.url"),
    WELCOME_UPGRADE_CONTENT("welcome.upgrade.body"),
    WELCOME_UPGRADE_TITLE("welcome.upgrade.title"),
    WELCOME_UPGRADE_WHATS_NEW_CONTENT("welcome.upgrade.body2"),
    WELCOME_UPGRADE_WHATS_NEW_TITLE("welcome.upgrade.subTitle"),
    /**
     * Widget balance texts. The semicolon after the last constant ends the list, so a new constant
     * must go before it, with a comma after the constant before. Its id must be written out in
     * full, because nothing builds an id from a name.
     */
    WIDGET_INSUFFICIENT_BALANCE("widget.insufficient.balance"),
    WIDGET_SUFFICIENT_BALANCE("widget.sufficient.balance");

    /**
     * The content id for this constant, set once by the constructor and never reassigned. Each
     * enum constant is a single shared instance, so the id stays the same for the life of the
     * running program.
     */
    private final String id;

    /**
     * Enum constructors are implicitly private, so only the constants above call this, once each
     * while the class initialises. The argument is stored as given: nothing here rejects a null,
     * blank or repeated id, so two constants sharing one id would both compile and id() would
     * return the same text for each.
     */
    CmsKey(String id) {
        this.id = id;
    }

    /**
     * Implements CMS.CmsKey.id() by returning the stored string without formatting or prefixing.
     * For example, CmsKey.SYNC_INTERVAL_GEOFENCE.id() returns "sync.interval.geofence", while
     * name() would return "SYNC_INTERVAL_GEOFENCE", which is not the key text.
     */
    @Override
    public String id() {
        return id;
    }

}
