/*
 * Shows one exam question in a fragment and records the user's answer into a SaveUserAnswer object
 * passed in through the arguments. When the view is set up, ViewData reads the question, its
 * position and the total count from the arguments. It fills the header and question text, lists
 * any images found in the topic HTML, and picks QuestionType from the option control name. That
 * choice decides whether the option list or the text field is shown. lazyLoad then builds
 * TestAnswerAdapter from the same question, so it relies on questionBean and QuestionType already
 * being set by ViewData. The option listeners and the text popup all write into the shared
 * saveUserAnswers and set its isRight code: 1 for a match, 0 for a mismatch, 2 for empty, and 4
 * for a non-empty text answer.
 */
package net.velridex.learningtools.exam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseFragment;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.adapter.imgAdapter;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult;
import net.velridex.learningtools.util.ExamWebView;
import net.velridex.learningtools.util.GetImgSrc;
import net.velridex.learningtools.util.HtmlUtil;

/**
 * 试卷题目显示的代码
 */
public class TestPaperExamFragment extends BaseFragment {
    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.ivQuestion2)
    ImageView ivQuestion2;
    @BindView(R.id.ivQuestion3)
    ImageView ivQuestion3;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.ivBigQuestion1)
    ImageView ivBigQuestion;
    @BindView(R.id.ivBigQuestion2)
    ImageView ivBigQuestion2;
    @BindView(R.id.ivBigQuestion3)
    ImageView ivBigQuestion3;
    @BindView(R.id.ivBigQuestion4)
    ImageView ivBigQuestion4;
    @BindView(R.id.ivBigQuestion5)
    ImageView ivBigQuestion5;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;
    @BindView(R.id.rv_photo)
    androidx.recyclerview.widget.RecyclerView rv_photo;
    @BindView(R.id.editQuestion)
    public EditText editQuestion;
    @BindView(R.id.tvEditAnswerCommit)
    TextView tvEditAnswerCommit;
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    /**
     * Read from the "list" argument in ViewData. It supplies the position, topic, options and
     * right answer used by both the adapter and the answer listeners.
     */
    private TrueTopicQuestionResult.DataBean.QuestionBean questionBean;
    /**
     * Copied from the question in ViewData so each option listener can stamp it onto
     * saveUserAnswers when the user picks an option.
     */
    private String questionId;
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;
    //做题时间
    @BindView(R.id.ct_Time)
    Chronometer chronometer;
    @BindView(R.id.webNew)
    ExamWebView webNew;
    //保存每一题的答案列表
    private SaveUserAnswer saveUserAnswers;
    /**
     * Total number of questions, taken from the "QuestionCount" argument with 0 as the default,
     * and shown after the position as "/N".
     */
    private int QuestionCount;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.test_paper_exam_content, container, false);
        return rootView;
    }
    @Override
    protected void initView(View view) {
        ViewData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {
        initViewData();
    }

    @Override
    protected void refreshLoad() {

    }
    /**
     * Set by the switch in ViewData: 0 for judgement and single choice, 1 for multiple and
     * indefinite choice, 3 for the text-answer types. If the control name is null or matches no
     * case, the field keeps its default 0, so the adapter draws single-choice cards.
     */
    private int QuestionType;

    /**
     * 初始化相关的控件
     */
    private void ViewData() {
        Bundle arguments = getArguments();
        // getArguments() must return a Bundle here; every later step reads from questionBean.
        questionBean = (TrueTopicQuestionResult.DataBean.QuestionBean) arguments.getSerializable("list");
        saveUserAnswers = arguments.getParcelable("saveUserAnswer");
        QuestionCount = arguments.getInt("QuestionCount",0);
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionAnswer.setFocusableInTouchMode(false);
        editQuestion.setCursorVisible(false);
        editQuestion.setFocusable(false);
        editQuestion.setFocusableInTouchMode(false);
        //设置题目的位置
        tvPosition.setText(questionBean.getQuestionPosition()+1+"");
        tvQuestionCount.setText("/"+QuestionCount);
        //设置问题的Id
        questionId = questionBean.getQuestionid();
        //设置题目的类型
        tvQuestionType.setText(questionBean.getQuestionItemType());
        // Both forms of the break tag are removed and &nbsp; becomes a space before images are
        // extracted and tags are stripped.
        String oldText = questionBean.getTopic().replace("<br />","").replace("&nbsp;"," ").replace("<br/>","");
        Log.e("samlquestion",oldText);
        //图片提取问题
        if (GetImgSrc.getImgSrc(oldText).size()==0||GetImgSrc.getImgSrc(oldText)==null){
            Log.e("samlquestion",GetImgSrc.getImgSrc(oldText).size()+"0");
        }else {
            List<String> imageUrls = GetImgSrc.getImgSrc(oldText);
            imgAdapter adapter = new imgAdapter(imageUrls,getActivity());
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_photo.setAdapter(adapter);
        }
        // Tags are stripped only after the image URLs have been taken, so the text view shows the
        // question without its img markup.
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(oldText),null);
        //大Question是否显示
        if (questionBean.getBigQuestion()!=null&&!questionBean.getBigQuestion().equals("null")){
            webNew.loadData(questionBean.getBigQuestion(),"","");
        }
        //选择索引相关
        if (questionBean.getOptionControlName()!=null){
            // Judgement and single choice share one path, multiple and indefinite choice share
            // another, and the three written types show the edit field instead of the option list.
            switch (questionBean.getOptionControlName()){
                case "判断题":
                case "单选题":
                    QuestionType=0;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    tvEditAnswerCommit.setVisibility(View.GONE);
                    break;
                case "多选题":
                case "不定项选择题":
                    QuestionType=1;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    tvEditAnswerCommit.setVisibility(View.GONE);
                    break;
                case "填空题":
                case "主观题":
                case "材料分析题":
                    QuestionType=3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    //数据展示
                    if (saveUserAnswers!=null&&saveUserAnswers.getUserAnswer().size()>0){
                        editQuestion.setText(saveUserAnswers.getUserAnswer().toString().trim().replace("[","").replace("]",""));
                    }
                    break;
            }
        }
        // The field is made non-focusable above, so text is never typed into it directly; a tap
        // opens the bottom popup, and the popup writes the result back into this field.
        editQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getActivity())
                        .autoOpenSoftInput(true)
                        .asCustom(new TestExamBottomPopup(getContext()))
                        .show();
            }
        });

    }

    /**
     * Bottom sheet for entering a written answer; as an inner class it writes straight into the
     * fragment's editQuestion and saveUserAnswers.
     */
    class TestExamBottomPopup extends BottomPopupView {
        public TestExamBottomPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
        }

        @Override
        protected void onShow() {
            super.onShow();
            // The click listener is attached each time the popup is shown, replacing any earlier
            // one on the same button.
            findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-empty text is appended to the answer list and marks the answer with code
                    // 4; empty text clears the field and sets code 2 but leaves the list as it is.
                    if (!getComment().equals("")) {
                        saveUserAnswers.getUserAnswer().add(getComment());
                        saveUserAnswers.setIsRight(4);
                        editQuestion.setText(getComment());
                    } else {
                        editQuestion.setText("");
                        saveUserAnswers.setIsRight(2);
                    }
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        //获取评论内容
        public String getComment() {
            // Reads the popup's et_comment field afresh on every call, so each check reflects the
            // current text.
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }


        @Override
        protected int getImplLayoutId() {
            // Layout inflated as the popup body; it must contain btn_finish and et_comment for the
            // lookups above.
            return R.layout.save_question_answer;
        }
    }


    /**
     * 加载数据
     */
    private void initViewData() {
        // The adapter gets the option list plus the type and right answer captured when the view
        // was set up; the right answer is what the listeners compare against.
        TestAnswerAdapter testAnswerAdapter = new TestAnswerAdapter(questionBean.getOption(),QuestionType,questionBean.getRightAnswer(),questionBean.getQuestionItemType(),getActivity());
        rvQuestionAnswer.setAdapter(testAnswerAdapter);
    }

    /**
     * Renders each option as either a single-choice card or a multiple-choice card. Its
     * check-change listeners grade the user's choice and write it into the fragment's
     * saveUserAnswers.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean,BaseViewHolder> {
        RadioButton tvSingle_OptionContent;
        /**
         * Copy of the fragment's QuestionType: 0 selects the single-choice card, 1 the
         * multiple-choice card.
         */
        private int QuestionType;
        private String RightAnswer;
        private String ShowQuestionType;
        private Context context;

        TestAnswerAdapter(List<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean> data,int QuestionType,String RightAnswer,String ShowQuestionType,Context context){
            super(R.layout.exam_answer_item,data);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType = ShowQuestionType;
            this.context = context;
        }

        /**
         * Binds one option: it chooses the card by type, highlights it when the saved answer
         * contains this option's sign, shows the option's first image if there is one, and
         * attaches the grading listeners.
         */
        @Override
        protected void convert(BaseViewHolder helper, TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean item) {
            //单选框
            CardView Card_Single_choice = helper.getView(R.id.Card_Single_choice);
            //多选框
            CardView Card_More_choice = helper.getView(R.id.Card_More_choice);
            //单选内容
            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            //单选的编号
            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);
            //多选的编号
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);
            //多选的内容
            CheckBox tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);

            // Text for display is built by turning &nbsp; into spaces, running the HTML through
            // Html.fromHtml, then stripping any tags that remain.
            String oldText = item.getAnswerContent().replace("&nbsp;"," ");
            // Images are read from the raw content, before &nbsp; is replaced.
            List<String> imageUrls = GetImgSrc.getImgSrc(item.getAnswerContent());
            String s = HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(oldText)));

            //图片的数据
            ImageView ivSingle_Option = helper.getView(R.id.ivSingle_Option);
            ImageView ivMore_Option = helper.getView(R.id.ivMore_Option);
            // Any type other than 0 or 1, such as 3, matches neither case, so card visibility and
            // content are left as the layout has them.
            switch (QuestionType){
                case 0:
                    Card_More_choice.setVisibility(View.GONE);
                    Card_Single_choice.setVisibility(View.VISIBLE);

                    // The colon is removed only for the displayed label; matching and saving use
                    // the raw sign.
                    tvSingle_OptionName.setText(item.getSign().replace(":",""));
                    tvSingle_OptionContent.setText(s);
                    // A single choice counts as selected when the first saved entry contains this
                    // sign, a substring test rather than equality.
                    if (saveUserAnswers!=null&&saveUserAnswers.getUserAnswer().size()>0&&saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())){
                        tvSingle_OptionContent.setChecked(true);
                        Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        // Only the first image URL found in the option content is loaded; options
                        // without images hide the image view.
                        if (imageUrls!=null&&imageUrls.size()>0){
                            ivSingle_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity())
                                    .load(imageUrls.get(0))
                                    .into(ivSingle_Option);
                        }else {
                            ivSingle_Option.setVisibility(View.GONE);
                        }
                    }else {
                        tvSingle_OptionContent.setChecked(false);
                        Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        if (imageUrls!=null&&imageUrls.size()>0){
                            ivSingle_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity())
                                    .load(imageUrls.get(0))
                                    .into(ivSingle_Option);
                        }else {
                            ivSingle_Option.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    Card_More_choice.setVisibility(View.VISIBLE);
                    Card_Single_choice.setVisibility(View.GONE);
                    tvMore_OptionName.setText(item.getSign().replace(":",""));
                    tvMore_OptionContent.setText(s);
                    // A multiple choice counts as selected when the saved list holds an entry
                    // exactly equal to this sign.
                    if (saveUserAnswers!=null&&saveUserAnswers.getUserAnswer().size()>0&&saveUserAnswers.getUserAnswer().contains(item.getSign())){
                        tvMore_OptionContent.setChecked(true);
                        Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        if (imageUrls!=null&&imageUrls.size()>0){
                            ivMore_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity())
                                    .load(imageUrls.get(0))
                                    .into(ivMore_Option);
                        }else {
                            ivMore_Option.setVisibility(View.GONE);
                        }
                    }else {
                        tvMore_OptionContent.setChecked(false);
                        Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        if (imageUrls!=null&&imageUrls.size()>0){
                            ivMore_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity())
                                    .load(imageUrls.get(0))
                                    .into(ivMore_Option);
                        }else {
                            ivMore_Option.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
            //做题监听
            tvSingle_OptionContent.setOnCheckedChangeListener(new  CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The isPressed check lets only user touches save an answer; setChecked calls
                    // made while binding also fire this listener, but those are not pressed and
                    // are ignored.
                    if (buttonView.isPressed()&&isChecked){
                        // A single choice replaces the whole list with the one picked sign before
                        // the question id, type and right answer are recorded.
                        saveUserAnswers.getUserAnswer().clear();
                        saveUserAnswers.getUserAnswer().add(item.getSign());
                        saveUserAnswers.setId(questionBean.getQuestionPosition());
                        saveUserAnswers.setShowQuestionType(ShowQuestionType);
                        saveUserAnswers.setQuestionId(questionId);
                        saveUserAnswers.setRightAnswer(RightAnswer);
                        // An empty sign grades as 2, a sign equal to the right answer as 1, and
                        // anything else as 0.
                        if (item.getSign().equals("")){
                            saveUserAnswers.setIsRight(2);
                        }else if (item.getSign().equals(RightAnswer)){
                            saveUserAnswers.setIsRight(1);
                        }else {
                            saveUserAnswers.setIsRight(0);
                        }
                        // Rebinding every row re-runs the contains test, so the previously chosen
                        // option is unchecked and only the new one stays highlighted.
                        notifyDataSetChanged();
                    }
                }
            });
            //做题监听
            tvMore_OptionContent.setOnCheckedChangeListener(new  CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // As with the single-choice listener, only user presses change the saved
                    // answer.
                    if (buttonView.isPressed()){
                        if (isChecked){
                            saveUserAnswers.setId(questionBean.getQuestionPosition());
                            saveUserAnswers.setQuestionId(questionId);
                            saveUserAnswers.setShowQuestionType(ShowQuestionType);
                            // Checking adds this sign and unchecking removes it, so the list holds
                            // exactly the currently ticked options.
                            saveUserAnswers.getUserAnswer().add(item.getSign());
                        }else {
                            saveUserAnswers.getUserAnswer().remove(item.getSign());
                        }

                        // 按照字符大小升序排列
                        Collections.sort(saveUserAnswers.getUserAnswer(),
                                new Comparator<String>() {

                                    @Override
                                    public int compare(String o1, String o2) {
                                        return o1.compareTo(o2);
                                    }
                                });

                        // Each sign is followed by a comma, so the sorted signs A and C become
                        // "A,C,".
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < saveUserAnswers.getUserAnswer().size(); i++) {
                            sb.append(saveUserAnswers.getUserAnswer().get(i)).append(",");
                        }
                        String result_userAnswers = sb.toString();
                        // An empty list gives an empty string and grades as 2. Otherwise the
                        // joined string is compared with the right answer plus a trailing comma,
                        // so a right answer of "A,C" matches "A,C," and grades as 1.
                        if (result_userAnswers.equals("")){
                            saveUserAnswers.setIsRight(2);
                        }else if (result_userAnswers.equals(RightAnswer+",")){
                            saveUserAnswers.setIsRight(1);
                        }else {
                            saveUserAnswers.setIsRight(0);
                        }
                        // The redraw is posted to the current thread's looper instead of being
                        // called directly, so it runs after this check-change callback has
                        // returned.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
        }
    }
}
