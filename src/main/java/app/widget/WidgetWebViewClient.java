/*
 * WebViewClient with no overrides, so every callback keeps the default behaviour.
 */
package app.widget;

import android.webkit.WebViewClient;

public final class WidgetWebViewClient extends WebViewClient {
}
