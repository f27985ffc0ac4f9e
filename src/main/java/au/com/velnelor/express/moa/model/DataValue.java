package au.com.velnelor.express.moa.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values carried together (a label and its value, a key and its time, two error slots).
 * Both take part in equality.
 */
public class DataValue<F, S> implements Serializable {

    private F first;
    private S second;

    public DataValue() {
    }

    public DataValue(final F first, final S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public void setFirst(final F first) {
        this.first = first;
    }

    public S getSecond() {
        return second;
    }

    public void setSecond(final S second) {
        this.second = second;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof DataValue)) return false;
        final DataValue<?, ?> that = (DataValue<?, ?>) o;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
