/*
 * Immutable value object holding the texts, arc sizes and flags a donut usage view is drawn from,
 * made Serializable with only strings, ints and booleans inside. The shorter constructors fill in
 * defaults and delegate down to the fifteen-argument one, which is the only place fields are
 * assigned. Besides plain getters, isFixedUnlimited derives a flag by comparing the remaining text
 * with a localized string resource.
 */
package au.com.velnelor.express.moa.usage.model;

import android.text.TextUtils;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;

import java.io.Serializable;

/**
 * Contains all data required to display the donut view
 */
public class DonutData implements Serializable {
    private final String title;
    private final String caption;
    private final String content;
    private final String remaining;
    private final String warning;
    private final String info;
    private final String heading;
    private final String fixedText;
    private final int usedArc;
    private final int remainingArc;
    private final boolean postpaid;
    private final int daysArc;
    private final boolean hideData;
    private final boolean showDonateYourData;
    private final boolean throttled;

    /**
     * Delegates with fixedText null and hideData false; the parameter order here (heading,
     * content, caption) differs from the field order, so positional mix-ups of these strings
     * compile silently.
     */
    public DonutData(String title, String heading, String content, String caption, String remaining, String info, String warning,
                     int usedArc, int daysArc, boolean postpaid, boolean showDonateYourData, boolean throttled) {
        this(title, heading, null, content, caption, remaining, info, warning, usedArc, daysArc, postpaid, false, showDonateYourData, throttled);
    }

    /**
     * Passes remainingArc on as 0, so getRemainingArc returns 0 for every object built through
     * this constructor or the previous one.
     */
    public DonutData(String title, String heading, String fixedText, String content, String caption, String remaining, String info, String warning,
                     int usedArc, int daysArc, boolean postpaid, boolean hideData, boolean showDonateYourData, boolean throttled) {
        this(title, heading, fixedText, content, caption, remaining, info, warning, usedArc, 0, daysArc, postpaid, hideData, showDonateYourData, throttled);
    }

    public DonutData(String title, String heading, String fixedText, String content, String caption, String remaining, String info, String warning,
                     int usedArc, int remainingArc, int daysArc, boolean postpaid, boolean hideData, boolean showDonateYourData, boolean throttled) {
        this.title = title;
        this.heading = heading;
        this.fixedText = fixedText;
        this.content = content;
        this.caption = caption;
        this.remaining = remaining;
        this.info = info;
        this.warning = warning;
        this.usedArc = usedArc;
        this.remainingArc = remainingArc;
        this.daysArc = daysArc;
        this.postpaid = postpaid;
        this.hideData = hideData;
        this.showDonateYourData = showDonateYourData;
        this.throttled = throttled;
    }

    /**
     * Builds a hidden-data donut: hideData is true, every text except title and heading is null,
     * usedArc and daysArc are 0 and throttled is false.
     */
    public DonutData(String title, String heading, boolean postpaid, boolean showDonateYourData) {
        this(title, heading, null, null, null, null, null, null, 0, 0, postpaid, true, showDonateYourData, false);
    }

    public String getCaption() {
        return caption;
    }

    public String getContent() {
        return content;
    }

    public int getDaysArc() {
        return daysArc;
    }

    public String getFixedText() {
        return fixedText;
    }

    public String getHeading() {
        return heading;
    }

    public String getInfo() {
        return info;
    }

    public String getRemaining() {
        return remaining;
    }

    public int getRemainingArc() {
        return remainingArc;
    }

    public String getTitle() {
        return title;
    }

    public int getUsedArc() {
        return usedArc;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * A null or empty remaining gives false; otherwise it must equal the unlimited string resolved
     * at call time, so a text built before a language change no longer matches afterwards.
     */
    public boolean isFixedUnlimited(){
        return !TextUtils.isEmpty(remaining) && remaining.equals(AppUtils.getStringRes(R.string.unlimited));
    }

    public boolean isHideData() {
        return hideData;
    }

    public boolean isPostpaid() {
        return postpaid;
    }

    public boolean isShowDonateYourData() {
        return showDonateYourData;
    }

    public boolean isThrottled() {
        return throttled;
    }
}
