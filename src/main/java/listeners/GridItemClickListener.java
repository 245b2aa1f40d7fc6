/*
 * Routes item clicks on the main grid and on the four list screens to the next activity. kind
 * decides both how target is cast and which branch runs, so a target of the wrong class throws
 * ClassCastException. The list branches read the clicked row's address and name by position from
 * parallel static arrays of the screen class and pass both to UrlView through open. The grid
 * branch maps position to a screen class instead.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import it.lanletix.meteofa.AllWebView;
import it.lanletix.meteofa.ListViewLevelSensor;
import it.lanletix.meteofa.ListViewNews;
import it.lanletix.meteofa.ListViewRegionalData;
import it.lanletix.meteofa.ListViewShows;
import it.lanletix.meteofa.MainActivity;
import it.lanletix.meteofa.R;
import it.lanletix.meteofa.UrlView;

/**
 * kind 5 is the main grid: the tile at position i starts the screen of id i. Kinds 1 to 4 are the
 * sensor, news, regional data and shows lists: a row opens its address in UrlView, with its name
 * as the header.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Values outside 1 to 5 make clicks do nothing.
     */
    public final int kind;
    public final Object target;

    public GridItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 1:
                ListViewLevelSensor sensors = (ListViewLevelSensor) this.target;
                // Sensor and regional addresses are relative, so a host string resource is put in
                // front of them; news and show addresses are used whole.
                open(sensors, new Intent(sensors, UrlView.class),
                        sensors.getString(R.string.sensor_host) + ListViewLevelSensor.sensorUrls[position],
                        ListViewLevelSensor.sensorNames[position]);
                return;
            case 2:
                ListViewNews news = (ListViewNews) this.target;
                open(news, new Intent(news, UrlView.class), ListViewNews.newsUrls[position],
                        ListViewNews.newsNames[position]);
                return;
            case 3:
                ListViewRegionalData data = (ListViewRegionalData) this.target;
                // Reuses the screen's own urlIntent, so each click overwrites the URL and HEADER
                // extras set on it by the previous click.
                open(data, data.urlIntent,
                        data.getString(R.string.regional_host) + ListViewRegionalData.dataUrls[position],
                        ListViewRegionalData.dataNames[position]);
                return;
            case 4:
                ListViewShows shows = (ListViewShows) this.target;
                open(shows, new Intent(shows, UrlView.class), ListViewShows.showUrls[position],
                        ListViewShows.showNames[position]);
                return;
            case 5:
                MainActivity activity = (MainActivity) this.target;
                Class<?> screen;
                // Only 0, 3, 7 and 11 have list screens; for example, tile 9 starts AllWebView
                // with id 9.
                switch (position) {
                    case 0:
                        screen = ListViewLevelSensor.class;
                        break;
                    case 3:
                        screen = ListViewNews.class;
                        break;
                    case 7:
                        screen = ListViewRegionalData.class;
                        break;
                    case 11:
                        screen = ListViewShows.class;
                        break;
                    default:
                        screen = AllWebView.class;
                        break;
                }
                Intent intent = new Intent(activity, screen);
                // The started screen reads id to pick its page and its title.
                intent.putExtra("id", position);
                activity.startActivity(intent);
                return;
        }
    }

    /**
     * URL and HEADER are the extra keys UrlView reads for its address and its title.
     */
    private static void open(Activity screen, Intent intent, String url, String header) {
        intent.putExtra("URL", url);
        intent.putExtra("HEADER", header);
        screen.startActivity(intent);
    }
}
