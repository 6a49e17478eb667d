/*
 * Downloads a PDF named by the "PdfUrl" extra and shows its pages, sometimes behind a cover image
 * that must be tapped first. onCreate chooses between the cover and an immediate load. initPdf
 * starts a RemotePDFViewPager download with this activity as the listener. onSuccess wraps the
 * downloaded file in a PDFPagerAdapter for the pager, and onDestroy closes that adapter.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.util.SharedPreferencesUtils;

public class LoadPdfActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @BindView(R.id.layoutpdf)
    LinearLayout layoutpdf;
    /**
     * Stays null until a download succeeds, which is why onDestroy checks it.
     */
    PDFPagerAdapter adapter;
    @BindView(R.id.ivLoadBg)
    ImageView ivLoadBg;
    private String PdfName;
    private String PdfUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_pdf);
        // This local view is the one the click listener hides; it is effectively final, so the
        // anonymous listener may capture it.
        ImageView ivLoadBg = findViewById(R.id.ivLoadBg);
        PdfName = getIntent().getStringExtra("PdfName");
        // A "PdfName" extra is required. An empty name skips the cover and loads at once; any
        // other name waits for a tap on the cover unless the stored flag is set, and only two names
        // get their own cover image.
        if (!PdfName.equals("") && !SharedPreferencesUtils.getUserLookPdf()) {
            // Other non-empty names keep the cover's layout background.
            if(PdfName.equals("隐私协议")) {
                ivLoadBg.setBackground(getResources().getDrawable(R.mipmap.privacy_policy_load));
            }else if(PdfName.equals("服务协议")) {
                ivLoadBg.setBackground(getResources().getDrawable(R.mipmap.fuwu_load));
            }
            ivLoadBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cover is hidden and the PDF area shown before the download starts, so
                    // the pages appear in place once onSuccess sets the adapter.
                    ivLoadBg.setVisibility(View.GONE);
                    layoutpdf.setVisibility(View.VISIBLE);
                    initPdf();
                }
            });
        } else {
            ivLoadBg.setVisibility(View.GONE);
            layoutpdf.setVisibility(View.VISIBLE);
            initPdf();
        }
    }

    private void initPdf() {
        // With a null or empty URL no download starts, and the pager stays empty under the title.
        PdfUrl = getIntent().getStringExtra("PdfUrl");
        Log.e("PdfUrlxxx",""+PdfUrl);
        tvTitle.setText(PdfName);
        // RemotePDFViewPager receives the listener as a constructor parameter
        if (PdfUrl != null && !PdfUrl.equals("")) {
            RemotePDFViewPager remotePDFViewPager = new RemotePDFViewPager(LoadPdfActivity.this, PdfUrl, this);
        }

    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // destinationPath is the local file the download wrote, and the adapter renders the pages
        // from it.
        adapter = new PDFPagerAdapter(this, destinationPath);
        pdfViewPager.setAdapter(adapter);
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("PdfUrlxxx", "" + e);
        // The cover is already hidden at this point, so the user sees an empty pager and this
        // toast.
        Toast.makeText(this, "PDF加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress is not shown, so the screen gives no sign of the download until it succeeds or
     * fails.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }
}
