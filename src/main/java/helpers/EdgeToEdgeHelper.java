/*
 * Static helpers for screen setup: edge-to-edge drawing with inset padding, argument checks that
 * throw IllegalArgumentException, and colour-list lookup from styled attributes.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class EdgeToEdgeHelper {

    /**
     * Draws the activity behind the system bars and pads its content by their insets, so nothing
     * sits under them.
     */
    public static void apply(Activity activity) {
        // Needs API 30, like WindowInsets.Type; after this the window no longer reserves room for
        // the bars itself.
        activity.getWindow().setDecorFitsSystemWindows(false);
        View content = activity.findViewById(android.R.id.content);
        content.setOnApplyWindowInsetsListener((view, insets) -> {
            Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Consuming stops the insets reaching the children, so they do not pad a second time.
            return WindowInsets.CONSUMED;
        });
        // Asks for a fresh dispatch so the listener runs even if insets were already delivered.
        content.requestApplyInsets();
    }

    public static void checkArgument(boolean valid, String message) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The colour list at index: from the colour resource it names, else its plain colour, else null.
     */
    public static ColorStateList readAttribute(Context context, TypedArray attributes, int index) {
        // A result of 0 means the attribute is not a resource reference, so the plain-value branch
        // is taken.
        int resourceId = attributes.getResourceId(index, 0);
        if (resourceId != 0) {
            return context.getColorStateList(resourceId);
        }
        return attributes.getColorStateList(index);
    }

    public static int checkValue(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Value must not be negative: " + value);
        }
        return value;
    }
}
