/*
 * Shows the results of a finished exam. It takes the answer records and exam details from the
 * launching intent, totals the score, and counts right and wrong answers overall and per question
 * type. The per-type counts are listed in a RecyclerView. The back control opens a confirmation
 * popup: cancel closes the screen, while confirm posts a sticky EventBus event and only dismisses
 * the popup. Both analysis controls simply finish the activity.
 */
package net.velridex.learningtools.exam;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.adapter.TestPaperReportAdapter;
import net.velridex.learningtools.exam.vo.TestReportResult;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class TestPaperReport2Activity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvExamName)
    TextView tvExamName;
    @BindView(R.id.tvQuestionCount)
    TextView tvQuestionCount;
    @BindView(R.id.tvQuestionRightCount)
    TextView tvQuestionRightCount;
    @BindView(R.id.tvQuestionWrongCount)
    TextView tvQuestionWrongCount;
    @BindView(R.id.rvQuestionReport)
    RecyclerView rvQuestionReport;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvScore)
    TextView tvScore;
    private TestPaperReportAdapter testPaperReportAdapter;
    private List<SaveUserAnswer> saveUserAnswers;
    private List<TestReportResult> testReportResults = new ArrayList<>();
    private List<String> questionType;
    private boolean isClearProcess;
    private String BasicProductContentItemID;
    private String BasicProductContentCategoryItemID;
    private String ContractContentID;
    private String processID;
    private String ExamId;
    private String ExamName;
    /**
     * Running score total. It is a field starting at 0 that InitViewData adds to, so a second call
     * would add the scores again.
     */
    double num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_paper_report);
        EventBus.getDefault().register(this);
        // The saveUserAnswers extra must be present; InitViewData calls size() on it with no null
        // check.
        saveUserAnswers = getIntent().getParcelableArrayListExtra("saveUserAnswers");
        questionType = getIntent().getStringArrayListExtra("questionType");
        isClearProcess = getIntent().getBooleanExtra("isClearProcess", false);
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        processID = getIntent().getStringExtra("processID");
        ExamId = getIntent().getStringExtra("ExamId");
        tvTitle.setText("考试报告");
        // Appending "" turns a missing extra into the text "null", which the check below treats as
        // having no exam name.
        ExamName = getIntent().getStringExtra("ExamName")+"";
        if (ExamName.equals("null")){
            tvExamName.setText("卷名：暂无试卷名");
        }else {
            tvExamName.setText("卷名："+ExamName);
        }
        InitViewData();
    }

    /**
     * Walks saveUserAnswers once, grouping records by QuestionType into testReportResults and
     * counting by IsRight: 0 adds to the wrong totals, 1 to the right totals, and 2 only to the
     * group's null count. Any other value still creates or matches a group but is counted nowhere.
     */
    private void InitViewData() {
        int rightQuestion = 0;
        int errorQuestion = 0;
        Log.e("InitViewData", new Gson().toJson(saveUserAnswers));
        // With an empty list, tvQuestionCount is not updated, and tvScore is never set because the
        // loop body does not run.
        if (saveUserAnswers.size() > 0) {
            tvQuestionCount.setText(saveUserAnswers.size() + "");
        }
        for (int i = 0; i < saveUserAnswers.size(); i++) {
            // Null scores are skipped rather than counted as 0.
            if (saveUserAnswers.get(i).getScore() != null){
                num =num+saveUserAnswers.get(i).getScore();
            }


            // tvScore is rewritten on each pass, so only the total after the last record remains.
            // A whole total shows without decimals: scores 2.0 and 1.0 give num 3.0, numss 3 and
            // the text "3". Scores 2.0 and 1.5 give 3.5, which is greater than 3, so the text is
            // "3.5".
            if (num<=0){
                tvScore.setText("0");
            }else {
                int numss = (int) num;
                if (num>numss){
                    tvScore.setText(""+num);
                }else {
                    tvScore.setText(""+numss);
                }

            }
            boolean isFlag = false;
            for (int j = 0; j < testReportResults.size(); j++) {
                // Every record needs a non-null QuestionType once any group exists, because equals
                // is called on it.
                if (saveUserAnswers.get(i).getQuestionType().equals(testReportResults.get(j).getQuestionType())) {
                    if (saveUserAnswers.get(i).getIsRight() ==0) {
                        errorQuestion++;
                        testReportResults.get(j).setErrorCount(testReportResults.get(j).getErrorCount() + 1);
                    } else if (saveUserAnswers.get(i).getIsRight() ==1) {
                        rightQuestion++;
                        testReportResults.get(j).setRightCount(testReportResults.get(j).getRightCount() + 1);
                    }else if (saveUserAnswers.get(i).getIsRight() ==2){
                        testReportResults.get(j).setNullCount(testReportResults.get(j).getNullCount() + 1);
                    }
                    isFlag = true;
                }
            }
            // The first record of a type starts a new group with a count of 1 in the bucket its
            // IsRight selects, which keeps each type in one group.
            if (!isFlag) {
                TestReportResult testReportResult = new TestReportResult();
                testReportResult.setQuestionType(saveUserAnswers.get(i).getQuestionType());
                if (saveUserAnswers.get(i).getIsRight() ==0) {
                    testReportResult.setErrorCount(1);
                    errorQuestion++;
                } else if (saveUserAnswers.get(i).getIsRight() ==1) {
                    testReportResult.setRightCount(1);
                    rightQuestion++;
                }else if (saveUserAnswers.get(i).getIsRight() ==2){
                    testReportResult.setNullCount(1);
                }
                testReportResults.add(testReportResult);
            }

        }
        tvQuestionRightCount.setText(rightQuestion + "");
        tvQuestionWrongCount.setText(errorQuestion + "");
        // The bar shows right answers out of all records, so wrong and unanswered records both
        // leave it short of full.
        progress.setMax(saveUserAnswers.size());
        progress.setProgress(rightQuestion);
        rvQuestionReport.setLayoutManager(new LinearLayoutManager(this));
        testPaperReportAdapter = new TestPaperReportAdapter(testReportResults);
        rvQuestionReport.setAdapter(testPaperReportAdapter);


    }

    // EventBus refuses to register a class without @Subscribe methods (onCreate registers this one)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reList(StringEvent event) {
    }

    @OnClick(R.id.layoutAllAnalysis)
    void allAnalysis() {
        finish();
    }
    @OnClick(R.id.layoutErrorAnalysis)
    void error() {
        finish();
    }
    @OnClick(R.id.layoutBack)
    void back() {
        new ExamHandPopup(getApplicationContext(),0).showPopupWindow();
    }
    /**
     * Confirmation dialog shown from back(). It reuses the exam_continue_popup layout, relabels
     * its two buttons, and sets the prompt text only when the state passed in is 0.
     */
    class ExamHandPopup extends BasePopupWindow {
        @BindView(R.id.tvExamContent)
        public TextView tvExamContent;
        @BindView(R.id.tvContinue)
        public TextView tvContinue;
        @BindView(R.id.tvBegin)
        public TextView tvBegin;
        private Context context;
        private int examState;

        public ExamHandPopup(Context context, int isState) {
            super(context);
            setContentView(R.layout.exam_continue_popup);
            this.context = context;
            this.examState = isState;
            // Binding must come before initView and the setText calls, which use the bound
            // TextViews.
            ButterKnife.bind(this, getContentView());
            initView(isState);
            tvContinue.setText("取消");
            tvBegin.setText("确定");
        }

        private void initView(int isState) {
            if (isState ==0){
                tvExamContent.setText("是否查看解析？");
            }
        }

        @OnClick(R.id.tvContinue)
        void close() {
            dismiss();
            // Closes the report screen as well as the popup, through the outer activity reference
            // this inner class holds.
            TestPaperReport2Activity.this.finish();
        }

        @OnClick(R.id.tvBegin)
        void ok() {
            // A sticky post keeps the event so a subscriber that registers later still receives
            // it; the report screen stays open.
            EventBus.getDefault().postSticky(new StringEvent(120033, "解析"));
            dismiss();

        }

        @Override
        public void onDismiss() {
            super.onDismiss();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void finished(StringEvent event) {

        }
    }

}
