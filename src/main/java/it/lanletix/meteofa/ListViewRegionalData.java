/*
 * Lists regional weather readings and a webcam map. dataNames gives the rows, and dataUrls holds
 * the page file name at the same index. onCreate takes its title from the "id" extra, wires the
 * toolbar and row taps with code 3, and fills the list through StyledArrayAdapter with flag 2. It
 * also prepares an intent aimed at UrlView.
 */
package it.lanletix.meteofa;

import listeners.GridItemClickListener;

import app.widget.SwitchClickListener;
import app.widget.StyledArrayAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import compat.BaseActivity;

import java.util.Objects;

public class ListViewRegionalData extends BaseActivity {

    /**
     * Eleven rows; position n pairs with dataUrls[n].
     */
    public final static String[] dataNames = {
            "Temperature",
            "Temperature minime",
            "Temperature massime",
            "Temperatura di rugiada",
            "Umidità",
            "Velocità vento",
            "Direzione vento",
            "Raffiche",
            "Pioggia cumulata",
            "Intensità di pioggia",
            "Webcam"};

    /**
     * Page file names, not full addresses; they must stay aligned by index with dataNames, eleven
     * each.
     */
    public final static String[] dataUrls = {
            "temp_attuale.php",
            "temp_min.php",
            "temp_max.php",
            "dp_attuale.php",
            "ur_attuale.php",
            "vel_vento.php",
            "dir_vento.php",
            "raffica_max.php",
            "rain.php",
            "rain_rate.php",
            "webcam_map.php"
    };

    public static final int colorBlack = Color.parseColor("#000000");
    public static final int colorNavy = Color.parseColor("#000080");
    public ListView listView = null;
    /**
     * Null until onCreate builds it.
     */
    public Intent urlIntent = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview);

        int id = getIntent().getExtras().getInt("id");
        String[] mainTitle = getResources().getStringArray(R.array.titles);
        String title = mainTitle[id];
        Toolbar Toolbars = findViewById(R.id.toolbar);
        setToolbar(Toolbars);
        Objects.requireNonNull(getTitleBar()).setTitle(title);
        Toolbars.setNavigationOnClickListener(new SwitchClickListener(3, this));
        listView = findViewById(R.id.grid);

        // Built with the application context and no extras, and not started here; it is left in
        // the public field.
        urlIntent = new Intent(getApplicationContext(), UrlView.class);

        final StyledArrayAdapter myArrayAdapter = new StyledArrayAdapter(this, R.layout.activity_list, R.id.textNews, dataNames, 2);
        listView.setAdapter(myArrayAdapter);
        listView.setOnItemClickListener(new GridItemClickListener(3, this));
    }
}
