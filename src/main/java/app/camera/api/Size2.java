/*
 * Immutable width-height pair with value equality, so it can be used as a hash key; toString
 * prints it as widthxheight. In hashCode, width is rotated by 16 bits and XORed with height: for
 * 1920x1080, 1920<<16 is 125829120, 1920>>>16 is 0, and XOR with 1080 gives 125830200.
 */
package app.camera.api;

public final class Size2 {
    private final int width;
    private final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        else
            return o instanceof Size2 && width == ((Size2) o).width &&
                    height == ((Size2) o).height;
    }

    @Override
    public int hashCode() {
        return height ^ ((width << 16) | (width >>> 16));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
