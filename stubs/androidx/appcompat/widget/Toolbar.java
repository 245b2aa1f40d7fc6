/*
 * Extends the framework Toolbar; AppCompat's Toolbar extends ViewGroup.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import toolbar.ExpandedPresenter;

/**
 * Stand-in for AppCompat's Toolbar, on the framework's own Toolbar. expandedMenuPresenter is the
 * presenter of the action view that the toolbar has expanded, if any.
 */
public class Toolbar extends android.widget.Toolbar {

    public ExpandedPresenter expandedMenuPresenter;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
