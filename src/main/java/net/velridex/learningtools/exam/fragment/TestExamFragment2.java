/*
 * Shows one exam question from the fragment arguments: its text and images, its answer options,
 * and its analysis, right answer and level. The user's picks go into the SaveUserAnswer parcel
 * from the arguments, and three tab views load notes, other users' answers or the user's own
 * answers from the server into one list. initView runs ViewData, which reads the arguments and
 * sets questionBean, QuestionType and RightAnswerText. lazyLoad runs initViewData, which builds
 * the option adapter from those fields, so initView must have run before lazyLoad. The fragment
 * registers with EventBus when its view is created and on start, and unregisters on destroy.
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
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.velridex.learningtools.R;
import net.velridex.learningtools.TestExam2Activity;
import net.velridex.learningtools.base.BaseFragment;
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
 * Acts as the click listener for the three tab views (others' answers, my answers, notes), which
 * ViewData wires to this fragment.
 */
public class TestExamFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Views bound by ButterKnife; they are usable only after the view is created and bound, so any
     * method that touches them depends on that having happened.
     */
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;
    @BindView((R.id.layoutExamContent))
    public LinearLayout layoutExamContent;
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    /**
     * Layout mode that ViewData picks from the option control name: 0 for judgement or single
     * choice, 1 for multiple or indefinite choice, 3 for free-text types. It stays at the int
     * default 0 when the name is null or matches no case, so such questions are shown as single
     * choice.
     */
    private int QuestionType;
    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    @BindView(R.id.editQuestion)
    public EditText editQuestion;
    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;
    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;
    @BindView(R.id.webAnalysisContent)
    LinearLayout webAnalysisContent;
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;
    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;
    @BindView(R.id.tvMyAnswer)
    public TextView tvMyAnswer;
    @BindView(R.id.tvEditAnswer)
    TextView tvEditAnswer;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;
    /**
     * Zero-based index of the question, copied from the question bean; the screen shows it
     * one-based.
     */
    private int QuestionPosition;
    /**
     * Total number of questions, from the "QuestionCount" argument (0 if absent); used only for
     * the "/N" label.
     */
    private int QuestionCount;
    /**
     * Server id of the question; each request sends it in its JSON body.
     */
    private String questionId;
    /**
     * Read from the host activity's intent, not from the fragment arguments; every server call
     * passes it next to the session-key header map.
     */
    private String contractContentID;
    private ExamNoteAdapter examNoteAdapter;
    private TrueTopicQuestionResult.DataBean.QuestionBean questionBean;
    /**
     * Answer record taken as a Parcelable from the arguments; the option listeners in
     * TestAnswerAdapter change it in place, and refreshLoad and editAnswer read it back.
     */
    private SaveUserAnswer saveUserAnswers;
    /**
     * Read from the "ExamTime" argument with a default of 0.
     */
    private int ExamTime;
    @BindView(R.id.ct_Time)
    Chronometer chronometer;

    /**
     * Starts as "" but ViewData replaces it with the bean's right answer, which may be null;
     * initViewData checks both null and empty before showing it.
     */
    String RightAnswerText = "";

    /**
     * Left empty; the tab click listeners are set in ViewData instead.
     */
    @Override
    protected void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent event) {

    }

    /**
     * Inflates the question layout without attaching it to the container. The isRegistered check
     * is needed because onStart also registers, and EventBus throws if the same subscriber
     * registers twice.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exam_content, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected void initView(View CreateView) {
        ViewData();

    }


    @Override
    protected void lazyLoad() {
        initViewData();
    }

    /**
     * Rebuilds the "my answer" label from the saved answers. Passing them through a HashSet drops
     * duplicates, but the HashSet order can differ from the list order. For example ["B","A","B"]
     * becomes {A,B} and the label reads "A,B" or "B,A". An empty list leaves only the prefix.
     */
    @Override
    protected void refreshLoad() {
        List<String> answer = saveUserAnswers.getUserAnswer();
        Set set = new HashSet();
        set.addAll(answer);//添加set集合道重复。。。
        List<String> answerList = new ArrayList<>(set);
        String str = "";
        for (int i = 0; i < answerList.size(); i++) {
            // The first item goes in without a separator and each later item is prefixed with a
            // comma, so the string has no leading or trailing comma.
            if (str.equals("")) {
                str = answerList.get(i);
            } else {
                str = str + "," + answerList.get(i);
            }
        }
        tvUserAnswer.setText("我的答案：" + str);
    }

    /**
     * Delivered on the main thread, so the card can be changed directly. Only events with id 22
     * flip the analysis card between VISIBLE and GONE; all other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent stringEvent) {
        if (stringEvent.getId() == 22) {
            if (cardAnalysis.getVisibility() == View.VISIBLE) {
                cardAnalysis.setVisibility(View.GONE);
            } else {
                cardAnalysis.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Needs non-null arguments holding a "list" question bean; a missing bean causes a
     * NullPointerException on first use. The host must be a TestExam2Activity, or the cast throws
     * ClassCastException.
     */
    private void ViewData() {

        Bundle arguments = getArguments();
        questionBean = (TrueTopicQuestionResult.DataBean.QuestionBean) arguments.getSerializable("list");
        saveUserAnswers = arguments.getParcelable("saveUserAnswer");
        QuestionCount = arguments.getInt("QuestionCount", 0);
        ExamTime = arguments.getInt("ExamTime", 0);
        contractContentID = getActivity().getIntent().getStringExtra("ContractContentID");
        TestExam2Activity testExam2Activity = (TestExam2Activity) getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(layoutManager.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(false);
        // The analysis card starts hidden; it is shown or hidden only by isVISIBLE events.
        cardAnalysis.setVisibility(View.GONE);
        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Shown one-based: a bean position of 0 with a count of 20 gives "1" and "/20".
        tvPosition.setText((questionBean.getQuestionPosition() + 1) + "");
        QuestionPosition = questionBean.getQuestionPosition();
        tvQuestionCount.setText("/" + QuestionCount);
        questionId = questionBean.getQuestionid();
        tvQuestionType.setText(questionBean.getQuestionItemType());
        tvOtherAnswer.setOnClickListener(this);
        tvMyAnswer.setOnClickListener(this);
        tvNote.setOnClickListener(this);
        RightAnswerText = questionBean.getRightAnswer();
        // Line-break tags and non-breaking spaces are removed before the tags are deleted for
        // display. The image extraction further down still runs on this Topic string, so its img
        // tags are still there to be found.
        String Topic = questionBean.getTopic().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        String bigQuestion = "";
        // The server can send the text "null" as well as a real null; both leave bigQuestion
        // empty, so no text and no image are shown.
        if (questionBean.getBigQuestion() != null && !questionBean.getBigQuestion().equals("null")) {
            bigQuestion = bigQuestion + questionBean.getBigQuestion().replace("<br />", "");
        }
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(Topic), null);
        tvBigQuestion.setText(Html.fromHtml(HtmlUtil.delHTMLTag(bigQuestion)), null);
        // Only the first image found in the shared stem is loaded; any others are not shown.
        if (GetImgSrc.getImgSrc(bigQuestion).size() != 0) {
            Glide.with(getActivity()).load(GetImgSrc.getImgSrc(bigQuestion).get(0)).into(ivBigQuestion);
        }
        // The layout manager and image adapter are set only when the question text has at least
        // one image; otherwise rv_photo keeps whatever it had.
        if (GetImgSrc.getImgSrc(Topic).size() != 0) {
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            imgAdapter imgAdapter = new imgAdapter(GetImgSrc.getImgSrc(Topic), getActivity());
            rv_photo.setAdapter(imgAdapter);
        }
        // Each group sets QuestionType and shows either the free-text box or the option list. A
        // name that matches no case leaves both views as the layout set them.
        if (questionBean.getOptionControlName() != null) {
            switch (questionBean.getOptionControlName()) {
                case "填空题"://主观题
                case "主观题":
                case "材料分析题":
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;
                case "多选题"://多选
                case "不定项选择题":
                    QuestionType = 1;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "判断题"://判断
                case "单选题"://单选

                    QuestionType = 0;

                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;

            }

        }

    }

    /**
     * Fills the analysis text and up to three analysis images, then creates the option adapter.
     * One image loads into ivAnAlysis, two fill the first two views, and three or more fill all
     * three. With five images, only indices 0 to 2 are shown.
     */
    private void initViewData() {

        String AnAlysis = questionBean.getAnalyticDesc().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        tvAnAlysis.setText(HtmlUtil.delHTMLTag(AnAlysis), null);
        if (GetImgSrc.getImgSrc(AnAlysis).size() != 0) {
            if (GetImgSrc.getImgSrc(AnAlysis).size() == 1) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(0)).into(ivAnAlysis);
            } else if (
                    GetImgSrc.getImgSrc(AnAlysis).size() == 2) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(1)).into(ivAnAlysis2);
            } else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(2)).into(ivAnAlysis3);
            }
        }

        AnAlysis = questionBean.getAnalyticDesc().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");

        if (GetImgSrc.getImgSrc(AnAlysis).size() != 0) {
            if (GetImgSrc.getImgSrc(AnAlysis).size() == 1) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(0)).into(ivAnAlysis);
            } else if (
                    GetImgSrc.getImgSrc(AnAlysis).size() == 2) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(1)).into(ivAnAlysis2);
            } else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnAlysis).get(2)).into(ivAnAlysis3);
            }
        }
        // The right-answer label is set only for a non-empty answer; otherwise it keeps its layout
        // text.
        if (RightAnswerText != null && !RightAnswerText.equals("")) {
            tvRightAnswer.setText("正确答案：" + HtmlUtil.delHTMLTag(RightAnswerText));
        }
        tvImportantContent.setText(questionBean.getQuestionLevel());
        // Gets the QuestionType chosen in ViewData. For type 3 the adapter's switch has no case,
        // but the option list was already hidden in ViewData.
        TestAnswerAdapter testAnswerAdapter = new TestAnswerAdapter(questionBean.getOption(), QuestionType, RightAnswerText, questionBean.getOptionControlName(), getActivity());
        testAnswerAdapter.setHasStableIds(true);
        rvQuestionAnswer.setAdapter(testAnswerAdapter);
    }

    /**
     * Loads the notes for a question. The body is JSON with only the question id; the session key
     * goes in the header map and the contract content id is passed on its own. The request runs
     * asynchronously.
     */
    private void getNote(String QuestionId, String ContractContentID) {
        String sessionKey = SharedPreferencesUtils.getSessionKey(); //SessionKey
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", sessionKey);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example") // 网络请求URL地址
                .addConverterFactory(GsonConverterFactory.create())      // 设置 Json 转换器
                .build();
        ExamProtocol iNoteProtocol = retrofit.create(ExamProtocol.class);

        PutNoteVO noteVO = new PutNoteVO();
        noteVO.setQuestionId(QuestionId);//题目ID

        Gson gson = new Gson();
        String strEntity = gson.toJson(noteVO);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        Call<QuestionNoteResult> call = iNoteProtocol.getNote(hashMap, ContractContentID, body);
        call.enqueue(new Callback<QuestionNoteResult>() {
            @Override
            public void onResponse(Call<QuestionNoteResult> call, Response<QuestionNoteResult> response) {
                // Retrofit on Android runs this callback on the main thread, so the views can be
                // changed here directly.
                if (response != null) {
                    QuestionNoteResult body = response.body();
                    if (body != null) {

                        // Only code 0 updates the list. Other codes, a null body and network
                        // failures leave rvAnswer and layoutNoData as they were, so the previous
                        // tab's content may still show.
                        if (body.getCode() == 0) {
                            List<QuestionNoteResult.DataBean.NotesBean> notes = body.getData().getNotes();
                            // A non-empty list replaces the rvAnswer adapter and shows the list;
                            // an empty one shows the no-data layout instead.
                            if (notes.size() > 0) {
                                examNoteAdapter = new ExamNoteAdapter(notes, getActivity());
                                rvAnswer.setAdapter(examNoteAdapter);
                                layoutNoData.setVisibility(View.GONE);
                                rvAnswer.setVisibility(View.VISIBLE);
                            } else {
                                layoutNoData.setVisibility(View.VISIBLE);
                                rvAnswer.setVisibility(View.GONE);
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
     * Loads the current user's own discussion for the question through ExamProtocol.getMineAnswer,
     * using the fragment's contractContentID field. The results go into the same rvAnswer list
     * that the other two tabs use.
     */
    private void getDiscussProblem(String QuestionId) {
        String sessionKey = SharedPreferencesUtils.getSessionKey(); //SessionKey
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", sessionKey);
        questionId questionId = new questionId();
        questionId.setQuestionId(QuestionId);
        Gson gson = new Gson();
        String strEntit = gson.toJson(questionId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntit);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example") // 网络请求URL地址
                .addConverterFactory(GsonConverterFactory.create())      // 设置 Json 转换器
                .build();
        ExamProtocol iProtocol = retrofit.create(ExamProtocol.class);
        iProtocol.getMineAnswer(hashMap, contractContentID, body).enqueue(new Callback<MineAnswerResult2>() {
            @Override
            public void onResponse(Call<MineAnswerResult2> call, Response<MineAnswerResult2> response) {
                if (response.body() != null) {
                    MineAnswerResult2 body = response.body();
                    if (body.getCode() == 0) {
                        List<MineAnswerResult2.DataBean.DiscussBean> discuss = body.getData().getDiscuss();
                        // Both branches show tvEditAnswer, so the user can write an answer even
                        // when there are none yet.
                        if (discuss.size() > 0) {
                            MineAnswerAdapter myAnswerAdapter = new MineAnswerAdapter(discuss, getActivity());
                            rvAnswer.setAdapter(myAnswerAdapter);
                            rvAnswer.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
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
            public void onFailure(Call<MineAnswerResult2> call, Throwable t) {

            }
        });
    }

    /**
     * Each tab gives itself the filled drawable with white text and the other two the outline
     * drawable with blue text, so only one tab looks selected. Each tab starts its own request.
     * Because the requests are asynchronous, whichever response comes back last decides what
     * rvAnswer shows.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvOtherAnswer://他人答案
                // The edit button belongs only to the "my answer" tab, so it is hidden here and in
                // the notes branch.
                tvEditAnswer.setVisibility(View.GONE);
                getAnswerOther(questionId);
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                break;
            case R.id.tvMyAnswer://我的答案
                getDiscussProblem(questionId);
                tvEditAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                break;
            case R.id.tvNote://笔记
                tvEditAnswer.setVisibility(View.GONE);
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.blue_9FF));
                getNote(questionId, contractContentID);
                break;
        }
    }

    /**
     * Loads other users' answers through StudyProtocol rather than ExamProtocol. It sends the
     * question id as JSON along with the session-key header map and the fragment's
     * contractContentID.
     */
    private void getAnswerOther(String QuestionId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example") // 网络请求URL地址
                .addConverterFactory(GsonConverterFactory.create())      // 设置 Json 转换器
                .build();
        StudyProtocol iProtocol = retrofit.create(StudyProtocol.class);
        String sessionKey = SharedPreferencesUtils.getSessionKey();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", sessionKey);
        questionId questionId = new questionId();
        questionId.setQuestionId(QuestionId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(questionId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        Call<TestExamotherAnswerResult> call = iProtocol.getOtherAnswer(hashMap, contractContentID, body);
        call.enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                // As in the other loaders, only code 0 with a body changes the views. A non-empty
                // list swaps in otherAnswerAdapter; an empty list shows the no-data layout.
                if (response.body() != null) {
                    TestExamotherAnswerResult body = response.body();
                    if (body.getCode() == 0) {
                        List<TestExamotherAnswerResult.DataBean.DiscussBean> discuss = body.getData().getDiscuss();
                        if (discuss.size() > 0) {
                            otherAnswerAdapter otherAnswerAdapter = new otherAnswerAdapter(discuss, getActivity());
                            rvAnswer.setAdapter(otherAnswerAdapter);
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
            public void onFailure(Call<TestExamotherAnswerResult> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the same deduplicated, comma-joined answer string as refreshLoad and refreshes the
     * label. It then opens the bottom popup in Q&A mode with the keyboard raised, passing that
     * string on as the popup's ChoiceID.
     */
    @OnClick(R.id.tvEditAnswer)
    void editAnswer() {
        List<String> answer = saveUserAnswers.getUserAnswer();
        Set set = new HashSet();
        set.addAll(answer);//添加set集合道重复。。。
        List<String> answerList = new ArrayList<>(set);
        String str = "";
        for (int i = 0; i < answerList.size(); i++) {
            if (str.equals("")) {
                str = answerList.get(i);
            } else {
                str = str + "," + answerList.get(i);
            }
        }
        tvUserAnswer.setText("我的答案：" + str);
        new XPopup.Builder(getActivity()).autoOpenSoftInput(true).asCustom(new TestAnswerBottomPopup(getContext(), "答疑", contractContentID, questionId, str)).show();
    }

    /**
     * Bottom sheet with one text field. CommitType chooses what its finish button does: one
     * literal sends a Q&A answer and another saves a note. ChoiceID carries the comma-joined
     * answer string given to the constructor.
     */
    class TestAnswerBottomPopup extends BottomPopupView {
        private Context context;
        private String ChoiceID;
        private String contractContentID;
        private String questionId;
        private String CommitType;

        public TestAnswerBottomPopup(Context context, String CommitType, String ContractContentID, String questionId, String ChoiceID) {
            super(context);
            this.context = context;
            this.contractContentID = ContractContentID;
            this.questionId = questionId;
            this.ChoiceID = ChoiceID;
            this.CommitType = CommitType;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
        }

        /**
         * The finish listener is set each time the popup is shown; setOnClickListener replaces the
         * previous one, so only one listener is active.
         */
        @Override
        protected void onShow() {
            super.onShow();
            findViewById(R.id.btn_finish).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty comment or an unmatched CommitType sends nothing, but the popup is
                    // dismissed in every case.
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
         * Posts the typed message as the topic, together with the popup's ChoiceID and the
         * question id, through StudyProtocol.saveVideoAnswer. The response body is read only when
         * it is non-null.
         */
        private void addAnswer(String Message, String QuestionId, String ContractContentID) {//视频答疑
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.exam.example") // 网络请求URL地址
                    .addConverterFactory(GsonConverterFactory.create())      // 设置 Json 转换器
                    .build();
            StudyProtocol iProtocol = retrofit.create(StudyProtocol.class);
            String sessionKey = SharedPreferencesUtils.getSessionKey();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("SessionKey", sessionKey);
            questionId answerRequest = new questionId();
            answerRequest.setChoiceID(ChoiceID);
            answerRequest.setQuestionId(QuestionId);
            answerRequest.setTopic(Message);
            Gson gson = new Gson();
            String strEntity = gson.toJson(answerRequest);
            Log.e("2ffdsfdsgfsd", strEntity);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
            Call<SuccessResponseResult> call = iProtocol.saveVideoAnswer(hashMap, ContractContentID, body);
            call.enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    if (response.body() != null) {
                        SuccessResponseResult body = response.body();
                        body.getCode();
                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

                }
            });
        }

        /**
         * Saves a note with the question id, the chosen options and the note text. It uses the
         * popup's own contractContentID field rather than a parameter. A network failure shows a
         * short toast; a reply with a non-zero code does not.
         */
        private void note(String Comment, String ChoiceID, String QuestionId) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.exam.example") // 网络请求URL地址
                    .addConverterFactory(GsonConverterFactory.create())      // 设置 Json 转换器
                    .build();
            StudyProtocol iProtocol = retrofit.create(StudyProtocol.class);
            String sessionKey = SharedPreferencesUtils.getSessionKey(); //SessionKey
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("SessionKey", sessionKey);
            VideoId videoId = new VideoId();//VideoId
            videoId.setQuestionId(QuestionId);
            videoId.setOptions(ChoiceID);
            videoId.setNotes(Comment);
            Gson gson = new Gson();
            String strEntity = gson.toJson(videoId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
            Call<SuccessResponseResult> call = iProtocol.saveVideoNote(hashMap, contractContentID, body);
            call.enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    if (response.body() != null) {
                        SuccessResponseResult body = response.body();
                        body.getCode();

                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                    Toast.makeText(getContext(), "笔记保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Reads the current text of the popup's comment field; EditText.getText returns an
         * Editable rather than null, so the caller can compare the result with "".
         */
        public String getComment() {
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }

    }

    /**
     * Registers again when the fragment restarts; the guard avoids the double-registration error,
     * since createView may already have registered.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters once the fragment is destroyed, so events stop reaching it after that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Acts on the option views held in the two fields below, which are those of the row bound most
     * recently, not a particular option.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        tvSingle_OptionContent.setClickable(false);
        tvMore_OptionContent.setChecked(false);
    }

    /**
     * convert overwrites both fields for every row it binds, so after a list refresh they point at
     * the last row bound.
     */
    RadioButton tvSingle_OptionContent;
    CheckBox tvMore_OptionContent;

    /**
     * Each row layout holds both a single-choice card with a RadioButton and a multi-choice card
     * with a CheckBox. QuestionType makes one of them visible, and the saved answers decide
     * whether that row shows as checked.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean, BaseViewHolder> {
        private int QuestionType;
        private String RightAnswer;
        private Context context;
        private String ShowQuestionType;

        TestAnswerAdapter(List<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean> option, int QuestionType, String RightAnswer, String ShowQuestionType, Context context) {
            super(R.layout.exam_answer_item, option);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType = ShowQuestionType;
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean item) {
            CardView Card_Single_choice = helper.getView(R.id.Card_Single_choice);
            CardView Card_More_choice = helper.getView(R.id.Card_More_choice);
            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);
            tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);
            // Option text has &nbsp; removed, is parsed as HTML, and then has any remaining tags
            // stripped.
            String htmlcode = String.valueOf(Html.fromHtml(item.getAnswerContent().replace("&nbsp;", "")));
            String htmlcode1 = HtmlUtil.delHTMLTag(htmlcode);
            // Case 0 draws a radio row and case 1 a checkbox row. Any other type binds the views
            // but shows neither card.
            switch (QuestionType) {
                case 0:
                    Card_More_choice.setVisibility(View.GONE);
                    Card_Single_choice.setVisibility(View.VISIBLE);
                    tvSingle_OptionName.setText(item.getSign().replace(":", ""));
                    tvSingle_OptionContent.setText(htmlcode1);
                    // A single-choice row counts as picked when the first saved answer contains
                    // the row's sign, compared on the full sign including any colon. Saved "B"
                    // with row sign "B" checks that row and colours it blue; the other rows get
                    // the grey style.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                        tvSingle_OptionContent.setChecked(true);
                        Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    } else {
                        tvSingle_OptionContent.setChecked(false);
                        Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }

                    break;
                case 1:
                    Card_Single_choice.setVisibility(View.GONE);
                    Card_More_choice.setVisibility(View.VISIBLE);
                    tvMore_OptionName.setText(item.getSign().replace(":", ""));
                    tvMore_OptionContent.setText(htmlcode1);
                    // For multiple choice, a row is checked when the saved list holds its sign
                    // exactly, so several rows can be checked at once.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                        tvMore_OptionContent.setChecked(true);
                        Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    } else {
                        tvMore_OptionContent.setChecked(false);
                        Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }
                    break;

            }


            // The listeners are set after setChecked, and each one also checks isPressed, which is
            // true only for a real touch. A recycled view's old listener therefore ignores the
            // setChecked calls made while binding. TestExam2Activity.isClick turns off all
            // answering for the whole exam.
            tvSingle_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (TestExam2Activity.testExam2Activity.isClick) {
                        if (buttonView.isPressed() && isChecked) {
                            // Clearing the list before adding keeps a single answer. The result is
                            // 2 for an empty sign, 1 when the sign equals the right answer (right
                            // answer "B", tap "B") and 0 otherwise (tap "C"). notifyDataSetChanged
                            // then rebinds every row, so the previously checked radio becomes
                            // unchecked.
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
            tvMore_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking adds the sign and unchecking removes it. Only a check updates the
                    // id, question id and type on the record.
                    if (TestExam2Activity.testExam2Activity.isClick) {
                        if (buttonView.isPressed()) {
                            if (isChecked) {
                                saveUserAnswers.setId(questionBean.getQuestionPosition());
                                saveUserAnswers.setQuestionId(questionId);
                                saveUserAnswers.setShowQuestionType(ShowQuestionType);
                                saveUserAnswers.getUserAnswer().add(item.getSign());
                            } else {
                                saveUserAnswers.getUserAnswer().remove(item.getSign());
                            }
                            // Sorting puts the signs in string order, so the order the user taps
                            // them in does not matter: tapping C and then A gives [A, C].
                            Collections.sort(saveUserAnswers.getUserAnswer(), new Comparator<String>() {

                                @Override
                                public int compare(String o1, String o2) {
                                    return o1.compareTo(o2);
                                }
                            });
                            // Each sign is followed by a comma, so [A, C] becomes "A,C,". That is
                            // why it is compared with RightAnswer plus a trailing comma: right
                            // answer "A,C" gives 1. Unchecking every option gives "" and a result
                            // of 2.
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < saveUserAnswers.getUserAnswer().size(); i++) {
                                sb.append(saveUserAnswers.getUserAnswer().get(i));
                                sb.append(",");
                            }

                            String answer = sb.toString();
                            if (answer.equals("")) {
                                saveUserAnswers.setIsRight(2);
                            } else if (answer.equals(RightAnswer + ",")) {
                                saveUserAnswers.setIsRight(1);
                            } else {
                                saveUserAnswers.setIsRight(0);
                            }
                            // Handler() binds to the Looper of the current thread, the main thread
                            // for touch callbacks, so the posted rebind runs there.
                            new Handler().post(new Runnable() {
                                // refresh once the current check-change callback has returned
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
