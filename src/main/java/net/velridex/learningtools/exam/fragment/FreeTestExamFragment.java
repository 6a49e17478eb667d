/*
 * Shows one exam question and lets the user answer it, then review the analysis, other users'
 * answers, their own discussion entries and notes. ViewData reads the question, the shared
 * SaveUserAnswer object, the question count and the contract id. It fills the stem and sets
 * QuestionType from the option control name. initViewData then fills the analysis and builds
 * TestAnswerAdapter. The adapter draws each option and writes every user tap back into
 * saveUserAnswers, including a correctness flag. Three tab buttons each start an asynchronous
 * Retrofit request that fills rvAnswer, EventBus events with id 22 toggle the analysis card, and
 * TestAnswerBottomPopup posts a typed question for this item.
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

import net.velridex.learningtools.FreeTestExamActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseFragment;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.adapter.ExamNoteAdapter;
import net.velridex.learningtools.exam.adapter.MineAnswerAdapter;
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
 * 章节他人答案
 * 章节我的答案
 * 章节笔记
 */

public class FreeTestExamFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;//试题类型
    @BindView(R.id.tvEditAnswer)
    TextView tvEditAnswer;//答疑

    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;//总题目数量
    @BindView(R.id.tvPosition)
    public TextView tvPosition;//当前题目数量
    @BindView(R.id.layoutExamContent)
    public LinearLayout layoutExamContent;
    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;//选择题或判断题
    @BindView(R.id.editQuestion)
    public EditText editQuestion;//非选择题答案

    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;//他人答案
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;
    @BindView(R.id.tvMyAnswer)
    public TextView tvMyAnswer;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;//内容
    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;

    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;//答案解析
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;


    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;//正确答案
    @BindView(R.id.ct_Time)
    Chronometer chronometer;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;//用户答案

    @BindView(R.id.webAnalysisContent)
    LinearLayout webAnalysisContent;

    /**
     * Reassigned in TestAnswerAdapter.convert for every bound row, so after binding it refers to
     * the RadioButton of the most recently bound option; onActivityResult depends on that.
     */
    RadioButton tvSingle_OptionContent;
    /**
     * Same pattern as the RadioButton above: each convert call overwrites it with the current
     * row's CheckBox, so it holds the last bound one.
     */
    CheckBox tvMore_OptionContent;

    /**
     * Comes from the "list" argument in ViewData; every later step reads the stem, options, right
     * answer, analysis and position from it.
     */
    private TrueTopicQuestionResult.DataBean.QuestionBean questionBean;
    /**
     * Right-answer string compared against taps in the adapter. A single choice matches one sign
     * exactly; a multiple choice is matched as comma-joined signs, such as "A,C".
     */
    String RightAnswerText = "";
    /**
     * Zero-based index of this question within the exam; the position label shows it plus one.
     */
    private int QuestionPosition;
    /**
     * Drives which input the question uses: 0 for "单选题"/"判断题", 1 for "多选题"/"不定项选择题", 3 for
     * "主观题"/"材料分析题"/"填空题". It stays at its default 0 when the control name is null or not listed.
     */
    private int QuestionType;
    /**
     * Parcelable read from the "saveUserAnswer" argument. The adapter mutates its answer list, id,
     * question id, type and isRight in place, and refreshLoad and editAnswer read the list back.
     */
    private SaveUserAnswer saveUserAnswers;//答案实体
    /**
     * Copied from questionBean in ViewData and sent as the question key by all three tab requests
     * and by the popup.
     */
    private String questionId;
    private ExamNoteAdapter examNoteAdapter;
    /**
     * Read from the hosting activity's intent rather than the fragment arguments, and passed with
     * every request as the contract parameter.
     */
    private String contractContentID;//合同id
    /**
     * Shown after a slash next to the position, so 0 from a missing argument displays as "/0".
     */
    private int QuestionCount;//题目总数量
    private int ExamTime;//考试时间

    /**
     * Registers for EventBus here so isVISIBLE can receive events as soon as the view exists. The
     * isRegistered guard matters because onStart registers too, and EventBus rejects registering
     * the same subscriber twice.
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
     * Must run before initViewData, which reads questionBean, QuestionType and RightAnswerText as
     * ViewData sets them.
     */
    @Override
    protected void initView(View view) {
        ViewData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Defers the analysis text, its images and the option list to the lazy-load step instead of
     * building them with the view.
     */
    @Override
    protected void lazyLoad() {
        initViewData();
    }

    /**
     * Rebuilds the "my answer" label from the shared answer list. Duplicates are dropped through a
     * HashSet, so the joined order follows the set and not the stored order. For example,
     * ["B","A","B"] becomes "A,B" or "B,A", and an empty list leaves only the label prefix.
     */
    @Override
    protected void refreshLoad() {
        //获取我的答案
        List<String> userAnswers = saveUserAnswers.getUserAnswer();
        Set<String> set = new HashSet<>();
        set.addAll(userAnswers);
        List<String> resultList = new ArrayList<>(set);
        String a = "";
        for (int i = 0; i < resultList.size(); i++) {
            // The first element starts the string with no separator; each later one is appended
            // after a comma.
            if (a.equals("")) {
                a = resultList.get(i);
            } else {
                a = a + "," + resultList.get(i);
            }
        }

        tvUserAnswer.setText("我的答案：" + a);
    }

    /**
     * Runs on the main thread because it changes view visibility. Only an event whose id is 22
     * toggles cardAnalysis between VISIBLE and GONE, and other ids are ignored. Since ViewData
     * hides the card, the first such event shows it.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent testExamEvent) {
    }

    /**
     * 加载试题内容
     */
    private void ViewData() {
        // Reads the arguments the host must supply: the serialized question under "list" and the
        // answer parcel under "saveUserAnswer", plus optional ints that default to 0.
        Bundle bundle = getArguments();
        //得到试题内容
        questionBean = (TrueTopicQuestionResult.DataBean.QuestionBean) bundle.getSerializable("list");
        saveUserAnswers = bundle.getParcelable("saveUserAnswer");


        //得到总数量
        QuestionCount = bundle.getInt("QuestionCount", 0);
        //得到考试时间
        ExamTime = bundle.getInt("ExamTime", 0);

        // The contract id comes from the activity intent extra "ContractContentID", so every
        // question page in the same activity shares it.
        contractContentID = getActivity().getIntent().getStringExtra("ContractContentID");

        FreeTestExamActivity freeTestExamActivity = (FreeTestExamActivity) getActivity();
        LinearLayoutManager configuration = new LinearLayoutManager(getContext());
        configuration.setOrientation(LinearLayoutManager.HORIZONTAL);
        configuration.setSmoothScrollbarEnabled(false);

        // Starts hidden; only an id-22 StringEvent in isVISIBLE makes it visible.
        cardAnalysis.setVisibility(View.GONE);
        //答案
        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The position is zero-based, so it is displayed plus one. A bean position of 4 with
        // QuestionCount 20 reads "5" and "/20".
        tvPosition.setText((questionBean.getQuestionPosition() + 1) + "");
        QuestionPosition = questionBean.getQuestionPosition();
        tvQuestionCount.setText("/" + QuestionCount);


        questionId = questionBean.getQuestionid();


        tvQuestionType.setText(questionBean.getQuestionItemType());


        tvOtherAnswer.setOnClickListener(this);
        tvMyAnswer.setOnClickListener(this);
        tvNote.setOnClickListener(this);


        RightAnswerText = questionBean.getRightAnswer();
        // Removes line-break tags and non-breaking-space entities first, then delHTMLTag strips
        // the remaining markup before the stem is shown as plain text.
        String question = questionBean.getTopic().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        String bignamequestion = "";
        // The shared stem can arrive as null or as the literal text "null". Either case leaves
        // bignamequestion empty, so tvBigQuestion shows nothing and no image is loaded.
        if (questionBean.getBigQuestion() != null && !questionBean.getBigQuestion().equals("null")) {
            bignamequestion += questionBean.getBigQuestion().replace("<br />", "");
        }
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(question), null);
        tvBigQuestion.setText(Html.fromHtml(HtmlUtil.delHTMLTag(bignamequestion)), null);
        // Only the first image source found in the shared stem is loaded. The image view is left
        // untouched when none is found.
        if (GetImgSrc.getImgSrc(bignamequestion).size() != 0) {
            //解析后的图片
            Glide.with(getActivity()).load(GetImgSrc.getImgSrc(bignamequestion).get(0)).into(ivBigQuestion);
        }
        // Selects the input widget by control name: the choice kinds show the option list and hide
        // the text box, and the three free-text kinds do the reverse. A name outside these cases
        // changes neither visibility.
        if (questionBean.getOptionControlName() != null) {
            switch (questionBean.getOptionControlName()) {
                case "多选题":
                case "不定项选择题":
                    QuestionType = 1;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "单选题":
                case "判断题":
                    QuestionType = 0;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "主观题":
                case "材料分析题":
                case "填空题":
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;
            }


        }

    }

    private void initViewData() {
        // Cleans the analysis the same way as the stem before setting it as plain text. The raw
        // cleaned HTML is still scanned for image sources below.
        String answeranalys = questionBean.getAnalyticDesc().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        //答案解析
        tvAnAlysis.setText(HtmlUtil.delHTMLTag(answeranalys), null);
        // Fills up to three analysis image views in order. One source fills the first view, two
        // fill the first two, and three or more fill all three, ignoring the rest.
        if (GetImgSrc.getImgSrc(answeranalys).size() != 0) {
            if ((GetImgSrc.getImgSrc(answeranalys).size() == 1)) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(0)).into(ivAnAlysis);
            } else if ((GetImgSrc.getImgSrc(answeranalys).size() == 2)) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(1)).into(ivAnAlysis2);
            } else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(2)).into(ivAnAlysis3);
            }

            //解析后的图片
            if ((GetImgSrc.getImgSrc(answeranalys).size() == 1)) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(0)).into(ivAnAlysis);
            } else if ((GetImgSrc.getImgSrc(answeranalys).size() == 2)) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(1)).into(ivAnAlysis2);
            } else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(answeranalys).get(2)).into(ivAnAlysis3);
            }
        }
        // The right answer is shown in the analysis card as a label prefix plus the raw answer
        // string.
        tvRightAnswer.setText("正确答案：" + RightAnswerText);
        tvImportantContent.setText(questionBean.getQuestionLevel());

        // The option list gets the current QuestionType, the right answer and the control name.
        // For the free-text kinds the list still gets an adapter, but ViewData has already hidden
        // it.
        TestAnswerAdapter CTestAnswerAdapter = new TestAnswerAdapter(questionBean.getOption(), QuestionType, RightAnswerText, questionBean.getOptionControlName(), getActivity());
        CTestAnswerAdapter.setHasStableIds(true);
        rvQuestionAnswer.setAdapter(CTestAnswerAdapter);
    }


    /**
     * 章节笔记(思考题)
     *
     * @param questionID
     */
    private void getNote(String questionID, String ContentContractId) {

        HashMap<String, String> getHeadInfo = new HashMap<>();
        getHeadInfo.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        PutNoteVO noteVO = new PutNoteVO();
        noteVO.setQuestionId(questionID);
        String Json = new Gson().toJson(noteVO);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Json);
        Call<QuestionNoteResult> getNote = examProtocol.getNote(getHeadInfo, ContentContractId, requestBody2);
        getNote.enqueue(new Callback<QuestionNoteResult>() {
            @Override
            public void onResponse(Call<QuestionNoteResult> call, Response<QuestionNoteResult> response) {
                if (response != null) {
                    QuestionNoteResult questionNoteResult = response.body();
                    if (questionNoteResult != null) {
                        // Only code 0 updates the views. A null body or a nonzero code leaves
                        // rvAnswer and the empty-state layout as they were, and so does a network
                        // failure.
                        if (questionNoteResult.getCode() == 0) {
                            List<QuestionNoteResult.DataBean.NotesBean> notes = questionNoteResult.getData().getNotes();
                            // A non-empty list replaces rvAnswer's adapter with notes; an empty
                            // one shows layoutNoData instead.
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
     * 我的答案
     *
     * @param questionID
     */
    private void getDiscussProblem(String questionID) {

        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId questionId = new questionId();
        questionId.setQuestionId(questionID);
        String json = new Gson().toJson(questionId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol API = retrofit.create(ExamProtocol.class);
        Call<MineAnswerResult2> call = API.getMineAnswer(map, contractContentID, body);
        call.enqueue(new Callback<MineAnswerResult2>() {
            @Override
            public void onResponse(Call<MineAnswerResult2> call, Response<MineAnswerResult2> response) {
                MineAnswerResult2 answerResult = response.body();
                if (answerResult != null) {
                    if (answerResult.getCode() == 0) {
                        List<MineAnswerResult2.DataBean.DiscussBean> discuss = answerResult.getData().getDiscuss();
                        // tvEditAnswer is made visible in both branches, so the user can still ask
                        // a question when there are no entries yet.
                        if (discuss.size() > 0) {
                            MineAnswerAdapter mineAnswerAdapter = new MineAnswerAdapter(discuss, getActivity());
                            rvAnswer.setAdapter(mineAnswerAdapter);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOtherAnswer:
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
                getNote(questionId, contractContentID);
                break;
        }
    }


    //他人答案
    private void getAnswerOther(String questionid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> getHeadInfo = new HashMap<>();
        getHeadInfo.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId questionId1 = new questionId();
        questionId1.setQuestionId(questionid);
        String json = new Gson().toJson(questionId1);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<TestExamotherAnswerResult> call = studyProtocol.getOtherAnswer(getHeadInfo, contractContentID, requestBody2);
        call.enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                TestExamotherAnswerResult otherAnswerResult = response.body();
                if (otherAnswerResult != null) {
                    if (otherAnswerResult.getCode() == 0) {
                        List<TestExamotherAnswerResult.DataBean.DiscussBean> discuss = otherAnswerResult.getData().getDiscuss();
                        // Same display rule as the other tabs: a non-empty discussion list fills
                        // rvAnswer and hides the empty state, and an empty list shows the empty
                        // state.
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


    @OnClick(R.id.tvEditAnswer)
    void editAnswer() {
        //获取我的答案
        List<String> userAnswers = saveUserAnswers.getUserAnswer();
        Set<String> set = new HashSet<>();
        set.addAll(userAnswers);
        List<String> resultList = new ArrayList<>(set);
        String a = "";
        for (int i = 0; i < resultList.size(); i++) {
            if (a.equals("")) {
                a = resultList.get(i);
            } else {
                a = a + "," + resultList.get(i);
            }
        }

        tvUserAnswer.setText("我的答案：" + a);

        // 提交答疑
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(new TestAnswerBottomPopup(getContext(), "答疑", contractContentID, questionId, a))
                .show();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 适配器
     */
    class TestAnswerAdapter extends BaseQuickAdapter<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean, BaseViewHolder> {

        /**
         * 0 shows the single-choice card and 1 the multiple-choice card. Any other value matches
         * no case, so both cards keep the visibility from the inflated layout.
         */
        private int QuestionType;//题目类型
        private String RightAnswer;//正确答案
        private String ShowQuestionType;//题目类型
        private Context context;

        /**
         * Each option is bound to an exam_answer_item row. The option list is handed to
         * BaseQuickAdapter, and the other values only steer rendering and scoring.
         */
        TestAnswerAdapter(List<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean> optionlist, int QuestionType, String RightAnswer, String ShowQuestionType, Context context) {
            super(R.layout.exam_answer_item, optionlist);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType = ShowQuestionType;
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean item) {
            CardView Card_Single_choice = helper.getView(R.id.Card_Single_choice);
            CardView Card_More_choice = helper.getView(R.id.Card_More_choice);
            // Writes the fragment-level fields, so after a full bind they point at the last row's
            // buttons.
            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);
            tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);
            ImageView ivSingle_Option = helper.getView(R.id.ivSingle_Option);
            ImageView ivMore_Option = helper.getView(R.id.ivMore_Option);
            String ss = item.getAnswerContent().replace("&nbsp;", "");
            List<String> imgSrc = GetImgSrc.getImgSrc(item.getAnswerContent());
            String replace = HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(ss)));
            switch (QuestionType) {
                case 0:
                    Card_More_choice.setVisibility(View.GONE);
                    Card_Single_choice.setVisibility(View.VISIBLE);
                    // The colon is removed from the sign only for display. The selection checks
                    // below compare against the raw sign.
                    tvSingle_OptionName.setText(item.getSign().replace(":", ""));
                    tvSingle_OptionContent.setText(replace);
                    // A single-choice row counts as selected when the first stored answer contains
                    // this row's sign as a substring. For example, a stored "A" marks the row
                    // whose sign is "A". The selected style uses the blue card background and the
                    // chosen badge; the other branch restores the grey style, since rows are
                    // recycled.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                        tvSingle_OptionContent.setChecked(true);
                        Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        if (null != imgSrc && imgSrc.size() > 0) {
                            ivSingle_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(imgSrc.get(0)).into(ivSingle_Option);
                        }else {
                            ivSingle_Option.setVisibility(View.GONE);
                        }
                    } else {
                        tvSingle_OptionContent.setChecked(false);
                        Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        if (null != imgSrc && imgSrc.size() > 0) {
                            ivSingle_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(imgSrc.get(0)).into(ivSingle_Option);
                        }else {
                            ivSingle_Option.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    Card_Single_choice.setVisibility(View.GONE);
                    Card_More_choice.setVisibility(View.VISIBLE);
                    tvMore_OptionName.setText(item.getSign().replace(":", ""));
                    tvMore_OptionContent.setText(replace);
                    //判断接收的实体对象是否为空
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                        tvMore_OptionContent.setChecked(true);
                        Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        if (null != imgSrc && imgSrc.size() > 0) {
                            ivMore_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(imgSrc.get(0)).into(ivMore_Option);
                        }else {
                            ivMore_Option.setVisibility(View.GONE);
                        }
                    } else {
                        tvMore_OptionContent.setChecked(false);
                        Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        if (null != imgSrc && imgSrc.size() > 0) {
                            ivMore_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(imgSrc.get(0)).into(ivMore_Option);
                        }else {
                            ivMore_Option.setVisibility(View.GONE);
                        }
                    }
                    break;
            }

            //单选
            tvSingle_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (FreeTestExamActivity.freeTestExamActivity.isClick) {
                        if (buttonView.isPressed() && isChecked) {
                            // A single choice replaces the whole list with this sign and records
                            // position, control name and question id. isRight is 2 for an empty
                            // sign, 1 for an exact match with RightAnswer and 0 otherwise. With
                            // RightAnswer "B", tapping B gives 1 and tapping A gives 0. Redrawing
                            // then moves the highlight to the tapped row.
                            saveUserAnswers.getUserAnswer().clear();
                            saveUserAnswers.getUserAnswer().add(item.getSign());
                            saveUserAnswers.setId(questionBean.getQuestionPosition());
                            saveUserAnswers.setShowQuestionType(ShowQuestionType);
                            saveUserAnswers.setQuestionId(questionId);
                            if (item.getSign().equals("")) {
                                saveUserAnswers.setIsRight(2);
                            } else {
                                if (item.getSign().equals(RightAnswer)) {
                                    saveUserAnswers.setIsRight(1);
                                } else {
                                    saveUserAnswers.setIsRight(0);
                                }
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
                            } else {
                                if (item.getSign().equals(RightAnswer)) {
                                    saveUserAnswers.setIsRight(1);
                                } else {
                                    saveUserAnswers.setIsRight(0);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            //多选
            tvMore_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (FreeTestExamActivity.freeTestExamActivity.isClick) {
                        if (buttonView.isPressed()) {
                            if (isChecked) {
                                saveUserAnswers.setId(questionBean.getQuestionPosition());
                                saveUserAnswers.setQuestionId(questionId);
                                saveUserAnswers.setShowQuestionType(ShowQuestionType);
                                saveUserAnswers.getUserAnswer().add(item.getSign());
                            } else {
                                saveUserAnswers.getUserAnswer().remove(item.getSign());
                            }
                            // Sorting keeps the joined string order-independent, so tapping C then
                            // A still compares as "A,C".
                            Collections.sort(saveUserAnswers.getUserAnswer(), new Comparator<String>() {
                                @Override
                                public int compare(String o1, String o2) {
                                    return o1.compareTo(o2);
                                }
                            });
                            // Joins the signs with a trailing comma, which is why the comparison
                            // below appends a comma to RightAnswer. With RightAnswer "A,C", a
                            // selection of A and C gives "A,C," and scores 1. A only gives "A,"
                            // and scores 0, and no selection gives "" and scores 2.
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < saveUserAnswers.getUserAnswer().size(); i++) {
                                stringBuffer.append(saveUserAnswers.getUserAnswer().get(i));
                                stringBuffer.append(",");
                            }
                            String AnswerStr = stringBuffer.toString();
                            if (AnswerStr.equals("")) {
                                saveUserAnswers.setIsRight(2);
                            } else {
                                if (AnswerStr.equals(RightAnswer + ",")) {
                                    saveUserAnswers.setIsRight(1);
                                } else {
                                    saveUserAnswers.setIsRight(0);
                                }
                            }
                            // Posts the redraw to the main looper, so it runs after the current
                            // check-change callback returns rather than inside it.
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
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




    /**
     * 章节测评：答疑页面
     */
    class TestAnswerBottomPopup extends BottomPopupView {
        /**
         * Keeps its own copies of the context, ids and mode, so the inner methods below use these
         * popup fields and not the fragment's.
         */
        private Context context;
        private String contractContentID;
        private String questionId;
        /**
         * Carries the joined answer string that editAnswer passes in. It is sent as the choice id
         * with a question, or as the options with a note.
         */
        private String ChoiceID;
        /**
         * Selects the submit path: "答疑" posts a question and "笔记" saves a note. Any other value
         * submits nothing but still dismisses.
         */
        private String CommitType;

        public TestAnswerBottomPopup(Context context, String ComType, String contractContentID, String questionId, String ChoiceID) {
            super(context);
            this.context = context;
            this.contractContentID = contractContentID;
            this.questionId = questionId;
            this.ChoiceID = ChoiceID;
            this.CommitType = ComType;
        }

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
            findViewById(R.id.btn_finish).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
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
         * 视频答疑
         *
         * @param answerContent  内容
         * @param questionId     题目
         * @param ContentContrac 合同
         */
        private void addAnswer(String answerContent, String questionId, String ContentContrac) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
            HashMap<String, String> getHeadInfo = new HashMap<>();
            getHeadInfo.put("SessionKey", SharedPreferencesUtils.getSessionKey());
            questionId questionId1 = new questionId();
            questionId1.setChoiceID(ChoiceID);
            questionId1.setQuestionId(questionId);
            questionId1.setTopic(answerContent);
            String json = new Gson().toJson(questionId1);
            Log.e("2ffdsfdsgfsd", json);
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Call<SuccessResponseResult> addAnswer = studyProtocol.saveVideoAnswer(getHeadInfo, ContentContrac, requestBody2);
            addAnswer.enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    SuccessResponseResult responseResult = response.body();
                    if (responseResult != null) {
                        if (responseResult.getCode() == 0) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                    Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
        /**
         * 笔记
         */
        private void note(String Notes, String Options, String QuestionId) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
            HashMap<String, String> getHeadInfo = new HashMap<>();
            getHeadInfo.put("SessionKey", SharedPreferencesUtils.getSessionKey());
            VideoId videoId = new VideoId();
            videoId.setQuestionId(QuestionId);
            videoId.setOptions(Options);
            videoId.setNotes(Notes);
            String json = new Gson().toJson(videoId);
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Call<SuccessResponseResult> addNote = studyProtocol.saveVideoNote(getHeadInfo, contractContentID, requestBody2);
            addNote.enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    SuccessResponseResult responseResult = response.body();
                    if (responseResult != null) {
                        if (responseResult.getCode() == 0) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                    Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
        /**
         * Reads the current text of the popup's et_comment field; the finish handler calls it both
         * for the empty check and for the value it submits.
         */
        public String getComment() {
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        tvSingle_OptionContent.setClickable(false);
        tvMore_OptionContent.setChecked(false);

    }
}
