/*
 * Builds the fullscreen home screen: a toolbar with a navigation drawer, and a grid of image tiles
 * whose names come from the names string array. onCreate resolves each name to a drawable id and
 * sizes the tiles and grid spacing from the display size and action bar height. It then hands the
 * ids and tile size to an ImageAdapter. A tile tap and a drawer pick both go through a
 * GridItemClickListener built with 5 and this activity, so both paths reach the same handler. A
 * warning dialog appears when no network is connected, but setup continues either way.
 */
package it.lanletix.meteofa;

import listeners.GridItemClickListener;

import app.widget.CalendarItemStyle;
import app.widget.DialogCancelListener;
import app.widget.HostRef;
import app.widget.ImageAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

import popup.MenuEntry;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public GridView gridView = null;
    /**
     * Tiles per row are 3 in portrait and 5 in landscape; rowCount is the number of rows needed to
     * hold every drawable id at that width.
     */
    public int columnCount;
    public int rowCount;
    public int topPadding;
    public int verticalSpacing;
    /**
     * Multiplier on a 120-pixel base cell, taken as the smaller of the width and height fits, so
     * each tile is Math.round(cellScale * 120) pixels.
     */
    public float cellScale;
    public int actionBarHeight;

    public static final int INITIAL_VALUE = 0;

    public final MainActivity self = this;
    public final MainActivity activity = this;
    public final CalendarItemStyle sharedInstance;

    public ImageAdapter imageAdapter;

    public Integer[] drawableIds = null;

    public final OnBackPressedDispatcher backPressedDispatcher = getOnBackPressedDispatcher();

    public MainActivity()
    {
        super();

        // lazily create the shared instance
        CalendarItemStyle style;
        // Locking on the class means two activities constructed at once still share a single
        // CalendarItemStyle instead of each creating its own.
        synchronized (CalendarItemStyle.class) {
            if (CalendarItemStyle.instance == null) {
                CalendarItemStyle.instance = new CalendarItemStyle(0);
            }
            style = CalendarItemStyle.instance;
        }
        sharedInstance = style;
    }

    @SuppressLint("DiscouragedApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources resources = getResources();
        final MainActivity host = activity;//this

        String packageName = host.getPackageName();

        // Both window calls must come before setContentView, because requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        getLocalClassName();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setTitle(getString(R.string.app_name));

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar);
        drawer.addDrawerListener(toggle);

        // sync the drawer indicator with the current drawer state
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        // Copies the drawer's real state onto the toggle: 1.0 draws the indicator in its open
        // form, 0.0 in its closed form.
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        if (startDrawer != null && toggleDrawer.isDrawerOpen(startDrawer)) {
            toggle.setPosition(1.0f);
        } else {
            toggle.setPosition(0.0f);
        }
        View openDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // The description names the action a tap would perform, so an open drawer gets the close
        // text and a closed one the open text.
        int contentDescription = (openDrawer != null && toggleDrawer.isDrawerOpen(openDrawer))
                ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        ActionBarDrawerToggle.Delegate delegate = toggle.delegate;
        // Setting warnedForDisplayHomeAsUp means this warning is logged once per toggle, not on every
        // sync.
        if (!toggle.warnedForDisplayHomeAsUp && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForDisplayHomeAsUp = true;
        }
        delegate.setActionBarUpIndicator(toggle.icon, contentDescription);

        NavigationView navigationView;
        {
            navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            // Passing null removes the default tint, so menu icons keep their own colours.
            navigationView.setItemIconTintList(null);
            navigationView.setItemTextColor(ColorStateList.valueOf(Color.BLACK));
            navigationView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        TypedValue tv = new TypedValue();
        host.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // Resolves the theme's actionBarSize attribute to a dimension resource and converts it to
        // pixels; the layout maths below subtracts it from the display height.
        actionBarHeight = host.getResources().getDimensionPixelSize(tv.resourceId);

        // check internet connection
        ConnectivityManager connectivityManager = (ConnectivityManager)
                host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means no network is active; the dialog only informs the user, and onCreate
        // goes on to build the grid either way.
        if (networkInfo == null || !networkInfo.isConnected()) {

            String title = getString(R.string.no_internet);
            String msg = getString(R.string.internet_setting);

            AlertDialog.Builder builder = new AlertDialog.Builder(host);
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setCancelable(true);
            builder.setIcon(android.R.drawable.ic_dialog_alert);

            builder.setNeutralButton(android.R.string.ok, new DialogCancelListener(1));

            builder.show();
        }

        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
        }

        // ensure the shared instance exists
        sharedInstance.getClass();
        self.getExternalFilesDir(null);

        // create image list
        {
            String[] array = resources.getStringArray(R.array.names);
            drawableIds = new Integer[array.length];

            // getIdentifier yields 0 for a name with no matching drawable, so the array still
            // holds one entry per name, in array order.
            for (int i = 0; i < drawableIds.length; i++)
                drawableIds[i] = resources.getIdentifier(array[i], "drawable", packageName);
        }

        // Determine display size and orientation
        {
            gridView = findViewById(R.id.gridview);

            DisplayMetrics dm = new DisplayMetrics();
            //noinspection deprecation
            host.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int displayWidth = dm.widthPixels;
            int displayHeight = dm.heightPixels;
            Point displaySize = new Point(displayWidth, displayHeight);

            // A square display, with equal width and height, counts as landscape.
            int orientation = displaySize.y > displaySize.x ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;

            // number of columns
            columnCount =  orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5;
            // A partial last row counts as a row. With 14 names and 3 columns this gives 5 rows.
            rowCount = (drawableIds.length + columnCount - 1) / columnCount;

            // padding and spacing
            int padding = (int) (displaySize.x * 0.04f);

            // Calculate width ratio
            float widthRatio = (float) (displaySize.x - (columnCount + 1) * padding) / columnCount / 120f;

            // Calculate height ratio
            float heightRatio = (float) (displaySize.y - actionBarHeight - (rowCount + 1) * padding) / rowCount / 120f;

            // Calculate gridView
            cellScale = heightRatio < widthRatio ? heightRatio : widthRatio;
            // Example: a 1080x1920 portrait display with a 144-pixel action bar and 14 ids gives 3
            // columns, 5 rows and padding 43. widthRatio 908/3/120 ≈ 2.522 is below heightRatio
            // 1518/5/120 = 2.53, so tiles are 303 px, gridHeight is 1776 - 1515 = 261,
            // verticalSpacing is 261/6 = 43 and topPadding is (261 - 172)/2 = 44.
            int gridHeight = displaySize.y - actionBarHeight - Math.round(cellScale * 120f) * rowCount;
            // The leftover height is split into rowCount + 1 equal gaps. Only the rowCount - 1
            // gaps between rows become spacing, and topPadding takes half of what remains, which
            // centres the rows vertically.
            verticalSpacing = gridHeight / (rowCount + 1);
            topPadding = (gridHeight - verticalSpacing * (rowCount - 1)) / 2;

            gridView.setNumColumns(columnCount);
            gridView.setPadding(0, topPadding - 3, 0, 0);
            gridView.setVerticalSpacing(verticalSpacing);
        }

        // Load images
        ImageAdapter adapter = new ImageAdapter();
        // The adapter receives the drawableIds array itself, and its imageSize ends at the rounded
        // tile size computed above.
        adapter.imageSize = 0;
        adapter.activity = this;
        adapter.images = drawableIds;
        imageAdapter = adapter;
        adapter.imageSize = Math.round(cellScale * 120f);
        gridView.setAdapter(imageAdapter);

        // Tile taps go to a GridItemClickListener; onNavigationItemSelected builds another one
        // with the same arguments.
        gridView.setOnItemClickListener(new GridItemClickListener(5, this));

        // Back presses are routed to HostRef while that callback is enabled, instead of the
        // default handling.
        backPressedDispatcher.addCallback(new HostRef(this));
    }

    /**
     * A drawer entry opens the same screen as the tile of its id, and the drawer closes.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuEntry item) {
        // The menu item's id is passed as both position and row id with a null view, so a drawer
        // entry acts like the tile at that position.
        new GridItemClickListener(5, this).onItemClick(gridView, null, item.id, item.id);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        return true;
    }
}
