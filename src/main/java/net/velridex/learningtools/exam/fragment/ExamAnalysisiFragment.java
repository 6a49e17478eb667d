/*
 * Shows the review page for one exam question: the question text and images, the saved user
 * answer, the right answer, the analysis, and a list of options with the user's choices
 * highlighted. init reads the question and the saved answer from the fragment arguments, then
 * initViewData fills every view and sets up the option list. Three bottom tabs share one
 * RecyclerView and swap its adapter among other users' answers, the user's own questions and the
 * user's notes, each loaded through its own Retrofit call. The label left on tvEditAnswer decides
 * which bottom popup editAnswer opens. EventBus events toggle the analysis card and save notes.
 */
package net.velridex.learningtools.exam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.adapter.ExamNoteAdapter;
import net.velridex.learningtools.exam.adapter.MineAnswerAdapter;
import net.velridex.learningtools.exam.adapter.imgAdapter;
import net.velridex.learningtools.exam.adapter.otherAnswerAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.MineAnswerResult2;
import net.velridex.learningtools.exam.vo.PutNoteVO;
import net.velridex.learningtools.exam.vo.QuestionNoteResult;
import net.velridex.learningtools.exam.vo.TestExamotherAnswerResult;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult;
import net.velridex.learningtools.exam.vo.questionId;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.popup.mine.TestAnswerBottomPopup;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.VideoId;
import net.velridex.learningtools.util.ExamWebView;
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

/**
 * Holds the parsed question and the saved answer for one page; the bound views are filled once in
 * init, and the bottom tabs later refill rvAnswer from network results.
 */
public class ExamAnalysisiFragment extends LazyloadFragment {
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;
    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.webAnalysisContent)
    public LinearLayout webAnalysisContent;
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.tvMyAnswer)
    public TextView tvMyAnswer;
    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;
    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;
    @BindView(R.id.layoutExamContent)
    public LinearLayout layoutExamContent;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    @BindView(R.id.editQuestion)
    public EditText editQuestion;

    @BindView(R.id.ct_Time)
    Chronometer chronometer;
    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;
    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    @BindView(R.id.ivRightAnswer)
    ImageView ivRightAnswer;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.layoutAnswer)
    LinearLayout layoutAnswer;
    @BindView(R.id.tvEditAnswer)
    TextView tvEditAnswer;
    @BindView(R.id.webNew)
    ExamWebView webNew;
    /**
     * The question shown on this page, taken from the "list" argument; every request below uses
     * its question id.
     */
    private TrueTopicQuestionResult.DataBean.QuestionBean questionBean;
    /**
     * The user's saved answer, from the "saveUserAnswer" argument; its answer list drives the echo
     * text and the option highlighting.
     */
    private SaveUserAnswer saveUserAnswers;

    private int QuestionCount;
    private int ExamTime;
    /**
     * Zero-based position of the question in the exam; the screen shows it plus one.
     */
    private int QuestionPosition;
    /**
     * Option layout code set in initViewData: 0 for the single-choice and true/false labels, 1 for
     * the multiple-choice labels, 3 for the text-answer labels; it stays 0 when the label is null
     * or unmatched.
     */
    private int QuestionType;
    /**
     * Read from the host activity's intent, not the arguments, and passed to each of the four
     * network calls.
     */
    private String contractContentID;
    private ExamNoteAdapter examNoteAdapter;
    /**
     * Passed as-is to TestAnswerAdapter as its right-answer text.
     */
    String RightAnswerText = "";
    /**
     * Copied from questionBean in initViewData; note() sends it as the question id of a saved
     * note.
     */
    private String questionId;

    /**
     * Registers for EventBus before the layout is inflated. The isRegistered guard is needed
     * because onStart registers too, and EventBus throws when the same subscriber is registered
     * twice.
     */
    @Override
    protected int setContentView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.exam_content;
    }

    /**
     * Both the "list" and the "saveUserAnswer" arguments must be present, or the calls on
     * questionBean and saveUserAnswers fail. Click handlers are bound first, then the saved answer
     * is echoed, and initViewData fills the rest of the page.
     */
    @Override
    protected void init() {
        Bundle bundle = getArguments();
        questionBean = (TrueTopicQuestionResult.DataBean.QuestionBean) bundle.getSerializable("list");
        saveUserAnswers = bundle.getParcelable("saveUserAnswer");
        QuestionCount = bundle.getInt("QuestionCount", 0);
        ExamTime = bundle.getInt("ExamTime", 0);
        contractContentID = getActivity().getIntent().getStringExtra("ContractContentID");
        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        cardAnalysis.setVisibility(View.GONE);
        // A stored "1" means the user last chose to see the analysis, so the card and the answer
        // block open shown; any other value keeps the card hidden, and the id-22 event in
        // isVISIBLE flips it.
        if (SharedPreferencesUtils.getChapterVisibility().equals("1")) {
            layoutAnswer.setVisibility(View.VISIBLE);
            cardAnalysis.setVisibility(View.VISIBLE);
        }else{
            cardAnalysis.setVisibility(View.GONE);
        }
        webNew.setVisibility(View.VISIBLE);
        ClickBottom();
        //回显答案
        if (saveUserAnswers.getUserAnswer() != null && saveUserAnswers.getUserAnswer().size() > 0)
            tvUserAnswer.setText("我的答案：" + saveUserAnswers.getUserAnswer().toString().replace("[", "").replace("]", ""));

        // Must run after the arguments are read, since every view it fills comes from questionBean
        // and saveUserAnswers.
        initViewData();

    }

    /**
     * Maps the option-control label to QuestionType and to one of two answer views, then fills the
     * position, the type, the level, the topic, the analysis and the right answer. It ends by
     * binding TestAnswerAdapter to the options. Line breaks and non-breaking spaces are stripped
     * before tags are removed, so the text views get plain text while the image URLs are still
     * taken from the same strings.
     */
    private void initViewData() {
        // A null label skips the switch, leaving QuestionType at 0 and both answer views as the
        // layout defines them.
        if (questionBean.getOptionControlName() != null) {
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
                case "主观题":
                case "材料分析题":
                case "填空题":
                    // TestAnswerAdapter.convert has branches only for 0 and 1, so for type 3 the
                    // option list is hidden and the edit text carries the answer.
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // With a saved answer the edit text becomes a read-only display in gray: it is neither
        // focusable nor clickable, and it holds the joined answers with the list brackets removed,
        // e.g. [A, C] shows as "A, C" after the label.
        if (saveUserAnswers.getUserAnswer() != null && saveUserAnswers.getUserAnswer().size() > 0) {
            editQuestion.setClickable(false);
            editQuestion.setFocusable(false);
            editQuestion.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
            editQuestion.setText("我的答案：" + saveUserAnswers.getUserAnswer().toString().replace("[", "").replace("]", ""));
        }
        //题型/题目重要程度
        tvPosition.setText(1 + questionBean.getQuestionPosition() + "");
        QuestionPosition = questionBean.getQuestionPosition();
        // With tvPosition this reads as a fraction, e.g. zero-based position 4 of 20 questions
        // shows "5" and "/20".
        tvQuestionCount.setText("/" + QuestionCount);

        questionId = questionBean.getQuestionid();

        tvQuestionType.setText(questionBean.getQuestionItemType());
        // The question level goes into both the test-site view here and tvImportantContent further
        // down.
        tvTestSiteContent.setText(questionBean.getQuestionLevel());
        //处理带html标签的字符串
        String analticDesc = questionBean.getAnalyticDesc().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        String topic = questionBean.getTopic().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        // The topic is shown with all HTML tags removed, so any images in it appear only through
        // rv_photo below.
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(topic), null);
        // Each image URL in the topic becomes one row of rv_photo through imgAdapter, in a
        // vertical list.
        if (GetImgSrc.getImgSrc(topic).size() != 0 && GetImgSrc.getImgSrc(topic) != null) {
            Log.e("samlquestion", GetImgSrc.getImgSrc(topic).size() + "");

            List<String> img= GetImgSrc.getImgSrc(topic);
            imgAdapter imgAdapter=new imgAdapter(img,getActivity());
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_photo.setAdapter(imgAdapter);

        }
        // Besides a Java null, the literal text "null" also counts as no material, so the web view
        // is loaded only for real content; empty MIME type and encoding are passed to loadData.
        if (questionBean.getBigQuestion() != null && !questionBean.getBigQuestion().equals("null")) {
            webNew.loadData(questionBean.getBigQuestion(), "", "");
        }
        tvAnAlysis.setText(HtmlUtil.delHTMLTag(analticDesc), null);
        // At most three analysis images are shown, in fixed image views: one URL fills ivAnAlysis,
        // two fill the first two, and three or more fill all three, with extra URLs ignored (e.g.
        // five URLs show the first three).
        if (GetImgSrc.getImgSrc(analticDesc).size() != 0) {
            if (GetImgSrc.getImgSrc(analticDesc).size() == 1) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analticDesc).get(0)).into(ivAnAlysis);

            } else if (GetImgSrc.getImgSrc(analticDesc).size() == 2) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analticDesc).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analticDesc).get(1)).into(ivAnAlysis2);
            } else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analticDesc).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analticDesc).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analticDesc).get(2)).into(ivAnAlysis3);
            }
        }
        // Shown as text with tags removed; only the first image in the right-answer HTML, if any,
        // goes into ivRightAnswer.
        tvRightAnswer.setText("正确答案：" + HtmlUtil.delHTMLTag(questionBean.getRightAnswer()));
        if (GetImgSrc.getImgSrc(questionBean.getRightAnswer()).size() != 0) {
            Glide.with(getActivity()).load(GetImgSrc.getImgSrc(questionBean.getRightAnswer()).get(0)).into(ivRightAnswer);
        }
        tvImportantContent.setText(questionBean.getQuestionLevel());

        rvQuestionAnswer.setItemAnimator(null);//关闭默认动画
        RecyclerView.ItemAnimator itemAnimator = rvQuestionAnswer.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);//关闭局部刷新动画
        }
        // A zero fade duration makes the scroll bar disappear at once.
        rvQuestionAnswer.setScrollBarFadeDuration(0);
        // The adapter gets the options, the layout code chosen above and the raw control label; it
        // reads saveUserAnswers from the enclosing fragment to mark choices.
        TestAnswerAdapter testAnswerAdapter = new TestAnswerAdapter(questionBean.getOption(),
                QuestionType, RightAnswerText, questionBean.getOptionControlName(), getActivity());
        testAnswerAdapter.setHasStableIds(true);
        rvQuestionAnswer.setAdapter(testAnswerAdapter);
    }

    /**
     * 底部三个按钮
     */
    private void ClickBottom() {
        // The three tabs act as one selector: each click gives the clicked tab the filled style
        // and white text and resets the other two. Each then loads its list into the shared
        // rvAnswer. The "other answers" tab hides the edit button because no popup is offered for
        // that list.
        tvOtherAnswer.setOnClickListener(view -> {
            tvEditAnswer.setVisibility(View.GONE);
            getAnswerOther();
            tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
            tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
            tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
            tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
            tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
        });
        tvMyAnswer.setOnClickListener(v -> {
            // The request starts before the label is set, but its callback runs later, so the
            // "记答疑" label is already in place when the result arrives; editAnswer compares against
            // this exact text to open the answer popup.
            getDiscussProblem();
            tvEditAnswer.setText("记答疑");
            tvEditAnswer.setVisibility(View.VISIBLE);
            tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
            tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
            tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
            tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
            tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
        });
        tvNote.setOnClickListener(v -> {
            tvEditAnswer.setVisibility(View.GONE);
            tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
            tvNote.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
            tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
            tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
            tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
            // The label is not set here; getNote sets "记笔记" only when the note list comes back
            // empty, and hides the button when notes exist.
            getNote(contractContentID);
        });
    }

    /**
     * 获取笔记
     */
    private void getNote(String contractContentID) {
        // Builds a new Retrofit client for each call, sends the session key as a header, and posts
        // the question id as UTF-8 JSON under the given contract id. The result is shown in the
        // shared rvAnswer or as the empty placeholder.
        Map<String, String> head = new HashMap<>();
        head.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        PutNoteVO params = new PutNoteVO();
        params.setQuestionId(questionBean.getQuestionid());
        String jsonString = new Gson().toJson(params);
        RequestBody s = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // Retrofit on Android runs these callbacks on the main thread, so they may touch views
        // directly.
        examProtocol.getNote(head, contractContentID, s).enqueue(new Callback<QuestionNoteResult>() {
            @Override
            public void onResponse(Call<QuestionNoteResult> call, Response<QuestionNoteResult> response) {
                if (response != null) {
                    QuestionNoteResult body = response.body();
                    if (body != null) {
                        // Only code 0 is handled; any other code, a null body or a failure leaves
                        // the views as the previous tab left them.
                        if (body.getCode() == 0) {
                            List<QuestionNoteResult.DataBean.NotesBean> notes = body.getData().getNotes();
                            // With notes, the list replaces whatever adapter rvAnswer held before
                            // and the edit button is hidden. With none, the no-note image shows
                            // and the button is relabelled "记笔记", which makes editAnswer open
                            // TestExamBottomPopup.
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

            // A failed request changes nothing on screen.
            @Override
            public void onFailure(Call<QuestionNoteResult> call, Throwable t) {

            }
        });
    }

    /**
     * 获取我的答疑
     */
    private void getDiscussProblem() {
        // Loads the user's own questions on this question, using the same header, JSON body and
        // contract id as getNote, and shows them in rvAnswer or as the placeholder.
        Map<String, String> head = new HashMap<>();
        head.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId questionId = new questionId();
        questionId.setQuestionId(questionBean.getQuestionid());
        String jsonString = new Gson().toJson(questionId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol testprotocol = retrofit.create(ExamProtocol.class);
        testprotocol.getMineAnswer(head, contractContentID, requestBody).enqueue(new Callback<MineAnswerResult2>() {
            @Override
            public void onResponse(Call<MineAnswerResult2> call, Response<MineAnswerResult2> response) {
                if (response.body() != null) {
                    MineAnswerResult2 body = response.body();
                    if (body.getCode() == 0) {
                        List<MineAnswerResult2.DataBean.DiscussBean> myDiscuss = body.getData().getDiscuss();
                        // Both outcomes keep the edit button visible, so a new question can be
                        // asked whether or not earlier ones exist.
                        if (myDiscuss.size() > 0) {
                            MineAnswerAdapter testExamMineAnswerAdapter = new MineAnswerAdapter(myDiscuss, getActivity());
                            // The view null checks cover a response that arrives after the views
                            // are gone; in the empty branch the views are used unchecked.
                            if (rvAnswer != null) {
                                rvAnswer.setAdapter(testExamMineAnswerAdapter);
                                rvAnswer.setVisibility(View.VISIBLE);
                                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                            }
                            if (layoutNoData != null) {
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
     * Nothing is deferred to lazy loading; all data is already in the arguments and is shown in
     * init.
     */
    @Override
    protected void lazyLoad() {

    }


    /**
     * Renders each option read-only in either the single-choice card or the multiple-choice card,
     * depending on the layout code. It marks the options that match the saved answer with the
     * chosen colors. Rows are recycled, so each bind sets the checked state, colors and image
     * visibility again in both branches.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean, BaseViewHolder> {

        private int QuestionType;
        private Context context;
        private String ShowQuestionType;
        private String RightAnswer;
        /**
         * Held as a field but replaced on every bind, so it refers only to the row most recently
         * bound.
         */
        RadioButton tvSingle_OptionContent;

        TestAnswerAdapter(List<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean> data, int type, String rightAnswer, String ShowType, Context context) {
            super(R.layout.exam_answer_item, data);
            this.QuestionType = type;
            this.RightAnswer = rightAnswer;
            this.ShowQuestionType = ShowType;
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean item) {


            CardView Card_Single_choice = helper.getView(R.id.Card_Single_choice);
            CardView Card_More_choice = helper.getView(R.id.Card_More_choice);

            //单选
            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);
            //多选
            CheckBox tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);
            //图片
            ImageView ivSingle_Option = helper.getView(R.id.ivSingle_Option);
            ImageView ivMore_Option = helper.getView(R.id.ivMore_Option);
            String answerContent = item.getAnswerContent().replace("&nbsp;", "");
            List<String> list = GetImgSrc.getImgSrc(item.getAnswerContent());
            String answerContenttext = HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(answerContent)));
            if (QuestionType == 0) {
                // Cleared first because a recycled row may still be checked from the option it
                // showed before.
                tvSingle_OptionContent.setChecked(false);
                Card_More_choice.setVisibility(View.GONE);
                Card_Single_choice.setVisibility(View.VISIBLE);
                tvSingle_OptionName.setText(item.getSign().replace(":", ""));
                tvSingle_OptionContent.setText(answerContenttext);
                // For single choice only the first saved string is used, and it matches when it
                // contains the option's sign as a substring, e.g. a saved "B" marks the option
                // whose sign is "B".
                if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                    tvSingle_OptionContent.setChecked(true);
                    Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                    tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                    tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    if (list != null && list.size() > 0) {
                        ivSingle_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(list.get(0)).into(ivSingle_Option);
                    } else {
                        ivSingle_Option.setVisibility(View.GONE);
                    }
                } else {
                    tvSingle_OptionContent.setChecked(false);
                    Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                    tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                    tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    if (list != null && list.size() > 0) {
                        ivSingle_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(list.get(0)).into(ivSingle_Option);
                    } else {
                        ivSingle_Option.setVisibility(View.GONE);
                    }
                }
            } else if (QuestionType == 1) {
                // The option label is display-only in this review screen.
                tvMore_OptionName.setClickable(false);
                //多选
                Card_Single_choice.setVisibility(View.GONE);
                Card_More_choice.setVisibility(View.VISIBLE);
                tvMore_OptionName.setText(item.getSign().replace(":", ""));
                tvMore_OptionContent.setText(answerContenttext);
                // For multiple choice the sign must equal one of the saved strings exactly, e.g.
                // saved [A, C] marks options A and C and leaves B unmarked.
                if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                    tvMore_OptionContent.setChecked(true);
                    Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                    tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                    tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    if (list != null && list.size() > 0) {
                        ivMore_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(list.get(0)).into(ivMore_Option);
                    } else {
                        ivMore_Option.setVisibility(View.GONE);
                    }
                } else {
                    tvMore_OptionContent.setChecked(false);
                    Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                    tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                    tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    if (list != null && list.size() > 0) {
                        ivMore_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(list.get(0)).into(ivMore_Option);
                    } else {
                        ivMore_Option.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Bottom popup for writing a note: pressing finish saves non-empty text through note(), and
     * closes the popup in every case.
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
            // The listener is set on each show, and setOnClickListener replaces any earlier one,
            // so one press saves once.
            findViewById(R.id.btn_finish).setOnClickListener(view -> {
                if (!getComment().equals("")) {
                    note(getComment());
                }
                dismiss();
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }

        /**
         * Reads the text of et_comment in the popup's own layout each time it is called.
         */
        public String getComment() {
            EditText editText = findViewById(R.id.et_comment);
            return editText.getText().toString();
        }
    }

    /**
     * Keeps a subscriber for ExamEvent on the main thread, with no effect on this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent examEvent) {
    }

    /**
     * 编写答疑或笔记
     */
    @OnClick(R.id.tvEditAnswer)
    void editAnswer() {
        if (tvEditAnswer.getText().toString().trim().equals("记答疑")) {
            new XPopup.Builder(getActivity()).autoOpenSoftInput(true)
                    .asCustom(new TestAnswerBottomPopup(getContext(), contractContentID, questionBean.getQuestionid(), saveUserAnswers.getUserAnswers())).show();
        } else {
            new XPopup.Builder(getActivity()).autoOpenSoftInput(true).asCustom(new TestExamBottomPopup(getContext())).show();
        }
    }

    /**
     * StringEvent is delivered to every StringEvent subscriber here, so this method,
     * commitTestNotes and isVISIBLE each see every post and act only on their own ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitTestAnswer(StringEvent stringEvent) {
        stringEvent.getId();
    }

    /**
     * Every instance of this fragment that is still registered receives the event; the id 1401
     * filter plus the visible-page check makes only the page the user sees save the note.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitTestNotes(StringEvent stringEvent) {
        if (stringEvent.getId() == 1401 && getUserVisibleHint()) {
            note(stringEvent.getStr());
        }
    }

    /**
     * Saves the text as a note for this question through StudyProtocol, with an empty options
     * field and the same session header and contract id as the other calls.
     */
    private void note(String str) {
        StudyProtocol studyProtocol = new Retrofit.Builder().baseUrl("https://service.example").addConverterFactory(GsonConverterFactory.create()).build().create(StudyProtocol.class);
        Map<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        VideoId videoId = new VideoId();
        videoId.setQuestionId(questionId);
        videoId.setOptions("");
        videoId.setNotes(str);
        String jsonString = new Gson().toJson(videoId);
        RequestBody s = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        studyProtocol.saveVideoNote(header, contractContentID, s).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // A response, success or not, changes nothing on screen; only a failed call tells
                // the user.
                if (response.body() != null) {
                    int code = response.body().getCode();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // The fragment may be detached by the time the callback runs, and then there is no
                // context for the toast.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "笔记保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取其他答案
     */
    private void getAnswerOther() {
        // The loading view is dismissed in both branches of a code-0 response; it is built with
        // the activity as its context.
        Loading_View loading_view = new Loading_View(getActivity());
        StudyProtocol studyProtocol = new Retrofit.Builder().baseUrl("https://service.example").addConverterFactory(GsonConverterFactory.create()).build().create(StudyProtocol.class);
        Map<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId questionId = new questionId();
        questionId.setQuestionId(this.questionBean.getQuestionid());
        String Gsonstring = new Gson().toJson(questionId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gsonstring);
        studyProtocol.getOtherAnswer(header, contractContentID, requestBody).enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                if (response.body() != null) {
                    TestExamotherAnswerResult body = response.body();
                    if (body.getCode() == 0) {
                        List<TestExamotherAnswerResult.DataBean.DiscussBean> discuss = body.getData().getDiscuss();
                        // Replaces the adapter in rvAnswer with the other users' answers, or shows
                        // the no-answer image when the list is empty.
                        if (discuss.size() > 0) {
                            rvAnswer.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            otherAnswerAdapter otherAnswerAdapter = new otherAnswerAdapter(discuss, getActivity());
                            rvAnswer.setAdapter(otherAnswerAdapter);
                            loading_view.dismiss();
                        } else {
                            rvAnswer.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                            ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                            loading_view.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TestExamotherAnswerResult> call, Throwable t) {

            }
        });
    }

    /**
     * Event 22 toggles the analysis card and stores the new state as "1" or "0", so pages created
     * later open in the same state. Each registered page flips its own card from its own current
     * visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent stringEvent) {
        if (stringEvent.getId() == 22) {
            if (cardAnalysis.getVisibility() == View.VISIBLE) {
                cardAnalysis.setVisibility(View.GONE);
                SharedPreferencesUtils.setChapterVisibility("0");
            } else {
                layoutAnswer.setVisibility(View.VISIBLE);
                cardAnalysis.setVisibility(View.VISIBLE);
                SharedPreferencesUtils.setChapterVisibility("1");
            }
        }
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
        // Binds the tab listeners again on each resume; setOnClickListener replaces the old
        // listeners, so handlers never stack.
        ClickBottom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
