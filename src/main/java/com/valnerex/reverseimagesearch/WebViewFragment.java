/*
 * Shows one web page inside a pager tab: the creator sets url directly before the fragment is
 * attached, and onCreateView inflates the layout and starts loading that url. The url is written
 * to the saved state, so a fragment the system recreates, which starts with an empty url, gets it
 * back in onCreate before its view is built.
 */
package com.valnerex.reverseimagesearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class WebViewFragment extends Fragment {
    private String TAG = "WebViewActivity";
    String url = "";
    WebView webView;
    private ProgressBar spinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so a restored url is in place before initialize loads
        // it.
        if (savedInstanceState != null) url = savedInstanceState.getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        spinner = view.findViewById(R.id.progressbar);
        webView = view.findViewById(R.id.weview);
        initialize();
        return view;
    }

    public void initialize() {
        spinner.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(url);
        // Set after loadUrl but before any callbacks arrive; both callbacks hide the spinner, and
        // an error gives no other feedback here.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                spinner.setVisibility(View.GONE);
            }
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                spinner.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

}
