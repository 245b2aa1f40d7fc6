/*
 * Drives public hooks of the popup, calendar and click-listener code directly, without a full app
 * screen. Menu choices and dismissals are appended to the shared seen list in order, so a test can
 * check both what happened and in what sequence. JUnit makes a fresh instance for each test, so
 * seen starts empty every time.
 */
package it.lanletix.meteofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.widget.CalendarItemStyle;
import app.widget.SwitchClickListener;

import com.google.android.material.datepicker.MaterialCalendar;

import compat.DialogController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import popup.CompactMenuPopup;
import popup.LargeMenuPopup;
import popup.MenuBuilder;
import popup.MenuEntry;
import popup.PopupDismissListener;
import popup.PopupMenuHelper;

import toolbar.ExpandedPresenter;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    /**
     * A per-test record of chosen entries and "dismissed" markers, in the order they arrive.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * A helper for a two-entry menu, anchored to a 200 px wide view of a running activity.
     */
    private PopupMenuHelper helper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(200, 50));
        activity.setContentView(root);
        // Idling lets the anchor be measured, so its 200 px width is known when a test shows the
        // popup.
        shadowOf(Looper.getMainLooper()).idle();
        MenuBuilder menu = new MenuBuilder();
        menu.entries.add(new MenuEntry(1, "Uno"));
        menu.entries.add(new MenuEntry(2, "Due"));
        // Adds every chosen entry to seen and counts it as handled, since add returns true.
        menu.callback = item -> seen.add(item);
        PopupMenuHelper helper = new PopupMenuHelper(0, activity, anchor, menu, false);
        // Replaces the helper's own listener, so a dismissal is recorded instead of being
        // forwarded to helper.dismiss.
        helper.dismissListener = new PopupDismissListener(helper) {
            @Override
            public void onDismiss() {
                seen.add("dismissed");
            }
        };
        return helper;
    }

    @Test
    public void popupShowsTheEntriesAtTheAnchorAndAChoiceIsReportedThroughTheMenu() {
        PopupMenuHelper helper = helper();
        helper.gravity = Gravity.END;
        // With END gravity the expected horizontal offset of 100 equals 300 less the anchor's 200
        // px width, while the vertical 40 passes through unchanged.
        helper.show(300, 40, true, false);
        assertTrue(helper.popup instanceof CompactMenuPopup);
        assertTrue(helper.isShowing());
        assertEquals(100, helper.popup.horizontalOffset);
        assertEquals(40, helper.popup.verticalOffset);
        assertSame(helper.anchorView, helper.popup.anchorView);

        ListView entries = (ListView) helper.popup.window.getContentView();
        assertEquals(2, entries.getAdapter().getCount());
        // Clicking row 1 must report entry 1 first and the dismissal second.
        entries.performItemClick(null, 1, 1);
        assertSame(helper.menu.entries.get(1), seen.get(0));
        assertEquals("dismissed", seen.get(1));
        assertFalse(helper.isShowing());
        // Dismissal clears popup, so the next show builds a new one.
        assertNull(helper.popup);
    }

    @Test
    public void dismissLetsTheNextShowBuildAfreshAndLargeScreensGetTheLargePopup() {
        PopupMenuHelper helper = helper();
        helper.show(0, 0, false, false);
        Object first = helper.popup;
        helper.dismiss();
        assertEquals("dismissed", seen.get(0));
        helper.show(0, 0, false, false);
        assertNotSame(first, helper.popup);

        // Wide qualifiers make helper() build for a large screen, where show picks LargeMenuPopup.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        PopupMenuHelper large = helper();
        large.show(0, 0, false, false);
        assertTrue(large.popup instanceof LargeMenuPopup);
        assertTrue(large.isShowing());
    }

    @Test
    public void calendarItemStyleRefusesStyleZeroAndOtherwiseGivesKind10() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try {
            // Style 0 must be rejected with exactly this message.
            CalendarItemStyle.create(context, 0);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Cannot create a CalendarItemStyle with a styleResId of 0", e.getMessage());
        }
        assertEquals(10, CalendarItemStyle.create(context, android.R.style.Widget_Material_Spinner).kind);
        try {
            // Cloning must fail even for an instance made directly with constructor argument 0.
            new CalendarItemStyle(0).clone();
            fail();
        } catch (CloneNotSupportedException expected) {
        }
    }

    @Test
    public void kind6SwapsTheDateSelectorModeBetween1And2() {
        MaterialCalendar picker = new MaterialCalendar();
        SwitchClickListener listener = new SwitchClickListener(6, picker);
        // Mode 2 flips to 1 and back again; any other value, such as 0, stays as it is.
        picker.calendarSelector = 2;
        listener.onClick(null);
        assertEquals(1, picker.calendarSelector);
        listener.onClick(null);
        assertEquals(2, picker.calendarSelector);
        picker.calendarSelector = 0;
        listener.onClick(null);
        assertEquals(0, picker.calendarSelector);
    }

    @Test
    public void kind8PostsMessage1ThatDismissesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("?").show();
        // The click only posts, so the dialog is still up until the looper delivers message 1.
        new SwitchClickListener(8, new DialogController(dialog)).onClick(null);
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void kind9RunsTheAction() {
        // The lambda becomes the ActionHandler that the click runs at once.
        new SwitchClickListener(9, (actions.ActionHandler) () -> seen.add("performed")).onClick(null);
        assertEquals("performed", seen.get(0));
    }

    @Test
    public void kind10CollapsesTheToolbarsExpandedItemAndIgnoresAToolbarWithout() {
        Toolbar toolbar = new Toolbar(RuntimeEnvironment.getApplication(), null);
        SwitchClickListener listener = new SwitchClickListener(10, toolbar);
        // There is no expandedMenuPresenter yet, and the click must not throw.
        listener.onClick(null);
        toolbar.expandedMenuPresenter = new ExpandedPresenter();
        // A presenter without an expanded item must be ignored as well.
        listener.onClick(null);
        MenuEntry item = new MenuEntry(1, "Cerca");
        item.actionViewExpanded = true;
        toolbar.expandedMenuPresenter.expandedItem = item;
        // Only now is there something to collapse, and the flag turns false.
        listener.onClick(null);
        assertFalse(item.actionViewExpanded);
    }
}
