/*
 * Shows one exam question from fragment arguments, records the user's option picks into a
 * SaveUserAnswer object, and loads notes and discussion lists for that question over Retrofit.
 * initView calls ViewData, which reads the arguments, fills the header and picks a question type.
 * lazyLoad then calls initViewData, which shows the analysis and builds the option list with
 * TestAnswerAdapter. The adapter's check listeners edit the SaveUserAnswer list in place, and
 * refreshLoad and editAnswer read that list back as a comma-joined answer. Three tab clicks load
 * notes, the user's own discussion or others' discussion into the shared rvAnswer list, while
 * EventBus id 22 events show or hide the analysis card.
 */
package net.velridex.learningtools.exam.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.velridex.learningtools.ChapterTestExamActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseFragment;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.adapter.ExamNoteAdapter;
import net.velridex.learningtools.exam.adapter.MineAnswerAdapter;
import net.velridex.learningtools.exam.adapter.imgAdapter;
import net.velridex.learningtools.exam.adapter.otherAnswerAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.MineAnswerResult2;
import net.velridex.learningtools.exam.vo.NewChapterQuestionResult;
import net.velridex.learningtools.exam.vo.PutNoteVO;
import net.velridex.learningtools.exam.vo.QuestionNoteResult;
import net.velridex.learningtools.exam.vo.TestExamotherAnswerResult;
import net.velridex.learningtools.exam.vo.questionId;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.VideoId;
import net.velridex.learningtools.util.GetImgSrc;
import net.velridex.learningtools.util.HtmlUtil;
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
 * initViewData reads questionBean, QuestionType, RightAnswerText and isSubmit, which are all set
 * in ViewData, so ViewData must run before initViewData.
 */
public class TestExamFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.webAnalysisContent)
    LinearLayout webAnalysisContent;
    @BindView(R.id.tvEditAnswer)
    TextView tvEditAnswer;


    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;
    @BindView(R.id.tvMyAnswer)
    public TextView tvMyAnswer;
    @BindView(R.id.tvNote)
    public TextView tvNote;

    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;


    @BindView(R.id.editQuestion)
    public EditText editQuestion;
    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;
    @BindView(R.id.layoutExamContent)
    public LinearLayout layoutExamContent;
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;


    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;

    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;


    /**
     * Question data from the "list" argument; the adapter's listeners also read its position when
     * saving a pick.
     */
    private NewChapterQuestionResult.DataBean.QuestionBean questionBean;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    /**
     * This field and the next are reassigned on every TestAnswerAdapter.convert call, so they hold
     * the buttons of the most recently bound row. They stay null until the first row is bound.
     */
    RadioButton tvSingle_OptionContent;
    CheckBox tvMore_OptionContent;
    ///问题的总数量
    private int QuestionCount;
    ///考试时间
    private int ExamTime;

    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;

    /**
     * Answer record from the "saveUserAnswer" argument; option listeners clear, add to and remove
     * from its list, and set its id, question id, type and correctness code.
     */
    private SaveUserAnswer saveUserAnswers;


    /**
     * Zero-based index taken from questionBean; the number shown on screen is this value plus one.
     */
    private int QuestionPosition;


    /**
     * Read from the host activity's intent rather than from the fragment arguments, and sent as
     * the content id with every request made here.
     */
    private String contractContentID;

    private String questionId;

    ////问题类型
    ///单选为0
    ///多选为1
    ///填空问题为 3
    private int QuestionType;

    /**
     * Set only when a notes response has at least one note; the other two tabs put their own
     * adapters on the same rvAnswer.
     */
    private ExamNoteAdapter examNoteAdapter;

    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    /**
     * Copied from saveUserAnswers once in ViewData; the value 2 makes TestAnswerAdapter skip its
     * check listeners, so the options become read-only.
     */
    private int isSubmit;

    /**
     * Single choice compares the picked sign to this text exactly, while multi choice compares the
     * sorted, comma-joined signs with a trailing comma against this text plus ",".
     */
    String RightAnswerText = "";

    @BindView(R.id.ct_Time)
    Chronometer chronometer;

    /**
     * Registers with EventBus so that isVISIBLE and testRecord receive events. onStart repeats the
     * registration, and the isRegistered guard stops a second register call for the same
     * subscriber.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exam_content, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Reads the arguments and sets up the static parts of the view; lazyLoad relies on the fields
     * set here.
     */
    @Override
    protected void initView(View view) {
        ViewData();

    }

    /**
     * Fills the parts that depend on the question type chosen in ViewData: the analysis, the right
     * answer, the level and the option list.
     */
    @Override
    protected void lazyLoad() {
        initViewData();
    }

    @Override
    protected void refreshLoad() {
        // The set drops any repeated sign before joining. HashSet does not keep order, so
        // multi-choice picks may join in any order.
        List<String> list = saveUserAnswers.getUserAnswer();

        Set<String> set = new HashSet<>();
        set.addAll(list);
        List<String> ls = new ArrayList<>(set);

        // Example: a saved list ["B", "B"] collapses to one entry and shows "B". An empty list
        // leaves answer as "", so only the label is shown.
        String answer = "";
        for (int i = 0; i < ls.size(); i++) {
            if (answer.equals("")) {
                answer = ls.get(i);
            } else {
                answer += "," + ls.get(i);
            }
        }


        // The label reads "My answer:" and is followed by the joined signs.
        tvUserAnswer.setText("我的答案：" + answer);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Events with any id other than 22 are ignored. EventBus delivers each post to every
     * registered instance, so all live fragments of this class toggle their cards together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent stringEvent) {
        if (stringEvent.getId() == 22) {
            if (cardAnalysis.getVisibility() == View.VISIBLE) {///意思是正确答案与解析消失
                cardAnalysis.setVisibility(View.GONE);
            } else {
                cardAnalysis.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * getArguments must carry "list" and "saveUserAnswer", because both are dereferenced below
     * with no null check.
     */
    private void ViewData() {
        questionBean = (NewChapterQuestionResult.DataBean.QuestionBean) getArguments().getSerializable("list");
        saveUserAnswers = getArguments().getParcelable("saveUserAnswer");
        // 00 is an octal literal equal to 0, so a missing count or time reads as 0.
        QuestionCount = getArguments().getInt("QuestionCount", 00);
        ExamTime = getArguments().getInt("ExamTime", 00);
        contractContentID = getActivity().getIntent().getStringExtra("ContractContentID");

        ChapterTestExamActivity activity = (ChapterTestExamActivity) getActivity();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLayoutManager.setSmoothScrollbarEnabled(false);


        // The analysis card starts hidden and only an id 22 StringEvent shows it.
        cardAnalysis.setVisibility(View.GONE);

        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));


        // The arithmetic runs before the string join, so position 4 becomes 4 + 1 = 5 and then
        // "5".
        tvPosition.setText(questionBean.getQuestionPosition() + 1 + "");
        QuestionPosition = questionBean.getQuestionPosition();

        tvQuestionCount.setText("/" + QuestionCount);
        questionId = questionBean.getQuestionid();

        tvQuestionType.setText(questionBean.getQuestionItemType());
        tvOtherAnswer.setOnClickListener(this);
        tvMyAnswer.setOnClickListener(this);
        tvNote.setOnClickListener(this);

        RightAnswerText = questionBean.getRightAnswer();
        isSubmit = saveUserAnswers.getIsSubmit();
        // Line breaks and non-breaking spaces are removed before HtmlUtil.delHTMLTag strips the
        // remaining tags; getTopic must be non-null.
        String topic = questionBean.getTopic().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");

        String bigQuestion = "";
        // A missing big question and the literal text "null" both leave bigQuestion empty, so
        // nothing is drawn for it.
        if (questionBean.getBigQuestion() != null && !questionBean.getBigQuestion().equals("null")) {
            bigQuestion += questionBean.getBigQuestion().replace("<br />", "");
        }
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(topic), null);
        tvBigQuestion.setText(Html.fromHtml(HtmlUtil.delHTMLTag(bigQuestion)), null);
        // Only the first image found in the big question is loaded, while every image in the topic
        // goes to rv_photo through imgAdapter.
        if (GetImgSrc.getImgSrc(bigQuestion).size() != 0) {
            Glide.with(getActivity()).load(GetImgSrc.getImgSrc(bigQuestion).get(0)).into(ivBigQuestion);
        }
        if (GetImgSrc.getImgSrc(topic).size() != 0) {
            rv_photo.setLayoutManager((new LinearLayoutManager(getActivity())));
            imgAdapter adapter = new imgAdapter(GetImgSrc.getImgSrc(topic), getActivity());
            rv_photo.setAdapter(adapter);
        }

        // Maps the option control name to QuestionType. Single choice and true/false give 0,
        // multiple and indefinite choice give 1, and fill-in, subjective and material questions
        // give 3 and show the text box instead of the option list. A null or unmatched name leaves
        // QuestionType at its default of 0 and keeps the layout's visibility.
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
                case "填空题":
                case "主观题":
                case "材料分析题":
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;
                default:
            }
        }
    }

    private void initViewData() {

        // getAnalyticDesc must be non-null; breaks and non-breaking spaces are removed before the
        // tag strip, as with the topic.
        String AnswerAnalysisText = questionBean.getAnalyticDesc().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");

        tvAnAlysis.setText(HtmlUtil.delHTMLTag(AnswerAnalysisText), null);

        int imgSrcCount = GetImgSrc.getImgSrc(AnswerAnalysisText).size();

        // The right-answer line is filled only when the answer text is present and non-empty;
        // otherwise the layout's text stays.
        if (RightAnswerText != null && !RightAnswerText.equals("")) {
            tvRightAnswer.setText("正确答案：" + HtmlUtil.delHTMLTag(RightAnswerText));
        }


        tvImportantContent.setText(questionBean.getQuestionLevel());

        // The adapter reads saveUserAnswers, questionBean and questionId from this fragment, and
        // it sets the tvSingle_OptionContent and tvMore_OptionContent fields while it binds rows.
        TestAnswerAdapter adapter = new TestAnswerAdapter(questionBean.getOption(), QuestionType, RightAnswerText, questionBean.getOptionControlName(), isSubmit, getActivity());
        adapter.setHasStableIds(true);
        rvQuestionAnswer.setAdapter(adapter);

    }

    /**
     * 获取笔记数据
     *
     * @param QuestionID
     * @param contractContentID
     */
    private void getNote(String QuestionID, String contractContentID) {
        // Builds a session-key map from SharedPreferences and a JSON body holding only the
        // question id, then posts both with the content id.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A new Retrofit instance with a Gson converter is built on each call, and the protocol
        // interface defines the endpoint.
        ExamProtocol protocol = new Retrofit.Builder().baseUrl("https://exam-api.example").addConverterFactory(GsonConverterFactory.create()).build().create(ExamProtocol.class);
        PutNoteVO putNoteVO = new PutNoteVO();
        putNoteVO.setQuestionId(QuestionID);
        String json = new Gson().toJson(putNoteVO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Retrofit on Android runs these callbacks on the main thread, which is why they can
        // change views directly.
        protocol.getNote(hashMap, contractContentID, body).enqueue(new Callback<QuestionNoteResult>() {
            @Override
            public void onResponse(Call<QuestionNoteResult> call, Response<QuestionNoteResult> response) {
                if (response == null) {
                    return;
                }
                QuestionNoteResult questionNoteResult = response.body();
                if (questionNoteResult == null) {
                    return;
                }
                // Only code 0 counts as success. Any other code or a null body leaves the current
                // list as it was; a failure shows the no-data view.
                if (questionNoteResult.getCode() == 0) {
                    // getData() is dereferenced with no null check, so a success response must
                    // carry a data object.
                    List<QuestionNoteResult.DataBean.NotesBean> notesBeans = questionNoteResult.getData().getNotes();
                    if (notesBeans.size() > 0) {
                        examNoteAdapter = new ExamNoteAdapter(notesBeans, getActivity());
                        rvAnswer.setAdapter(examNoteAdapter);
                        layoutNoData.setVisibility(View.GONE);
                        rvAnswer.setVisibility(View.VISIBLE);
                    } else {
                        layoutNoData.setVisibility(View.VISIBLE);
                        rvAnswer.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Call<QuestionNoteResult> call, Throwable throwable) {
                layoutNoData.setVisibility(View.VISIBLE);
                rvAnswer.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 获取我的答疑
     *
     * @param questionId
     */
    private void getDiscussProblem(String questionId) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        ExamProtocol protocol = new Retrofit.Builder().baseUrl("https://exam-api.example").addConverterFactory(GsonConverterFactory.create()).build().create(ExamProtocol.class);
        questionId Questionid = new questionId();
        Questionid.setQuestionId(questionId);

        String json = new Gson().toJson(Questionid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        protocol.getMineAnswer(hashMap, contractContentID, body).enqueue(new Callback<MineAnswerResult2>() {
            @Override
            public void onResponse(Call<MineAnswerResult2> call, Response<MineAnswerResult2> response) {
                // A null body, a non-zero code or a network failure all leave rvAnswer and the
                // placeholder as they were.
                if (response.body() != null) {
                    MineAnswerResult2 mineAnswerResult2 = response.body();
                    if (mineAnswerResult2.getCode() == 0) {
                        List<MineAnswerResult2.DataBean.DiscussBean> discussBeans = mineAnswerResult2.getData().getDiscuss();

                        if (discussBeans.size() > 0) {
                            MineAnswerAdapter adapter = new MineAnswerAdapter(discussBeans, getActivity());
                            rvAnswer.setAdapter(adapter);
                            rvAnswer.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            // The add button stays visible even when the list is empty, so the
                            // user can still post the first entry.
                            tvEditAnswer.setVisibility(View.VISIBLE);

                        } else {
                            rvAnswer.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                            tvEditAnswer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MineAnswerResult2> call, Throwable throwable) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each tab highlights itself and resets the other two to the plain style. The request is
        // asynchronous, so rvAnswer changes later, and if tabs are tapped quickly, whichever
        // response arrives last fills the list.
        switch (v.getId()) {
            case R.id.tvOtherAnswer:
                // The add button is hidden on the others' answers and notes tabs and shown only
                // for the user's own entries.
                tvEditAnswer.setVisibility(View.GONE);
                getAnswerOther(questionId);
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                break;

            case R.id.tvMyAnswer:
                getDiscussProblem(questionId);
                tvEditAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                break;
            case R.id.tvNote:
                tvEditAnswer.setVisibility(View.GONE);
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                // Unlike the other two tabs, the request here starts after the styles are set,
                // which has no effect on the result because the call is asynchronous.
                getNote(questionId, contractContentID);
                break;
        }
    }

    /**
     * 获取别人的答案答疑
     *
     * @param questionId
     */
    private void getAnswerOther(String questionId) {
        // Uses StudyProtocol rather than ExamProtocol, but sends the same body shape as
        // getDiscussProblem: a questionId object holding only the question id.
        StudyProtocol studyProtocol = new Retrofit.Builder().baseUrl("https://exam-api.example").addConverterFactory(GsonConverterFactory.create()).build().create(StudyProtocol.class);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId Questionid = new questionId();
        Questionid.setQuestionId(questionId);

        String json = new Gson().toJson(Questionid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        studyProtocol.getOtherAnswer(hashMap, contractContentID, body).enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                // As in getDiscussProblem, a null body, a non-zero code or a failure leaves the
                // current list untouched.
                if (response.body() != null) {
                    TestExamotherAnswerResult otherAnswerResult = response.body();
                    if (otherAnswerResult.getCode() == 0) {
                        List<TestExamotherAnswerResult.DataBean.DiscussBean> discussBeans = otherAnswerResult.getData().getDiscuss();

                        // The tab shares rvAnswer and layoutNoData with the other two tabs, so
                        // both views are set in each branch.
                        if (discussBeans.size() > 0) {
                            otherAnswerAdapter adapter = new otherAnswerAdapter(discussBeans, getActivity());
                            rvAnswer.setAdapter(adapter);
                            rvAnswer.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                        } else {
                            rvAnswer.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TestExamotherAnswerResult> call, Throwable throwable) {

            }
        });
    }

    /**
     * Rebuilds the answer text the same way refreshLoad does, then opens the input popup in
     * discussion mode.
     */
    @OnClick(R.id.tvEditAnswer)
    void editAnswer() {

        List<String> list = saveUserAnswers.getUserAnswer();

        Set<String> set = new HashSet<>();
        set.addAll(list);
        List<String> ls = new ArrayList<>(set);

        String answer = "";
        for (int i = 0; i < ls.size(); i++) {
            if (answer.equals("")) {
                answer = ls.get(i);
            } else {
                answer += "," + ls.get(i);
            }
        }


        tvUserAnswer.setText("我的答案：" + answer);


        XPopup.Builder builder = new XPopup.Builder(getActivity()).autoOpenSoftInput(true);
        // The joined answer string, such as "A,C", becomes the popup's ChoiceID, and addAnswer
        // sends it with the typed text.
        TestAnswerBottomPopup testAnswerBottomPopup = new TestAnswerBottomPopup(getContext(), "答疑", contractContentID, questionId, answer);
        // autoOpenSoftInput makes the popup bring up the keyboard when it opens.
        BasePopupView bottomPopupView = builder.asCustom(testAnswerBottomPopup);
        bottomPopupView.show();

    }


    /**
     * Registers again if this instance has been unregistered; the guard skips the call when
     * createView has already registered it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters only when registered, so a repeat call does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 提交答案以及笔记的底部Popup
     */
    class TestAnswerBottomPopup extends BottomPopupView {
        private Context context;
        private String contractContentID;
        private String questionId;
        private String CommitType;

        private String ChoiceID;


        /**
         * val picks the action on submit: "答疑" (discussion) calls addAnswer and "笔记" (note) calls
         * note; any other value sends nothing.
         */
        public TestAnswerBottomPopup(Context context, String val, String ContractContentID, String questionId, String ChoiceID) {
            super(context);
            this.context = context;
            this.contractContentID = ContractContentID;
            this.questionId = questionId;
            this.ChoiceID = ChoiceID;
            this.CommitType = val;
        }

        /**
         * The layout must contain btn_finish and et_comment, because onShow and getComment look
         * them up by id.
         */
        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
        }

        @Override
        protected void onShow() {
            super.onShow();
            // The listener is set on every show; each set replaces the previous one, so listeners
            // do not stack.
            findViewById(R.id.btn_finish).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only empty text skips sending, so whitespace alone is still posted. The
                    // popup closes on every tap, whether or not a request was sent.
                    if (!getComment().equals("")) {
                        switch (CommitType) {
                            case "答疑":
                                addAnswer(getComment(), questionId, contractContentID);
                                break;
                            case "笔记":
                                note(getComment(), ChoiceID, questionId);
                                break;
                        }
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
         * 添加答疑
         *
         * @param AnswerInput
         * @param QuestionID
         * @param ContractContentId
         */
        private void addAnswer(String AnswerInput, String QuestionID, String ContractContentId) {
            StudyProtocol studyProtocol = new Retrofit.Builder().baseUrl("https://exam-api.example").addConverterFactory(GsonConverterFactory.create()).build().create(StudyProtocol.class);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
            // The body carries the choice id, the question id and the typed text, the text going
            // in the topic field.
            questionId questionID = new questionId();
            questionID.setChoiceID(ChoiceID);
            questionID.setQuestionId(QuestionID);
            questionID.setTopic(AnswerInput);

            String json = new Gson().toJson(questionID);
            Log.e("2ffdsfdsgfsd", json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // The result code is read but no branch acts on it, and a failure does nothing, so the
            // user gets no feedback either way.
            studyProtocol.saveVideoAnswer(hashMap, ContractContentId, body).enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    if (response.body() != null) {
                        SuccessResponseResult successResponseResult = response.body();
                        if (successResponseResult.getCode() == 0) {
                        } else {
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable throwable) {

                }
            });
        }

        /**
         * 添加笔记
         *
         * @param AnswerInput
         * @param answer
         * @param QuestionID
         */
        private void note(String AnswerInput, String answer, final String QuestionID) {
            // Posts the typed text as a note, with the answer parameter going into the options
            // field.
            StudyProtocol studyProtocol = new Retrofit.Builder().baseUrl("https://exam-api.example").addConverterFactory(GsonConverterFactory.create()).build().create(StudyProtocol.class);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
            VideoId videoId = new VideoId();
            videoId.setQuestionId(QuestionID);
            videoId.setOptions(answer);
            videoId.setNotes(AnswerInput);

            String json = new Gson().toJson(videoId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // contractContentID here is this popup's own field, which shadows the fragment field
            // of the same name.
            studyProtocol.saveVideoNote(hashMap, contractContentID, body).enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    if (response.body() != null) {
                        SuccessResponseResult successResponseResult = response.body();
                        if (successResponseResult.getCode() == 0) {

                        } else {
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable throwable) {
                    // A toast, "note save failed", appears only on a network failure; a non-zero
                    // code gives no message.
                    Toast.makeText(getContext(), "笔记保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

        //        编辑框内容
        public String getComment() {
            // Reads the current text each call, so addAnswer and note get whatever was typed when
            // the button was tapped.
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }
    }

    /**
     * 正式考试Adapter
     */
    class TestAnswerAdapter extends BaseQuickAdapter<NewChapterQuestionResult.DataBean.QuestionBean.OptionBean, BaseViewHolder> {
        ///问题的类型
        ///单选为0
        ///多选为1
        ///填空问题为 3
        private int QuestionType;
        //        选择题类型表示：判断、单选、多选
        private String ShowQuestionType;

        //        正确答案
        private String RightAnswer;

        //        提交状态
        ///2为查看问卷
        private int isSubmit;
        /**
         * Kept from the constructor, though resources and Glide in convert come from getActivity()
         * instead.
         */
        private Context context;

        /**
         * QuestionType chooses which card each row shows, and isSubmit equal to 2 turns off
         * editing.
         */
        TestAnswerAdapter(List<NewChapterQuestionResult.DataBean.QuestionBean.OptionBean> data, int QuestionType, String RightAnswer, String ShowQuestionType, int isSubmit, Context context) {
            super(R.layout.exam_answer_item, data);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType = ShowQuestionType;
            this.isSubmit = isSubmit;
            this.context = context;
        }


        /**
         * Each row layout holds both a single-choice and a multi-choice card, and one is shown
         * according to QuestionType. Type 3 touches neither, leaving the layout's visibility.
         */
        @Override
        protected void convert(BaseViewHolder helper, NewChapterQuestionResult.DataBean.QuestionBean.OptionBean item) {
            CardView Card_Single_choice = helper.getView(R.id.Card_Single_choice);
            CardView Card_More_choice = helper.getView(R.id.Card_More_choice);
            /**
             * 单选框
             */
            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);
            /**
             * 多选框
             */
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);
            tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);
            // Image sources found inside the option HTML; only the first one is loaded into the
            // row.
            List<String> listSrc = GetImgSrc.getImgSrc(item.getAnswerContent());

            // Option text is parsed as HTML and then stripped of tags, so entities such as &amp;
            // come out as characters.
            String itemOption = HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(item.getAnswerContent().replace("&nbsp;", ""))));


            ImageView ivSingleImg = helper.getView(R.id.ivSingle_Option);
            ImageView ivMoreImg = helper.getView(R.id.ivMore_Option);
            switch (QuestionType) {
                case 0:
                    Card_More_choice.setVisibility(View.GONE);
                    Card_Single_choice.setVisibility(View.VISIBLE);

                    // The colon is removed from the sign for display only; all comparisons below
                    // use the raw sign.
                    tvSingle_OptionName.setText(item.getSign().replace(":", ""));
                    tvSingle_OptionContent.setText(itemOption);
                    // The check is a substring test on the first saved entry. Example: saved "B"
                    // marks the row whose sign is "B", and a saved "AB" would mark both the "A"
                    // and "B" rows.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                        // setChecked fires the check listener set on an earlier bind of this
                        // reused view, and the isPressed test in that listener keeps such calls
                        // from changing the saved answer.
                        tvSingle_OptionContent.setChecked(true);
                        Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));

                        if (listSrc != null && listSrc.size() > 0) {
                            Glide.with(getActivity()).load(listSrc.get(0)).into(ivSingleImg);
                        } else {
                            // Rows with no image hide their ImageView.
                            ivSingleImg.setVisibility(View.GONE);
                        }
                    } else {
                        tvSingle_OptionContent.setChecked(false);
                        Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        if (listSrc != null && listSrc.size() > 0) {
                            Glide.with(getActivity()).load(listSrc.get(0)).into(ivSingleImg);
                        } else {
                            ivSingleImg.setVisibility(View.GONE);
                        }

                    }
                    break;
                case 1:

                    Card_More_choice.setVisibility(View.VISIBLE);
                    Card_Single_choice.setVisibility(View.GONE);


                    tvMore_OptionName.setText(item.getSign().replace(":", ""));
                    tvMore_OptionContent.setText(itemOption);
                    // Multi choice uses list membership, so a row is marked only when its exact
                    // sign is an element of the saved list.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                        tvMore_OptionContent.setChecked(true);
                        Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));

                        if (listSrc != null && listSrc.size() > 0) {
                            Glide.with(getActivity()).load(listSrc.get(0)).into(ivMoreImg);
                        } else {
                            ivMoreImg.setVisibility(View.GONE);
                        }


                    } else {
                        tvMore_OptionContent.setChecked(false);
                        Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));

                        if (listSrc != null && listSrc.size() > 0) {
                            Glide.with(getActivity()).load(listSrc.get(0)).into(ivMoreImg);
                        } else {
                            ivMoreImg.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 3:
                    break;

            }


            // Listeners are attached only when isSubmit is not 2, so a view-only sheet shows picks
            // but ignores taps.
            if (isSubmit != 2) {
                tvSingle_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // All edits are gated by the isClick flag on the activity's static
                        // instance, which must be set before any tap on an option counts.
                        if (ChapterTestExamActivity.chapterTestExamActivity.isClick) {
                            // isPressed is true only for a touch, so calls to setChecked from
                            // convert never reach the save code.
                            if (buttonView.isPressed() && isChecked) {
                                saveUserAnswers.getUserAnswer().clear();
                                saveUserAnswers.getUserAnswer().add(item.getSign());
                                saveUserAnswers.setId(questionBean.getQuestionPosition());
                                saveUserAnswers.setShowQuestionType(ShowQuestionType);
                                saveUserAnswers.setQuestionId(questionId);

                                // Correctness codes: 2 for an empty sign, 1 when the sign equals
                                // RightAnswer exactly, and 0 otherwise. Example: with RightAnswer
                                // "B", picking "B" stores 1 and picking "C" stores 0.
                                if (item.getSign().equals("")) {
                                    saveUserAnswers.setIsRight(2);
                                } else if (item.getSign().equals(RightAnswer)) {
                                    saveUserAnswers.setIsRight(1);
                                } else {
                                    saveUserAnswers.setIsRight(0);
                                }

                                // Rebinding every row unchecks the previously picked radio button,
                                // because convert sets each row from the saved list.
                                notifyDataSetChanged();
                            }
                            // Runs the same update again. Each block clears the list and then adds
                            // the sign once, so the list ends as, e.g., ["B"].
                            if (buttonView.isPressed() && isChecked) {
                                saveUserAnswers.getUserAnswer().clear();
                                saveUserAnswers.getUserAnswer().add(item.getSign());
                                saveUserAnswers.setId(questionBean.getQuestionPosition());
                                saveUserAnswers.setShowQuestionType(ShowQuestionType);
                                saveUserAnswers.setQuestionId(questionId);


                                if (item.getSign().equals("")) {
                                    saveUserAnswers.setIsRight(2);
                                } else if (item.getSign().equals(RightAnswer)) {
                                    saveUserAnswers.setIsRight(1);
                                } else {
                                    saveUserAnswers.setIsRight(0);
                                }

                                notifyDataSetChanged();
                            }
                        }
                    }
                });

                /**
                 * 多选是否选择监听
                 */
                tvMore_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (ChapterTestExamActivity.chapterTestExamActivity.isClick) {
                            // A checked box appends its sign and an unchecked box removes one
                            // occurrence, and the list is then sorted so that the join below does
                            // not depend on tap order.
                            if (buttonView.isPressed()) {
                                if (isChecked) {
                                    saveUserAnswers.setId(questionBean.getQuestionPosition());
                                    saveUserAnswers.setQuestionId(questionId);
                                    saveUserAnswers.setShowQuestionType(ShowQuestionType);
                                    saveUserAnswers.getUserAnswer().add(item.getSign());
                                } else {
                                    saveUserAnswers.getUserAnswer().remove(item.getSign());
                                }
                                Collections.sort(saveUserAnswers.getUserAnswer(), new Comparator<String>() {
                                    @Override
                                    public int compare(String s1, String s2) {
                                        return s1.compareTo(s2);
                                    }
                                });
                                // Every sign is followed by a comma. Example: tapping C and then A
                                // sorts to [A, C] and gives "A,C,", which matches RightAnswer
                                // "A,C" and stores 1.
                                StringBuffer temp = new StringBuffer();
                                for (int i = 0; i < saveUserAnswers.getUserAnswer().size(); i++) {
                                    temp.append(saveUserAnswers.getUserAnswer().get(i));
                                    temp.append(",");
                                }
                                String str = temp.toString();

                                // Unchecking every box gives an empty string and stores 2.
                                if (str.equals("")) {
                                    saveUserAnswers.setIsRight(2);
                                } else if (str.equals(RightAnswer + ",")) {
                                    saveUserAnswers.setIsRight(1);
                                } else {
                                    saveUserAnswers.setIsRight(0);
                                }
                                // The Handler is bound to the main looper, and the rebind waits
                                // for a later message, after this check-change callback has
                                // returned.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives each ExamEvent on the main thread and leaves the screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent examEvent) {
    }

    /**
     * Acts on the last bound row only: its radio button stops taking clicks and its checkbox is
     * cleared. Both fields must already be set by a bind, since they are used with no null check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        tvSingle_OptionContent.setClickable(false);
        tvMore_OptionContent.setChecked(false);


    }
}
