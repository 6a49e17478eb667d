/*
 * Shows the video catalog of one curriculum product as a list and opens free videos for playback.
 * onCreateView binds the views, reads the product id from the host activity's intent and starts an
 * asynchronous request. Its callback either hides the empty-state layout and hands the catalog to
 * initData, or shows that layout. initData builds the adapter and a click listener that starts the
 * player activity for free videos and shows a purchase-prompt toast for the rest. The Unbinder
 * created in onCreateView is released in onDestroy, which nulls the bound view fields the
 * callbacks later test.
 */
package net.velridex.learningtools.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.home.activity.VideoPlayActivity;
import net.velridex.learningtools.study.adapter.CurriculumContentVideoAdapter;
import net.velridex.learningtools.study.vo.CurriculumContentListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurriculumContentVideoFragment extends Fragment {
    /**
     * Built anew by initData on each successful non-empty response; null until then.
     */
    private CurriculumContentVideoAdapter curriculumContentVideoAdapter;
    @BindView(R.id.rvCurriculumQuestion)
    RecyclerView rvCurriculumQuestion;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    /**
     * Read from the host activity's intent extra "ProductId"; it is the request argument and is
     * also logged.
     */
    private String ProductId;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.curriculum_content_question_item, container, false);
        // Binding must come before rvCurriculumQuestion is used, or that field is still null.
        unbinder = ButterKnife.bind(this, view);
        rvCurriculumQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Comes from the activity intent, not fragment arguments, so any activity hosting this
        // fragment must carry the "ProductId" extra.
        ProductId = getActivity().getIntent().getStringExtra("ProductId");
        // The request is sent on every onCreateView, so recreating the view fetches the catalog
        // again.
        initViewData();
        return view;
    }

    /**
     * Builds a new Retrofit client with Gson conversion on each call, sends the session key as the
     * "SessionKey" header with ProductId, and handles the result asynchronously on the callback.
     */
    private void initViewData() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidapp.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        Call<CurriculumContentListResult> call = curriculumProtocol.getCurriculumContent(headerMap, ProductId);
        Log.e("CurriculumProductId", ProductId);
        call.enqueue(new Callback<CurriculumContentListResult>() {
            @Override
            public void onResponse(Call<CurriculumContentListResult> call, Response<CurriculumContentListResult> response) {
                // Each nested check ends quietly when it fails: a null body, nonzero code, null
                // data or null catalog leaves the screen as it was, and only an empty catalog list
                // shows layoutNoData.
                if (response.body() != null) {
                    CurriculumContentListResult curriculumContentListResult = response.body();
                    if (curriculumContentListResult.getCode() == 0) {
                        if (curriculumContentListResult.getData() != null) {
                            if (curriculumContentListResult.getData().getVedioCatalog() != null) {
                                List<CurriculumContentListResult.DataBean.VedioCatalogBean> vedioCatalogBeans = curriculumContentListResult.getData().getVedioCatalog();
                                if (vedioCatalogBeans.size() > 0) {
                                    // Tested for null because the response can arrive after
                                    // onDestroy has unbound the views.
                                    if (layoutNoData != null) {
                                        layoutNoData.setVisibility(View.GONE);
                                    }
                                    initData(vedioCatalogBeans);
                                } else {
                                    if (layoutNoData != null) {
                                        layoutNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CurriculumContentListResult> call, Throwable t) {
                // Any network or conversion failure shows the same empty-state layout as an empty
                // catalog.
                Log.e("CurriculumContent", "request failed", t);
                if (layoutNoData != null) {
                    layoutNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The click listener indexes the same list given to the adapter, so a click position maps
     * directly to an entry of vedioCatalogBeans.
     */
    private void initData(List<CurriculumContentListResult.DataBean.VedioCatalogBean> vedioCatalogBeans) {
        curriculumContentVideoAdapter = new CurriculumContentVideoAdapter(vedioCatalogBeans, getActivity());
        // Even when the RecyclerView is already unbound, the adapter is still created and given
        // its listener, just not attached.
        if (null != rvCurriculumQuestion) {
            rvCurriculumQuestion.setAdapter(curriculumContentVideoAdapter);
        }

        curriculumContentVideoAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For example, a click at position 2 whose entry is free starts VideoPlayActivity
                // with extras "VideoName" and "VideoUrl" taken from that entry; a non-free entry
                // only shows the toast.
                if (vedioCatalogBeans.get(position).isIsFree()) {
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra("VideoName", vedioCatalogBeans.get(position).getVideoName());
                    intent.putExtra("VideoUrl", vedioCatalogBeans.get(position).getVedioUrl());
                    startActivity(intent);
                } else {
                    ToastUtils.s(getActivity(), "请购买后查看当前视频");
                }


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, which is why the request callbacks check them for null.
        unbinder.unbind();
    }
}
