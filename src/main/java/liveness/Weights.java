package liveness;

/**
 * Weights of the liveness vector, in the order the parameters list them ("wgv").
 */
public final class Weights {
    private final double[] values;

    public Weights(double[] values) {
        this.values = values.clone();
    }
}
