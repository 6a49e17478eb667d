/*
 * Lists the courses recommended for the product whose id the hosting activity's intent carries.
 * ButterKnife binds the RecyclerView in onCreateView; after that the layout manager is set and a
 * request starts, and its callback builds the adapter from the returned list. onDestroy unbinds,
 * which sets the bound field back to null. The callback checks that field, so a response that
 * arrives after unbinding is ignored.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.adapter.openRecommendAdapter;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.openClassRecommendResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//课程推荐
public class openRecommendFragment extends Fragment {
    /**
     * Filled by the generated binding class when ButterKnife.bind runs, and set back to null on
     * unbind. It must not be private, because that class assigns it directly.
     */
    @BindView(R.id.rvRecommend)
    public  RecyclerView rvRecommend;
    private openRecommendAdapter openRecommendAdapter;
    private String ProductId;
    private Unbinder unbinder;
    /**
     * Replaced with a fresh map at the start of each request, so the map created by this
     * initializer is never sent.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_recommend, container, false);
        // Binding has to happen before any use of rvRecommend, which is null until this call
        // returns.
        unbinder = ButterKnife.bind(this, view);
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        ProductId = getActivity().getIntent().getStringExtra("ProductId");
        getOpenRecommend();
        return view;
    }

    private void getOpenRecommend() {
        hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<openClassRecommendResult> recommendCall = retrofit.create(HomePageApis.class).getOpenRecommend(hashMap,ProductId);
        recommendCall.enqueue(new Callback<openClassRecommendResult>() {
            @Override
            public void onResponse(Call<openClassRecommendResult> call, Response<openClassRecommendResult> response) {
                // The rvRecommend check turns a response that arrives after onDestroy's unbind
                // into a no-op. The result's code field is not examined before the list is read.
                if (response.body() != null && rvRecommend != null) {
                    openClassRecommendResult openClassRecommendResult = response.body();
                    List<openClassRecommendResult.DataBean.RecommendBean> recommend = openClassRecommendResult.getData().getRecommend();
                    openRecommendAdapter = new openRecommendAdapter(R.layout.home_recommend_item, recommend,getActivity());
                    rvRecommend.setAdapter(openRecommendAdapter);
                }
            }

            @Override
            public void onFailure(Call<openClassRecommendResult> call, Throwable t) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super clears rvRecommend. A second unbind throws, because the binding
        // refuses to be cleared twice.
        unbinder.unbind();
    }
}
