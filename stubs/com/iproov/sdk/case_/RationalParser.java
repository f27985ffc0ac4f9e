// Stand-in for the face-liveness SDK com.iproov.sdk (no registry serves it): reads an EXIF
// rational such as "28/10" (the code's scrambled class case_.c_2 and its method e, mended to what
// their use shows; the package keeps the scrambled name, its use shows nothing more).
package com.iproov.sdk.case_;

public class RationalParser {
    /** The quotient of "numerator/denominator", or null when it is no such rational. */
    public Double parse(String value) {
        int slash = value.indexOf('/');
        if (slash < 0) {
            return null;
        }
        try {
            double numerator = Double.parseDouble(value.substring(0, slash).trim());
            double denominator = Double.parseDouble(value.substring(slash + 1).trim());
            return denominator == 0 ? null : numerator / denominator;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
