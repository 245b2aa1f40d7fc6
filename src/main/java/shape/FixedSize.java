/*
 * One int, set once; no unit conversion happens here.
 */
package shape;

/**
 * A corner size in pixels.
 */
public final class FixedSize {

    public final int size;

    public FixedSize(int size) {
        this.size = size;
    }
}
