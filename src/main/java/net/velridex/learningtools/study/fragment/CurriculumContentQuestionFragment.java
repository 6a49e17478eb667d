/*
 * Lists a product's curriculum catalog for free trial tests. onCreateView reads ProductId from the
 * host activity's intent, and initViewData requests the curriculum content with the stored session
 * key. A usable response goes to initData, which builds the adapter and its click handling.
 * Clicking a free entry while logged in opens FreeTestExamActivity for that catalog item.
 */
package net.velridex.learningtools.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.FreeTestExamActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.study.adapter.CurriculumContentQuestionAdapter;
import net.velridex.learningtools.study.vo.CurriculumContentListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurriculumContentQuestionFragment extends Fragment {
    private CurriculumContentQuestionAdapter curriculumContentQuestionAdapter;
    @BindView(R.id.rvCurriculumQuestion)
    RecyclerView rvCurriculumQuestion;
    private Unbinder unbinder;
    /**
     * Read from the intent in onCreateView and sent as the product parameter of the content
     * request.
     */
    private String ProductId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewCurriculum = inflater.inflate(R.layout.curriculum_content_question_item, container, false);
        unbinder = ButterKnife.bind(this, viewCurriculum);
        ProductId = getActivity().getIntent().getStringExtra("ProductId");
        rvCurriculumQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        initViewData();
        return viewCurriculum;
    }

    private void initViewData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<CurriculumContentListResult> curriculumContentListResultCall = new Retrofit.Builder()
                .baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CurriculumProtocol.class)
                .getCurriculumContent(hashMap,ProductId);
        Log.e("CurriculumProductId",ProductId);
        curriculumContentListResultCall.enqueue(new Callback<CurriculumContentListResult>() {
            @Override
            public void onResponse(Call<CurriculumContentListResult> call, Response<CurriculumContentListResult> response) {
                if (response.body() != null) {
                    CurriculumContentListResult  result = response.body();
                    if (result.getCode() == 0) {
                        // The product item ID comes from the first normal-title entry; with no
                        // titles it stays empty and nothing is shown.
                        String ProductItemId = "";
                        if (result.getData() != null && result.getData().getNormalTitle() != null && result.getData().getNormalTitle().size() > 0) {
                            ProductItemId = result.getData().getNormalTitle().get(0).getProductItemId();
                        }
                        if (result.getData() != null && result.getData().getCatalog()  != null) {
                            List<CurriculumContentListResult.DataBean.CatalogBean> catalogBean = result.getData().getCatalog();
                            // The list is built only when the catalog has entries and a product
                            // item ID was found; any other response, including a failed call,
                            // leaves the view empty.
                            if (catalogBean.size() >0 ){
                                if (!ProductItemId.equals("")) {
                                    initData(catalogBean,ProductItemId);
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
    /**
     * The same catalogBean list backs the adapter and the click handler, so a click position
     * indexes the entry that was drawn.
     */
    private void initData(List<CurriculumContentListResult.DataBean.CatalogBean> catalogBean, String ProductItemId) {
           curriculumContentQuestionAdapter = new CurriculumContentQuestionAdapter(catalogBean,getActivity());
        // Skipped when the view binding has been cleared, though the click listener is still set
        // on the adapter.
        if (rvCurriculumQuestion != null) {
            rvCurriculumQuestion.setAdapter(curriculumContentQuestionAdapter);
        }
        curriculumContentQuestionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Entries not marked free, and clicks while logged out, do nothing.
                if (catalogBean.get(position).isIsFree()) {
                    if (SharedPreferencesUtils.getIsLogin()) {
                        Intent intent = new Intent(getActivity(), FreeTestExamActivity.class);
                        intent.putExtra("CatalogItemsID", catalogBean.get(position).getCatalogItemsID());
                        intent.putExtra("ProductItemId", ProductItemId);
                        // The activity receives the catalog item ID, the product item ID from the
                        // response and a fixed exam-type string.
                        intent.putExtra("ExamType","免费测试");
                        startActivity(intent);
                    }
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rvCurriculumQuestion binding, which is why initData checks that view for
        // null.
        unbinder.unbind();
    }
}
