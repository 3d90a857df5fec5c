/*
 * Shows one grammar lesson as HTML in a WebView, loaded from an asset file chosen by the
 * "content_id" extra. onCreate sets up the toolbar, shows an interstitial and a banner ad, and
 * configures the WebView with JavaScript and zoom. The progress bar is hidden once the page
 * finishes loading. Up and Back both leave with the reverse slide animation.
 */
package com.syvemex.learnrussian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.syvemex.learnrussian.R;
import com.syvemex.learnrussian.utils.AppController;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class GrammarDetailActivity extends AppCompatActivity {

    public static final String TAG = GrammarDetailActivity.class.getName();
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        AppController.getInstance().initInterstitialAd(getString(R.string.interstitial_detail_uid));
        AppController.getInstance().showInterstitialAd();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdView adView = findViewById(R.id.adView_grammar);
        AppController.getInstance().loadBannerAd(this, adView);

        WebView webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // onPageFinished uses progressBar, so progressBar must be assigned before any load starts;
        // the load below comes after that assignment.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        progressBar = findViewById(R.id.grammar_detail_progressbar);
        Intent intent = getIntent();
        if (intent != null) {
            // title_toolbar is optional; without it the activity keeps its default title.
            String titleToolbar = intent.getExtras().getString("title_toolbar");
            if (titleToolbar != null) {
                setTitle(titleToolbar);

            }
            String contentId = intent.getExtras().getString("content_id");
            // Builds the asset name from the id: contentId "4" gives "content_4.txt", read from
            // the "content/" asset folder.
            String fileName = "content_" + contentId + ".txt";
            String content = AppController.getInstance().readAssetFile("content/", fileName);
            Log.d(TAG, "contentId=> " + contentId
                    + " content=> " + content);
            // Empty or null content loads nothing and leaves the WebView blank; otherwise the text
            // is rendered as UTF-8 HTML with no base URL.
            if (!TextUtils.isEmpty(content)) {
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
