// Stand-in for Google Mobile Ads' search-ad WebView loader (not served by any registry).
package app.services;

import android.content.Context;
import android.webkit.WebView;

import app.params.AdParams;

import java.util.concurrent.Future;

public class AdWebLoader {
    public Future<AdData> future;
    public AdData adData;
    public AdParams params;
    public Context context;
    public WebView webView;

    public String baseUrl() {
        return "";
    }

    public static class AdData {
        public AdData b;

        public String c(Context context) {
            return "";
        }
    }
}
