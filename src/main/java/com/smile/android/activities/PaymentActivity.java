/*
 * Shows the payment page that the server redirects to (the intent data) in a web view, under a
 * header whose close button leaves the screen.
 */
package com.smile.android.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smile.android.R;

import app.listeners.FinishOrNavClickListener;
import contexts.ContextWrapping;

/**
 * Loads the page named by the launching intent's data URI into a web view with JavaScript on,
 * under a shared header whose back button shows a close icon and whose more button is hidden.
 * onCreate does all the set-up in one pass, and no state is kept between calls.
 */
public class PaymentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ImageButton close = findViewById(R.id.header_back);
        close.setImageResource(R.drawable.ic_baseline_close_24);
        close.setOnClickListener(new FinishOrNavClickListener(this, 0));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.payment_label);
        findViewById(R.id.header_more).setVisibility(View.GONE);
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links and redirects open inside this web view rather than in
        // an outside browser.
        web.setWebViewClient(new WebViewClient());
        Uri page = getIntent().getData();
        // Without data in the intent nothing is loaded, so the screen shows only the header over
        // an empty web view.
        if (page != null) {
            web.loadUrl(page.toString());
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
