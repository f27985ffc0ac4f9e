package abbi.io.abbisdk;

/**
 * Parts of a tooltip bubble's look: the side its arrow points from and its fill.
 */
public class ViewStyle {

    /** the side of a bubble */
    public enum ElementFilter {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /** the fill of a rounded bubble: size, corner radius, colour or gradient */
    public static class BorderConfig {
        public int width;
        public int height;
        public float cornerRadius;
        public int backgroundColor;
        public ElementProperties.GradientSpec gradient;

        public BorderConfig(int width, int height, float cornerRadius, int backgroundColor, ElementProperties.GradientSpec gradient) {
            this.width = width;
            this.height = height;
            this.cornerRadius = cornerRadius;
            this.backgroundColor = backgroundColor;
            this.gradient = gradient;
        }
    }
}
