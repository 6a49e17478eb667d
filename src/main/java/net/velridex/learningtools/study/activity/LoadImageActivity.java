/*
 * Shows one remote image under a title: the title comes from the "PdfName" extra, the image URL
 * from the "PdfUrl" extra, and the back button closes the screen.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;

public class LoadImageActivity extends BaseActivity {
    @BindView(R.id.ivPdf)
    ImageView ivPdf;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String PdfName;
    private String imageUrl;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_image);
        PdfName = getIntent().getStringExtra("PdfName");
        imageUrl = getIntent().getStringExtra("PdfUrl");
        tvTitle.setText(PdfName);
        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the activity is destroyed.
        Glide.with(this).load(imageUrl).into(ivPdf);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }
}
