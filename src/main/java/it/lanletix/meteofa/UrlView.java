/*
 * Shows a web page in a WebView, reading the address, an optional zoom and an optional toolbar
 * title from the launching Intent's extras under URL, ZOOM and HEADER. The toolbar's navigation
 * button is wired to a SwitchClickListener built with 5 and this activity.
 */
package it.lanletix.meteofa;

import app.widget.SwitchClickListener;
import app.widget.WidgetWebViewClient;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

public class UrlView extends AppCompatActivity {

    public String url = null;
    public String zoom_str = null;
    public String header = null;

    /**
     * Initial scale in percent, parsed from ZOOM; it stays 0 when that extra is missing or empty.
     */
    public int zoom = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new SwitchClickListener(5, this));

        // get parameters Intent extras
        Intent i = getIntent();
        Bundle extras = i.getExtras();
        if (extras != null) {
            url = extras.getString("URL");

            zoom_str = i.getExtras().getString("ZOOM");
            // ZOOM text that is not a number makes Integer.parseInt throw NumberFormatException.
            if (zoom_str != null && zoom_str.length() > 0)
                zoom = Integer.parseInt(zoom_str);

            header = i.getExtras().getString("HEADER");
            if (header != null && header.length() > 0) {
                ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
                actionBar.setTitle(header);
            }
        } else this.finish();


        WebView webView = findViewById(R.id.webview);
        // Passing true also clears the disk cache, so the page is fetched fresh.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);
        // Values of 10 or less keep the WebView's default scale, which fits the page width under
        // overview mode.
        if (zoom > 10)
            webView.setInitialScale(zoom);

        webView.loadUrl(url);
        webView.setWebViewClient(new WidgetWebViewClient());
    }
}
