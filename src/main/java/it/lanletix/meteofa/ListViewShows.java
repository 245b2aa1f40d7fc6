/*
 * Lists a TV guide, a theatre, a drama company and cinemas, with showNames matched by index to the
 * addresses in showUrls. Before building the list, onCreate works out itemHeight so that seven
 * rows and their dividers fill the screen below the status and action bars. ShowsAdapter receives
 * both this activity and the names. The toolbar and row taps use code 4.
 */
package it.lanletix.meteofa;

import listeners.GridItemClickListener;

import app.widget.SwitchClickListener;
import app.widget.ShowsAdapter;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import compat.BaseActivity;

import java.util.Objects;

public class ListViewShows extends BaseActivity {

    /**
     * Seven rows, matching the divisor 7 used for the row height; position n pairs with
     * showUrls[n].
     */
    public final static String[] showNames = {
            "Programmi TV",
            "Teatro Masini - Faenza",
            "Filodrammatica Berton",
            "Cinedream Multiplex",
            "Cinema Italia",
            "Cinema Sarti",
            "Cinema Europa"};

    public final static String[] showUrls = {
            "https://www.staseraintv.com/",
            "https://www.accademiaperduta.it/teatro-masini-faenza",
            "https://www.filodrammaticaberton.it",
            "https://www.cinedream.it/cinedream/index.php",
            "https://www.cinemaincentro.com/Cinema-Italia-Faenza",
            "https://www.cinemaincentro.com/Cinema-Sarti-Faenza",
            "https://www.cinemaeuropa.it/"};

    public static final int colorRed = Color.parseColor("#FB1A26");
    public static final int colorBlue = Color.parseColor("#0D4C89");
    /**
     * In pixels; subtracted from each row's height and also set as the ListView divider, so rows
     * plus dividers add up to the space available.
     */
    public final int dividerHeight = 2;
    /**
     * Reference to this same activity, used for the metrics lookups and handed to ShowsAdapter.
     */
    public final ListViewShows activity = this;
    public ListView listView = null;
    public TextView titleView = null;
    public int itemHeight;
    public int itemSpacing;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview);

        // Each of the seven rows gets an equal share of the height left below the bars
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Point point = new Point(width, height);
        // height2 is the same value as height, passed through the Point.
        int height2 = point.y;
        TypedValue tv = new TypedValue();
        int actionBarHeight;
        int statusBarHeight;
        activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // actionBarSize resolves to a dimension resource, which getDimensionPixelSize turns into
        // whole pixels.
        actionBarHeight = activity.getResources().getDimensionPixelSize(tv.resourceId);
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the status bar term
        // then drops to 0.
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        // Integer division drops the remainder; for example, height 1920, action bar 168 and
        // status bar 72 give (1920 − 168 − 72) / 7 = 240, then 238 after the divider.
        this.itemHeight = ((height2 - actionBarHeight) - statusBarHeight) / 7;
        this.itemHeight -= dividerHeight;

        int id = getIntent().getExtras().getInt("id");
        String[] mainTitle = getResources().getStringArray(R.array.titles);
        String title = mainTitle[id];
        Toolbar Toolbars = findViewById(R.id.toolbar);
        setToolbar(Toolbars);
        Objects.requireNonNull(getTitleBar()).setTitle(title);
        Toolbars.setNavigationOnClickListener(new SwitchClickListener(4, this));
        listView = findViewById(R.id.grid);

        ShowsAdapter showsAdapter = new ShowsAdapter(this, this.activity, showNames);

        listView.setAdapter(showsAdapter);
        listView.setDividerHeight(this.dividerHeight);
        listView.setOnItemClickListener(new GridItemClickListener(4, this));
    }
}
