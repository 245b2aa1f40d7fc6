/*
 * Robolectric tests of the home screen: launch and layout, the no-connection dialog, tile and
 * drawer navigation, and the exit dialog on back. Each test runs MainActivity through setup to its
 * resumed, visible state, then idles the main looper so that posted work settles before the
 * checks. Started activities are read back from the shadow instead of really being launched.
 */
package it.lanletix.meteofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Native graphics mode makes drawing real, so writePicture produces actual pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Starts the app as a launcher does and writes a picture of its screen to target/screen.png.
     */
    @Test
    public void start() throws Exception {
        // Uses the manifest's launcher intent, so the activity sees the intent a launcher would
        // send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("it.lanletix.meteofa");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs posted tasks so that layout and any dialog logic finish before the checks.
        shadowOf(activity.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        GridView grid = activity.findViewById(R.id.gridview);
        // 13 tiles in 3 columns leave a last row that holds only tile 12.
        assertEquals(13, grid.getAdapter().getCount());
        assertEquals(3, grid.getNumColumns());

        // The picture is written before the last assert, so a failing layout still leaves a
        // picture to inspect.
        writePicture(activity, "target/screen.png");
        // The tiles are sized so that the partial last row fits on the screen too.
        assertTrue(grid.getChildAt(12).getBottom() <= grid.getHeight());
    }

    /**
     * Draws the decor view at its laid-out size into an ARGB_8888 bitmap and saves it as lossless
     * PNG; the target directory must already exist, or FileOutputStream throws.
     */
    private static void writePicture(Activity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File(file))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutConnectionADialogSaysSoAndOkClosesIt() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = startMain();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.no_internet), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.internet_setting), shadowOf(dialog).getMessage().toString());
        // The neutral button is the dialog's OK; it must close the dialog without finishing the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Dismissal may be posted, so the looper is idled before the check.
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withAConnectionNoDialogShows() {
        startMain();
        // Null means no AlertDialog was created at all, since Robolectric resets the latest dialog
        // for each test.
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }

    /**
     * Each tile starts the screen of its id, which shows the title at that index of the titles.
     */
    @Test
    public void aTileOpensItsScreenTitledFromTheTitles() throws Exception {
        MainActivity activity = startMain();
        GridView grid = activity.findViewById(R.id.gridview);
        String[] titles = activity.getResources().getStringArray(R.array.titles);
        // Walks every tile index from 0 to 12, matching the grid count checked in start.
        for (int i = 0; i < 13; i++) {
            // A null view is enough, because the listener uses only the position.
            grid.performItemClick(null, i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Mirrors the grid branch of GridItemClickListener: four list screens, and AllWebView
            // for the rest.
            String screen = i == 0 ? "ListViewLevelSensor" : i == 3 ? "ListViewNews"
                    : i == 7 ? "ListViewRegionalData" : i == 11 ? "ListViewShows" : "AllWebView";
            assertEquals("it.lanletix.meteofa." + screen, started.getComponent().getClassName());
            assertEquals(i, started.getIntExtra("id", -1));
            // Builds the started screen from its intent to check that it reads id for its title.
            Activity opened = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().get();
            assertEquals(titles[i], ((Toolbar) opened.findViewById(R.id.toolbar)).getTitle().toString());
        }
    }

    @Test
    public void theToolbarButtonOpensAndClosesTheDrawerAndAnEntryOpensItsScreen() {
        MainActivity activity = startMain();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View navigation = activity.findViewById(R.id.nav_view);
        assertFalse(drawer.isDrawerOpen(navigation));

        // Child 0 of the toolbar is taken to be the navigation button; the same click opens the
        // drawer and then closes it.
        toolbar.getChildAt(0).performClick();
        assertTrue(drawer.isDrawerOpen(navigation));
        toolbar.getChildAt(0).performClick();
        assertFalse(drawer.isDrawerOpen(navigation));

        toolbar.getChildAt(0).performClick();
        // Lets the drawer finish opening and the navigation list lay out its rows.
        shadowOf(activity.getMainLooper()).idle();
        // The navigation view's first child is the entry list, which has 13 rows like the grid.
        ListView entries = (ListView) ((android.view.ViewGroup) navigation).getChildAt(0);
        assertEquals(13, entries.getAdapter().getCount());
        // Row 3 opens the news list with id 3, just as tile 3 does, and it also closes the drawer.
        entries.getChildAt(3).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListViewNews.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("id", -1));
        assertFalse(drawer.isDrawerOpen(navigation));
    }

    @Test
    public void backAsksToExitNoKeepsTheAppYesClosesIt() {
        MainActivity activity = startMain();
        // Back does not finish at once; it shows an exit question.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Negative is No: the dialog closes and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back shows a new dialog; its positive button, Yes, finishes the activity once
        // the looper runs.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
