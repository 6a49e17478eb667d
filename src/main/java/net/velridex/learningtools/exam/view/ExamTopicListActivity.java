/*
 * Shows the past exam papers for one content item and lets the user wipe their progress. onCreate
 * reads the IDs from the Intent, sets the title and list layout, then getTrueList fetches papers
 * and progress records. On code 0 it updates both counters, and intiData tags each paper with its
 * matching progress before handing everything to TrueTopicAdapter. The list is fetched again on
 * every resume and after a successful clear in ClearQuestionPopup, which calls back into the
 * enclosing activity.
 */
package net.velridex.learningtools.exam.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.adapter.TrueTopicAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.TrueTopicListResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExamTopicListActivity extends BaseActivity {

    @BindView(R.id.tvTrueClear)
    public TextView tvTrueClear;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvTrueTopic)
    public RecyclerView rvTrueTopic;
    @BindView(R.id.tvCurrentNum)
    public TextView tvCurrentNum;
    @BindView(R.id.tvExamCount)
    public TextView tvExamCount;


    /**
     * These values are read once from Intent extras in onCreate and passed to the request, the
     * adapter and the clear popup; any of them is null when the launching Intent omits that extra.
     */
    private String ExamListName;
    private TrueTopicAdapter trueTopicAdapter;
    private String contractContentID;
    private String BasicProductContentItemID;
    private String BasicProductContentCategoryItemID;
    /**
     * Each successful response replaces this list rather than appending to it, so repeated loads
     * do not pile up entries.
     */
    private List<TrueTopicListResult.DataBean.TestPaperBean> testPaperListBeans = new ArrayList<>();

    private List<TrueTopicListResult.DataBean.ProcessBean> processBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_topic);

        ExamListName = getIntent().getStringExtra("ExamListName");
        contractContentID = getIntent().getStringExtra("contractContentID");
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");
        // EventBus rejects registration of a class with no @Subscribe method, and reList provides
        // one. The matching unregister in onDestroy stops the bus from keeping the finished
        // activity.
        EventBus.getDefault().register(this);
        initView();
        getTrueList();
    }

    private void initView() {
        tvTitle.setText(ExamListName);

        rvTrueTopic.setLayoutManager(new LinearLayoutManager(this));
    }

    //真题列表
    private void getTrueList() {
        // The session key travels in the parameter map, while the two IDs are separate arguments
        // of the protocol call.
        HashMap<String, String> params = new HashMap<>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam-service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<TrueTopicListResult> call = examProtocol.getTrueTopicList(params, contractContentID, BasicProductContentItemID);
        Log.e("getexamtypes", contractContentID + "/" + BasicProductContentItemID);
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the TextViews
        // below can be set directly.
        call.enqueue(new Callback<TrueTopicListResult>() {
            @Override
            public void onResponse(Call<TrueTopicListResult> call, Response<TrueTopicListResult> response) {
                if (response.body() != null) {
                    TrueTopicListResult result = response.body();
                    // Only code 0 changes the screen; a null body, any other code or a failure
                    // leaves the earlier counts and list as they were.
                    if (result.getCode() == 0) {

                        testPaperListBeans = result.getData().getTestPaper();
                        processBeans = result.getData().getProcess();

                        // The progress count is the number of progress records, so three records
                        // show "3", and a null or empty list shows "0".
                        if (processBeans != null && processBeans.size() > 0) {
                            tvCurrentNum.setText(processBeans.size() + "");
                        } else {
                            tvCurrentNum.setText("0");
                        }
                        // 套 is the unit suffix, so five papers read "5套".
                        tvExamCount.setText(testPaperListBeans.size() + "套");

                        intiData(testPaperListBeans, processBeans);


                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicListResult> call, Throwable t) {

            }
        });
    }

    /**
     * Joins papers to progress records by exam ID, scanning every record for each paper. On a
     * match it sets IsMake to IsSubmit plus one and copies the ProcessID, so IsSubmit 0 becomes 1
     * and 1 becomes 2. Papers with no record keep whatever value the bean already had, and when
     * several records share an exam ID the last one wins.
     */
    private void intiData(List<TrueTopicListResult.DataBean.TestPaperBean> examList, List<TrueTopicListResult.DataBean.ProcessBean> processBeans) {

        for (int i = 0; i < examList.size(); i++) {

            if (processBeans != null && processBeans.size() > 0) {
                for (int j = 0; j < processBeans.size(); j++) {
                    if (examList.get(i).getExamId().equals(processBeans.get(j).getExamID())) {
                        examList.get(i).setIsMake(processBeans.get(j).getIsSubmit() + 1);
                        examList.get(i).setProcessID(processBeans.get(j).getProcessID());
                    }
                }
            }


        }
        // When the paper list is empty no adapter is created, so an adapter attached by an earlier
        // load stays in place.
        if (examList.size() > 0) {
            trueTopicAdapter = new TrueTopicAdapter(R.layout.ture_topic_item, examList, contractContentID, BasicProductContentItemID,BasicProductContentCategoryItemID, processBeans, this);
            rvTrueTopic.setAdapter(trueTopicAdapter);

        }

    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @OnClick(R.id.tvTrueClear)
    void clear() {

        // The clear request is keyed by the category item ID, whereas the list request uses the
        // content item ID.
        new ClearQuestionPopup(ExamTopicListActivity.this, contractContentID,BasicProductContentCategoryItemID).showPopupWindow();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, and also right after onCreate on first launch,
        // so the first display sends two list requests.
        getTrueList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reList(StringEvent event) {
        event.getId();

    }


    //清除提示
    class ClearQuestionPopup extends BasePopupWindow {
        private Context context;
        private String contractContentID, BasicProductContentCategoryItemID;


        public ClearQuestionPopup(Context context, String contractContentID, String BasicProductContentCategoryItemID) {
            super(context);
            setContentView(R.layout.clear_question_popup);
            this.context = context;
            this.contractContentID = contractContentID;
            this.BasicProductContentCategoryItemID = BasicProductContentCategoryItemID;
            // Binding must follow setContentView so that tvOk and tvNot exist;
            // ExamTopicListActivity$ClearQuestionPopup_ViewBinding routes their clicks to ok() and
            // not().
            ButterKnife.bind(this, getContentView());
        }


        @OnClick(R.id.tvOk)
        void ok() {

            clearTestExam();
        }

        @OnClick(R.id.tvNot)
        void not() {
            dismiss();
        }


        private void clearTestExam() {

            HashMap<String, String> params = new HashMap<>();
            params.put("SessionKey", SharedPreferencesUtils.getSessionKey());

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.exam-service.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
            Call<SuccessResponseResult> call = examProtocol.clearTestExam(params, contractContentID, BasicProductContentCategoryItemID);
            call.enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    // Any body dismisses the popup whatever its code, but only code 0 reloads the
                    // list. A null body or a network failure leaves the popup open.
                    if (response.body() != null) {
                        if (response.body().getCode() == 0) {
                            getTrueList();
                        }
                        dismiss();
                    }

                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

                }
            });

        }
    }
}
