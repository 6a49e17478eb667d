/*
 * Shows one exam question and records the learner's answer in a SaveUserAnswer object that arrives
 * through the fragment arguments. ViewData reads the question bean, the answer holder and the
 * total count from the arguments. It fills the header, question text, images and web-rendered
 * material, and uses the control name to pick a QuestionType that switches between the option list
 * and a text field. initViewData then builds TestAnswerAdapter over the options, so it relies on
 * ViewData having run first. Option taps and the bottom popup write directly into the shared
 * SaveUserAnswer, setting the chosen signs and an isRight code, and the list is redrawn from that
 * object.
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
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult2;
import net.velridex.learningtools.util.ExamWebView;
import net.velridex.learningtools.util.GetImgSrc;
import net.velridex.learningtools.util.HtmlUtil;

/**
 * The bound views are assigned directly by TestPaperExamFragment2_ViewBinding, so none of them can
 * be private. The plain fields further down are set from the arguments in ViewData.
 */
public class TestPaperExamFragment2 extends BaseFragment {
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    @BindView(R.id.editQuestion)
    public EditText editQuestion;
    @BindView(R.id.tvEditAnswerCommit)
    TextView tvEditAnswerCommit;
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;
    @BindView(R.id.ct_Time)
    Chronometer chronometer;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;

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
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.ivQuestion2)
    ImageView ivQuestion2;
    @BindView(R.id.ivQuestion3)
    ImageView ivQuestion3;
    @BindView(R.id.webNew)
    ExamWebView webNew;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    /**
     * Shared answer holder taken from the arguments. The option listeners and the popup change it
     * in place, and the adapter reads it back to decide which options are drawn as selected.
     */
    private SaveUserAnswer saveUserAnswers;
    private String questionId;
    /**
     * Layout mode chosen in ViewData: 0 for one-answer options, 1 for multi-answer options and 3
     * for typed answers. It keeps the int default 0 when the control name is null or matches no
     * case.
     */
    private int QuestionType;
    private TrueTopicQuestionResult2.DataBean.QuestionBean questionBean;
    private int QuestionCount;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.test_paper_exam_content, container, false);
    }

    @Override
    protected void initView(View view) {
        ViewData();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Builds the option adapter, which reads questionBean and QuestionType, so initView must
     * already have run ViewData.
     */
    @Override
    protected void lazyLoad() {
        initViewData();
    }

    @Override
    protected void refreshLoad() {
    }

    /**
     * Copies the arguments into fields, fills the static parts of the page and configures the
     * answer area for the question's control name.
     */
    private void ViewData() {
        Bundle arguments = getArguments();
        // The arguments must carry the question bean under "list". If the bundle or the bean is
        // null, the first dereference below throws.
        questionBean = (TrueTopicQuestionResult2.DataBean.QuestionBean) arguments.getSerializable("list");
        saveUserAnswers = arguments.getParcelable("saveUserAnswer");
        // Falls back to 0 when the key is absent, in which case the counter reads "/0".
        QuestionCount = arguments.getInt("QuestionCount", 0);
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionAnswer.setFocusableInTouchMode(false);
        // With the field unfocusable, a tap runs the click listener below and opens the popup
        // instead of editing the text in place.
        editQuestion.setCursorVisible(false);
        editQuestion.setFocusable(false);
        editQuestion.setFocusableInTouchMode(false);
        // Positions are zero-based, so position 4 with a count of 20 shows "5" next to "/20".
        tvPosition.setText(questionBean.getQuestionPosition() + 1 + "");
        tvQuestionCount.setText("/" + QuestionCount);
        questionId = questionBean.getQuestionid();
        tvQuestionType.setText(questionBean.getQuestionItemType());
        // Removes line-break tags and turns &nbsp; into spaces before the topic is used for both
        // image extraction and displayed text.
        String topic = questionBean.getTopic().replace("<br />", "").replace("&nbsp;", " ").replace("<br/>", "");
        Log.e("samlquestion", topic);
        // Image URLs found in the topic are listed vertically in rv_photo. When there are none,
        // only a log line is written and rv_photo gets no adapter.
        if (GetImgSrc.getImgSrc(topic).size() == 0 || GetImgSrc.getImgSrc(topic) == null) {
            Log.e("samlquestion", GetImgSrc.getImgSrc(topic).size() + "0");
        } else {
            List<String> imgSrc = GetImgSrc.getImgSrc(topic);
            imgAdapter adapter = new imgAdapter(imgSrc, getActivity());
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_photo.setAdapter(adapter);

        }
        // The visible text is the topic after HtmlUtil.delHTMLTag, so any images in it appear only
        // through rv_photo.
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(topic), null);


        // The literal text "null" is treated like a missing value, so such material never reaches
        // the web view.
        if (questionBean.getBigQuestion() != null && !questionBean.getBigQuestion().equals("null")) {
            webNew.loadData(questionBean.getBigQuestion(), "", "");
        }
        // Both cases in the first group share QuestionType 0, both in the second share 1, and the
        // three in the third share 3. Only the typed-answer group shows editQuestion and hides the
        // option list.
        if (questionBean.getOptionControlName() != null) {
            switch (questionBean.getOptionControlName()) {
                case "判断题":
                case "单选题":
                    QuestionType = 0;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    tvEditAnswerCommit.setVisibility(View.GONE);
                    break;
                case "多选题":
                case "不定项选择题":
                    QuestionType = 1;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    tvEditAnswerCommit.setVisibility(View.GONE);
                    break;
                case "填空题":
                case "主观题":
                case "材料分析题":
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0) {
                        // Restores an earlier typed answer from the list's toString form. ["my
                        // text"] becomes "my text", and two entries ["a", "b"] become "a, b".
                        editQuestion.setText(saveUserAnswers.getUserAnswer().toString().trim().replace("[", "").replace("]", ""));
                    }

                    break;
                default:
                    break;
            }
        }
        // Opens the bottom popup with the soft keyboard already raised, so that the answer is
        // typed there.
        editQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getActivity())
                        .autoOpenSoftInput(true)
                        .asCustom(new TestExamBottomPopup(getContext()))
                        .show();
            }
        });
    }

    /**
     * For QuestionType 3 the list is hidden but still receives an adapter. The adapter's convert
     * shows neither card for that type.
     */
    private void initViewData() {
        TestAnswerAdapter adapter = new TestAnswerAdapter(questionBean.getOption(), QuestionType, questionBean.getRightAnswer(), questionBean.getQuestionItemType(), getActivity());
        rvQuestionAnswer.setAdapter(adapter);
    }

    //定义详情页 底部弹窗
    class TestExamBottomPopup extends BottomPopupView {
        public TestExamBottomPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.save_question_answer;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
        }

        /**
         * Attaches the finish handler each time the popup is shown. Because setOnClickListener
         * replaces the previous handler, only one is active at a time.
         */
        @Override
        protected void onShow() {
            super.onShow();
            findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Non-empty text is appended to the answer list and marked with isRight 4.
                    // Repeated saves therefore add more entries, which ViewData later joins with
                    // ", ". Empty text clears the field and sets isRight 2, without touching the
                    // list.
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

        /**
         * Reads et_comment fresh on every call, so each use in the finish handler sees the current
         * text.
         */
        public String getComment() {
            EditText editText = (EditText) findViewById(R.id.et_comment);
            return editText.getText().toString();
        }
    }

    /**
     * Binds one row per option, showing the single-choice or multi-choice card according to
     * QuestionType. Selection state is read from saveUserAnswers, and the check listeners write
     * back into it before redrawing the whole list.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<TrueTopicQuestionResult2.DataBean.QuestionBean.OptionBean, BaseViewHolder> {
        private int QuestionType;
        private String RightAnswer;
        private String ShowQuestionType;
        /**
         * Reassigned on every convert call, so it holds the radio button of whichever row was
         * bound last. The listener is attached to it within that same call.
         */
        RadioButton tvSingle_OptionContent;
        private Context context;

        TestAnswerAdapter(List<TrueTopicQuestionResult2.DataBean.QuestionBean.OptionBean> data, int QuestionType, String RightAnswer, String showQuestionType, Context context) {
            super(R.layout.exam_answer_item, data);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType = showQuestionType;
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, TrueTopicQuestionResult2.DataBean.QuestionBean.OptionBean item) {
            CardView single = (CardView) helper.getView(R.id.Card_Single_choice);
            CardView more = (CardView) helper.getView(R.id.Card_More_choice);
            tvSingle_OptionContent = (RadioButton) helper.getView(R.id.tvSingle_OptionContent);
            TextView tvSingle_OptionName = (TextView) helper.getView(R.id.tvSingle_OptionName);
            TextView tvMoreOptionName = (TextView) helper.getView(R.id.tvMore_OptionName);
            CheckBox cbMoreOption = (CheckBox) helper.getView(R.id.tvMore_OptionContent);
            // Option text has &nbsp; replaced, is decoded by Html.fromHtml and then passes through
            // delHTMLTag. Image URLs come from the raw content, and only the first one is loaded.
            String replace = item.getAnswerContent().replace("&nbsp;", " ");
            List<String> imgSrc = GetImgSrc.getImgSrc(item.getAnswerContent());
            String s = HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(replace)));
            ImageView ivSingleOption = (ImageView) helper.getView(R.id.ivSingle_Option);
            ImageView ivMoreOption = (ImageView) helper.getView(R.id.ivMore_Option);
            if (QuestionType == 0) {
                more.setVisibility(View.GONE);
                single.setVisibility(View.VISIBLE);
                tvSingle_OptionName.setText(item.getSign().replace(":", ""));
                tvSingle_OptionContent.setText(s);
                // A one-answer row counts as selected when the first saved answer contains its
                // sign, so a saved "B" marks option B.
                if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                    tvSingle_OptionContent.setChecked(true);
                    single.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                    tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                    tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    if (imgSrc != null && imgSrc.size() > 0) {
                        Glide.with(getActivity()).load(imgSrc.get(0)).into(ivSingleOption);
                    } else {
                        ivSingleOption.setVisibility(View.GONE);
                    }
                } else {
                    tvSingle_OptionContent.setChecked(false);
                    single.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                    tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                    tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    if (imgSrc != null && imgSrc.size() > 0) {
                        Glide.with(getActivity()).load(imgSrc.get(0)).into(ivSingleOption);
                    } else {
                        ivSingleOption.setVisibility(View.GONE);
                    }
                }
            } else if (QuestionType == 1) {
                single.setVisibility(View.GONE);
                more.setVisibility(View.VISIBLE);
                tvMoreOptionName.setText(item.getSign().replace(":", ""));
                cbMoreOption.setText(s);
                // A multi-answer row counts as selected when the saved list holds an entry equal
                // to its sign.
                if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                    cbMoreOption.setChecked(true);
                    more.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                    cbMoreOption.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    tvMoreOptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                    tvMoreOptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    if (imgSrc != null && imgSrc.size() > 0) {
                        Glide.with(getActivity()).load(imgSrc.get(0)).into(ivMoreOption);
                    } else {
                        ivMoreOption.setVisibility(View.GONE);
                    }
                } else {
                    cbMoreOption.setChecked(false);
                    more.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                    cbMoreOption.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    tvMoreOptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                    tvMoreOptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    if (imgSrc != null && imgSrc.size() > 0) {
                        Glide.with(getActivity()).load(imgSrc.get(0)).into(ivMoreOption);
                    } else {
                        ivMoreOption.setVisibility(View.GONE);
                    }
                }
            }

            // setChecked during binding also fires whatever listener a recycled view still
            // carries. The isPressed guard ensures that only real touches change the saved answer.
            tvSingle_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (buttonView.isPressed()) {
                        if (isChecked) {
                            // Replaces the list with the single tapped sign. isRight becomes 1
                            // when the sign equals RightAnswer, 0 when it differs and 2 when the
                            // sign is empty. The full redraw unchecks the previously chosen row,
                            // because the rows do not share a RadioGroup.
                            saveUserAnswers.getUserAnswer().clear();
                            saveUserAnswers.getUserAnswer().add(item.getSign());
                            saveUserAnswers.setId(questionBean.getQuestionPosition());
                            saveUserAnswers.setShowQuestionType(ShowQuestionType);
                            saveUserAnswers.setQuestionId(questionId);
                            saveUserAnswers.setRightAnswer(RightAnswer);
                            if (item.getSign().equals("")) {
                                saveUserAnswers.setIsRight(2);
                            } else if (item.getSign().equals(RightAnswer)) {
                                saveUserAnswers.setIsRight(1);
                            } else {
                                saveUserAnswers.setIsRight(0);
                            }
                            //修改按钮背景颜色
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            cbMoreOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed()) {
                        if (isChecked) {
                            //自动保存答案
                            saveUserAnswers.setId(questionBean.getQuestionPosition());
                            saveUserAnswers.setQuestionId(questionId);
                            saveUserAnswers.setShowQuestionType(ShowQuestionType);
                            // Adds the sign on check and removes its first equal entry on uncheck.
                            saveUserAnswers.getUserAnswer().add(item.getSign());
                        } else {
                            saveUserAnswers.getUserAnswer().remove(item.getSign());
                        }
                        //排序选项
                        Collections.sort(saveUserAnswers.getUserAnswer(), new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < saveUserAnswers.getUserAnswer().size(); i++) {
                            stringBuffer.append(saveUserAnswers.getUserAnswer().get(i)).append(",");

                        }
                        String string = stringBuffer.toString();
                        if (string.equals("")) {
                            saveUserAnswers.setIsRight(2);
                        } else if (string.equals(RightAnswer + ",")) {
                            saveUserAnswers.setIsRight(1);
                        } else {
                            saveUserAnswers.setIsRight(0);
                        }
                        //刷新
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
