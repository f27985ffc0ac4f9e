package M2;

import java.util.regex.Pattern;

import validation.ValueHolder;

/** A field linked to a partner field that must hold the same value (an email and its confirmation). */
public interface PartnerLinked<T extends ValueHolder> extends ValueHolder {

    T getPartner();

    Pattern getPattern();

    /** Whether the whole of {@code value} matches {@link #getPattern()}. */
    default boolean matchesPattern(String value) {
        return getPattern().matcher(value).matches();
    }

    /**
     * Whether this value agrees with the partner's: true without a partner or while it is empty;
     * {@code ignoreCase} and {@code trim} loosen the comparison.
     */
    default boolean hasValidFormat(boolean ignoreCase, boolean trim) {
        T partner = getPartner();
        String other = partner == null ? null : partner.getValue();
        if (other == null || other.isEmpty()) {
            return true;
        }
        String value = getValue();
        if (trim) {
            value = value.trim();
            other = other.trim();
        }
        return ignoreCase ? value.equalsIgnoreCase(other) : value.equals(other);
    }
}
