/*
 * Shows a course's name, prices, text description, HTML detail page and list of service features.
 * The name and prices come straight from the fragment arguments and appear at once. The rest comes
 * from one asynchronous detail request keyed by the product id and the stored session key. When
 * that response has data and product detail, it fills the description, the web view and the
 * service list, or hides the service section when the list is empty.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.home.adapter.CurriculumServiceAdapter;
import net.velridex.learningtools.home.vo.CurriculumDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurriculumIntroductionFragment extends Fragment {

    /**
     * Request map holding only the session key; built in onCreateView before getCurriculumDetails
     * sends it.
     */
    private HashMap<String, String> hashMap;
    /**
     * These three are set only from a response that has data and product detail.
     */
    private CurriculumDetailsResult curriculumDetailsResult;
    private CurriculumDetailsResult.DataBean.ProductDetaliBean productDetaliBeans;
    private List<CurriculumDetailsResult.DataBean.ServiceFeaturesBean> serviceFeaturesBeans;
    private Unbinder unbinder;

    @BindView(R.id.tvCurriculumName)
    public TextView tvCurriculumName;
    @BindView(R.id.tvCurriculumIntroduce)
    public TextView tvCurriculumIntroduce;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPrice2)
    public TextView tvPrice2;
    @BindView(R.id.tvBuyDetails)
    public TextView tvBuyDetails;
    @BindView(R.id.rvService)
    public RecyclerView rvService;
    @BindView(R.id.layoutFreeCouplet)
    LinearLayout layoutFreeCouplet;
    @BindView(R.id.web2)
    WebView web2; //课程介绍
    @BindView(R.id.web)
    ImageView web;
    private CurriculumServiceAdapter curriculumServiceAdapter;
    private String CourseName;
    private String ProductId;
    private String CurrentAmount;
    private String OriginalAmount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_video_introduce, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with arguments; the price keys are optional. With
        // CurrentAmount "99" the price reads "￥99", and a missing key reads "￥null".
        Bundle bundle = getArguments();
        ProductId = bundle.getString("ProductId");
        CourseName = bundle.getString("CourseName");
        CurrentAmount = bundle.getString("CurrentAmount");
        OriginalAmount = bundle.getString("OriginalAmount");
        tvPrice.setText("￥" + CurrentAmount + "");
        tvCurriculumName.setText(CourseName);
        tvPrice2.setText("￥" + OriginalAmount + "");
        // The session key must be in the map before getCurriculumDetails sends it.
        hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // Set before the callback attaches an adapter, since the list lays out nothing without a
        // layout manager.
        rvService.setLayoutManager(new LinearLayoutManager(getActivity()));
        getCurriculumDetails();
        return view;
    }

    /**
     * Builds a fresh Retrofit client on each call. The request is asynchronous, and Retrofit on
     * Android calls back on the main thread, possibly after onDestroy.
     */
    private void getCurriculumDetails() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        Call<CurriculumDetailsResult> call = curriculumProtocol.getCurriculumDetails(hashMap, ProductId);
        Log.e("ProductIdrfefff", ProductId);
        call.enqueue(new Callback<CurriculumDetailsResult>() {
            @Override
            public void onResponse(Call<CurriculumDetailsResult> call, Response<CurriculumDetailsResult> response) {
                // web2 is null once the bindings are cleared, so a late response stops here.
                if (web2 == null) {
                    return;
                }
                // The three checks guard the getData().getProductDetali() chain used below.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getProductDetali() != null) {
                    curriculumDetailsResult = response.body();
                    productDetaliBeans = curriculumDetailsResult.getData().getProductDetali();
                    serviceFeaturesBeans = curriculumDetailsResult.getData().getServiceFeatures();
                    // The description is shown only when it is non-empty. The replace calls strip
                    // every "<br/>" and "&nbsp;", so "Intro<br/>&nbsp;Text" shows as "IntroText".
                    if (productDetaliBeans.getProductDescription() != null && !productDetaliBeans.getProductDescription().equals("")) {
                        String htmlstring = productDetaliBeans.getProductDescription() + "";
                        if (!htmlstring.equals("") && htmlstring != null && !htmlstring.equals("")) {
                            tvCurriculumIntroduce.setText(htmlstring.replace("<br/>", "").replace("&nbsp;", "") + "");
                        }

                    }
                    String html = productDetaliBeans.getProductDetailUrl();
                    Log.e("htuslss", html + "");
                    // JavaScript is off. The wide viewport together with overview mode zooms the
                    // page out to fit the screen width.
                    web2.getSettings().setJavaScriptEnabled(false);
                    WebSettings setting = web2.getSettings();
                    setting.setUseWideViewPort(true);
                    setting.setLoadWithOverviewMode(true);
                    web2.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    // Wraps the detail markup in a page whose viewport is fixed at device width,
                    // whose images are capped at 100% width, and whose body is 90% wide with an
                    // 18px font.
                    String newData = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0'>" +
                            "<style type='text/css'  >img{height: auto;max-width: 100%;max-height: 100%;} body{word-break:break-all!important;width:90%; font-size:18px} </style></head><body><div>" + html +
                            "</div></body></html>";
                    web2.loadDataWithBaseURL(null, newData, "text/html", "utf-8", null);
                    // A non-empty feature list feeds an adapter using the service item layout. An
                    // empty one hides the whole service section instead.
                    if (serviceFeaturesBeans.size() > 0) {
                        curriculumServiceAdapter = new CurriculumServiceAdapter(R.layout.curriculum_service_item, serviceFeaturesBeans);
                        rvService.setAdapter(curriculumServiceAdapter);
                    } else {
                        layoutFreeCouplet.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onFailure(Call<CurriculumDetailsResult> call, Throwable t) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, which the callback's web2 check relies on.
        unbinder.unbind();
    }
}
