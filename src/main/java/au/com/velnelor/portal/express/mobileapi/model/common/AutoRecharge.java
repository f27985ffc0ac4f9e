/*
 * Holds automatic recharge settings: a low-balance trigger and a list of frequency strings. It
 * provides null-safe equality and hashing over both fields, plus a canEqual hook that lets
 * subclasses decline equality.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;
import java.util.List;

public class AutoRecharge implements Serializable {
    private static final long serialVersionUID = 3670348000249236906L;
    private LowBalance lowBalance;
    private List<String> frequency;

    public AutoRecharge() {
    }

    /**
     * A subclass can override this to return false for plain AutoRecharge instances, which makes
     * equality between the two types fail in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof AutoRecharge;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AutoRecharge)) {
            return false;
        } else {
            AutoRecharge other = (AutoRecharge) o;
            // This calls canEqual on the other object, not on this one, so a subclass that narrows
            // canEqual can refuse to equal a base instance.
            if (!other.canEqual(this)) {
                return false;
            } else {
                LowBalance this$lowBalance = this.getLowBalance();
                LowBalance other$lowBalance = other.getLowBalance();
                if (this$lowBalance == null) {
                    if (other$lowBalance != null) {
                        return false;
                    }
                } else if (!this$lowBalance.equals(other$lowBalance)) {
                    return false;
                }

                List<String> this$frequency = this.getFrequency();
                List<String> other$frequency = other.getFrequency();
                if (this$frequency == null) {
                    if (other$frequency != null) {
                        return false;
                    }
                } else if (!this$frequency.equals(other$frequency)) {
                    return false;
                }

                return true;
            }
        }
    }

    public List<String> getFrequency() {
        return this.frequency;
    }

    public LowBalance getLowBalance() {
        return this.lowBalance;
    }

    public int hashCode() {
        byte result = 1;
        LowBalance $lowBalance = this.getLowBalance();
        // Uses the multiplier 59 and substitutes 43 for a null field. With both fields null the
        // result is (1*59+43)*59+43, which is 6061.
        int result1 = result * 59 + ($lowBalance == null ? 43 : $lowBalance.hashCode());
        List<String> $frequency = this.getFrequency();
        result1 = result1 * 59 + ($frequency == null ? 43 : $frequency.hashCode());
        return result1;
    }

    public void setFrequency(List<String> frequency) {
        this.frequency = frequency;
    }

    public void setLowBalance(LowBalance lowBalance) {
        this.lowBalance = lowBalance;
    }

    public String toString() {
        return "AutoRecharge(lowBalance=" + this.getLowBalance() + ", frequency=" + this.getFrequency() + ")";
    }
}
