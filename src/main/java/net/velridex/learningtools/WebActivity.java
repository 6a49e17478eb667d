/*
 * Single-screen web viewer whose layout goes through BaseActivity's setContentView, so ButterKnife
 * binding happens there, while onCreate wires the title, back button and WebView by hand.
 */
package net.velridex.learningtools;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.velridex.learningtools.base.BaseActivity;

/**
 * 网页：标题取 "PdfName"，WebView 打开 "webUrl"（协议、隐私政策、在线客服）
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView tvTitle = findViewById(R.id.tvTitle);
        String pdfName = getIntent().getStringExtra("PdfName");
        // Null-guarded so an absent extra leaves the title blank.
        tvTitle.setText(pdfName == null ? "" : pdfName);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String webUrl = getIntent().getStringExtra("webUrl");
        // Without a webUrl extra the WebView stays blank.
        if (webUrl != null) {
            webView.loadUrl(webUrl);
        }
    }
}
