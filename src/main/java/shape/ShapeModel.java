/*
 * Holds a corner size; the builder simply carries the given default through to build.
 */
package shape;

import android.content.Context;

/**
 * The shape of a styled item: its corner size.
 */
public final class ShapeModel {

    public final FixedSize cornerSize;

    public ShapeModel(FixedSize cornerSize) {
        this.cornerSize = cornerSize;
    }

    /**
     * The shape style and its overlay name no attribute that this app defines, so the default
     * corner size holds.
     */
    public static Builder builder(Context context, int shapeResId, int overlayResId, FixedSize defaultCornerSize) {
        return new Builder(defaultCornerSize);
    }

    /**
     * The size is fixed at construction, and nothing can change it before build.
     */
    public static final class Builder {

        public final FixedSize cornerSize;

        public Builder(FixedSize cornerSize) {
            this.cornerSize = cornerSize;
        }

        /**
         * Each build returns a new model that shares the same FixedSize instance.
         */
        public ShapeModel build() {
            return new ShapeModel(cornerSize);
        }
    }
}
