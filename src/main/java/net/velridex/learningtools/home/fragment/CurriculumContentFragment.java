/*
 * Shows a product's course contents in two tabs, a video catalog and a question catalog. Both are
 * filled from the same curriculum-content request, keyed by the session key and the ProductId from
 * the host activity's intent. onCreateView binds the views, sets up the tab strip and loads the
 * videos. Each tab selection then fetches that catalog again, builds a new adapter and switches
 * which list is visible. Responses arrive asynchronously, so the view fields may already have been
 * nulled by unbind in onDestroy.
 */
package net.velridex.learningtools.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.FreeTestExamActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.VideoPlayActivity;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.study.adapter.CurriculumContentQuestionAdapter;
import net.velridex.learningtools.study.adapter.CurriculumContentVideoAdapter;
import net.velridex.learningtools.study.vo.CurriculumContentListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurriculumContentFragment extends Fragment {


    /**
     * Returned by bind in onCreateView and used in onDestroy to null the bound view fields.
     */
    private Unbinder unbinder;

    /**
     * The four views below are set by bind in onCreateView and nulled in onDestroy, so callbacks
     * running after that must check them for null.
     */
    @BindView(R.id.tab)
    SegmentTabLayout tab;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.rvCurriculumQuestion)
    RecyclerView rvCurriculumQuestion;

    private List<String> title = new ArrayList<>();
    /**
     * Replaced by a new instance each time a video response with entries arrives.
     */
    private CurriculumContentVideoAdapter curriculumContentVideoAdapter;
    private CurriculumContentQuestionAdapter curriculumContentQuestionAdapter;
    private String ProductId;//商品id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_answer, container, false);
        // Binding must come before initView, which dereferences tab and both recycler views.
        unbinder = ButterKnife.bind(this, view);
        // getStringExtra gives null when the extra is missing; the value is passed as-is to both
        // requests.
        ProductId = getActivity().getIntent().getStringExtra("ProductId");
        initView();
        // Only the video catalog is fetched at creation; the question catalog waits until its tab
        // is selected.
        initVideoData();
        return view;
    }

    private void initView(){
        title.add("视频目录");
        title.add("做题目录");
        String[] mTitles = {"视频目录", "做题目录"};
        // The order of these titles fixes the positions that initEvent handles: 0 is videos, 1 is
        // questions.
        tab.setTabData(mTitles);
        rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCurriculumQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        initEvent();
    }

    //通关课程视频目录
    private void initVideoData(){
        // Builds the request that initQuestionData also sends: the session key map plus ProductId.
        // This path reads only the video catalog.
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learningapp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        Call<CurriculumContentListResult> curriculumContentCall = curriculumProtocol.getCurriculumContent(map,ProductId);
        Log.e("CurriculumProductId",ProductId);
        curriculumContentCall.enqueue(new Callback<CurriculumContentListResult>() {
            @Override
            public void onResponse(Call<CurriculumContentListResult> call, Response<CurriculumContentListResult> response) {
                if (response.body() != null){
                    CurriculumContentListResult result = response.body();
                    // Code 0 counts as success; a null body, another code or null data leaves the
                    // screen unchanged.
                    if (result.getCode() == 0){
                        if (result.getData() != null && result.getData().getVedioCatalog() != null){
                            List<CurriculumContentListResult.DataBean.VedioCatalogBean> vedioCatalogBeans = result.getData().getVedioCatalog();
                            // An empty catalog shows the no-data layout. A non-empty one, say
                            // three entries, hides it and rebuilds the list with three rows.
                            if (vedioCatalogBeans.size() > 0){
                                if (layoutNoData != null){
                                    layoutNoData.setVisibility(View.GONE);
                                }
                                initData(vedioCatalogBeans);
                            }else{
                                if (layoutNoData != null){
                                    layoutNoData.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<CurriculumContentListResult> call, Throwable t) {

            }
        });
    }

    private void initData(final List<CurriculumContentListResult.DataBean.VedioCatalogBean> vedioCatalogBeans){
        // The click listener indexes the same list the adapter was built from, so position always
        // matches the tapped row.
        curriculumContentVideoAdapter = new CurriculumContentVideoAdapter(vedioCatalogBeans,getActivity());
        // Null if the response arrives after unbind; the adapter is still built but never shown.
        if (rvVideo != null){
            rvVideo.setAdapter(curriculumContentVideoAdapter);
        }
        curriculumContentVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A free item opens the player with a fixed type label plus its name and URL; a
                // paid item only shows a purchase toast.
                if (vedioCatalogBeans.get(position).isIsFree()){
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra("VideoType","试听");
                    intent.putExtra("VideoName",vedioCatalogBeans.get(position).getVideoName());
                    intent.putExtra("VideoUrl",vedioCatalogBeans.get(position).getVedioUrl());
                    startActivity(intent);
                }else{
                    Toasty.info(getActivity(),"购买后可查看当前视频", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    //通关做题目录
    private void initQuestionData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learningapp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        Call<CurriculumContentListResult> curriculumContentCall = curriculumProtocol.getCurriculumContent(map,ProductId);
        Log.e("CurriculumProductId",ProductId);
        curriculumContentCall.enqueue(new Callback<CurriculumContentListResult>() {
            @Override
            public void onResponse(Call<CurriculumContentListResult> call, Response<CurriculumContentListResult> response) {
                if (response.body() != null){
                    CurriculumContentListResult result = response.body();
                    if (result.getCode() == 0){
                        // An empty string stands for no product item id and stays that way unless
                        // the response has at least one normal title.
                        String ProductItemId = "";
                        if (result.getData() != null && result.getData().getNormalTitle() != null && result.getData().getNormalTitle().size() > 0){
                            // Only the first normal title is used; with titles [A, B], every test
                            // opened from this list gets A's id.
                            ProductItemId = result.getData().getNormalTitle().get(0).getProductItemId();
                        }
                        if (result.getData() != null && result.getData().getCatalog() != null){
                            List<CurriculumContentListResult.DataBean.CatalogBean> catalogBeans = result.getData().getCatalog();
                            // Both a non-empty catalog and an id are needed; otherwise the
                            // question list keeps its previous adapter, and the no-data layout is
                            // not touched on this path.
                            if (catalogBeans.size() > 0 && !ProductItemId.equals("")){
                                initData(catalogBeans,ProductItemId);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<CurriculumContentListResult> call, Throwable t) {

            }
        });
    }

    private void initData(final List<CurriculumContentListResult.DataBean.CatalogBean> catalogBeans,final String ProductItemId){
        curriculumContentQuestionAdapter = new CurriculumContentQuestionAdapter(catalogBeans,getActivity());
        if (rvCurriculumQuestion != null){
            rvCurriculumQuestion.setAdapter(curriculumContentQuestionAdapter);
        }
        curriculumContentQuestionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Free and logged in opens the free test with the catalog item id, the product
                // item id and a fixed exam type. Free but logged out shows a login toast, and not
                // free shows a purchase toast.
                if (catalogBeans.get(position).isIsFree()){
                    if (SharedPreferencesUtils.getIsLogin()){
                        Intent intent = new Intent(getActivity(), FreeTestExamActivity.class);
                        intent.putExtra("CatalogItemsID",catalogBeans.get(position).getCatalogItemsID());
                        intent.putExtra("ProductItemId",ProductItemId);
                        intent.putExtra("ExamType","免费测试");
                        startActivity(intent);
                    }else{
                        Toasty.info(getActivity(),"登录后可查看免费测试", Toast.LENGTH_SHORT, true).show();
                    }
                }else{
                    Toasty.info(getActivity(),"购买后查看试题", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    private void initEvent(){
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Visibility switches at once, but the list's contents change only when the new
                // request's response arrives.
                switch (position){
                    case 0:
                        initVideoData();
                        rvVideo.setVisibility(View.VISIBLE);
                        rvCurriculumQuestion.setVisibility(View.GONE);
                        break;
                    case 1:
                        initQuestionData();
                        rvVideo.setVisibility(View.GONE);
                        rvCurriculumQuestion.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Tapping the tab that is already selected neither fetches nor switches anything.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, which is why the response handlers check
        // them.
        unbinder.unbind();
    }
}
