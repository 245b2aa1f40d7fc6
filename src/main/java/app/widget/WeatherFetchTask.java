/*
 * Downloads a text page for a home-screen widget, pulls quoted values out of its var lines into
 * WidgetState.values and shows temperature, minimum, maximum and update time on the widget.
 * doInBackground takes the URL as its first argument, stores the body in response and returns its
 * length, or 0 on failure; onPostExecute then runs on the main thread, parses response and pushes
 * the RemoteViews captured when the task was built. WidgetState.fetchFailed is reset at each start
 * and set on any failure.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RemoteViews;

import it.lanletix.meteofa.R;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Scanner;

public final class WeatherFetchTask extends AsyncTask {

    /**
     * Written in doInBackground and read in onPostExecute; stays null if the fetch fails before
     * the body is collected.
     */
    public String response;

    // The widget this fetch was started for; a later widget's update overwrites WidgetState.
    private final AppWidgetManager appWidgetManager = WidgetState.appWidgetManager;
    private final RemoteViews remoteViews = WidgetState.remoteViews;
    private final int widgetId = WidgetState.widgetId;

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] urls = (String[]) objArr;
        // Cleared first so a flag left by an earlier failed fetch does not carry over.
        WidgetState.fetchFailed = false;
        HttpURLConnection httpUrlConnection = null;
        try {
            try {
                URL url = new URL(urls[0]);
                httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.connect();
                StringBuilder sb = new StringBuilder();
                byte[] buffer = new byte[1024];
                long total = 0L;
                try (BufferedInputStream inputStream = new BufferedInputStream(url.openStream())) {
                    while (true) {
                        // Reads up to 1024 bytes per pass until read returns -1; each chunk is
                        // decoded with the platform default charset.
                        int read = inputStream.read(buffer, 0, buffer.length);
                        if (read < 0) {
                            break;
                        }
                        sb.append(new String(buffer, 0, read));
                        total += read;
                    }
                    httpUrlConnection.disconnect();
                } catch (Exception exc) {
                    // A failed read keeps what was received so far
                    WidgetState.fetchFailed = true;
                    Log.e("Error: ", exc.getMessage());
                }
                // total counts bytes and sb counts characters, so the cut never exceeds the text
                // held; for two reads of 1024 and 476 ASCII bytes, total is 1500 and all 1500
                // characters are kept.
                this.response = sb.substring(0, Math.min((int) total, sb.length())).toString();
                long length = this.response.length();
                httpUrlConnection.disconnect();
                // The returned length is what onPostExecute tests, so an empty body counts as a
                // failure there.
                return Long.valueOf(length);
            } catch (Exception exc2) {
                WidgetState.fetchFailed = true;
                Log.e("Error: ", exc2.getMessage());
                if (httpUrlConnection != null) {
                    httpUrlConnection.disconnect();
                }
                return 0L;
            }
        } catch (Throwable th) {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            throw th;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String text;
        String temperatura = " °C";
        String temperaturaMin = "Min: ";
        String temperaturaMax = "Max: ";
        long currentTimeMillis;
        long longValue = ((Long) obj).longValue();
        // A zero length marks a failed or empty fetch, and the widget keeps its previous text.
        if (longValue <= 0) {
            WidgetState.fetchFailed = true;
            return;
        }
        if (this.response == null || response.length() <= 0) {
            return;
        }
        // Index 0 of WidgetState.keys is currentTimeMillis, the epoch-millisecond time of the
        // data.
        int timeIndex = 0;
        Scanner scanner = new Scanner(this.response);
        // Lines look like: var key = 'value'
        while (scanner.hasNextLine()) {
            String nextLine = scanner.nextLine();
            // The key is the text from position 4 up to the first '=', and the value is what lies
            // between its first two single quotes. For example, "var temperature = '21.5'" stores
            // 21.5 under temperature. A line with no '=' from position 4 on is skipped.
            if (nextLine != null && nextLine.length() > 0 && !nextLine.isEmpty() && nextLine.indexOf("var ") >= 0
                    && nextLine.indexOf("=") >= 4) {
                int indexOf = nextLine.indexOf("=");
                String key = nextLine.substring(4, indexOf).trim();
                String value = nextLine.substring(indexOf + 1).trim();
                if (key.length() > 0 && value.length() > 0) {
                    int indexOf2 = value.indexOf("'");
                    if (indexOf2 >= 0 && value.indexOf("'", indexOf2 + 1) > indexOf2) {
                        int indexOf3 = value.indexOf("'");
                        int indexOf4 = value.indexOf("'", indexOf3 + 1);
                        if (indexOf4 > indexOf3) {
                            String quoted = value.substring(indexOf3 + 1, indexOf4);
                            int found = -1;
                            int k = 0;
                            while (true) {
                                // Linear search of the fixed key list; a key not in it is dropped,
                                // and a key missing from this response leaves the value stored by
                                // an earlier fetch in place.
                                if (k < WidgetState.keys.length) {
                                    if (key.equals(WidgetState.keys[k])) {
                                        found = k;
                                        break;
                                    }
                                    k++;
                                } else {
                                    break;
                                }
                            }
                            if (found >= 0) {
                                WidgetState.values[found] = quoted;
                            }
                        }
                    }
                }
            }
        }
        scanner.close();
        // Formatting uses the device's default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM HH:mm");
        Calendar instance = Calendar.getInstance();
        String[] values = WidgetState.values;
        String timeValue = values[timeIndex];
        if (timeValue == null || timeValue.length() == 0) {
            currentTimeMillis = Long.MIN_VALUE;
        } else {
            try {
                currentTimeMillis = Long.parseLong(timeValue);
            } catch (NumberFormatException e) {
                System.out.println("Error: " + e);
                currentTimeMillis = Long.MIN_VALUE;
            }
        }
        // Long.MIN_VALUE marks a missing or unreadable timestamp; data older than two hours is stale
        if (currentTimeMillis != Long.MIN_VALUE && System.currentTimeMillis() - currentTimeMillis < 7200000) {
            // For example, data stamped 3,600,000 ms before now passes, since 3,600,000 is below
            // 7,200,000, while data 7,200,000 ms or more old shows the invalid-data text.
            instance.setTimeInMillis(currentTimeMillis);
            String format = simpleDateFormat.format(instance.getTime());
            String[] currentValues = WidgetState.values;
            text = "Aggiornato " + format;
            // Values 1 to 3 are temperature, minimum and maximum; the other keys are stored but
            // not shown by this method.
            temperatura = currentValues[1] + " °C";
            temperaturaMin = "Min: " + currentValues[2];
            temperaturaMax = "Max: " + currentValues[3];
        } else {
            // The stale branch still pushes the widget, with the placeholder temperature, Min and
            // Max labels and no numbers.
            text = "Dati non validi!";
        }
        remoteViews.setTextViewText(R.id.textTopText, text);
        remoteViews.setTextViewText(R.id.textMainText, temperatura);
        remoteViews.setTextViewText(R.id.textBottomRightText, temperaturaMin);
        remoteViews.setTextViewText(R.id.textBottomLeftText, temperaturaMax);
        // remoteViews, appWidgetManager and widgetId must be set in WidgetState before this task is made.
        appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }
}
