/*
 * Shows one web page inside the app, chosen by the integer "id" extra of the launching intent.
 * onCreate reads that index, sets up the toolbar, and turns on zoom and JavaScript in the WebView.
 * It then maps the index to a page address held in a string resource and to a title from the
 * titles array, which share the same index. The back key steps through the page's own history
 * before it leaves the activity.
 */
package it.lanletix.meteofa;

import helpers.EdgeToEdgeHelper;

import app.widget.SwitchClickListener;
import app.widget.WidgetWebViewClient;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import compat.BaseActivity;

import java.util.Objects;

public class AllWebView extends BaseActivity {

    /**
     * Stays null until onCreate looks it up, and onBackPressed dereferences it, so back presses
     * rely on onCreate having run.
     */
    public WebView webView;
    public int pageIndex;
    public WebSettings webSettings;
    /**
     * Stays null for any index the switch does not handle, such as 3, 7 or 11, and for 13 and 14,
     * so the toolbar then gets a null title.
     */
    public String pageTitle = null;
    public String[] pageTitles = null;

    public AllWebView() {
        webView = null;
    }

    @Override
    public final void onBackPressed() {
        // Closes the activity only when the WebView has no earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() returns null when the intent carries no extras, which makes this line throw;
        // if "id" is absent, getInt gives 0, and 0 has no case below.
        pageIndex = getIntent().getExtras().getInt("id");
        setContentView(R.layout.activity_all_webview);
        Toolbar Toolbars = findViewById(R.id.toolbar);
        setToolbar(Toolbars);
        Toolbars.setNavigationOnClickListener(new SwitchClickListener(0,this));

        // Indexed with pageIndex, so the array needs more entries than the largest handled index;
        // index 12 needs at least 13 titles.
        pageTitles = getResources().getStringArray(R.array.titles);

        webView = findViewById(R.id.__webview);
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        // The built-in zoom controls only take effect because setSupportZoom(true) is set on the
        // line before.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);

        EdgeToEdgeHelper.apply(this);
        webView.clearCache(true);
        webView.setWebViewClient(new WidgetWebViewClient());
        // Each menu entry shows its title and loads the page held in its string resource
        switch (pageIndex) {
            case 1:
                pageTitle = pageTitles[pageIndex];
                webView.loadUrl(getString(R.string.page_1));
                break;
            case 2:
                pageTitle = pageTitles[pageIndex];
                webView.loadUrl(getString(R.string.page_2));
                break;
            case 4:
                pageTitle = pageTitles[pageIndex];
                webView.loadUrl(getString(R.string.page_4));
                break;
            case 5:
                pageTitle = pageTitles[pageIndex];
                webView.loadUrl(getString(R.string.page_5));
                break;
            case 6:
                pageTitle = pageTitles[pageIndex];
                webView.loadUrl(getString(R.string.page_6));
                break;
            case 8:
                pageTitle = pageTitles[pageIndex];
                webView.loadUrl(getString(R.string.page_8));
                break;
            case 9:
                pageTitle = pageTitles[pageIndex];
                webView.loadUrl(getString(R.string.page_9));
                break;
            case 10:
                pageTitle = pageTitles[pageIndex];
                webView.loadUrl(getString(R.string.page_10));
                break;
            case 12:
                pageTitle = pageTitles[pageIndex];
                webView.loadUrl(getString(R.string.page_12));
                break;
            // finish() does not return, so for 13 and 14 the title and cache lines after the
            // switch still run, with pageTitle null.
            case 13:
                finish();
                break;
            case 14:
                finish();
                break;
        }
        // requireNonNull throws NullPointerException if no title bar was set up by setToolbar.
        Objects.requireNonNull(getTitleBar()).setTitle(pageTitle);
        webView.clearCache(true);
        EdgeToEdgeHelper.apply(this);
    }
}
