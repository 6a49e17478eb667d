/*
 * Lists exam papers, each annotated with how many questions the user marked in it, plus a total.
 * initData fetches the papers and per-exam mark counts, and intiData copies each count onto the
 * paper with the same exam ID, then attaches a new TagExamListAdapter. The callback then sums the
 * quantities into the total label. Data is requested in onCreate and again on every resume, and
 * tapping the count opens the summary in MarkExamActivity once marks have been loaded.
 */
package net.velridex.learningtools.exam.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.MarkExamActivity;
import net.velridex.learningtools.exam.adapter.TagExamListAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.TagExamListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 标记试题列表
 */
public class TagExamListActivity extends BaseActivity {

    @BindView(R.id.rvTagExamList)
    public RecyclerView rvTagExamList;

    @BindView(R.id.tvTagNum)
    public TextView tvTagNum;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * Read from the Intent in onCreate; it is used for the title and passed on as the exam name in
     * TagCount.
     */
    String ExamListName;
    private String contractContentID, BasicProductContentItemID;
    @BindView(R.id.tvTagCount)
    TextView tvTagCount;


    private List<TagExamListResult.DataBean.TestPaperBean> testPaperBeans;
    /**
     * Null until the first successful response, which is why TagCount checks it before opening the
     * summary.
     */
    private List<TagExamListResult.DataBean.TagBean> tagBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_exam_list);

        rvTagExamList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        contractContentID = getIntent().getStringExtra("contractContentID");
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        ExamListName = getIntent().getStringExtra("ExamListName");

        tvTitle.setText(ExamListName);
        initData();
    }

    //标记试题列表
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam-service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<TagExamListResult> call = examProtocol.getTagExamList(params, contractContentID, BasicProductContentItemID);
        Log.e("initdssstagss", contractContentID + "/" + BasicProductContentItemID);
        call.enqueue(new Callback<TagExamListResult>() {
            @Override
            public void onResponse(Call<TagExamListResult> call, Response<TagExamListResult> response) {
                if (response.body() != null) {
                    TagExamListResult result = response.body();
                    if (result.getCode() == 0) {
                        tagBeans = result.getData().getTag();
                        testPaperBeans = result.getData().getTestPaper();

                        // Runs before the total is computed, and builds a new adapter on every
                        // successful load.
                        intiData(tagBeans, testPaperBeans);
                        // The total is the sum of every quantity, so quantities 2, 5 and 1 give
                        // "8道题", and an empty list shows "0道题".
                        if (tagBeans.size() > 0) {
                            int count = 0;
                            for (int i = 0; i < tagBeans.size(); i++) {
                                count = count + tagBeans.get(i).getQuantity();
                            }
                            tvTagNum.setText(count + "道题");
                        } else {
                            tvTagNum.setText("0道题");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<TagExamListResult> call, Throwable t) {
                // Only a network or conversion failure shows this toast; a null body or non-zero
                // code passes silently.
                ToastUtil.showShort(getApplicationContext(), "加载失败，请检查网络");
            }
        });
    }


    /**
     * For each paper, scans all mark entries and copies the quantity of the one with the same exam
     * ID into TagNum. With duplicate IDs the last entry wins, and papers without a match keep
     * their current value. A null mark list skips the matching but still shows the papers, and an
     * empty paper list still replaces the adapter.
     */
    private void intiData(List<TagExamListResult.DataBean.TagBean> tagBeans, List<TagExamListResult.DataBean.TestPaperBean> testPaperBeans) {

        for (int i = 0; i < testPaperBeans.size(); i++) {

            if (tagBeans != null) {
                for (int j = 0; j < tagBeans.size(); j++) {
                    if (testPaperBeans.get(i).getExamId().equals(tagBeans.get(j).getExamID())) {
                        testPaperBeans.get(i).setTagNum(tagBeans.get(j).getQuantity());
                    }
                }
            }
        }
        TagExamListAdapter tagExamListAdapter = new TagExamListAdapter(R.layout.ture_topic_item, testPaperBeans, contractContentID, BasicProductContentItemID, this);
        rvTagExamList.setAdapter(tagExamListAdapter);

    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    /**
     * Opens MarkExamActivity in summary mode, with ExamType "标记题汇总", the exam name and the
     * contract ID, but only after a load has returned at least one mark entry. Otherwise a toast
     * says there are no marked questions.
     */
    @OnClick(R.id.tvTagCount)
    void TagCount() {
        if (tagBeans != null && tagBeans.size() > 0) {
            Intent intent = new Intent(TagExamListActivity.this, MarkExamActivity.class);
            intent.putExtra("ExamType", "标记题汇总");
            intent.putExtra("ExamName", ExamListName);
            intent.putExtra("ContractContentID", contractContentID);
            // The content item ID is sent under both item-ID keys.
            intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentItemID);
            intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getApplicationContext(), "暂无标记题");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate on first launch, so two requests go out. Later it
        // refreshes the counts each time the user comes back, for example from MarkExamActivity.
        initData();
    }
}
