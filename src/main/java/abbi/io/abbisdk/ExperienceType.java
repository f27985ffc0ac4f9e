/*
 * Lists the kinds of experience, each paired with its wire string and a human-readable display
 * name.
 */
package abbi.io.abbisdk;

public enum ExperienceType {
    PROMOTION("PROMOTION_BUILDER"),
    WALKTHROUGH("WALKTHROUGH"),
    SWT("SWT"),
    SPLIT("SWT_SPLIT"),
    PENDING("SWT_PENDING"),
    SURVEY("SURVEY"),
    LAUNCHER("LAUNCHER"),
    NATIVE_SURVEY("NATIVE_SURVEY"),
    WAIT_FOR("WAIT_FOR"),
    DATA("WM_DATA"),
    CONNECTED("SWT_CONNECTED");

    private String value;
    ExperienceType(String typeValue) {
        value = typeValue;
    }

    // Returns the string representation of the type
    public String getValue() {
        return value;
    }

    /**
     * Matches on the wire string. SPLIT, PENDING, WAIT_FOR, DATA and CONNECTED have no display
     * name and return an empty string.
     */
    public String getDisplayName() {
        return switch (value) {
            case "PROMOTION_BUILDER" -> "ShoutOut";
            case "WALKTHROUGH" -> "Walk-Thru";
            case "SWT" -> "Smart Walk-Thru";
            case "SURVEY" -> "Survey";
            case "NATIVE_SURVEY" -> "Survey";
            case "LAUNCHER" -> "Launcher";
            default -> "";
        };
    }
}
