/*
 * Shows the agreements screen: one row opens a web page in WebActivity, another opens a PDF in
 * LoadPdfActivity, and a card opens CancellationActivity. Back closes it.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.learningtools.R;
import net.velridex.learningtools.WebActivity;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.study.activity.LoadPdfActivity;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layoutfw)
    ConstraintLayout layoutfw;
    @BindView(R.id.layoutys)
    ConstraintLayout layoutys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        tvTitle.setText("协议");
        // The layoutys row opens a web page; the page title is passed under the PdfName key, the
        // same key the PDF row uses.
        layoutys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AgreementActivity.this, WebActivity.class);
                intent.putExtra("webUrl", "http://www.learningapp.example/html/PrivacyPolicy.html");
                intent.putExtra("PdfName", "隐私政策");
                startActivity(intent);
            }
        });
        // The layoutfw row opens a PDF through LoadPdfActivity, which gets the file location as
        // PdfUrl and the title as PdfName.
        layoutfw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AgreementActivity.this, LoadPdfActivity.class);
                intent.putExtra("PdfUrl", "http://files.learningapp.example/app/agreement/SMSlogin.pdf");
                intent.putExtra("PdfName", "服务协议");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    /**
     * Starts CancellationActivity without finishing this screen, so Back from there returns here.
     */
    @OnClick(R.id.cardCancellation)
    void go() {
        Intent intent = new Intent(this, CancellationActivity.class);
        startActivity(intent);
    }
}
