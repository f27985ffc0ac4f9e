package abbi.io.abbisdk;

import java.util.ArrayList;

/**
 * Stores layout alignment configuration.
 */
public class LayoutAlignment {

    private String alignment;

    public String getAlignment() {
        return alignment;
    }

    /**
     * Set alignment using raw value, combining it with the previous one where they form a known pair.
     */
    public void setAlignment(String alignment) {
        // The first call stores the raw value. Later calls merge with the previous value, in
        // either order: "left" then "horizontal" gives "left_horizontal", as does the reverse. Any
        // other pair simply replaces the old value.
        if (this.alignment != null) {
            ArrayList<String> combined = new ArrayList<>();
            combined.add(this.alignment);
            combined.add(alignment);

            //horizontal + left = left_horizontal
            if (combined.contains("horizontal") && combined.contains("left")) {
                alignment = "left_horizontal";
            }
            //horizontal + right = right_horizontal
            else if (combined.contains("horizontal") && combined.contains("right")) {
                alignment = "right_horizontal";
            }
        }
        this.alignment = alignment;
    }
}
