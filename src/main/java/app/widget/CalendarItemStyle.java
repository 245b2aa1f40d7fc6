/*
 * Style object built from a styled-attribute resource that also serves as a do-nothing menu and
 * value callback. create reads an inset rectangle and further attributes, checks each inset
 * through EdgeToEdgeHelper after recycling the TypedArray, and returns an instance of kind 10;
 * kind then decides whether clone may succeed.
 */
package app.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.view.View;

import callbacks.ValueCallback;

import helpers.EdgeToEdgeHelper;

import popup.MenuCallback;
import popup.MenuBuilder;

import shape.FixedSize;
import shape.ShapeModel;

import styleables.StyleableIds;

import java.io.Serializable;

public class CalendarItemStyle implements ValueCallback, MenuCallback {

    public static CalendarItemStyle instance;
    public static CalendarItemStyle secondInstance;
    public final int kind;

    public CalendarItemStyle(int kind) {
        this.kind = kind;
    }

    /**
     * A styleResId of 0 is rejected before any attribute is read. Attribute indices are positions
     * in StyleableIds.spinnerAttrs, so reordering that array changes which value lands where.
     */
    public static CalendarItemStyle create(Context context, int styleResId) {
        EdgeToEdgeHelper.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                styleResId,
                StyleableIds.spinnerAttrs
        );
        // The rectangle takes index 0 as left, 2 as top, 1 as right and 3 as bottom, with 0 for
        // any missing entry.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));

        EdgeToEdgeHelper.readAttribute(context, obtainStyledAttributes, 4);

        EdgeToEdgeHelper.readAttribute(context, obtainStyledAttributes, 9);
        EdgeToEdgeHelper.readAttribute(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        int resourceId = obtainStyledAttributes.getResourceId(5, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(6, 0);
        ShapeModel.builder(
                context,
                resourceId,
                resourceId2,
                new FixedSize(0)
        ).build();
        // Recycling must come after the last read from the TypedArray, since it may not be read
        // again afterwards.
        obtainStyledAttributes.recycle();
        CalendarItemStyle style = new CalendarItemStyle(10);
        EdgeToEdgeHelper.checkValue(rect.left);
        EdgeToEdgeHelper.checkValue(rect.top);
        EdgeToEdgeHelper.checkValue(rect.right);
        EdgeToEdgeHelper.checkValue(rect.bottom);
        return style;
    }

    @Override
    public void onMenuClosed(MenuBuilder menu, boolean closing) {
    }

    /**
     * Throws NameNotFoundException when no package named str is installed; otherwise returns the
     * signatures straight from PackageInfo.
     */
    public Signature[] getSignatures(PackageManager packageManager, String str)
            throws PackageManager.NameNotFoundException {
        return packageManager
                .getPackageInfo(str, PackageManager.GET_SIGNATURES)
                .signatures;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Kind 0 refuses cloning outright; every other kind, including the 10 from create and the
        // 1 from the View constructor, defers to Object.clone.
        switch (this.kind) {
            case 0:
                throw new CloneNotSupportedException();
            default:
                return super.clone();
        }
    }

    @Override
    public boolean onOpenMenu(MenuBuilder menu) {
        return false;
    }

    @Override
    public void onValue(int code, Serializable serializable) {
    }

    @Override
    public void onDone() {
    }

    public CalendarItemStyle(View view) {
        this.kind = 1;
    }
}
