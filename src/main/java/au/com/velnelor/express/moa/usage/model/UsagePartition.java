package au.com.velnelor.express.moa.usage.model;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import au.com.velnelor.express.general.util.AppUtils;

/**
 * Represents a usage partition with an optional tooltip
 */
public class UsagePartition {
    private String label;
    private String subText;
    private String value;
    private int percentage;
    // Resolved color value, or 0 when none was given
    private int color;
    private String tooltip;
    // When set, the partition is clickable
    private View.OnClickListener onClickTooltip;
    // Description of the tool tip for accessibility
    private String tooltipAccessLabel;
    private DialogInterface.OnClickListener onPositiveListener;
    private String positiveButtonText;
    private String expiry;
    private String partitionId;

    /**
     * @param labelRes    - Resource Id of the label text
     * @param subTextRes  - Resource Id of the sub text
     * @param valueRes    - Resource Id of the value text
     */
    public UsagePartition(int labelRes, int subTextRes, int valueRes) {
        // No tooltip, percentage 0 and no color, so the partition is not clickable until a tooltip
        // is set.
        this(AppUtils.getStringRes(labelRes), AppUtils.getStringRes(subTextRes), AppUtils.getStringRes(valueRes), null, 0, 0);
    }

    /**
     * @param label      - Label text
     * @param subText    - Sub text
     * @param value      - Value text
     * @param tooltip    - Text of the popup
     * @param percentage - Percentage of the partition
     * @param color      - Color resource id, or 0 for none
     */
    public UsagePartition(String label, String subText, String value, String tooltip, int percentage, int color) {
        this.label = label;
        this.subText = subText;
        this.value = value;
        this.tooltip = tooltip;
        this.percentage = percentage;
        // The color resource id is turned into a color value once, here. A 0 skips the lookup, so
        // getColor returns 0 for none.
        this.color = color != 0 ? AppUtils.getColor(color) : 0;
    }

    /**
     * Same as the six-argument constructor, plus a label for accessibility.
     */
    public UsagePartition(String label, String subText, String value, String tooltip, String tooltipAccessLabel, int percentage, int color) {
        this.label = label;
        this.subText = subText;
        this.value = value;
        this.tooltip = tooltip;
        this.tooltipAccessLabel = tooltipAccessLabel;
        this.percentage = percentage;
        this.color = color != 0 ? AppUtils.getColor(color) : 0;
    }

    public boolean getClickable() {
        // An empty tooltip counts as none. Only a non-empty tooltip or a click listener makes the
        // partition clickable.
        return !TextUtils.isEmpty(tooltip) || onClickTooltip != null;
    }

    public int getColor() {
        return color;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getLabel() {
        return label;
    }

    public View.OnClickListener getOnClickTooltip() {
        return onClickTooltip;
    }

    public DialogInterface.OnClickListener getOnPositiveListener() {
        return onPositiveListener;
    }

    public String getPartitionId() {
        return partitionId;
    }

    /**
     * Stored as a whole number; the float is the widened int, e.g. 37 becomes 37.0.
     */
    public float getPercentage() {
        return percentage;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getSubText() {
        return subText;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getValue() {
        return value;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setOnPositiveListener(DialogInterface.OnClickListener onPositiveListener) {
        this.onPositiveListener = onPositiveListener;
    }

    public void setPartitionId(String partitionId) {
        this.partitionId = partitionId;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    /**
     * A non-empty tooltip set here makes getClickable true.
     */
    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
