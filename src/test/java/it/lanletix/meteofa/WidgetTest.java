/*
 * Places the AppWidget provider's widgets under Robolectric while a local HTTPS server serves
 * target/station/www, and checks the four texts of each hosted widget view. Each test first writes
 * or deletes that folder's dati/today/data.js, then creates widgets, idles the main looper and
 * reads the texts; some then tap the root layout and idle again to see a second fetch. The server
 * is started once for the class and shared by every test, as is the data file, so each test sets
 * the file it needs before placing a widget. WidgetState's static fields are read directly for a
 * failed fetch and for parsed values.
 */
package it.lanletix.meteofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.widget.WeatherFetchTask;
import app.widget.WidgetState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import station.StationServer;

/**
 * The widget as a launcher hosts it, against the station stand-in serving target/station/www.
 * The stand-in's TLS runs on the JDK's own providers, which Conscrypt would displace.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WidgetTest {

    private static final File DATA = new File("target/station/www/dati/today/data.js");
    private static StationServer station;

    private ShadowAppWidgetManager widgets;

    @BeforeClass
    public static void startStation() throws Exception {
        // The server is built only after this, and each test writes data.js into this folder, so
        // the folder must exist; mkdirs does nothing when it already does.
        DATA.getParentFile().mkdirs();
        // A missing key store or a wrong password throws here, failing every test of the class
        // before any of them runs.
        station = new StationServer(new File("target/station/www"), new File("target/station/station.p12"),
                "changeit".toCharArray());
    }

    @AfterClass
    public static void stopStation() {
        // Delay 0 closes the server without waiting for exchanges still running.
        station.stop();
    }

    @Before
    public void setUp() {
        // The fetch runs as soon as it is started; its result reaches the widget through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /**
     * Writes one var line per key with the value in single quotes, the form the widget's parser
     * reads; time is in epoch milliseconds.
     */
    private static void writeData(long time, String temperature, String min, String max) throws Exception {
        Files.write(DATA.toPath(), ("var currentTimeMillis = '" + time + "'\n"
                + "var temperature = '" + temperature + "'\n"
                + "var temperatureMin = '" + min + "'\n"
                + "var temperatureMax = '" + max + "'\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Texts come back in the order top, main, bottom right, bottom left, so index 1 is the
     * temperature, 2 the minimum and 3 the maximum.
     */
    private String[] shown(int widgetId) {
        View view = widgets.getViewFor(widgetId);
        int[] ids = {R.id.textTopText, R.id.textMainText, R.id.textBottomRightText, R.id.textBottomLeftText};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) view.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    @Test
    public void placedWithFreshDataShowsPlaceholdersThenTheValuesAndATapFetchesAgain() throws Exception {
        long now = System.currentTimeMillis();
        writeData(now, "21.5", "12.0", "24.3");
        // Two widgets in one update: each fetch fills its own widget, the first one too.
        int widgetId = widgets.createWidgets(AppWidget.class, R.layout.app_widget, 2)[0];
        assertEquals(String.join("|", "Aggiornamento in corso... ", " - °C", "Min: -", "Max: -"),
                String.join("|", shown(widgetId)));

        shadowOf(Looper.getMainLooper()).idle();
        // Formatted from the data's own time, not the clock at check time, in the default time
        // zone.
        String time = new SimpleDateFormat("dd/MM HH:mm").format(new Date(now));
        assertEquals(String.join("|", "Aggiornato " + time, "21.5 °C", "Min: 12.0", "Max: 24.3"),
                String.join("|", shown(widgetId)));
        assertEquals("21.5 °C", shown(widgetId + 1)[1]);

        // Same time as before but new values, so the changed texts can only come from the fetch
        // that the tap starts.
        writeData(now, "22.0", "12.0", "25.1");
        widgets.getViewFor(widgetId).findViewById(R.id.widgetLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22.0 °C", shown(widgetId)[1]);
        assertEquals("Max: 25.1", shown(widgetId)[3]);
    }

    @Test
    public void dataOverTwoHoursOldIsNotValid() throws Exception {
        // One minute past two hours, as with data taken at 10:00 and read at 12:01.
        writeData(System.currentTimeMillis() - 2 * 3600000L - 60000L, "21.5", "12.0", "24.3");
        int widgetId = widgets.createWidget(AppWidget.class, R.layout.app_widget);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.join("|", "Dati non validi!", " °C", "Min: ", "Max: "),
                String.join("|", shown(widgetId)));
    }

    @Test
    public void aStationWithoutDataLeavesThePlaceholdersAndATapTriesAgain() throws Exception {
        // With no file the server answers 404, so the fetch fails.
        Files.deleteIfExists(DATA.toPath());
        int widgetId = widgets.createWidget(AppWidget.class, R.layout.app_widget);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WidgetState.fetchFailed);
        assertEquals(" - °C", shown(widgetId)[1]);

        // A current timestamp, so the retried fetch passes the two-hour check.
        writeData(System.currentTimeMillis(), "21.5", "12.0", "24.3");
        widgets.getViewFor(widgetId).findViewById(R.id.widgetLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21.5 °C", shown(widgetId)[1]);
    }

    /**
     * The key is what lies between "var " and "=", the value what lies between the first two
     * single quotes; unknown keys, lines without "var " or without "=" after it, and values without
     * two quotes are ignored.
     */
    @Test
    public void theParserRules() throws Exception {
        Files.deleteIfExists(DATA.toPath());
        widgets.createWidget(AppWidget.class, R.layout.app_widget);
        shadowOf(Looper.getMainLooper()).idle();
        WeatherFetchTask task = new WeatherFetchTask();
        task.response = "var humidity = '80' 'x'\n"
                + "// windSpeed\n"
                + "wind = '3'\n"
                + "var rainfall = 4\n"
                + "var windSpeed\n"
                + "a=1; var rainfall = '5'\n"
                + "var unknown = '9'\n"
                + "var skytransparency='clear'\n";
        // Called directly on the test thread with the response length as its argument;
        // task.response, set by hand above, is what it parses.
        task.onPostExecute((long) task.response.length());
        // '80' is the text between the first two quotes; the trailing 'x' is dropped.
        assertEquals("80", WidgetState.values[4]);
        assertNull(WidgetState.values[5]);
        assertNull(WidgetState.values[6]);
        assertEquals("clear", WidgetState.values[7]);
    }
}
