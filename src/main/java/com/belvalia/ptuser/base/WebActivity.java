/*
 * Shows a web page in a WebView. The title extra replaces the text BaseActivity set from getTitle,
 * and the url extra is loaded.
 */
package com.belvalia.ptuser.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvalia.ptuser.R;

/**
 * Shows a web page: extras title and url.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView title_nav = findViewById(R.id.title_nav);
        title_nav.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // With a WebViewClient set, links the page follows load inside this WebView rather than in
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
