/*
 * Static state shared between the widget code and WeatherFetchTask. keys and values are parallel
 * arrays of eight entries: a parsed key's quoted value lands in values at that key's index, and
 * entries stay null until a fetch fills them.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

public final class WidgetState {

    public static AppWidgetManager appWidgetManager;
    public static boolean fetchFailed;
    public static final String[] keys;
    public static String rawData;
    public static RemoteViews remoteViews;
    public static final String[] values;
    public static int widgetId;

    static {
        String[] strings = new String[8];
        strings[0] = "currentTimeMillis";
        strings[1] = "temperature";
        strings[2] = "temperatureMin";
        strings[3] = "temperatureMax";
        strings[4] = "humidity";
        strings[5] = "windSpeed";
        strings[6] = "rainfall";
        strings[7] = "skytransparency";
        keys = strings;
        values = new String[strings.length];
    }
}
