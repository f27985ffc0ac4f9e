/*
 * Adds a fixed string value, set once by the constructor, to the inherited alignment state.
 */
package abbi.io.abbisdk;

public class AlignmentReference extends LayoutAlignment {

    private String value;

    public AlignmentReference(String decision) {
        this.value = decision;
    }

    public String getValue() {
        return value;
    }
}
