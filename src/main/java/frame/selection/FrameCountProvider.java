/*
 * Contract for anything that can report a frame count as an int.
 */
package frame.selection;

public interface FrameCountProvider {
    int count();
}
