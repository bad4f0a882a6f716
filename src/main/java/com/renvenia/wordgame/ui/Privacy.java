package com.renvenia.wordgame.ui;

import android.os.Bundle;
import android.webkit.WebView;

import b.a.k.m;

import com.renvenia.wordgame.R;

/**
 * Shows the privacy policy page in a WebView; the activity does nothing else.
 */
public class Privacy extends m {
    public WebView webView;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        webView = findViewById(R.id.webView);
        webView.loadUrl("http://app.example/Privacy.html");

    }
}
