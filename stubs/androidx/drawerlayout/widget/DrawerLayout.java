package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's DrawerLayout: the children without a layout gravity are the content, a
 * child laid out with a gravity is a drawer on that side, hidden until opened.
 */
public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {

        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawers start GONE, where AndroidX lays a closed drawer out off-screen.
        closeDrawers();
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side == sideOf(child)) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public boolean isDrawerVisible(View drawer) {
        return drawer.isShown();
    }

    /**
     * Nothing locks a drawer here, so every drawer is unlocked (0).
     */
    public int getDrawerLockMode(int gravity) {
        return 0;
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (sideOf(child) != 0 && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                for (DrawerListener listener : listeners) {
                    listener.onDrawerClosed(child);
                }
            }
        }
    }

    public void openDrawer(View drawer) {
        // Shows the drawer at once and reports it opened on every call; AndroidX slides it in,
        // throws for a view that is not a drawer, and reports opened only once the slide settles.
        drawer.setVisibility(VISIBLE);
        for (DrawerListener listener : listeners) {
            listener.onDrawerOpened(drawer);
        }
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.START) == Gravity.START) {
            return "START";
        }
        if ((gravity & Gravity.END) == Gravity.END) {
            return "END";
        }
        return Integer.toHexString(gravity);
    }

    /**
     * The horizontal side a child is laid out on, 0 for content.
     */
    private int sideOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
