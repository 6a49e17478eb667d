/*
 * Shows a remote PDF of user notes and keeps the accept button disabled for about ten seconds
 * before it can open AddTimePopup with the "code" extra. RemotePDFViewPager downloads the file and
 * reports back through the DownloadFile.Listener methods, which either put a PDFPagerAdapter on
 * the bound pager or show a failure toast. The countdown starts independently of the download,
 * runs on the handler field and is removed in onDestroy. The views come from
 * UserKnowActivity_ViewBinding.
 */
package net.velridex.learningtools.login;

import android.os.Bundle;
import android.os.Handler;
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
import net.velridex.learningtools.popup.study.AddTimePopup;

public class UserKnowActivity extends BaseActivity implements DownloadFile.Listener {
    PDFPagerAdapter adapter;
    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @BindView(R.id.tvKnow)
    TextView tvKnow;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private AddTimePopup addTimePopup;
    private String code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_know);
        code = getIntent().getStringExtra("code");
        tvTitle.setText("用户需知");
        initPdf();
    }

    private void initPdf() {
        // The viewer object is not stored; the download result arrives through this activity's
        // listener methods.
        new RemotePDFViewPager(this, "https://files.edu-portal.example/app/cancel.pdf", this);
        // Stays disabled until the countdown ends, whether or not the PDF has loaded.
        tvKnow.setEnabled(false);
        handler.postDelayed(timer, 1000);

    }


    @Override
    public void onSuccess(String url, String destinationPath) {
        // The pager shows the downloaded local copy at destinationPath, not the remote address.
        adapter = new PDFPagerAdapter(UserKnowActivity.this, destinationPath);
        pdfViewPager.setAdapter(adapter);
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(UserKnowActivity.this, "文件加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }


    @OnClick(R.id.tvKnow)
    void tvKnow() {
        // Acts only once the label shows its final text, which the timer sets in the same step
        // that re-enables the view.
        if (tvKnow.getText().toString().trim().equals("知晓并同意")) {
            addTimePopup = new AddTimePopup(getApplicationContext(), code);
            addTimePopup.showPopupWindow();
        }
    }

    @OnClick(R.id.tvCancel)
    void cancel() {
        finish();
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();

    }

    @Override
    protected void onDestroy() {
        // The pending tick is removed before super.onDestroy so that the timer cannot update
        // tvKnow after destruction.
        handler.removeCallbacks(timer);
        super.onDestroy();
    }

    private Handler handler = new Handler();
    private int sec = 10;
    /**
     * Counts sec down from 10, once a second, and shows the seconds left; the first run shows 9.
     * The run that finds 0 sets the final label, a blue outline and enables tvKnow, and does not
     * repost.
     */
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (sec > 0) {
                sec--;
                if (getApplicationContext() != null)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvKnow.setText(sec + "秒知晓并同意");
                        }
                    });
                handler.postDelayed(this, 1000);
            } else {
                sec = 60;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvKnow.setText("知晓并同意");
                        tvKnow.setBackground(getDrawable(R.drawable.btn_blue5_stroke));
                        tvKnow.setEnabled(true);
                    }
                });

            }
        }
    };
}
