/*
 * Opens a web search for the meaning of the GAME_WORD extra in an in-app WebView when any network
 * reports connected; otherwise it shows a toast. The back button goes through the WebView's
 * history first.
 */
package com.drataro.wordup;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class WordActivity extends AppCompatActivity
{

    public WebView webView;

    @Override
    public void onBackPressed()
    {
        // webView stays null when the activity started offline, so back then falls straight
        // through to the default behaviour.
        if(webView != null && webView.canGoBack()){
            webView.goBack();
        }
        else{
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        Intent intent = getIntent();
        // A missing extra leaves search null, which the concatenation below turns into the text
        // null.
        String search = intent.getStringExtra("GAME_WORD");
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        if (connected) {
            webView = findViewById(R.id.webview);
            // With a WebViewClient set, pages and followed links load inside this WebView instead
            // of leaving the app.
            webView.setWebViewClient(new WebViewClient());
            // E.g. the word apple gives the query text apple meaning.
            webView.loadUrl("https://www.google.com/search?q=" + search + " meaning");
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
        } else {
            Toast.makeText(WordActivity.this, "Connect the internet", Toast.LENGTH_SHORT).show();
        }
    }
}
