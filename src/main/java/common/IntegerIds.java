/*
 * Holds resource ids, not the values. Callers resolve each id with Resources.getInteger, for
 * example AppContext.getResources().getInteger(IntegerIds.filterDelay), so the number can differ
 * by resource qualifier.
 */
package common;

import app.R;

/** Integer resources: delays, lengths and the layout size class. */
public final class IntegerIds {
    /**
     * The constructor is private, so the class only holds constants.
     */
    private IntegerIds() {}

    public static final int VALIDATION_DELAY = R.integer.validation_delay;
    public static final int autoScrollStartDelay = R.integer.autoScrollStartDelay;
    public static final int autoScrollStopDelay = R.integer.autoScrollStopDelay;
    public static final int filterDelay = R.integer.filterDelay;
    public static final int layoutSizeIndex = R.integer.layoutSizeIndex;
    public static final int licence_family_name_length = R.integer.licence_family_name_length;
    public static final int licence_given_name_length = R.integer.licence_given_name_length;
    public static final int passport_aus_given_name_length = R.integer.passport_aus_given_name_length;
    public static final int passport_ins_given_name_length = R.integer.passport_ins_given_name_length;
}
