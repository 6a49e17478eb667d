/*
 * Shows the detail page for one open course. onCreateView reads the product id from the hosting
 * activity's intent, finds the views and then starts an asynchronous request. Its callback fills
 * in the name, price, buyer count, lecturer row and an HTML description. The views must be found
 * before the request starts, because the callback writes to them. The pending Call is kept in a
 * field so that onDestroyView can cancel it when the views go away.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.adapter.openIntroduceAdapter;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.openLiveDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//课程介绍
public class openIntroduceFragment extends Fragment {

    private TextView tvOpenClassName,tvNum,tvPrice;
    private WebView ivCourseDetails;
    private RecyclerView rvOpenTeacher;
    private openIntroduceAdapter openIntroduceAdapter;
    private String ProductId;
    /**
     * Held so that onDestroyView can cancel the request. It stays null until getOpenClassDetails
     * runs.
     */
    private Call<openLiveDetailsResult> detailsCall;

    @Override
    public void onDestroyView() {
        // Cancelling before the super call stops the request tied to the views being torn down.
        // The null check covers the case where no request was ever created.
        if (detailsCall != null) {
            detailsCall.cancel();
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_openintroduce,container,false);
        // The id comes from the activity's intent under the "ProductId" extra, not from fragment
        // arguments, so every fragment in the same activity reads the same id. It is null when the
        // extra is absent.
        ProductId = getActivity().getIntent().getStringExtra("ProductId");
        initView(view);
        getOpenClassDetails();
        return view;
    }

    private void initView(View view) {
        tvOpenClassName = view.findViewById(R.id.tvOpenClassName);
        ivCourseDetails = view.findViewById(R.id.ivCourseDetails);
        tvNum = view.findViewById(R.id.tvNum);
        tvPrice = view.findViewById(R.id.tvPrice);
        rvOpenTeacher = view.findViewById(R.id.rvOpenTeacher);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOpenTeacher.setLayoutManager(linearLayoutManager);
    }

    private void getOpenClassDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The session key travels in the map passed to the API method. Each call builds a new
        // Retrofit instance for the same base URL, with a Gson converter for the JSON body.
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        detailsCall = retrofit.create(HomePageApis.class).getOpenClassDetails(hashMap,ProductId);
        Log.e("fdfsdproodd",ProductId);
        detailsCall.enqueue(new Callback<openLiveDetailsResult>() {
            @Override
            public void onResponse(Call<openLiveDetailsResult> call, Response<openLiveDetailsResult> response) {
                if (response.body() != null) {
                    openLiveDetailsResult openDetailsResult = response.body();
                    // Only code 0 updates the views. Any other code, a null body or a failure
                    // leaves them as inflated, because onFailure does nothing.
                    if (openDetailsResult.getCode() == 0) {
                        if (openDetailsResult.getData().getLiveOpen() != null) {
                            openLiveDetailsResult.DataBean.LiveOpenBean liveOpen = openDetailsResult.getData().getLiveOpen();
                            if (liveOpen.getProductName() != null) {
                                tvOpenClassName.setText(liveOpen.getProductName() + "");
                            }
                            // A paid course shows the currency sign followed by the amount, so 99
                            // becomes "￥99". A free course shows a fixed label instead.
                            if (!liveOpen.isIsfree()) {
                                tvPrice.setText("￥" + liveOpen.getCurrentAmount());
                            } else {
                                tvPrice.setText("免费");
                            }
                            tvNum.setText(liveOpen.getByePeopleCount() + "人已购买");
                        }
                        // The lecturer adapter is set even when the live-course block is null, so
                        // the teacher row fills in independently of the name and price.
                        List<openLiveDetailsResult.DataBean.LecturerBean> lecturer = openDetailsResult.getData().getLecturer();
                        openIntroduceAdapter = new openIntroduceAdapter(R.layout.open_lecturer_item, lecturer, getActivity());
                        rvOpenTeacher.setAdapter(openIntroduceAdapter);
                        if (openDetailsResult.getData().getProductDetali() != null) {
                            // The detail field is inserted as raw markup inside a div, not fetched
                            // as a URL. The viewport meta tag stops zooming, and the style caps
                            // images at the screen width so that wide pictures scale down instead
                            // of scrolling sideways.
                            String text = "<html><head>" + "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0'>"
                                    + "<style type='text/css'  >img{height: auto;max-width: 100%;max-height: 100%;} body{word-break:break-all!important;width:100%; font-size:15.5px;font-color:#101010;word-break:break-all;} </style></head>" + "<body>"
                                    + "<div>" + openDetailsResult.getData().getProductDetali().getProductDetailUrl() + "</div>"
                                    + "</body></html>";
                            // With a null base URL, relative links in the markup have nothing to
                            // resolve against. The page is loaded as UTF-8 HTML.
                            ivCourseDetails.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<openLiveDetailsResult> call, Throwable t) {

            }
        });
    }
}
