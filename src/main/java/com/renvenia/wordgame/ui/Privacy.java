/*
 * Shows the activity_privacy layout and loads a fixed privacy page into its WebView when the
 * activity is created.
 */
package com.renvenia.wordgame.ui;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvenia.wordgame.R;

public class Privacy extends AppCompatActivity {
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
