/*
 * Lists river level sensors on the Lamone, Marzeno and Senio. Each row shows an entry of
 * sensorNames, and sensorUrls holds the matching entry at the same index. The last pair, "< Tutti
 * i fiumi (mappa) >" and "*", stands for all rivers on one map. onCreate takes its title from the
 * "id" extra, hands toolbar navigation and row taps to shared listener classes with code 1, and
 * fills the list through StyledArrayAdapter.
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

import java.util.Objects;

public class ListViewLevelSensor extends BaseActivity {

    /**
     * 17 rows in display order; position n pairs with sensorUrls[n].
     */
    public final static String[] sensorNames = {
            "Mezzano (Lamone)",
            "Pieve Cesato (Lamone)",
            "Reda (Lamone)",
            "Faenza (Lamone)",
            "Sarna (Lamone)",
            "Strada Casale (Lamone)",
            "Marradi (Lamone)",
            "Rivalta (Marzeno)",
            "Modigliana (Marzeno)",
            "Alfonsine (Senio)",
            "Fusignano (Senio)",
            "Cotignola (Senio)",
            "Ponte Felisio (Senio)",
            "Castelbolognese (Senio)",
            "Tebano (Senio)",
            "Casola Valsenio (Senio)",
            "< Tutti i fiumi (mappa) >"};

    /**
     * Must stay the same length and order as sensorNames; adding a sensor means inserting into
     * both arrays at the same position.
     */
    public final static String[] sensorUrls = {
            "1208286,4446959/spdsra",
            "1197230,4435473/spdsra",
            "1194276,4430650/spdsra",
            "1189148,4428688/spdsra",
            "1182135,4424486/spdsra",
            "1170181,4418521/spdsra",
            "1161388,4407741/spdsra",
            "1188666,4424182/spdsra",
            "1179515,4415966/spdsra",
            "1204777,4450393/simnbo",
            "1196830,4446538/simnbo",
            "1194246,4438305/simnbo",
            "1186741,4434989/simnbo",
            "1182482,4431006/simnbo",
            "1178295,4429424/spdsra",
            "1163234,4422714/simnbo",
            "*"
    };

    /**
     * Colour ints parsed once, when the class loads.
     */
    public static final int colorBlack = Color.parseColor("#000000");
    public static final int colorNavy = Color.parseColor("#000080");
    public ListView listView = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview);

        // Fails with NullPointerException when the intent has no extras; the value must be a valid
        // index into the titles array.
        int id = getIntent().getExtras().getInt("id");
        String[] mainTitle = getResources().getStringArray(R.array.titles);
        String title = mainTitle[id];
        Toolbar Toolbars = findViewById(R.id.toolbar);
        setToolbar(Toolbars);
        Objects.requireNonNull(getTitleBar()).setTitle(title);
        // Code 1 here and for the row listener identifies this screen; the other lists pass 2, 3
        // and 4, and the web view passes 0.
        Toolbars.setNavigationOnClickListener(new SwitchClickListener(1, this));
        listView = findViewById(R.id.grid);

        // Rows come from sensorNames, each laid out with activity_list and its text put into
        // textNews; the last argument is 0 for this list, 1 for news and 2 for regional data.
        final StyledArrayAdapter myArrayAdapter = new StyledArrayAdapter(this, R.layout.activity_list, R.id.textNews, sensorNames, 0);
        listView.setAdapter(myArrayAdapter);
        listView.setOnItemClickListener(new GridItemClickListener(1, this));
    }
}
