/*
 * Shows one exam question in review form: its text and images, the answer options with the user's
 * saved choice highlighted, the user's and the correct answer, and an analysis card. init reads
 * the question, the saved answer and the total count from the fragment arguments, then
 * initViewData fills the views and builds TestAnswerAdapter for the options. The analysis card's
 * visibility is kept in a stored "0"/"1" flag, read during setup and flipped by an EventBus event
 * with id 22. The fragment registers with the default EventBus at most once, from setContentView
 * or onStart, and unregisters in onDestroy.
 */
package net.velridex.learningtools.exam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.adapter.imgAdapter;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult2;
import net.velridex.learningtools.util.GetImgSrc;
import net.velridex.learningtools.util.HtmlUtil;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DryAnalysisiFragment extends LazyloadFragment {


    private TrueTopicQuestionResult2.DataBean.QuestionBean questionBean;
    /**
     * QuestionType is 0 for single-choice rows, 1 for multi-choice rows and 3 for free text; it
     * stays 0 when the option control name is null or matches no case.
     */
    private int QuestionCount, QuestionPosition, QuestionType, ExamTime;
    private SaveUserAnswer saveUserAnswers;
    /**
     * Never assigned in the shown code, so the adapter receives an empty right-answer text.
     */
    String RightAnswerText = "";
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    @BindView(R.id.editQuestion)
    public EditText editQuestion;//填空
    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;//正确答案
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;//我的答案
    //试题解析
    @BindView(R.id.webAnalysisContent)
    public LinearLayout webAnalysisContent;
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;


    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;

    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;//题目总数

    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;
    HashSet RightAnswer = new HashSet();
    @BindView(R.id.ct_Time)
    Chronometer chronometer;
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;
    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.layoutExamContent)
    public LinearLayout layoutExamContent;

    /**
     * Read from the host activity's intent, not from the fragment arguments.
     */
    private String contractContentID;

    /**
     * Registration happens here as well as in onStart; the isRegistered guard keeps the subscriber
     * from being added twice, which EventBus would reject with an exception.
     */
    @Override
    protected int setContentView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.exam_content;
    }

    /**
     * Requires arguments carrying the question under "list" and a SaveUserAnswer under
     * "saveUserAnswer"; the latter is dereferenced below without a null check.
     */
    @Override
    protected void init() {
        Bundle arguments = getArguments();
        questionBean = (TrueTopicQuestionResult2.DataBean.QuestionBean) arguments.getSerializable("list");
        saveUserAnswers = arguments.getParcelable("saveUserAnswer");
        QuestionCount = arguments.getInt("QuestionCount", 0);
        ExamTime = arguments.getInt("ExamTime", 0);
        contractContentID = getActivity().getIntent().getStringExtra("ContractContentID");
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));

        cardAnalysis.setVisibility(View.GONE);
        // The card starts hidden and is shown only when the stored flag is exactly "1", so any
        // other stored value keeps it hidden.
        if (SharedPreferencesUtils.getChapterVisibility().equals("1")) {
            cardAnalysis.setVisibility(View.VISIBLE);
        } else {
            cardAnalysis.setVisibility(View.GONE);
        }
        if (saveUserAnswers.getUserAnswer() != null) {
            if (saveUserAnswers.getUserAnswer().size() > 0) {
                // The list's toString is stripped of its brackets, so a saved answer of [A, C]
                // shows as 我的答案：A, C.
                tvUserAnswer.setText("我的答案：" + saveUserAnswers.getUserAnswer().toString().replace("[", "").replace("]", ""));
            }

        }
        initViewData();
    }

    /**
     * Must run after init has set questionBean and saveUserAnswers, since every branch below reads
     * them.
     */
    private void initViewData() {
        if (questionBean.getOptionControlName() != null) {
            // Single-choice and true/false questions share type 0, and multiple and indefinite
            // choice share type 1. Fill-in, subjective and material-analysis questions use type 3,
            // with a text field in place of the option list.
            switch (questionBean.getOptionControlName()) {
                case "单选题":
                case "判断题":
                    QuestionType = 0;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "多选题":
                case "不定项选择题":
                    QuestionType = 1;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "填空题":
                case "主观题":
                case "材料分析题":
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;

            }
        }

        // A saved answer makes the text field read-only and shows that answer in it, so a question
        // under review cannot be edited.
        if (saveUserAnswers.getUserAnswer() != null) {
            if (saveUserAnswers.getUserAnswer().size() > 0) {
                editQuestion.setClickable(false);
                editQuestion.setFocusable(false);
                editQuestion.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                editQuestion.setText("我的答案：" + saveUserAnswers.getUserAnswer().toString().replace("[", "").replace("]", ""));
            }

        }

        // Positions are zero-based: a stored position of 4 with 20 questions reads as 5 and /20.
        tvPosition.setText((questionBean.getQuestionPosition() + 1) + "");
        QuestionPosition = questionBean.getQuestionPosition();
        tvQuestionCount.setText("/" + QuestionCount);

        tvQuestionType.setText(questionBean.getQuestionItemType());
        // The same question level text fills both this view and tvImportantContent below.
        tvTestSiteContent.setText(questionBean.getQuestionLevel());
        // Line breaks and &nbsp; are removed before tags are stripped and image sources extracted,
        // so both steps work on the same text. A null analysis or topic throws here.
        String AnalyticDesc = questionBean.getAnalyticDesc().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");

        String Topic = questionBean.getTopic().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        // Tags are stripped for the visible text, but image sources are pulled from the markup. A
        // topic with images therefore gets a photo list under its text, and one without leaves
        // rv_photo without an adapter.
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(Topic), null);
        if (GetImgSrc.getImgSrc(Topic).size() != 0) {
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            imgAdapter adapter = new imgAdapter(GetImgSrc.getImgSrc(Topic), getActivity());
            rv_photo.setAdapter(adapter);
        }

        // A literal "null" string counts the same as a missing group question; only the first
        // image found in it is loaded.
        if (questionBean.getBigQuestion() != null && !questionBean.getBigQuestion().equals("null")) {
            String question = "" + questionBean.getBigQuestion().replace("<br />", "");
            tvBigQuestion.setText(Html.fromHtml(HtmlUtil.delHTMLTag(question)), null);
            if (GetImgSrc.getImgSrc(question).size() != 0) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(question).get(0)).into(ivBigQuestion);
            }
        }

        tvAnAlysis.setText(HtmlUtil.delHTMLTag(AnalyticDesc), null);
        //解析
        if (GetImgSrc.getImgSrc(AnalyticDesc).size() != 0)
            if (GetImgSrc.getImgSrc(AnalyticDesc).size() == 1) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalyticDesc).get(0)).into(ivAnAlysis);
            } else {
                if (GetImgSrc.getImgSrc(AnalyticDesc).size() == 2) {
                    Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalyticDesc).get(0)).into(ivAnAlysis);
                    Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalyticDesc).get(1)).into(ivAnAlysis2);
                } else {
                    Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalyticDesc).get(0)).into(ivAnAlysis);
                    Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalyticDesc).get(1)).into(ivAnAlysis2);
                    Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalyticDesc).get(2)).into(ivAnAlysis3);
                }


            }
        tvRightAnswer.setText("正确答案：" + questionBean.getRightAnswer());

        tvImportantContent.setText(questionBean.getQuestionLevel());

        rvQuestionAnswer.setItemAnimator(null);
        RecyclerView.ItemAnimator animator = rvQuestionAnswer.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            // 解决 RecyclerView 闪烁的问题
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        rvQuestionAnswer.setScrollBarFadeDuration(0);
        // The adapter gets the option list and the type chosen above; for type 3 it is still
        // built, though the list is hidden.
        TestAnswerAdapter testAnswerAdapter = new TestAnswerAdapter(questionBean.getOption(), QuestionType, RightAnswerText, questionBean.getOptionControlName(), getActivity());
        testAnswerAdapter.setHasStableIds(true);
        rvQuestionAnswer.setAdapter(testAnswerAdapter);

    }

    /**
     * Binds each option row to either the single-choice card or the multi-choice card, depending
     * on QuestionType. Rows that match the saved user answer, read from the enclosing fragment,
     * are marked as selected.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<TrueTopicQuestionResult2.DataBean.QuestionBean.OptionBean, BaseViewHolder> {


        private int QuestionType;
        private String RightAnswer;
        private String ShowQuestionType;
        /**
         * Reassigned on every bind, so it refers to the row bound most recently, not to any fixed
         * row.
         */
        RadioButton tvSingle_OptionContent;
        private Context context;


        TestAnswerAdapter(List<TrueTopicQuestionResult2.DataBean.QuestionBean.OptionBean> data, int QuestionType, String RightAnswer, String ShowQuestionType, Context context) {
            super(R.layout.exam_answer_item, data);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType = ShowQuestionType;
            this.context = context;


        }


        @Override
        protected void convert(BaseViewHolder helper, TrueTopicQuestionResult2.DataBean.QuestionBean.OptionBean item) {
            CardView cardSingle_choice = helper.getView(R.id.Card_Single_choice);//单选外边框
            CardView cardMore_choice = helper.getView(R.id.Card_More_choice);//多选外边框
            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);//单选答案内容
            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);//单选答案选项名字
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);//多选答案选项名字
            CheckBox tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);//多选答案选项内容
            // Non-breaking space entities are removed first, then the HTML is rendered to text and
            // any remaining tags are stripped to get plain option text.
            String content = HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(item.getAnswerContent().replace("&nbsp;", ""))));
            ImageView ivSingle_Option = helper.getView(R.id.ivSingle_Option);
            ImageView ivMore_Option = helper.getView(R.id.ivMore_Option);
            // Both image views are hidden on each bind, and nothing in this method shows them
            // again.
            ivSingle_Option.setVisibility(View.GONE);
            ivMore_Option.setVisibility(View.GONE);

            // Type 3 matches neither case, so rows keep their layout defaults; the list is hidden
            // for that type anyway.
            switch (QuestionType) {
                case 0:
                    tvSingle_OptionContent.setChecked(false);
                    cardMore_choice.setVisibility(View.GONE);
                    cardSingle_choice.setVisibility(View.VISIBLE);
                    tvSingle_OptionName.setText(item.getSign().replace(":", ""));
                    tvSingle_OptionContent.setText(content);

                    // Single choice checks the first saved answer by substring: a saved "B" marks
                    // the row whose sign is "B", and a saved value holding several signs would
                    // mark each of them.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer() != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                        tvSingle_OptionContent.setChecked(true);
                        cardSingle_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    } else {
                        tvSingle_OptionContent.setChecked(false);
                        cardSingle_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }
                    break;
                case 1:
                    tvMore_OptionName.setClickable(false);
                    cardSingle_choice.setVisibility(View.GONE);
                    cardMore_choice.setVisibility(View.VISIBLE);
                    tvMore_OptionName.setText(item.getSign().replace(":", ""));
                    tvMore_OptionContent.setText(content);
                    // Multi choice checks list membership, so each sign in a saved list such as
                    // [A, C] marks its own row, and a sign must equal an entry exactly.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer() != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                        tvMore_OptionContent.setChecked(true);
                        cardMore_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    } else {
                        tvMore_OptionContent.setChecked(false);
                        cardMore_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }

                    break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent event) {


    }

    /**
     * Only events with id 22 act. Each one flips the card and stores the new state, which init
     * reads back when a question fragment is set up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent event) {
        if (event.getId() == 22) {
            if (cardAnalysis.getVisibility() == View.VISIBLE) {
                cardAnalysis.setVisibility(View.GONE);
                SharedPreferencesUtils.setChapterVisibility("0");
            } else {
                cardAnalysis.setVisibility(View.VISIBLE);
                SharedPreferencesUtils.setChapterVisibility("1");
            }
        }


    }

    @Override
    protected void lazyLoad() {


    }


    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Pairs with the guarded registrations so a destroyed fragment no longer receives events aimed
     * at its views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
