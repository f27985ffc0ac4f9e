/*
 * Callback for moving to the next step; AnimationEndAdvancer calls it when an animation ends.
 */
package ui.donut;

public interface OnNextListener {

    void next();
}
