/*
 * Shows the body of one class notice as HTML. onCreate reads the NoticeId extra, sent by
 * MineClassDetailsActivity, and requests that notice with the stored session key. On a zero code,
 * loadWebView wraps the returned HTML fragment in a full page and renders it in the WebView.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.ClassNoticeContentResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineClassContentActivity extends BaseActivity {
  private String NoticeId;
  
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  
  @BindView(R.id.wb)
  WebView webView;
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_mine_class_content);
    // If the extra is missing, this is null and still goes into the request unchanged.
    this.NoticeId = getIntent().getStringExtra("NoticeId");
    this.tvTitle.setText("班级详情");
    getNoticeContent(this.NoticeId);
  }
  
  private void getNoticeContent(String noticeId) {
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
    (new Retrofit.Builder()).baseUrl("https://service.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class).getClassNoticesDetails(hashMap, noticeId).enqueue(new Callback<ClassNoticeContentResult>() {
          @Override
          public void onResponse(Call<ClassNoticeContentResult> call, Response<ClassNoticeContentResult> response) {
            if (response.body() != null) {
              ClassNoticeContentResult classNoticeContentResult = response.body();
              // Any non-zero code or null body leaves the WebView blank, with no message.
              if (classNoticeContentResult.getCode() == 0)
                MineClassContentActivity.this.loadWebView(classNoticeContentResult.getData().getNoticeComment()); 
            } 
          }
          
          @Override
          public void onFailure(Call<ClassNoticeContentResult> call, Throwable throwable) {
            Toast.makeText(MineClassContentActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
          }
        });
  }
  
  private void loadWebView(String content) {
    // Returning false lets links inside the notice open in this WebView rather than being passed
    // to another app.
    this.webView.setWebViewClient(new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
          }
        });
    StringBuilder stringBuilder = new StringBuilder();
    // The viewport meta tag fits the page to the screen and blocks zooming. The CSS scales images
    // down to the available width, keeps body text at 18px in a 90%-wide column, and lets long
    // words break anywhere.
    stringBuilder.append("<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0'><style type='text/css'  >img{height: auto;max-width: 100%;max-height: 100%;} body{word-break:break-all!important;width:90%; font-size:18px} </style></head><body><div>");
    stringBuilder.append(content);
    stringBuilder.append("</div></body></html>");
    // A null base URL means relative links or image paths in the notice have no site to resolve
    // against, so only absolute URLs load.
    this.webView.loadDataWithBaseURL(null, stringBuilder.toString(), "text/html", "utf-8", null);
  }
  
  @OnClick({R.id.layoutBack})
  void back() {
    finish();
  }
}
