/*
 * Lists local news sites, with the newsNames rows matched by index to the site addresses in
 * newsUrls. onCreate takes its title from the "id" extra and wires the toolbar and row taps with
 * code 2. It fills the list through StyledArrayAdapter with flag 1.
 */
package it.lanletix.meteofa;

import listeners.GridItemClickListener;

import app.widget.SwitchClickListener;
import app.widget.StyledArrayAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import compat.BaseActivity;

public class ListViewNews extends BaseActivity {

    /**
     * Five rows; position n pairs with newsUrls[n].
     */
    public final static String[] newsNames = {
            "Faenza Notizie",
            "FaenzaWebTv",
            "BuonSenso@Faenza",
            "Il Piccolo",
            "Il Resto del Carlino - RA"};

    /**
     * Must keep the same order and length as newsNames.
     */
    public final static String[] newsUrls = {
            "http://www.faenzanotizie.it/",
            "https://www.ravennawebtv.it/category/faenza-web-tv/",
            "https://www.ilbuonsenso.net/",
            "https://www.ilpiccolo.org/",
            "https://www.ilrestodelcarlino.it/ravenna"};

    public static final int colorBlack = Color.parseColor("#000000");
    public static final int colorNavy = Color.parseColor("#000080");
    private static final int colorMaroon = Color.parseColor("#800000");
    public ListView listView = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview);

        int id = getIntent().getExtras().getInt("id");
        String[] mainTitle = getResources().getStringArray(R.array.titles);
        String title = mainTitle[id];
        Toolbar Toolbars = findViewById(R.id.toolbar);
        setToolbar(Toolbars);
        // No null check here, unlike the other lists: a missing title bar throws
        // NullPointerException directly.
        getTitleBar().setTitle(title);
        Toolbars.setNavigationOnClickListener(new SwitchClickListener(2, this));
        listView = findViewById(R.id.grid);

        final StyledArrayAdapter myArrayAdapter = new StyledArrayAdapter(this, R.layout.activity_list, R.id.textNews, newsNames, 1);
        listView.setAdapter(myArrayAdapter);
        listView.setOnItemClickListener(new GridItemClickListener(2, this));
    }
}
