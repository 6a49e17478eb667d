/*
 * Shows a chapter test's paper options and lets the user start, continue or restart it. onCreate
 * reads the ids from the intent, and both onCreate and onResume request the test details; the
 * callback stores the paper list, the submit state and the process ids in fields and fills up to
 * three radio buttons with question counts. goTest, the ExamContinuePopup buttons and
 * getNewRestart later read those fields to build the intent for ChapterTestExamActivity, so they
 * act on whatever the latest successful response left there.
 */
package net.velridex.learningtools.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.ChapterTestExamActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.NewChapterTestDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TestDetailsActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tvGoTest)
    public TextView tvGoTest;
    @BindView(R.id.rb_1)
    public RadioButton rb_1;
    @BindView(R.id.rb_2)
    public RadioButton rb_2;
    @BindView(R.id.rb_3)
    public RadioButton rb_3;
    private  String contractContentID;
    private  String ProductCategoryItemId;
    private  String BasicProductContentCategoryItemID;

    /**
     * Paper options from the latest details response; index i matches radio button rb_(i+1).
     */
    private   List<NewChapterTestDetailsResult.DataBean.PaperBean> paperBean;
    /**
     * Submit state from the response's process, reset to 0 when there is no process;
     * continueQuestion branches on the value 2.
     */
    private int isSubmit;
    private String ChapterPaperID;
    /**
     * Exam id from the response's process, null when there is none; used by restart and by the
     * isSubmit 2 continue path.
     */
    private String newExamId;
    /**
     * Set by goTest from the chosen paper and kept between taps.
     */
    private String TestPaperID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_details);
        tvTitle.setText("章节测试");
        contractContentID = getIntent().getStringExtra("contractContentID");
        ProductCategoryItemId = getIntent().getStringExtra("ProductCategoryItemId");
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");

        // onResume requests the details again, so the first launch issues two requests, because
        // Android calls onResume right after onCreate.
        getTestExamDetails(contractContentID);

    }

    /**
     * 新章节测试详情
     */
    private  void getTestExamDetails(String contractContentID){
        // Each call builds its own Retrofit instance, sends the stored SessionKey in the body map
        // and passes contractContentID as a separate argument.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<NewChapterTestDetailsResult> call = studyProtocol.getNewTestExamDetails(bodyMap,contractContentID);
        call.enqueue(new Callback<NewChapterTestDetailsResult>() {
            @Override
            public void onResponse(Call<NewChapterTestDetailsResult> call, Response<NewChapterTestDetailsResult> response) {
                NewChapterTestDetailsResult newChapterTestDetailsResult = response.body();
                // Only a non-null body with code 0 updates the fields and views; other responses
                // and failures leave them as they were.
                if (newChapterTestDetailsResult != null && newChapterTestDetailsResult.getCode() == 0) {
                    NewChapterTestDetailsResult.DataBean data = newChapterTestDetailsResult.getData();
                    paperBean = newChapterTestDetailsResult.getData().getPaper();

                    if (newChapterTestDetailsResult.getData().getProcess()!= null){
                        isSubmit = newChapterTestDetailsResult.getData().getProcess().getIsSubmit();
                    }

                    // With a process, its ids are kept and the label reads "继续做题"; without one,
                    // the ids are cleared, isSubmit is reset to 0 and the label reads "重新开始". The
                    // label is on tvContent, which opens the popup.
                    if (newChapterTestDetailsResult.getData().getProcess()!= null){
                        ChapterPaperID = newChapterTestDetailsResult.getData().getProcess().getChapterPaperID();
                        newExamId = newChapterTestDetailsResult.getData().getProcess().getNewExamId();
                        tvContent.setText("继续做题");
                    }else {
                        isSubmit = 0;
                        ChapterPaperID = null;
                        newExamId = null;
                        tvContent.setText("重新开始");
                    }
                    // A list of one to three papers shows that many buttons, each labelled with
                    // its paper's quantity. For example, quantities [10, 20] give rb_1 "10" and
                    // rb_2 "20" and hide rb_3. A longer list leaves the buttons unchanged.
                    if (data.getPaper() != null && data.getPaper().size() >0){
                        if (data.getPaper().size() == 1){
                            rb_1.setVisibility(View.VISIBLE);
                            rb_2.setVisibility(View.GONE);
                            rb_3.setVisibility(View.GONE);
                            rb_1.setText(data.getPaper().get(0).getQuantity()+"");

                        }else if (data.getPaper().size() == 2){
                            rb_1.setVisibility(View.VISIBLE);
                            rb_2.setVisibility(View.VISIBLE);
                            rb_3.setVisibility(View.GONE);

                            rb_1.setText(data.getPaper().get(0).getQuantity()+"");
                            rb_2.setText(data.getPaper().get(1).getQuantity()+"");

                        }else if (data.getPaper().size() == 3){
                            rb_1.setVisibility(View.VISIBLE);
                            rb_2.setVisibility(View.VISIBLE);
                            rb_3.setVisibility(View.VISIBLE);

                            rb_1.setText(data.getPaper().get(0).getQuantity()+"");
                            rb_2.setText(data.getPaper().get(1).getQuantity()+"");
                            rb_3.setText(data.getPaper().get(2).getQuantity()+"");

                        }

                    }


                }

            }

            @Override
            public void onFailure(Call<NewChapterTestDetailsResult> call, Throwable t) {
            }
        });

    }

    @OnClick(R.id.ivBack)
    void back(){
    finish();
    }

    /**
     * 开始测试
     */
    @OnClick(R.id.tvGoTest)
    void goTest(){
        // The index defaults to 0, so when no button is checked the first paper is used.
        int paperIndex = 0;
        // the parsed count itself is not used further
        if (rb_1.isChecked()){
            Integer.parseInt(rb_1.getText().toString().trim());
        }else if (rb_2.isChecked()){
            Integer.parseInt(rb_2.getText().toString().trim());
            paperIndex = 1;
        }else if (rb_3.isChecked()){
            Integer.parseInt(rb_3.getText().toString().trim());
            paperIndex = 2;
        }


        // With no paper list, TestPaperID keeps any value from an earlier tap, so the toast
        // appears only if it was never set or is empty.
        if (paperBean != null && paperBean.size()>0){
            TestPaperID = paperBean.get(paperIndex).getNewExamId();
        }

        if (TestPaperID == null || TestPaperID.equals("")){
            ToastUtil.showShort(this,"请先选择要做题数量");
        }else {

            Log.e("TestPaperIDss",TestPaperID);
            // NewExamId and TestPaperID both carry the chosen paper's id, while ChapterPaperID
            // comes from the process and may be null.
            Intent intent = new Intent(this, ChapterTestExamActivity.class);
            intent.putExtra("ExamType","章节测试");
            intent.putExtra("ExamName","章节测试");
            intent.putExtra("ContractContentID",contractContentID);
            intent.putExtra("BasicProductContentCategoryItemID",BasicProductContentCategoryItemID);
            intent.putExtra("NewExamId",TestPaperID);
            intent.putExtra("ChapterPaperID",ChapterPaperID);
            intent.putExtra("TestPaperID",TestPaperID);
            startActivity(intent);
        }

    }

    @OnClick(R.id.tvContent)
    void go(){

        // A new popup is built on each tap.
        TestDetailsActivity.ExamContinuePopup examContinuePopup = new ExamContinuePopup(this);
        examContinuePopup.showPopupWindow();

    }

    @OnClick(R.id.tvCount)
    void tvCount(){

        // Opens the statistics screen for the same contract content.
        Intent intent = new Intent(this,ChapterTestStatisticsActivity.class);
        intent.putExtra("ContractContentID",contractContentID);
        startActivity(intent);
    }

    /**
     * An inner class, so its handlers read the activity's fields when tapped, not when the popup
     * is built; ButterKnife.bind on the content view attaches the tvBegin and tvContinue clicks.
     */
    class ExamContinuePopup extends BasePopupWindow {

        private Context context;

        public ExamContinuePopup(Context context) {
            super(context);
            setContentView(R.layout.exam_continue_popup);
            this.context = context;
            ButterKnife.bind(this, getContentView());
        }

        @OnClick(R.id.tvBegin)
        void begin() {
            // Passes the process's newExamId, which is null when the last response had no process.
            // The popup closes right away, before the restart request completes.
            getNewRestart(contractContentID,newExamId);
            dismiss();
        }

        @OnClick(R.id.tvContinue)
        void continueQuestion() {

            // When isSubmit is 2, the process's own exam is resumed with isSubmit 2. Otherwise the
            // first paper's id is sent with isSubmit 0, or the popup just closes if there are no
            // papers.
            if (isSubmit == 2){
                Intent intent = new Intent(TestDetailsActivity.this, ChapterTestExamActivity.class);
                intent.putExtra("ExamType", "章节测试继续做题");
                intent.putExtra("ExamName", "章节测试");
                intent.putExtra("ContractContentID", contractContentID);
                intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
                intent.putExtra("ChapterPaperID", ChapterPaperID);
                intent.putExtra("NewExamId", newExamId);
                intent.putExtra("isSubmit", 2);
                startActivity(intent);
                dismiss();
            }else {
                if (paperBean == null || paperBean.isEmpty()) {
                    dismiss();
                    return;
                }
                Intent intent = new Intent(TestDetailsActivity.this, ChapterTestExamActivity.class);
                intent.putExtra("ExamType", "章节测试继续做题");
                intent.putExtra("ExamName", "章节测试");
                intent.putExtra("ContractContentID", contractContentID);
                intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
                intent.putExtra("ChapterPaperID", ChapterPaperID);
                intent.putExtra("NewExamId", paperBean.get(0).getNewExamId());
                intent.putExtra("isSubmit", 0);
                startActivity(intent);
                dismiss();
            }


        }
    }

    /**
     * 重新开始
     *
     */

    private void getNewRestart(String contractContentID,String newExamId) {
        // On code 0, opens the exam in plain chapter test mode with the newExamId argument; any
        // other code shows the server's message, and a null body or network failure does nothing.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<SuccessResponseResult> call = studyProtocol.getNewRestart(bodyMap,contractContentID,newExamId);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                SuccessResponseResult successResponseResult = response.body();
                if (successResponseResult == null) {
                    return;
                }

                if (successResponseResult.getCode() == 0) {
                    Intent intent = new Intent(TestDetailsActivity.this, ChapterTestExamActivity.class);
                    intent.putExtra("ExamType","章节测试");
                    intent.putExtra("ExamName","章节测试");
                    intent.putExtra("ContractContentID",contractContentID);
                    intent.putExtra("BasicProductContentCategoryItemID",BasicProductContentCategoryItemID);
                    intent.putExtra("NewExamId",newExamId);
                    startActivity(intent);
                }else {
                    ToastUtil.showShort(TestDetailsActivity.this,successResponseResult.getMsg());
                }

            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, so after an exam the labels, buttons and process
        // fields reflect the server's current state.
        getTestExamDetails(contractContentID);
    }
}
