/*
 * Starts each secondary screen from an intent like the ones the app sends, then checks the page,
 * title, list rows, and toolbar or back behaviour. start builds the activity with the intent
 * retargeted to the given class and idles the looper. The WebView shadow defined here records
 * setInitialScale, so the zoom a screen applies can be asserted.
 */
package it.lanletix.meteofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Registers ScaleWebView for every test in this class, in place of the stock WebView shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.ScaleWebView.class)
public class ScreensTest {

    /**
     * Records the initial scale that a screen gives its WebView.
     */
    @Implements(WebView.class)
    public static class ScaleWebView extends ShadowWebView {

        /**
         * 0 until setInitialScale is called.
         */
        int initialScale;

        @Implementation
        protected void setInitialScale(int scale) {
            initialScale = scale;
        }
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass fills in the component, so callers pass only extras.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    private static String title(Activity activity) {
        // String.valueOf turns a null title into the string null instead of throwing.
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    /**
     * Child 0 of the toolbar is taken to be its navigation button.
     */
    private static void pressToolbarButton(Activity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
    }

    @Test
    public void allWebViewLoadsThePageOfItsIdAndBackStepsThroughItsHistory() {
        AllWebView activity = start(AllWebView.class, new Intent().putExtra("id", 9));
        ShadowWebView web = shadowOf(activity.webView);
        // Id 9 picks the string page_9 for the address and titles[9] for the toolbar.
        assertEquals(activity.getString(R.string.page_9), web.getLastLoadedUrl());
        assertEquals(activity.getResources().getStringArray(R.array.titles)[9], title(activity));

        // the user follows a link from the page
        web.pushEntryToHistory(web.getLastLoadedUrl());
        // Two history entries leave one step to go back, so the first back moves back in the page
        // and the second closes the screen.
        web.pushEntryToHistory("https://www.station.example/next.html");
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        AllWebView other = start(AllWebView.class, new Intent().putExtra("id", 12));
        assertEquals(other.getString(R.string.page_12), shadowOf(other.webView).getLastLoadedUrl());
        // The toolbar button finishes the screen.
        pressToolbarButton(other);
        assertTrue(other.isFinishing());
    }

    @Test
    public void allWebViewClosesItselfForIds13And14() {
        // For these ids the screen must finish during setup itself.
        assertTrue(start(AllWebView.class, new Intent().putExtra("id", 13)).isFinishing());
        assertTrue(start(AllWebView.class, new Intent().putExtra("id", 14)).isFinishing());
    }

    /**
     * A list screen shows its rows in its two alternating colours; row 1 opens its address in
     * UrlView with its name as header; the toolbar button closes the list.
     */
    private static void checkList(Class<? extends Activity> screen, int id, int rows, int even, int odd,
            String url, String header) {
        Activity activity = start(screen, new Intent().putExtra("id", id));
        assertEquals(activity.getResources().getStringArray(R.array.titles)[id], title(activity));
        ListView list = activity.findViewById(R.id.grid);
        assertEquals(rows, list.getAdapter().getCount());
        // Rows 0 and 1 show the even and odd colours, so alternation is checked on just those two
        // rows.
        assertEquals(even, ((TextView) list.getChildAt(0).findViewById(R.id.textNews)).getCurrentTextColor());
        assertEquals(odd, ((TextView) list.getChildAt(1).findViewById(R.id.textNews)).getCurrentTextColor());

        // The row view is passed too, though the listener uses only the position.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlView.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("URL"));
        assertEquals(header, opened.getStringExtra("HEADER"));

        pressToolbarButton(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sensorList() {
        checkList(ListViewLevelSensor.class, 0, 17, 0xFF000000, 0xFF000080,
                "https://www.station.example/sensori/1197230,4435473/spdsra", "Pieve Cesato (Lamone)");
    }

    @Test
    public void newsList() {
        // Id 3 and five rows; the expected address is absolute, with no host in front of it.
        checkList(ListViewNews.class, 3, 5, 0xFF000000, 0xFF000080,
                "https://www.ravennawebtv.it/category/faenza-web-tv/", "FaenzaWebTv");
    }

    @Test
    public void regionalDataList() {
        // Id 7 and eleven rows; the address carries the regional host prefix.
        checkList(ListViewRegionalData.class, 7, 11, 0xFF000000, 0xFF000080,
                "https://www.station.example/regionali/temp_min.php", "Temperature minime");
    }

    @Test
    public void showsListAndItsRowHeight() {
        // The shows list has its own pair of row colours.
        checkList(ListViewShows.class, 11, 7, 0xFF0D4C89, 0xFFFB1A26,
                "https://www.accademiaperduta.it/teatro-masini-faenza", "Teatro Masini - Faenza");
        ListViewShows shows = start(ListViewShows.class, new Intent().putExtra("id", 11));
        int height = shows.listView.getChildAt(0).getHeight();
        // Allows 1 px of rounding between the laid-out row and the computed itemHeight.
        assertTrue(height + " for " + shows.itemHeight, Math.abs(height - shows.itemHeight) <= 1);
    }

    @Test
    public void urlViewLoadsItsUrlWithZoomAndHeader() {
        // ZOOM travels as a string, and HEADER becomes the toolbar title.
        UrlView view = start(UrlView.class, new Intent().putExtra("URL", "https://www.station.example/a.html")
                .putExtra("ZOOM", "150").putExtra("HEADER", "Radar"));
        WebView web = view.findViewById(R.id.webview);
        assertEquals("https://www.station.example/a.html", shadowOf(web).getLastLoadedUrl());
        // A ZOOM of 150 reaches setInitialScale as 150.
        assertEquals(150, ((ScaleWebView) Shadow.extract(web)).initialScale);
        assertEquals("Radar", title(view));
        pressToolbarButton(view);
        assertTrue(view.isFinishing());

        UrlView plain = start(UrlView.class, new Intent().putExtra("URL", "https://www.station.example/b.html")
                .putExtra("ZOOM", "10").putExtra("HEADER", ""));
        // With ZOOM 10 the recorded scale stays at 0.
        assertEquals(0, ((ScaleWebView) Shadow.extract(plain.findViewById(R.id.webview))).initialScale);
        // An empty HEADER does not close the screen.
        assertFalse(plain.isFinishing());
    }

    @Test
    public void urlViewWithoutExtrasCloses() {
        // With no URL extra the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(UrlView.class).setup().get().isFinishing());
    }
}
