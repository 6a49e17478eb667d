/*
 * Lists past exam papers and starts, resumes or reviews one depending on the user's progress.
 * convert labels each row "开始做题" (start) when IsMake is 0 and "继续做题" (continue) otherwise, and the
 * click handler switches on that label. Start opens TestExamActivity directly. Continue looks up
 * the paper's submit status in the progress list from the constructor and shows
 * ExamSeeQuestionPopup when the status is 2, otherwise ExamContinuePopup. Every launch forwards
 * the stored product, subject and category IDs together with the paper's ID and name.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.ExaminationAnalysisActivity;
import net.velridex.learningtools.exam.TestExamActivity;
import net.velridex.learningtools.exam.popup.ExamContinuePopup;
import net.velridex.learningtools.exam.vo.TrueTopicListResult;

import razerdp.basepopup.BasePopupWindow;

/*
 * 真题试卷列表
 */
public class TrueTopicAdapter extends BaseQuickAdapter<TrueTopicListResult.DataBean.TestPaperBean,
        BaseViewHolder> {
    private Context context;
    private String contractContentID; // 购买的产品ID
    private String BasicProductContentItemID; // 科目Id
    private String BasicProductContentCategoryItemID; // 类型Id
    /**
     * This list is searched by exam ID on every continue tap to find the paper's submit status.
     */
    private List<TrueTopicListResult.DataBean.ProcessBean> processBeans; // 传过来的进度
    /**
     * Holds the most recently shown continue popup; each continue tap replaces it.
     */
    private ExamContinuePopup examContinuePopup;

    public TrueTopicAdapter(int layoutResId, @Nullable
            List<TrueTopicListResult.DataBean.TestPaperBean> data, String productId,
                            String chapterId, String categoryId,
                            List<TrueTopicListResult.DataBean.ProcessBean> processBeans, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.contractContentID = productId;
        this.BasicProductContentItemID = chapterId;
        this.BasicProductContentCategoryItemID = categoryId;
        this.processBeans = processBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrueTopicListResult.DataBean.TestPaperBean testPaperListBean) {
        TextView tvTrueTopicName = helper.getView(R.id.tvTrueTopicName);
        final TextView tvTrueState = helper.getView(R.id.tvTrueState);
        tvTrueTopicName.setText(testPaperListBean.getExamName());
        // An IsMake of 0 gets the start label, and any other value gets the continue label. The
        // click handler relies on exactly these two strings.
        if (testPaperListBean.getIsMake()==0){
            tvTrueState.setText("开始做题");
        }else {
            tvTrueState.setText("继续做题");
        }
        tvTrueState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching on the shown text keeps the action in step with the label set above.
                // Changing one string without the other makes the tap do nothing.
                switch (tvTrueState.getText().toString()) {
                    case "开始做题":/*开始做题*/
                        Intent intent = new Intent(context, TestExamActivity.class);
                        intent.putExtra("ExamId", testPaperListBean.getExamId());
                        intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
                        intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
                        intent.putExtra("isClearProcess", false);
                        intent.putExtra("ExamType", "考卷类型");
                        intent.putExtra("ContractContentID", contractContentID);
                        intent.putExtra("ExamName", testPaperListBean.getExamName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "继续做题":/*继续做题*/
                        // When no progress entry matches the paper, isSubmit stays 0 and the tap
                        // goes to ExamContinuePopup.
                        int isSubmit = 0;//是否提交答案
                        // The loop does not stop at a match, so if several entries share the exam
                        // ID, the last one decides.
                        for (int i = 0; i < processBeans.size(); i++) {
                            if (processBeans.get(i).getExamID().equals(testPaperListBean.getExamId())) {
                                isSubmit = processBeans.get(i).getIsSubmit();
                            }
                        }
                        // Only a status of exactly 2 opens the review popup. 0, 1 or any other
                        // value shows the continue popup.
                        if (isSubmit == 2) {
                            ExamSeeQuestionPopup examSeeQuestionPopup = new ExamSeeQuestionPopup(context, testPaperListBean
                                    .getExamId(), BasicProductContentItemID, contractContentID,
                                    testPaperListBean.getExamName(), testPaperListBean.getProcessID(),
                                    BasicProductContentCategoryItemID);
                            examSeeQuestionPopup.showPopupWindow();
                        } else {
                            examContinuePopup = new ExamContinuePopup(context, testPaperListBean
                                    .getExamId(), BasicProductContentItemID, contractContentID,
                                    testPaperListBean.getExamName(), testPaperListBean
                                    .getProcessID(), BasicProductContentCategoryItemID);
                            examContinuePopup.showPopupWindow();
                        }
                        break;
                }
            }
        });
    }

    /*
     * 弹出框 查看解析
     */
    class ExamSeeQuestionPopup extends BasePopupWindow {
        private Context context;
        private String ExamId; // 考卷ID
        private String BasicProductContentItemID; // 科目Id
        private String BasicProductContentCategoryItemID; // 类型Id
        private String contractContentID; // 购买的产品ID
        private String ExamName; // 考卷名称
        private String processID; // 进度ID

        @BindView(R.id.tvContinue)
        TextView tvContinue;

        /**
         * The constructor inflates exam_continue_popup as the content view and binds it, which
         * makes tvContinue and both click handlers live. The continue text is then relabelled
         * "查看解析".
         */
        public ExamSeeQuestionPopup(Context context, String ExamId, String BasicProductContentItemID,
                                    String contractContentID, String ExamName, String processID,
                                    String BasicProductContentCategoryItemID) {
            super(context);
            this.setContentView(R.layout.exam_continue_popup);
            ButterKnife.bind(this, getContentView());
            this.context = context;
            this.ExamId = ExamId;
            this.BasicProductContentItemID = BasicProductContentItemID;
            this.contractContentID = contractContentID;
            this.ExamName = ExamName;
            this.processID = processID;
            this.BasicProductContentCategoryItemID = BasicProductContentCategoryItemID;
            ButterKnife.bind(this, getContentView());
            // tvContinue is non-null only after ButterKnife.bind, so this line must stay after the
            // bind.
            tvContinue.setText("查看解析");
        }

        @OnClick(R.id.tvContinue)
        void Continue() {
            dismiss();
            Intent intent = new Intent(context, ExaminationAnalysisActivity.class);
            intent.putExtra("ExamId", ExamId);
            intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
            intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
            intent.putExtra("isClearProcess", false);
            intent.putExtra("processID", processID);
            intent.putExtra("ExamType", "考卷类型");
            intent.putExtra("ContractContentID", contractContentID);
            intent.putExtra("ExamName", ExamName);
            intent.putExtra("isHand", "1");//1做完的卷子
            context.startActivity(intent);
        }

        @OnClick(R.id.tvBegin)
        void begin() {
            dismiss();
            Intent intent = new Intent(context, TestExamActivity.class);
            intent.putExtra("ExamId", ExamId);
            intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
            intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
            intent.putExtra("isClearProcess", false);
            intent.putExtra("ExamType", "考卷类型");
            intent.putExtra("ContractContentID", contractContentID);
            intent.putExtra("ExamName", ExamName);
            context.startActivity(intent);
        }
    }
}
