/*
 * Represents an add-on offer within usage data: its name, unit, percentage, usage display strings,
 * active, included and unlimited flags, start and end times as both strings and epoch values, and
 * a type category. Equality compares every field, while hashing uses only three of them.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import au.com.velnelor.portal.express.mobileapi.model.usage.AbstractUsage;

import java.util.Objects;

/**
 * A representation of an offer bolt on returned by usage based APIs.
 */
public class BoltOn extends AbstractUsage {

    private static final long serialVersionUID = -138911366864919472L;

    /*
     * Enum to represent what type of bolt on this offer is.
     */
    public static enum BoltOnType {
        INTERNATIONAL_MINUTES, ROAMING_PACK, UNLIMITED_DATA, OTHER
    }

    private String name;

    private String unit;

    private String percentage;

    private String currentUsageDisplay;

    private String allocatedUsageDisplay;

    private String remainingUsageDisplay;

    private boolean active;

    private boolean included;

    private String startDate;

    private Long startDateEpoch;

    private String endDate;

    private Long endDateEpoch;

    private boolean unlimited;

    private BoltOnType type;

    /**
     * Requires exactly the same runtime class, so a subclass instance never equals a BoltOn.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BoltOn other = (BoltOn) obj;
        // The booleans and the enum type are compared with == and all other fields with
        // Objects.equals, which treats two nulls as equal.
        return active == other.active && included == other.included
                && unlimited == other.unlimited
                && Objects.equals(name, other.name)
                && Objects.equals(unit, other.unit)
                && Objects.equals(percentage, other.percentage)
                && Objects.equals(currentUsageDisplay,
                other.currentUsageDisplay)
                && Objects.equals(allocatedUsageDisplay,
                other.allocatedUsageDisplay)
                && Objects.equals(remainingUsageDisplay,
                other.remainingUsageDisplay)
                && Objects.equals(startDate, other.startDate)
                && Objects.equals(startDateEpoch, other.startDateEpoch)
                && Objects.equals(endDate, other.endDate)
                && Objects.equals(endDateEpoch, other.endDateEpoch)
                && type == other.type;
    }

    public String getAllocatedUsageDisplay() {
        return allocatedUsageDisplay;
    }

    public String getCurrentUsageDisplay() {
        return currentUsageDisplay;
    }

    public String getEndDate() {
        return endDate;
    }

    public Long getEndDateEpoch() {
        return endDateEpoch;
    }

    public String getName() {
        return name;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getRemainingUsageDisplay() {
        return remainingUsageDisplay;
    }

    public String getStartDate() {
        return startDate;
    }

    public Long getStartDateEpoch() {
        return startDateEpoch;
    }

    public BoltOnType getType() {
        return type;
    }

    /**
     * Only name, percentage and unit are hashed. Since equals checks those same fields, equal
     * objects still get equal hashes; objects that differ only in other fields simply share a
     * hash. For example, with name, percentage and unit all null, the result is 1*31*31*31, which
     * is 29791.
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = 1;

        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result
                + ((percentage == null) ? 0 : percentage.hashCode());
        result = prime * result + ((unit == null) ? 0 : unit.hashCode());
        return result;
    }

    public boolean isActive() {
        return active;
    }
}
