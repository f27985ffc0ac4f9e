/*
 * Parses and formats numeric strings for display: money amounts, data sizes in byte units,
 * percentages, and account or mobile numbers. Most methods catch parse failures, log them and fall
 * back to 0, null or the input string. Units are lower-cased and matched against bs, kbs, mbs,
 * gbs, tbs, pbs and ebs; convertUnit expresses a value in gigabytes, while formatBytes picks the
 * largest fitting binary prefix.
 */
package app.logging;

import static app.logging.Logger.logException;
import static app.logging.Logger.logWarning;

import app.session.AppSession;
import app.session.StringIds;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatUtils {
    /**
     * The prefix and suffix texts come from string resources, so what gets stripped depends on
     * them; text left over that Float cannot parse gives 0.
     */
    public static float parseAmount(String amount) {
        if (amount != null && !TextUtils.isEmpty(amount)) {
            amount = amount.trim();
            // remove prefix and suffix
            if (amount.startsWith(AppSession.getContext().getString(StringIds.amountAffix))) {
                amount = amount.substring(2).trim();
            }

            if (amount.endsWith(AppSession.getContext().getString(StringIds.amountAffix))) {
                amount = amount.substring(0, amount.length() - 2).trim();
            }

            if (amount.startsWith(AppSession.getContext().getString(StringIds.dollarPrefix))) {
                amount = amount.replace("$", "")
                        .replace(" ", "");
            }

            if (amount.startsWith(AppSession.getContext().getString(StringIds.currencyPrefix))) {
                amount = amount.replace(AppSession.getContext().getString(StringIds.currencyPrefix), "")
                        .replace(" ", "");
            }

            try {
                return Float.parseFloat(amount);
            } catch (NumberFormatException e) {
                logWarning("Unable to parse amount. " + e);
            }
        }

        // returns 0 if cannot be parsed or null or empty
        return 0;
    }

    /**
     * Returns the value in gigabytes, rounded to two decimals, by multiplying by one power of 1024
     * and dividing by another. For example "2048" with "mbs" gives 2048 / 1024 = 2.0, and "1" with
     * "tbs" gives 1024.0. A null or unknown unit logs a warning and gives null; a null memory
     * counts as 0.
     */
    public static Double convertUnit(String memory, String as) {
        // power of 1024 to multiply by
        int baseFactor = -1;
        switch (as == null ? "null" : as.toLowerCase()) {
            case "ebs":
                baseFactor = 3;
                break;
            case "pbs":
                baseFactor = 2;
                break;
            case "tbs":
                baseFactor = 1;
                break;
            case "gbs":
                baseFactor = 0;
                break;
            case "mbs":
                baseFactor = 0;
                break;
            case "kbs":
                baseFactor = 0;
                break;
            case "bs":
                baseFactor = 0;
                break;
        }

        // power of 1024 to divide by
        int nextFactor = -1;
        switch (as == null ? "null" : as.toLowerCase()) {
            case "gbs":
                nextFactor = 0;
                break;
            case "mbs":
                nextFactor = 1;
                break;
            case "kbs":
                nextFactor = 2;
                break;
            case "bs":
                nextFactor = 3;
                break;
            case "ebs":
                nextFactor = 0;
                break;
            case "pbs":
                nextFactor = 0;
                break;
            case "tbs":
                nextFactor = 0;
                break;
        }

        // If it is a valid unit
        if (nextFactor != -1 && baseFactor != -1) {
            // Locale.ENGLISH keeps '.' as the decimal separator, so Double.valueOf can read the
            // formatted text back.
            DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            try {
                double memoryDouble = Double.parseDouble(memory == null ? "0" : memory);
                return Double.valueOf(decimalFormat.format(memoryDouble * Math.pow(1024, baseFactor) / Math.pow(1024, nextFactor)));
            } catch (NumberFormatException e) {
                logException(e);
            }
        } else {
            logWarning("Unit must be one of {bs|kbs|mbs|gbs|tbs|pbs|ebs}");
        }
        return null;
    }

    /**
     * Multiplies by 100 and drops the fraction toward zero, e.g. "12.345" becomes 1234.5 and then
     * "1234", and "-1.239" gives "-123"; malformed or null input throws.
     */
    public static String scaleByHundred(String s) {
        return new BigDecimal(s.toCharArray()).movePointRight(2).setScale(0, RoundingMode.DOWN).toString();
    }

    public static String formatDecimal(float number) {
        // Always shows two decimals and a leading zero, e.g. 0.5f gives "0.50"; the separator
        // follows the default locale.
        DecimalFormat formatter = new DecimalFormat("0.00");
        return formatter.format(number);
    }

    /**
     * Rounds half up to a whole number and adds a percent sign, e.g. "12.5" gives "13%"; empty or
     * malformed input gives "0%".
     */
    public static String formatRoundedPercent(String percentage) {
        return String.format("%s%%", parsePercentage(percentage));
    }

    public static String formatRoundedPercentAlt(String percentage) {
        return String.format("%s%%", parsePercentageAlt(percentage));
    }

    public static boolean isValidAccountNumber(String accountNumber) {
        // Accepts only strings of 9, 11, 12, 13 or 14 digits.
        return !TextUtils.isEmpty(accountNumber) && (accountNumber.matches("[0-9]{12,14}") || accountNumber.matches("[0-9]{9}|[0-9]{11}"));
    }

    public static boolean isMobileNumber(String mobileNumber) {
        // The whole string must be 04 or 614 followed by at least one digit; a null argument
        // throws.
        return mobileNumber.matches("((04|614)[0-9]+)");
    }

    private static int parseRoundedInt(String percentage) {
        int percentInt = 0;

        try {
            if (!TextUtils.isEmpty(percentage)) {
                // HALF_UP rounds .5 away from zero, so "2.5" gives 3 and "-2.5" gives -3.
                percentInt = new BigDecimal(percentage.trim()).setScale(0, RoundingMode.HALF_UP).intValue();
            }
        } catch (NumberFormatException e) {
            logException(e);
        }

        return percentInt;
    }

    /**
     * Converts the amount to bytes, then shows it with the largest binary prefix that keeps the
     * number at 1 or more, to three significant digits. For example "1.5" with "gbs" is 1610612736
     * bytes, exp 3, prefix G, giving "1.5 GB". An unknown unit or unparseable number returns the
     * input unchanged; usageBytesUnit must not be null.
     */
    public static String formatBytes(String usageBytesString, String usageBytesUnit) {
        long factor;
        switch (usageBytesUnit.toLowerCase()) {
            case "tbs":
                factor = 4;
                break;
            case "mbs":
                factor = 2;
                break;
            case "gbs":
                factor = 3;
                break;
            case "pbs":
                factor = 5;
                break;
            case "ebs":
                factor = 6;
                break;
            case "kbs":
                factor = 1;
                break;
            case "bs":
                factor = 0;
                break;
            default:
                factor = -1;
        }

        if (factor != -1) {
            try {
                // The cast truncates to whole bytes, e.g. "0.5" with "kbs" gives 512 and so "512
                // B".
                long usageBytes = (long) (Double.parseDouble(usageBytesString) * Math.pow(1024, factor));
                if (usageBytes < 1024) {
                    return usageBytes + " B";
                } else {
                    int exp = (int) (Math.log(usageBytes) / Math.log(1024));
                    String pre = String.valueOf("KMGTPE".charAt(exp - 1));
                    BigDecimal bytesData = BigDecimal.valueOf(usageBytes / Math.pow(1024, exp));
                    // Trailing zeros are stripped so whole values print without decimals, e.g. 2.0
                    // prints as "2".
                    bytesData = bytesData.stripTrailingZeros().round(new MathContext(3));
                    return String.format(Locale.ENGLISH, "%s %sB", bytesData.toPlainString(), pre);
                }
            } catch (NumberFormatException e) {
                logException(e);
            }
        } else {
            logWarning("Unit must be one of {bs|kbs|mbs|gbs|tbs|pbs|ebs}");
        }

        return usageBytesString;
    }

    public static int parsePercentage(String percentage) {
        // 1.2345 -> 1
        // or
        // 1.5345 -> 2
        return parseRoundedInt(percentage);
    }

    public static int parsePercentageAlt(String percentage) {
        return parseRoundedInt(percentage);
    }
}
