package au.com.velnelor.express.moa.usage.model;

import java.util.List;

/**
 * The prepaid tier slider's summary (PrepaidUsageFragment, shown by UsageBarBindingImpl and
 * TierBarBinding): the note on the top tier, the title of the tier reached, the current tier's
 * name, the tier names along the bar, the share of the bar used and the bar's colour (0: none).
 */
public class UsageSummary2 {

    private final String dailyLimitNote;
    private final String amountSpent;
    private final String currentTier;
    private final List<String> tierNamesList;
    private final float percentage;
    private final int color;

    public UsageSummary2(String dailyLimitNote, String amountSpent, String currentTier,
            List<String> tierNamesList, float percentage, int color) {
        this.dailyLimitNote = dailyLimitNote;
        this.amountSpent = amountSpent;
        this.currentTier = currentTier;
        this.tierNamesList = tierNamesList;
        this.percentage = percentage;
        this.color = color;
    }

    public String getDailyLimitNote() {
        return dailyLimitNote;
    }

    public String getAmountSpent() {
        return amountSpent;
    }

    public String getCurrentTier() {
        return currentTier;
    }

    public List<String> getTierNamesList() {
        return tierNamesList;
    }

    public float getPercentage() {
        return percentage;
    }

    public int getColor() {
        return color;
    }
}
