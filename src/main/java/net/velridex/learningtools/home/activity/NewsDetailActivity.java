/*
 * Shows one news article. onCreate reads the "NewsId" and "newsTitle" extras and shows the title
 * straight away; initData then asks HomePageApis for the article with the stored session key. When
 * the reply has code 0, the publish date fills tvNewTime and the article HTML is wrapped in a
 * fixed page shell and shown in the ExamWebView.
 */
package net.velridex.learningtools.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.NewDetailsResult;
import net.velridex.learningtools.util.ExamWebView;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsDetailActivity extends BaseActivity {


    @BindView(R.id.webNew)
    ExamWebView webNew;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Id of the article to fetch; it is null if the launching intent has no "NewsId" extra, and is
     * passed to the request as it stands.
     */
    private String NewsId;
    private String newsTitle;
    @BindView(R.id.tvNewTitle)
    TextView tvNewTitle;
    @BindView(R.id.tvNewTime)
    TextView tvNewTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        NewsId = getIntent().getStringExtra("NewsId");
        newsTitle = getIntent().getStringExtra("newsTitle");
        // The title comes from the intent rather than the reply, so it is visible while the
        // request is still running.
        tvNewTitle.setText(newsTitle);
        tvTitle.setText("资讯详情");
        initData();
    }

    private void initData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);
        // The session key goes in a map handed to getNewDetails; how it is sent is set by the
        // HomePageApis declaration.
        Map<String, String> sessionData = new HashMap<>();
        sessionData.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<NewDetailsResult> call = homePageApis.getNewDetails(sessionData, NewsId);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be set directly inside them.
        call.enqueue(new Callback<NewDetailsResult>() {
            @Override
            public void onResponse(Call<NewDetailsResult> call, Response<NewDetailsResult> response) {
                // A null body means an unsuccessful or empty reply; nothing is filled in then, so
                // the date and web view stay blank.
                if (response.body() != null) {
                    NewDetailsResult result = response.body();
                    if (result.getCode() == 0) {
                        tvNewTime.setText(result.getData().getPublishDate());
                        // The viewport meta fixes the scale at 1.0 and the CSS limits images to
                        // the view width, so wide pictures shrink to fit instead of scrolling
                        // sideways; with a null base URL, relative links in the content have no
                        // page address to resolve against.
                        webNew.loadDataWithBaseURL(null, "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0'>" +
                                "<style type='text/css'  >" +
                                "img{height: auto;max-width: 100%;max-height: 100%;} " +
                                "body{word-break:break-all!important;width:100%; font-size:15.5px;font-color:#101010;word-break:break-all;} " +
                                "</style>" +
                                "</head><body><div>" + result.getData().getNewsContent() + "</div></body></html>", "text/html", "utf-8", null);
                    }
                }
            }

            // A failed request is dropped without any message, leaving only the title on screen.
            @Override
            public void onFailure(Call<NewDetailsResult> call, Throwable t) {
            }
        });

    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
