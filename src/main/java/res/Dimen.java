/*
 * Exposes dimension resource ids from app.R as constants in one class that the view code reads.
 * Each field holds only an id, not a size; the pixel value comes from a Context's Resources at
 * runtime. The private constructor keeps the class from being instantiated.
 */
package res;

import app.R;

/** Dimensions of the custom views. */
public final class Dimen {
    private Dimen() {}

    public static final int ITEM_SPACING = R.dimen.item_spacing;
    /**
     * Arm width and stem height come in one set per corner plus a tooltip set, but only the
     * bottom-left and tooltip sets have an offset field.
     */
    public static final int bottomLeftArmWidth = R.dimen.bottomLeftArmWidth;
    public static final int bottomLeftOffset = R.dimen.bottomLeftOffset;
    public static final int bottomLeftStemHeight = R.dimen.bottomLeftStemHeight;
    public static final int bottomRightArmWidth = R.dimen.bottomRightArmWidth;
    public static final int bottomRightStemHeight = R.dimen.bottomRightStemHeight;
    public static final int buttonSpacing = R.dimen.buttonSpacing;
    public static final int cardCollapsedHeight = R.dimen.cardCollapsedHeight;
    public static final int cardContentHeight = R.dimen.cardContentHeight;
    public static final int pathStroke = R.dimen.pathStroke;
    public static final int scrollDistance = R.dimen.scrollDistance;
    public static final int stepSubtitleBottomPadding = R.dimen.stepSubtitleBottomPadding;
    public static final int tooltipArmWidth = R.dimen.tooltipArmWidth;
    public static final int tooltipOffset = R.dimen.tooltipOffset;
    public static final int tooltipStemHeight = R.dimen.tooltipStemHeight;
    public static final int topLeftArmWidth = R.dimen.topLeftArmWidth;
    public static final int topLeftStemHeight = R.dimen.topLeftStemHeight;
    public static final int topRightArmWidth = R.dimen.topRightArmWidth;
    public static final int topRightStemHeight = R.dimen.topRightStemHeight;
}
