/*
 * Home-screen weather widget. Each time it updates, it fills every placed widget with placeholder
 * text and starts a WeatherFetchTask for the day's data file. It also binds a tap on the widget to
 * an "UPDATE_CLICK" broadcast, which onReceive turns into a fresh onUpdate over all of this
 * provider's widget ids. The task gets the manager, views and widget id through static fields on
 * WidgetState, and each loop pass overwrites those fields.
 */
package it.lanletix.meteofa;

import app.widget.WeatherFetchTask;
import app.widget.WidgetState;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

public class AppWidget extends AppWidgetProvider {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class still handles the system's own widget broadcasts; only the custom action
        // is handled below.
        super.onReceive(context, intent);
        if (intent.getAction().equals("UPDATE_CLICK")) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Built from the runtime class, so the id list covers every placed instance of this
            // provider.
            ComponentName thisWidget = new ComponentName(context.getPackageName(), getClass().getName());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
            onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("AppWidget", "onUpdate");
        for (int widgetID : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);
            // The fetch task reads the data address and the widget to update from WidgetState
            WidgetState.rawData = "https://www.station.example/dati/today/data.js";
            WidgetState.appWidgetManager = appWidgetManager;
            WidgetState.remoteViews = remoteViews;
            WidgetState.widgetId = widgetID;
            // Placeholders stay visible until the fetch task writes real values into the same
            // views.
            remoteViews.setTextViewText(R.id.textTopText, "Aggiornamento in corso... ");
            remoteViews.setTextViewText(R.id.textMainText, " - °C");
            remoteViews.setTextViewText(R.id.textBottomRightText, "Min: -");
            remoteViews.setTextViewText(R.id.textBottomLeftText, "Max: -");
            WeatherFetchTask loadRemoteFile = new WeatherFetchTask();
            loadRemoteFile.response = null;
            // A String[] reaches doInBackground as it is; a single String would arrive in an Object[].
            loadRemoteFile.execute(new String[] {WidgetState.rawData});
            // execute returns before the background work finishes, so this reads whatever value
            // WidgetState holds at that moment.
            if (WidgetState.fetchFailed) {
                Log.e("AppWidget", "loadRemoteFile.getError()");
            }
            Intent intent = new Intent(context, this.getClass());
            intent.setAction("UPDATE_CLICK");
            // Request code 0 and the same action for every widget, so all instances share one
            // PendingIntent; FLAG_IMMUTABLE stops the sender from filling in or changing the
            // intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.widgetLayout, pendingIntent);
            // Pushes the placeholders and the click binding at once, before the fetch result
            // arrives.
            appWidgetManager.updateAppWidget(widgetID, remoteViews);
        }
    }
}
