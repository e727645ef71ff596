/*
 * Shows a single page in a full-screen WebView, opened from an Intent that carries a url extra and
 * optionally an htmlString extra. The url is loaded first, but a non-empty htmlString swaps in a
 * bundled credits page from resources instead of the string's own text. A progress spinner stays
 * visible until a page finishes or fails, and the action bar's up button closes the screen.
 */
package com.valnerex.reverseimagesearch;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {
    private String TAG = "WebViewActivity";
    String frameVideo = "";
    String htmlString = "";

    String url = "";
    WebView webView;
    private ProgressBar spinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        initialize();

    }

    public void initialize() {
        spinner = findViewById(R.id.progressbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.weview);

        // Either extra may be absent, and getStringExtra then gives null, which the htmlString
        // check below tolerates.
        url = getIntent().getStringExtra("url");
        htmlString = getIntent().getStringExtra("htmlString");

        spinner.setVisibility(View.VISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.clearCache(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(url);
        // Only whether htmlString is present and non-empty matters; its content is ignored, and
        // the later loadData supersedes the url load started above.
        if (htmlString!=null){
            if (htmlString.length()>0){
                webView.loadData(getString(R.string.credit_html), "text/html; charset=utf-8", null);
            }
        }

        // Replaces the plain client set earlier; loads run asynchronously, so their finish and
        // error callbacks reach this one, which hides the spinner.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                spinner.setVisibility(View.GONE);
            }

            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                spinner.setVisibility(View.GONE);
                Toast.makeText(getApplication(),getString(R.string.please_try_later),Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
