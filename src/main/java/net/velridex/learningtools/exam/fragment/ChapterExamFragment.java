/*
 * Shows one chapter-exam question inside ChapterExamActivity, records the learner's picks into an
 * answer record passed in the arguments, and offers three tabs that load other learners' answers,
 * the learner's own entries and notes from the server. ViewData runs from initView: it reads the
 * arguments, builds the question text, images and option list, and picks single-choice,
 * multiple-choice or free-text input. initViewData runs from lazyLoad and fills the analysis card,
 * so it relies on ViewData having set smallQuestionListBean first. The inner TestAnswerAdapter
 * writes each tap into saveUserAnswers, scores it and rebinds so colours follow the saved state;
 * refreshLoad and initViewData rebuild the my-answer label from that same list. Tab taps start
 * Retrofit requests whose callbacks fill rvAnswer, editAnswer opens a bottom popup whose note path
 * saves and then reloads notes, and an EventBus subscription toggles the analysis card and stores
 * that choice in shared preferences.
 */
package net.velridex.learningtools.exam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseFragment;
import net.velridex.learningtools.exam.ChapterExamActivity;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.adapter.ExamNoteAdapter;
import net.velridex.learningtools.exam.adapter.MineAnswerAdapter;
import net.velridex.learningtools.exam.adapter.imgAdapter;
import net.velridex.learningtools.exam.adapter.otherAnswerAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.MineAnswerResult2;
import net.velridex.learningtools.exam.vo.PutNoteVO;
import net.velridex.learningtools.exam.vo.QuestionNoteResult;
import net.velridex.learningtools.exam.vo.TestExamotherAnswerResult;
import net.velridex.learningtools.exam.vo.questionId;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.popup.mine.TestAnswerBottomPopup;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.ChapterQuestionResult;
import net.velridex.learningtools.study.vo.VideoId;
import net.velridex.learningtools.util.GetImgSrc;
import net.velridex.learningtools.util.HtmlUtil;
import net.velridex.learningtools.util.Loading_View;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChapterExamFragment extends BaseFragment implements View.OnClickListener {
    public String TAG = ChapterExamFragment.class.getSimpleName();
    @BindView(R.id.layoutExamTime)
    LinearLayout layoutExamTime;
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;
    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;
    @BindView(R.id.tvMyAnswer)
    public TextView tvMyAnswer;
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;
    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;
    @BindView(R.id.tvEditAnswer)
    TextView tvEditAnswer;
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;
    @BindView(R.id.editQuestion)
    public EditText editQuestion;
    @BindView(R.id.webAnalysisContent)
    public LinearLayout webAnalysisContent;
    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    /**
     * Input mode chosen in ViewData from the option control name: 0 for single-choice or
     * true/false, 1 for multiple or indefinite choice. Free-text types leave it at its default 0,
     * which has no visible effect because the option list is hidden for them.
     */
    private int QuestionType;
    /**
     * Answer record taken from the arguments. Option taps and the text box write into its answer
     * list, and the adapter colours and the my-answer label are read from it.
     */
    private SaveUserAnswer saveUserAnswers;
    /**
     * Total number of questions, shown after a slash next to the 1-based position. It is 0 when
     * the argument is absent.
     */
    private int QuestionCount;

    TestAnswerAdapter testAnswerAdapter;
    /**
     * Adapter for the notes tab, replaced on each note load that returns entries.
     */
    private ExamNoteAdapter examNoteAdapter;
    /**
     * Question being shown, deserialized from the arguments in ViewData. Every other method reads
     * it, so none of them may run before ViewData.
     */
    private ChapterQuestionResult.DataBean.QuestionBean smallQuestionListBean;
    public String questionBeansCount;
    /**
     * Correct answer string from the question. The adapter compares picks against it, and the
     * analysis card shows it when it is not empty.
     */
    String RightAnswerText = "";
    /**
     * Id read from the host activity's intent and sent with every server request this fragment
     * makes.
     */
    private String contractContentID;
    /**
     * Host activity; onClick tells it which tab is active through setIsVisibility.
     */
    private ChapterExamActivity chapterExamActivity;

    public ChapterExamFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers here and again in onStart when missing, so the subscriber is in place
        // whichever runs first. The isRegistered guard matters because EventBus throws on a second
        // registration of the same object.
        View view = inflater.inflate(R.layout.exam_content, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected void initView(View view) {
        // Populates everything that depends only on the arguments; the analysis content is left
        // for lazyLoad.
        ViewData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {
        // Runs the second half of the setup, which needs smallQuestionListBean as set by ViewData.
        initViewData();
    }

    @Override
    protected void refreshLoad() {
        // Rebuilds the my-answer label from the answer list, so picks made since the last bind
        // show up. The list passes through a HashSet to drop repeats and is then joined with
        // commas. For a list of A, A, C the label gets A and C once each, in the set's iteration
        // order rather than in pick order.
        List<String> list = saveUserAnswers.getUserAnswer();
        Set<String> set = new HashSet<String>();
        set.addAll(list);
        List<String> newList = new ArrayList<String>(set);
        String s = "";
        for (int i = 0; i < newList.size(); i++) {
            // An empty accumulator marks the first entry, which is taken without a leading comma.
            if (s.equals("")) {
                s = newList.get(i);
            } else {
                String answer = newList.get(i);
                s = s + "," + answer;

            }
        }
        tvUserAnswer.setText("我的答案：" + s);
    }

    private void ViewData() {
        // The cast is unchecked, so this fragment only works when hosted by ChapterExamActivity.
        chapterExamActivity = (ChapterExamActivity) getActivity();
        contractContentID = getActivity().getIntent().getStringExtra("contractContentID");

        // The three tabs share onClick, which tells them apart by view id.
        tvOtherAnswer.setOnClickListener(this);
        tvMyAnswer.setOnClickListener(this);
        tvNote.setOnClickListener(this);


        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));

        Bundle arguments = getArguments();
        // getArguments must be non-null here, so the fragment has to be created with its arguments
        // bundle set.
        saveUserAnswers = arguments.getParcelable("saveUserAnswer");
        QuestionCount = arguments.getInt("QuestionCount", 0);
        smallQuestionListBean = (ChapterQuestionResult.DataBean.QuestionBean) arguments.getSerializable("list");
        questionBeansCount = arguments.getString("questionBeansCount");

        // A fixed size lets the list skip a relayout of itself when its adapter contents change.
        rvQuestionAnswer.setHasFixedSize(true);
        layoutExamTime.setVisibility(View.GONE);

        // Nested scrolling is off, so the option list scrolls with its parent instead of on its
        // own.
        rvQuestionAnswer.setNestedScrollingEnabled(false);
        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Positions are stored zero-based; position 0 is shown as 1.
        tvPosition.setText(smallQuestionListBean.getQuestionPosition() + 1 + "");
        // A preference value of 1 shows the analysis card and any other value hides it. isVISIBLE
        // flips and stores this value.
        if (SharedPreferencesUtils.getChapterVisibility().equals("1")) {
            cardAnalysis.setVisibility(View.VISIBLE);
        } else {
            cardAnalysis.setVisibility(View.GONE);
        }
        tvQuestionType.setText(smallQuestionListBean.getQuestionItemType());
        tvQuestionCount.setText("/" + QuestionCount);

        String OptionControlName = smallQuestionListBean.getOptionControlName();
        RightAnswerText = smallQuestionListBean.getRightAnswer();

        String questionContent = smallQuestionListBean.getTopic();
        String BigQuestion = "";
        // Strips line breaks and non-breaking-space entities before the tags are removed, so the
        // text flows as one paragraph. Image tags survive this pass, which lets GetImgSrc find
        // them below.
        questionContent = questionContent.replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        // A real null and the literal text null both mean there is no parent stem, which leaves
        // BigQuestion empty.
        if (smallQuestionListBean.getBigQuestion() != null && !smallQuestionListBean.getBigQuestion().equals("null")) {
            BigQuestion += smallQuestionListBean.getBigQuestion().replace("<br />", "");
        }

        tvQuestionContent.setText(HtmlUtil.delHTMLTag(questionContent), null);
        tvBigQuestion.setText(Html.fromHtml(HtmlUtil.delHTMLTag(BigQuestion)), null);

        // Only the first image found in the parent stem is shown; any further ones are ignored.
        if (GetImgSrc.getImgSrc(BigQuestion).size() != 0) {
            Glide.with(getActivity()).load(GetImgSrc.getImgSrc(BigQuestion).get(0)).into(ivBigQuestion);
        }

        // Every image in the question body goes into the photo list, one row per image. With no
        // images the list is given no adapter.
        if (GetImgSrc.getImgSrc(questionContent).size() != 0) {
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            imgAdapter imgadapter = new imgAdapter(GetImgSrc.getImgSrc(questionContent), getActivity());
            rv_photo.setAdapter(imgadapter);
        }

        // Chooses the input style from the control name: choice types show the option list and
        // hide the text box, and free-text types do the reverse. A name that matches no case
        // changes neither view and keeps QuestionType at 0.
        switch (OptionControlName) {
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
                editQuestion.setVisibility(View.VISIBLE);
                rvQuestionAnswer.setVisibility(View.GONE);
                break;
        }

        // The adapter is built for every type, including free-text ones whose list is hidden.
        testAnswerAdapter = new TestAnswerAdapter(smallQuestionListBean.getOption(), QuestionType, RightAnswerText, OptionControlName, getActivity());
        rvQuestionAnswer.setAdapter(testAnswerAdapter);

        // Free-text answers are saved when the box loses focus. The text replaces any earlier
        // entry, so the list holds exactly the current text. This path does not set isRight.
        editQuestion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    saveUserAnswers.setId(smallQuestionListBean.getQuestionPosition());
                    saveUserAnswers.setShowQuestionType(smallQuestionListBean.getOptionControlName());
                    saveUserAnswers.setQuestionId(smallQuestionListBean.getQuestionid());
                    saveUserAnswers.getUserAnswer().clear();
                    saveUserAnswers.getUserAnswer().add(editQuestion.getText().toString() + "");
                }
            }
        });

    }


    private void initViewData() {
        // Applies the same break and space stripping as the question text. Tags are removed only
        // for display; image sources are still read from the stripped HTML.
        String analysisContent = smallQuestionListBean.getAnalyticDesc();
        analysisContent = analysisContent.replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        tvAnAlysis.setText(HtmlUtil.delHTMLTag(analysisContent), null);

        tvTestSiteContent.setText(smallQuestionListBean.getQuestionLevel());
        // Up to three analysis images fill the three fixed image views in order. With five
        // sources, only the first three are shown.
        if (GetImgSrc.getImgSrc(analysisContent).size() != 0) {
            if (GetImgSrc.getImgSrc(analysisContent).size() == 1) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analysisContent).get(0)).into(ivAnAlysis);
            } else if (GetImgSrc.getImgSrc(analysisContent).size() == 2) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analysisContent).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analysisContent).get(1)).into(ivAnAlysis2);
            } else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analysisContent).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analysisContent).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analysisContent).get(2)).into(ivAnAlysis3);
            }
        }
        // The correct-answer line is filled only when the question has a non-empty answer;
        // otherwise the label keeps its layout text.
        if (RightAnswerText != null && !RightAnswerText.equals("")) {
            tvRightAnswer.setText("正确答案：" + HtmlUtil.delHTMLTag(RightAnswerText));
        }

        // Uses the same dedupe-and-join as refreshLoad, so the label is right on first display.
        List<String> list = saveUserAnswers.getUserAnswer();
        Set<String> set = new HashSet<String>();
        set.addAll(list);
        List<String> newList = new ArrayList<String>(set);
        String s = "";
        for (int i = 0; i < newList.size(); i++) {
            if (s.equals("")) {
                s = newList.get(i);
            } else {
                String answer = newList.get(i);
                s = s + "," + answer;

            }
        }
        tvUserAnswer.setText("我的答案：" + s);

        // The test-site and important-content labels both show the question level.
        tvImportantContent.setText(smallQuestionListBean.getQuestionLevel());
    }

    /**
     * Each tab loads its list into the shared rvAnswer, highlights itself with the answered
     * background and white text, and resets the other two tabs. The edit button is hidden for
     * other answers and given the answer label for the learner's own entries. For notes, getNote
     * sets the button's visibility and text from the response. setIsVisibility gets 0 for the
     * other-answers tab and 1 for the other two.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOtherAnswer:
                tvEditAnswer.setVisibility(View.GONE);
                getAnswerOther();
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));

                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));

                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                chapterExamActivity.setIsVisibility(0);
                break;
            case R.id.tvMyAnswer:
                // The label set just below is what editAnswer checks to open the answer popup
                // rather than the note popup.
                getDiscussProblem();
                tvEditAnswer.setVisibility(View.VISIBLE);
                tvEditAnswer.setText("记答疑");
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));

                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));

                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                chapterExamActivity.setIsVisibility(1);
                break;
            case R.id.tvNote:
                getNote(contractContentID);
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.white));

                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));

                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                chapterExamActivity.setIsVisibility(1);
                break;
        }
    }


    /**
     * Binds one option row. It chooses the radio card or the checkbox card by QuestionType,
     * colours the row from saveUserAnswers, and wires the tap to update that list. After each
     * change it calls notifyDataSetChanged so every row recolours from the list, which is how a
     * new single choice clears the old one.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<ChapterQuestionResult.DataBean.QuestionBean.OptionBean, BaseViewHolder> {
        private Context context;
        /**
         * Copy of the outer QuestionType passed in at construction; inside the adapter it shadows
         * the fragment's field.
         */
        private int QuestionType;
        /**
         * Holds the radio button of the row being bound. It is reassigned on every convert call
         * and used right away to attach that row's listener.
         */
        RadioButton tvSingle_OptionContent;
        private String RightAnswer;
        private String ShowQuestionType;

        TestAnswerAdapter(List<ChapterQuestionResult.DataBean.QuestionBean.OptionBean> list, int QuestionType, String RightAnswer, String ShowQuestionType, Context context) {
            super(R.layout.exam_answer_item, list);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType = ShowQuestionType;
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ChapterQuestionResult.DataBean.QuestionBean.OptionBean item) {
            CardView cardView_Single = helper.getView(R.id.Card_Single_choice);
            CardView cardView_More = helper.getView(R.id.Card_More_choice);


            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);

            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);

            CheckBox tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);

            // Non-breaking-space entities become plain spaces, the HTML is parsed to text, and any
            // remaining tags are stripped. Images are read from the raw content before this
            // parsing.
            String source = item.getAnswerContent().replace("&nbsp;", " ");
            List<String> optionImages = GetImgSrc.getImgSrc(item.getAnswerContent());

            Spanned answerContent = Html.fromHtml(source);
            String answerContent2 = String.valueOf(answerContent);
            String afterAnswerContent = HtmlUtil.delHTMLTag(answerContent2);

            ImageView ivSingle_Option = helper.getView(R.id.ivSingle_Option);
            ImageView ivMore_Option = helper.getView(R.id.ivMore_Option);

            switch (QuestionType) {
                case 0:
                    cardView_More.setVisibility(View.GONE);
                    cardView_Single.setVisibility(View.VISIBLE);
                    // The sign is shown with its colons removed, while the unmodified sign is the
                    // value that gets stored and compared.
                    tvSingle_OptionName.setText(item.getSign().replace(":", ""));
                    tvSingle_OptionContent.setText(afterAnswerContent);
                    if (optionImages != null && optionImages.size() > 0) {
                        ivSingle_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(optionImages.get(0)).into(ivSingle_Option);
                    } else {
                        ivSingle_Option.setVisibility(View.GONE);
                    }
                    // A row counts as selected when the first saved answer contains this option's
                    // sign. With the preference at 0 (analysis hidden), a selection is shown in
                    // neutral blue. Otherwise it turns red when isRight is 0 and green for any
                    // other value.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                        if (SharedPreferencesUtils.getChapterVisibility().equals("0")) {
                            tvSingle_OptionContent.setChecked(true);
                            cardView_Single.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                            tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                            tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                            tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        } else {
                            if (saveUserAnswers.getIsRight() == 0) {
                                tvSingle_OptionContent.setChecked(true);
                                cardView_Single.setCardBackgroundColor(getActivity().getResources().getColor(R.color.red_bcc));
                                tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.red_e80));
                                tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_error));
                                tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.red_e80));
                            } else {
                                tvSingle_OptionContent.setChecked(true);
                                cardView_Single.setCardBackgroundColor(getActivity().getResources().getColor(R.color.green_acf));
                                tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.green_50f));
                                tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_right));
                                tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.green_50f));
                            }
                        }
                    } else {
                        // Unselected rows are reset explicitly because a recycled view may still
                        // carry another row's checked state and colours.
                        tvSingle_OptionContent.setChecked(false);
                        cardView_Single.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }

                    break;
                case 1:
                    cardView_Single.setVisibility(View.GONE);
                    cardView_More.setVisibility(View.VISIBLE);
                    tvMore_OptionName.setText(item.getSign().replace(":", ""));
                    tvMore_OptionContent.setText(afterAnswerContent);
                    if (optionImages != null && optionImages.size() > 0) {
                        ivMore_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(optionImages.get(0)).into(ivMore_Option);
                    } else {
                        ivMore_Option.setVisibility(View.GONE);
                    }
                    Log.e("fdssaves", saveUserAnswers.getUserAnswer() + "");
                    // For multiple choice, a row is selected when its sign is one of the saved
                    // entries. The colour rules are the same as in the single-choice branch.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                        if (SharedPreferencesUtils.getChapterVisibility().equals("0")) {
                            tvMore_OptionContent.setChecked(true);
                            cardView_More.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                            tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                            tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                            tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        } else {
                            if (saveUserAnswers.getIsRight() == 0) {
                                tvMore_OptionContent.setChecked(true);
                                cardView_More.setCardBackgroundColor(getActivity().getResources().getColor(R.color.red_bcc));
                                tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.red_e80));
                                tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_error));
                                tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.red_e80));
                            } else {
                                tvMore_OptionContent.setChecked(true);
                                cardView_More.setCardBackgroundColor(getActivity().getResources().getColor(R.color.green_acf));
                                tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.green_50f));
                                tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_right));
                                tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.green_50f));
                            }
                        }
                    } else {
                        tvMore_OptionContent.setChecked(false);
                        cardView_More.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }
                    break;
            }
            //单选
            tvSingle_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed is true only for a user tap, so the setChecked calls made while
                    // binding do not reach this code and re-save the answer.
                    if (buttonView.isPressed()) {
                        if (isChecked) {
                            // Clearing first keeps a single-choice answer to one entry. The sign
                            // is then scored against RightAnswer: an empty sign gives 2, an exact
                            // match gives 1, and anything else gives 0.
                            saveUserAnswers.getUserAnswer().clear();
                            saveUserAnswers.setId(smallQuestionListBean.getQuestionPosition());
                            saveUserAnswers.setShowQuestionType(ShowQuestionType);
                            saveUserAnswers.setQuestionId(smallQuestionListBean.getQuestionid());
                            if (item.getSign().equals("")) {
                                saveUserAnswers.setIsRight(2);//未答题
                            } else if (item.getSign().equals(RightAnswer)) {
                                saveUserAnswers.setIsRight(1);//回答正确
                            } else {
                                saveUserAnswers.setIsRight(0);//回答错误
                            }
                            tvUserAnswer.setText("我的答案：" + item.getSign());
                            saveUserAnswers.getUserAnswer().add(item.getSign());
                            // Rebinds all rows so the previously chosen option loses its check and
                            // colour.
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            //多选
            tvMore_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed()) {
                        if (isChecked) {
                            // Checking adds the sign and unchecking removes it. The list is then
                            // sorted so the joined string does not depend on tap order.
                            saveUserAnswers.setId(smallQuestionListBean.getQuestionPosition());
                            saveUserAnswers.setQuestionId(smallQuestionListBean.getQuestionid());
                            saveUserAnswers.setShowQuestionType(ShowQuestionType);
                            saveUserAnswers.getUserAnswer().add(item.getSign());
                        } else {
                            saveUserAnswers.getUserAnswer().remove(item.getSign());
                        }
                        Collections.sort(saveUserAnswers.getUserAnswer(), new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        // Joins the entries with a comma after each and compares the result with
                        // RightAnswer plus a comma. Picking B then A sorts to A, B and builds A,B,
                        // which matches a right answer stored as A,B. Unchecking everything leaves
                        // an empty string, which scores 2.
                        StringBuffer result = new StringBuffer();
                        for (int i = 0; i < saveUserAnswers.getUserAnswer().size(); i++) {
                            result.append(saveUserAnswers.getUserAnswer().get(i));
                            result.append(",");
                        }
                        String userAnswer = result.toString();
                        if (userAnswer.equals("")) {
                            saveUserAnswers.setIsRight(2);//未答题
                        } else if (userAnswer.equals(RightAnswer + ",")) {
                            saveUserAnswers.setIsRight(1);//回答正确
                        } else {
                            saveUserAnswers.setIsRight(0);//回答错误
                        }

                        // The refresh is posted so it runs after this checked-change callback
                        // returns, instead of rebinding rows while the checkbox is still
                        // dispatching its change.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                        tvUserAnswer.setText("我的答案：" + userAnswer);

                    }
                }
            });
        }
    }

    /**
     * Fetches the learner's own entries for this question from getMineAnswer, sending the
     * session-key map, the intent id and the question id as JSON. A code-0 reply with entries
     * fills rvAnswer, and an empty one shows the no-answer placeholder. In both cases the edit
     * button stays visible.
     */
    private void getDiscussProblem() {
        HashMap<String, String> requestBody = new HashMap<String, String>();
        requestBody.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        questionId question = new questionId();
        question.setQuestionId(smallQuestionListBean.getQuestionid());

        Gson gson = new Gson();
        String mSignatureJson = gson.toJson(question);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mSignatureJson);
        // A new Retrofit instance is built for each request, with a Gson converter that parses the
        // reply into MineAnswerResult2.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);

        examProtocol.getMineAnswer(requestBody, contractContentID, body).enqueue(new Callback<MineAnswerResult2>() {
            @Override
            public void onResponse(Call<MineAnswerResult2> call, Response<MineAnswerResult2> response) {
                // A reply can arrive after the fragment has left its activity or after its views
                // are unbound, so the callback stops there.
                if (getActivity() == null || rvAnswer == null) {
                    return;
                }
                if (response.body() != null) {
                    MineAnswerResult2 mineAnswerBeanResult = response.body();
                    if (mineAnswerBeanResult.getCode() == 0) {
                        // Other reply codes and failed calls leave the current list and
                        // placeholder as they were.
                        List<MineAnswerResult2.DataBean.DiscussBean> notes = mineAnswerBeanResult.getData().getDiscuss();
                        if (notes.size() > 0) {
                            MineAnswerAdapter mineAnswerAdapter = new MineAnswerAdapter(notes, getActivity());
                            if (rvAnswer != null) {
                                rvAnswer.setAdapter(mineAnswerAdapter);
                                rvAnswer.setVisibility(View.VISIBLE);
                                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                            }
                            if (layoutNoData!=null){
                                layoutNoData.setVisibility(View.GONE);
                            }
                            tvEditAnswer.setVisibility(View.VISIBLE);
                        } else {
                            rvAnswer.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                            ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                            tvEditAnswer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MineAnswerResult2> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the notes for this question with the same request shape as getDiscussProblem. When
     * notes exist, the edit button is hidden. When there are none, the no-note placeholder appears
     * and the button gets the note label, which steers editAnswer to the note popup. note calls
     * this method again after a save so the list refreshes.
     */
    private void getNote(String contractContentID) {
        HashMap<String, String> requestBody = new HashMap<String, String>();
        requestBody.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        PutNoteVO noteVO = new PutNoteVO();
        noteVO.setQuestionId(smallQuestionListBean.getQuestionid());
        Gson gson = new Gson();
        String s = gson.toJson(noteVO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);


        examProtocol.getNote(requestBody, contractContentID, body).enqueue(new Callback<QuestionNoteResult>() {
            @Override
            public void onResponse(Call<QuestionNoteResult> call, Response<QuestionNoteResult> response) {
                if (getActivity() == null || rvAnswer == null) {
                    return;
                }
                if (response != null) {
                    QuestionNoteResult questionNotesBeanResult = response.body();
                    if (questionNotesBeanResult != null) {
                        if (questionNotesBeanResult.getCode() == 0) {

                            List<QuestionNoteResult.DataBean.NotesBean> notes = questionNotesBeanResult.getData().getNotes();
                            if (notes.size() > 0) {
                                layoutNoData.setVisibility(View.GONE);
                                rvAnswer.setVisibility(View.VISIBLE);
                                examNoteAdapter = new ExamNoteAdapter(notes, getActivity());
                                rvAnswer.setAdapter(examNoteAdapter);
                                tvEditAnswer.setVisibility(View.GONE);
                            } else {
                                layoutNoData.setVisibility(View.VISIBLE);
                                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_note_data));
                                rvAnswer.setVisibility(View.GONE);
                                tvEditAnswer.setVisibility(View.VISIBLE);
                                tvEditAnswer.setText("记笔记");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionNoteResult> call, Throwable t) {

            }
        });
    }

    /**
     * Shows a loading dialog, then requests other learners' answers through StudyProtocol. The
     * dialog is dismissed first on both success and failure, before the detached-fragment check,
     * so no path leaves it open.
     */
    private void getAnswerOther() {
        Loading_View loading_view = new Loading_View(getActivity());
        loading_view.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> requestBody = new HashMap<String, String>();
        requestBody.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId question = new questionId();
        question.setQuestionId(smallQuestionListBean.getQuestionid());
        Gson gson = new Gson();
        String mSignatureJson = gson.toJson(question);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mSignatureJson);
        studyProtocol.getOtherAnswer(requestBody, contractContentID, body).enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                loading_view.dismiss();
                if (getActivity() == null || rvAnswer == null) {
                    return;
                }
                if (response.body() != null) {
                    TestExamotherAnswerResult otherAnswerResult = response.body();
                    if (otherAnswerResult.getCode() == 0) {
                        List<TestExamotherAnswerResult.DataBean.DiscussBean> notes = otherAnswerResult.getData().getDiscuss();
                        // Entries fill rvAnswer through otherAnswerAdapter; an empty list shows
                        // the no-answer placeholder.
                        if (notes.size() > 0) {
                            rvAnswer.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            otherAnswerAdapter adapter = new otherAnswerAdapter(notes, getActivity());
                            rvAnswer.setAdapter(adapter);
                        } else {
                            rvAnswer.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                            ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TestExamotherAnswerResult> call, Throwable t) {
                loading_view.dismiss();
            }
        });
    }


    @OnClick(R.id.tvEditAnswer)
    void editAnswer() {
        // The button's current text acts as the mode flag. The answer label set by the my-answer
        // tab opens TestAnswerBottomPopup with the current picks, and any other text opens the
        // note popup.
        boolean isAnswerMode = tvEditAnswer.getText().toString().trim().equals("记答疑");
        boolean autoOpenSoftInput = true;
        if (isAnswerMode) {
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(autoOpenSoftInput)
                    .asCustom(new TestAnswerBottomPopup(getContext(),contractContentID,smallQuestionListBean.getQuestionid(),saveUserAnswers.getUserAnswers()))
                    .show();
        } else {
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(autoOpenSoftInput)
                    .asCustom(new TestExamBottomPopup(getContext()))
                    .show();
        }
    }

    /**
     * Bottom sheet with a text box and a finish button, inflated from
     * customer_edittext_bottom_popup. Non-empty text is saved as a note through note, and the
     * sheet closes either way.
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
            // The listener is attached in onShow, after the layout has been inflated, so
            // findViewById can reach the button.
            findViewById(R.id.btn_finish).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!getComment().equals("")) {
                        note(getComment());
                    }
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        public String getComment() {
            // Reads the popup's text box on each call; the finish handler compares the result with
            // the empty string before saving.
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }
    }

    /**
     * Saves a note for this question through saveVideoNote, sending the question id, an empty
     * options value and the note text as JSON. A code-0 reply reloads the note list through
     * getNote. A failed call shows a toast, but only while the fragment is still attached.
     */
    private void note(String notes) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> requestBody = new HashMap<String, String>();
        requestBody.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        VideoId videoId = new VideoId();
        videoId.setQuestionId(smallQuestionListBean.getQuestionid());
        videoId.setOptions("");
        videoId.setNotes(notes);

        Gson gson = new Gson();
        String mSignatureJson = gson.toJson(videoId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mSignatureJson);

        studyProtocol.saveVideoNote(requestBody, contractContentID, body).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        getNote(contractContentID);
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "笔记保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs on the main thread because it changes views. Only events with id 22 are handled: the
     * card's visibility flips and the matching 0 or 1 is stored, which ViewData and the option
     * colouring read later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent messageEvent) {
        if (messageEvent.getId() == 22) {
            if (cardAnalysis.getVisibility() == View.VISIBLE) {
                cardAnalysis.setVisibility(View.GONE);
                SharedPreferencesUtils.setChapterVisibility("0");
            } else {
                SharedPreferencesUtils.setChapterVisibility("1");
                cardAnalysis.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers again after a stop and restart when needed. createView also registers, and the
        // guard stops a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, so the EventBus call is skipped for a fragment that is
        // not registered.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
