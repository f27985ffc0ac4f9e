package abbi.io.abbisdk;

/**
 * Views placed at one side of the screen.
 */
public interface Positioning {
    enum Position {
        TOP, BOTTOM, LEFT, RIGHT, CENTER
    }

    interface PositionedView {
        Position getPosition();
    }
}
