package com.zenlato.kotlin.learnkotlin.masterkotlin;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Viewer screen that ZenlaToDocsActivity starts: it loads the page named by the "URL" extra into a
 * WebView that fills the screen.
 */
public class ZenlaToShowActivity extends Activity
{
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zenlato_activity_show);

        webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
