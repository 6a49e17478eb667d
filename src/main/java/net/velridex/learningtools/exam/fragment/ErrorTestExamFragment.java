/*
 * Shows one question of an error-review exam and lets the user revisit, change and discuss their
 * answer. initView reads the question, saved answer and counts from the fragment arguments and
 * fills in material text, images and position. initViewData, run from lazyLoad, picks the question
 * type, renders topic, analysis and correct answer, and binds TestAnswerAdapter, whose tap
 * listeners rewrite the shared SaveUserAnswer and score it. Three tabs fetch other users' answers,
 * the user's own questions or notes over Retrofit into one shared list, while EventBus events
 * toggle the stored analysis-card state and save a note from the page on screen.
 */
package net.velridex.learningtools.exam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import net.velridex.learningtools.exam.ErrorExamActivity;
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
 * Implements View.OnClickListener so the three tab labels, wired in initView, share the single
 * onClick below.
 */
public class ErrorTestExamFragment extends BaseFragment implements View.OnClickListener {
    String RightAnswerText = "";
    HashSet RightAnswer = new HashSet();
    /***
     * 0：单选题/判断题
     * 1：多选题/不定项选择题
     * 3：填空题/主观题/材料分析题
     **/
    private int QuestionType;
    /**
     * Question shown on this page, taken from the "list" argument in initView; every other method
     * dereferences it, so initView must run before anything else touches the page.
     */
    private TrueTopicQuestionResult.DataBean.QuestionBean questionBean;
    /**
     * Answer record for this question, shared by reference with the option adapter: its tap
     * listeners rewrite the answer list, position, question id, type label and isRight value in
     * place, and refreshLoad, initViewData, convert and editAnswer read it back.
     */
    private SaveUserAnswer saveUserAnswers;
    /**
     * Set from the question in initViewData; note and the option listeners send or store it, so
     * any of them running before initViewData would use null.
     */
    private String questionId;

    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;
    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;//本题考点
    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;//材料题图片
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;//材料题内容
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;//我的答案
    @BindView(R.id.ct_Time)
    Chronometer chronometer;//计时器
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;//当前题目总数
    @BindView(R.id.tvEditAnswer)
    TextView tvEditAnswer;
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;//其他答案
    @BindView(R.id.tvMyAnswer)
    public TextView tvMyAnswer;//我的答案
    @BindView(R.id.tvNote)
    public TextView tvNote;//我的笔记
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;
    @BindView(R.id.webAnalysisContent)
    public LinearLayout webAnalysisContent;
    @BindView(R.id.editQuestion)
    public EditText editQuestion;
    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    @BindView(R.id.layoutExamContent)
    public LinearLayout layoutExamContent;
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;

    private List<TrueTopicQuestionResult.DataBean.PaperProcessItemBean> processItemBeans;
    private List<TrueTopicQuestionResult.DataBean.QuestionTheme> questionThemes;


    private int ExamTime;
    private int QuestionPosition;
    private String contractContentID;

    /**
     * Notes adapter from the most recent getNote reply that held notes; each such reply replaces
     * it.
     */
    private ExamNoteAdapter examNoteAdapter;

    private Unbinder unbinder;

    /**
     * Total count from the arguments, shown as "/N" beside the 1-based position; 0 when the
     * argument is absent.
     */
    private int QuestionCount;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.exam_content, viewGroup, false);
        // EventBus rejects registering the same subscriber twice, so both this call and onStart
        // check isRegistered first; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected void initView(View view) {
        initView();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Relies on the arguments already read into fields by initView.
     */
    @Override
    protected void lazyLoad() {
        //初始化页面数据
        initViewData();

    }

    @Override
    protected void refreshLoad() {
        // Rebuilds the "my answer" line from the shared list: a HashSet drops repeats and the loop
        // joins the rest with commas, starting with the first value rather than a separator.
        // Example: ["B","A","B"] yields A and B joined as "A,B" or "B,A", in the set's iteration
        // order, unlike initViewData, which keeps first-seen order.
        List<String> userAnswers = saveUserAnswers.getUserAnswer();
        Set set = new HashSet();
        set.addAll(userAnswers);
        List data = new ArrayList(set);

        String myAnswers = "";
        for (int i = 0; i < data.size(); i++) {
            if (myAnswers.equals("")) {
                myAnswers = (String) data.get(i);
            } else {
                myAnswers = myAnswers + "," + data.get(i);
            }
        }
        tvUserAnswer.setText("我的答案：" + myAnswers);
    }

    private void initView() {
        // getArguments must not be null and must hold the "list" question; absent int counts fall
        // back to 0. The content id comes from the host activity's intent rather than the
        // arguments, so every page of that activity shares it.
        Bundle arguments = getArguments();
        questionBean = (TrueTopicQuestionResult.DataBean.QuestionBean) arguments.getSerializable("list");
        saveUserAnswers = arguments.getParcelable("saveUserAnswer");
        QuestionCount = arguments.getInt("QuestionCount", 0);
        ExamTime = arguments.getInt("ExamTime", 0);
        contractContentID = getActivity().getIntent().getStringExtra("ContractContentID");
        processItemBeans = arguments.getParcelableArrayList("processItemBeans");
        questionThemes = arguments.getParcelableArrayList("questionThemes");
        // The cast requires the host to be ErrorExamActivity; any other host throws
        // ClassCastException here.
        ErrorExamActivity activity = (ErrorExamActivity) getActivity();

        // All three tab labels route to onClick, which tells them apart by view id.
        tvOtherAnswer.setOnClickListener(this);
        tvMyAnswer.setOnClickListener(this);
        tvNote.setOnClickListener(this);
        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The card starts in the state stored by isVISIBLE, so pages built after a toggle open the
        // same way; any stored value other than "1" hides it.
        if (SharedPreferencesUtils.getChapterVisibility().equals("1")) {
            cardAnalysis.setVisibility(View.VISIBLE);
        } else {
            cardAnalysis.setVisibility(View.GONE);
        }

        String BigQuestionContent = "";
        //赋值材料题大题
        if (questionBean.getBigQuestion() != null && !questionBean.getBigQuestion().equals("null")) {
            BigQuestionContent = BigQuestionContent + questionBean.getBigQuestion().replace("<br />", "");
        }

        // This copy of the topic is only searched for images here; initViewData sets the visible
        // topic text from its own cleaned copy.
        String QuestionContent = questionBean.getTopic().replace("<br />", "").replace("&nbsp;", "")
                .replace("<br/>", "");


        //赋值考点
        tvTestSiteContent.setText(questionBean.getQuestionLevel());

        //赋值材料题题目
        tvBigQuestion.setText(Html.fromHtml(HtmlUtil.delHTMLTag(BigQuestionContent)), null);

        //赋值材料题图片
        if (GetImgSrc.getImgSrc(BigQuestionContent).size() != 0) {
            // Only the first image found in the material is shown; any further ones are ignored.
            Glide.with(getActivity()).load(GetImgSrc.getImgSrc(BigQuestionContent).get(0)).into(ivBigQuestion);
        }

        //题目图片
        if (GetImgSrc.getImgSrc(QuestionContent).size() != 0) {
            // Question images go into rv_photo as a vertical list; with none found the list gets
            // no adapter at all.
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            imgAdapter adapter = new imgAdapter(GetImgSrc.getImgSrc(QuestionContent), getActivity());
            rv_photo.setAdapter(adapter);
        }

        // Integer addition runs before string concatenation, so position 0 shows "1";
        // QuestionPosition keeps the 0-based value.
        tvPosition.setText(questionBean.getQuestionPosition() + 1 + "");
        QuestionPosition = questionBean.getQuestionPosition();
        tvQuestionCount.setText("/" + QuestionCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent event) {
        if (event.getId() == 22) {
            if (cardAnalysis.getVisibility() == View.VISIBLE) {
                cardAnalysis.setVisibility(View.GONE);
                SharedPreferencesUtils.setChapterVisibility("0");
            } else {
                SharedPreferencesUtils.setChapterVisibility("1");
                cardAnalysis.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the parts of the page that depend on question type and the saved answer; the type
     * chosen here also decides which option card the adapter shows.
     */
    private void initViewData() {
        //判断题型，0：单选/判断，1：多选/不定项，3：填空/主观/材料分析
        if (questionBean.getOptionControlName() != null) {
            // A null label or one not listed leaves QuestionType at its default 0 and the edit box
            // and option list as the layout set them, so the adapter renders such a question as
            // single choice.
            switch (questionBean.getOptionControlName()) {
                case "判断题":
                case "单选题":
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
                    // Type 3 hides the option list and shows the free-text box; the adapter's
                    // switch has no case for 3, so it would set neither option card.
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;
            }
        }

        // Stored for note and for the adapter listeners, which run after this point.
        questionId = questionBean.getQuestionid();

        tvQuestionType.setText(questionBean.getQuestionItemType());

        //大题
        String BigQuestionContent = questionBean.getBigQuestion();
        //题目
        String QuestionContent = questionBean.getTopic().replace("</br>", "").replace("<br>", "").replace("&nbsp;", "");
        // The visible topic text, with markup removed by delHTMLTag after the break tags and
        // &nbsp; are stripped.
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(QuestionContent));


        //解析
        String AnalysisContent = questionBean.getAnalyticDesc().replace("<br />", "").replace("&nbsp;", " ").replace("<br/>", "");
        tvAnAlysis.setText(HtmlUtil.delHTMLTag(AnalysisContent), null);
        // Up to three analysis images fill the fixed views in order: one image fills the first
        // view, two fill the first two, three or more fill all three and the rest are dropped.
        if (GetImgSrc.getImgSrc(AnalysisContent).size() != 0) {
            if (GetImgSrc.getImgSrc(AnalysisContent).size() == 1) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalysisContent).get(0)).into(ivAnAlysis);
            } else if (GetImgSrc.getImgSrc(AnalysisContent).size() == 2) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalysisContent).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalysisContent).get(1)).into(ivAnAlysis2);

            } else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalysisContent).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalysisContent).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(AnalysisContent).get(2)).into(ivAnAlysis3);
            }
        }


        //正确答案
        tvRightAnswer.setText("正确答案：" + questionBean.getRightAnswer());

        //章节-考点
        tvImportantContent.setText(questionBean.getQuestionLevel());


        // With no item animator, the notifyDataSetChanged calls after each tap redraw option rows
        // without change animations.
        rvQuestionAnswer.setItemAnimator(null);
        RecyclerView.ItemAnimator itemAnimator = rvQuestionAnswer.getItemAnimator();

        //关闭条目变化动画
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        rvQuestionAnswer.setScrollBarFadeDuration(0);
        // The adapter copies the type, correct answer and label as they are now; changing
        // QuestionType later does not reach it.
        TestAnswerAdapter testAnswerAdapter = new TestAnswerAdapter(questionBean.getOption(), QuestionType, questionBean.getRightAnswer(), questionBean.getOptionControlName(), getActivity());
        testAnswerAdapter.setHasStableIds(true);
        rvQuestionAnswer.setAdapter(testAnswerAdapter);

        // Drops repeated answers while keeping first-seen order; List.toString gives "[A, B]" and
        // removing the brackets leaves "A, B", with comma and space, unlike the plain commas of
        // refreshLoad and the tap listeners.
        List data = new ArrayList();
        for (int i = 0; i < saveUserAnswers.getUserAnswer().size(); i++) {
            if (!data.contains(saveUserAnswers.getUserAnswer().get(i))) {
                data.add(saveUserAnswers.getUserAnswer().get(i));
            }
        }
        tvUserAnswer.setText("我的答案：" + data.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Fetches this user's notes for the question into the shared rvAnswer list that the other two
     * tabs also fill. The question id goes in a JSON body, the content id as a separate argument
     * and the session key as a header.
     */
    private void getNote(String contractcontentid) {
        HashMap<String, String> head = new HashMap<>();
        head.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        // A new Retrofit instance with a Gson converter is built on every call; every request in
        // this class does the same against the same base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ExamProtocol protocol = retrofit.create(ExamProtocol.class);

        PutNoteVO putNoteVO = new PutNoteVO();
        putNoteVO.setQuestionId(questionBean.getQuestionid());

        Gson gson = new Gson();
        String strJson = gson.toJson(putNoteVO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);

        Call<QuestionNoteResult> call = protocol.getNote(head, contractcontentid, body);
        // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, so the views can be touched directly.
        call.enqueue(new Callback<QuestionNoteResult>() {
            @Override
            public void onResponse(Call<QuestionNoteResult> call, Response<QuestionNoteResult> response) {
                if (response != null) {
                    QuestionNoteResult questionNoteResult = response.body();
                    if (questionNoteResult != null) {
                        // Only code 0 changes the screen; other codes, a null body and onFailure
                        // leave whatever the previous tab showed.
                        if (questionNoteResult.getCode() == 0) {
                            List<QuestionNoteResult.DataBean.NotesBean> notes = questionNoteResult.getData().getNotes();
                            // With notes the edit button is hidden; with none the placeholder
                            // shows and the button reads "记笔记", which makes editAnswer open the
                            // note popup.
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
     * Loads the user's own questions on this item for the "my answer" tab into rvAnswer. The local
     * variable named questionId hides the String field of the same name inside this method.
     */
    private void getDiscussProblem() {
        HashMap<String, String> head = new HashMap<>();
        head.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        questionId questionId = new questionId();
        questionId.setQuestionId(questionBean.getQuestionid());

        Gson gson = new Gson();
        String s = gson.toJson(questionId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol protocol = retrofit.create(ExamProtocol.class);

        Call<MineAnswerResult2> call = protocol.getMineAnswer(head, contractContentID, body);

        call.enqueue(new Callback<MineAnswerResult2>() {
            @Override
            public void onResponse(Call<MineAnswerResult2> call, Response<MineAnswerResult2> response) {
                if (response.body() != null) {
                    MineAnswerResult2 mineAnswerResult = response.body();
                    if (mineAnswerResult.getCode() == 0) {
                        List<MineAnswerResult2.DataBean.DiscussBean> discuss = mineAnswerResult.getData().getDiscuss();
                        // Set for every code-0 reply, empty or not; editAnswer checks for exactly
                        // this label to open TestAnswerBottomPopup instead of the note popup.
                        tvEditAnswer.setText("记答疑");
                        tvEditAnswer.setVisibility(View.VISIBLE);
                        // A non-empty list replaces rvAnswer's adapter and hides the placeholder;
                        // an empty list hides rvAnswer and shows the no-answer image.
                        if (discuss.size() > 0) {
                            MineAnswerAdapter mineAnswerAdapter = new MineAnswerAdapter(discuss, getActivity());
                            if (rvAnswer != null) {
                                rvAnswer.setAdapter(mineAnswerAdapter);
                                rvAnswer.setVisibility(View.VISIBLE);
                                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                            }
                            if (layoutNoData != null) {
                                layoutNoData.setVisibility(View.GONE);
                            }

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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOtherAnswer://其他答案
                // The other-answers tab never shows the edit button.
                tvEditAnswer.setVisibility(View.GONE);
                getAnswerOther();
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));

                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                break;
            case R.id.tvMyAnswer://我的答案
                getDiscussProblem();
                // Shown at once, before the reply; getDiscussProblem then sets its label.
                tvEditAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));

                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                break;
            case R.id.tvNote://我的笔记
                // Hidden first; getNote shows it again only when the reply holds no notes.
                tvEditAnswer.setVisibility(View.GONE);
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.white));

                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                getNote(contractContentID);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent event) {

    }

    /**
     * Every StringEvent reaches isVISIBLE, commitTestNotes and commitTestAnswer alike. Each acts
     * only on its own id: 1401 here, 22 for the analysis toggle. Only the page on screen saves
     * the note; the pages kept beside it leave it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitTestNotes(StringEvent event) {
        if (event.getId() == 1401 && getUserVisibleHint()) {
            // The event's string is the note text to save.
            note(event.getStr());
        }
    }

    @OnClick(R.id.tvEditAnswer)
    void editAnswer() {
        if (tvEditAnswer.getText().toString().trim().equals("记答疑")) {
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .asCustom(new TestAnswerBottomPopup(getContext(), contractContentID, questionBean.getQuestionid(), saveUserAnswers.getUserAnswers()))
                    .show();
        } else {
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .asCustom(new TestExamBottomPopup(getContext()))
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitTestAnswer(StringEvent event) {
        event.getId();
    }

    /**
     * Saves a note for this question through StudyProtocol's saveVideoNote: the body carries the
     * questionId field, an empty options value and the note text. commitTestNotes and the note
     * popup's finish button both call it.
     */
    private void note(String Note) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol protocol = retrofit.create(StudyProtocol.class);

        HashMap<String, String> head = new HashMap<>();
        head.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        VideoId videoId = new VideoId();
        videoId.setQuestionId(questionId);
        videoId.setOptions("");
        videoId.setNotes(Note);

        Gson gson = new Gson();
        String s = gson.toJson(videoId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);


        Call<SuccessResponseResult> call = protocol.saveVideoNote(head, contractContentID, body);

        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // A returned body leaves the screen as it was, whatever its code; only onFailure
                // shows a message.
                if (response.body() != null) {
                    response.body().getCode();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // The callback can arrive after the fragment has left its activity; the null check
                // skips the toast in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "笔记保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds one row per option through BaseQuickAdapter, as a radio card for type 0 or a checkbox
     * card for type 1, restoring the saved choice; a tap writes the choice into the fragment's
     * saveUserAnswers and redraws every row. Being an inner class, it reads saveUserAnswers,
     * questionBean, questionId and tvUserAnswer of the enclosing fragment directly.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean, BaseViewHolder> {

        private int QuestionType;
        private String RightAnswer;
        private String ShowQuestionType;
        private Context context;
        /**
         * Holds the radio button of whichever row was bound last; convert assigns it before any
         * use.
         */
        RadioButton tvSingle_OptionContent;

        TestAnswerAdapter(List<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean> data, int QuestionType, String RightAnswer, String ShowQuestionType, Context context) {
            super(R.layout.exam_answer_item, data);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType = ShowQuestionType;
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean item) {

            // Every row inflates both cards; the switch below shows one and hides the other.
            CardView cardSingleChoice = helper.getView(R.id.Card_Single_choice);
            CardView tvMoreChoice = helper.getView(R.id.Card_More_choice);

            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            TextView tv_Sign_single = helper.getView(R.id.tvSingle_OptionName);
            TextView tvSign_More = helper.getView(R.id.tvMore_OptionName);
            CheckBox tvContentText = helper.getView(R.id.tvMore_OptionContent);

            //获取图片资源
            List<String> imgSrcList = GetImgSrc.getImgSrc(item.getAnswerContent());
            // &nbsp; is removed, Html.fromHtml turns entities into characters, and its text form
            // then passes through delHTMLTag; only the first image in the option is displayed.
            String s = item.getAnswerContent().replace("&nbsp;", "");
            String content =  HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(s)));
            //***指定单选图片****
            ImageView ivSingle = helper.getView(R.id.ivSingle_Option);
            //***指定多选图片****
            ImageView ivMore = helper.getView(R.id.ivMore_Option);

            switch (this.QuestionType) {
                case 0:
                    tvMoreChoice.setVisibility(View.GONE);
                    cardSingleChoice.setVisibility(View.VISIBLE);
                    // Colons are dropped from the sign for display only; stored answers and
                    // comparisons use the raw sign.
                    tv_Sign_single.setText(item.getSign().replace(":", ""));
                    tvSingle_OptionContent.setText(content);

                    //判断是否有图片资源
                    if(imgSrcList !=null&& imgSrcList.size() >0){
                        ivSingle.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(imgSrcList.get(0)).into(ivSingle);
                    }else {
                        ivSingle.setVisibility(View.GONE);
                    }
                    //判断是否存在用户答案
                    if (saveUserAnswers != null&&saveUserAnswers.getUserAnswer().size() > 0) {
                        // A single-choice answer is one entry, so only the first saved value is
                        // tested; contains is a substring test, so a saved "A" selects the row
                        // whose sign is "A".
                        if (saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                            tvSingle_OptionContent.setChecked(true);
                            cardSingleChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                            tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                            tv_Sign_single.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                            tv_Sign_single.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        } else {
                            tvSingle_OptionContent.setChecked(false);
                            cardSingleChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                            tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                            tv_Sign_single.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                            tv_Sign_single.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        }
                    }else {
                        tvSingle_OptionContent.setChecked(false);
                        cardSingleChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tv_Sign_single.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tv_Sign_single.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }

                    break;
                case 1:
                    cardSingleChoice.setVisibility(View.GONE);
                    tvMoreChoice.setVisibility(View.VISIBLE);
                    tvSign_More.setText(item.getSign().replace(":", ""));
                    tvContentText.setText(content);
                    //判断是否有图片资源
                    if(imgSrcList !=null&& imgSrcList.size() >0){
                        ivMore.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(imgSrcList.get(0)).into(ivMore);
                    }else {
                        ivMore.setVisibility(View.GONE);
                    }
                    //判断是否存在用户答案
                    if(saveUserAnswers!=null&& saveUserAnswers.getUserAnswer().size()> 0) {
                        // Multiple choice tests the whole sign for membership in the saved list,
                        // so each saved sign checks its own row.
                        if (saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                            tvContentText.setChecked(true);
                            tvMoreChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                            tvContentText.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                            tvSign_More.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                            tvSign_More.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        } else {
                            tvContentText.setChecked(false);
                            tvMoreChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                            tvContentText.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                            tvSign_More.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                            tvSign_More.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        }
                    }else {
                        tvContentText.setChecked(false);
                        tvMoreChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvContentText.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSign_More.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSign_More.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }
                    break;
            }

            // Listeners are set on every bind, after the setChecked calls above; during those
            // calls a recycled row still carries the listener from its previous binding, and
            // isPressed is false for programmatic changes, so only a real touch reaches the answer
            // logic.
            tvSingle_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (compoundButton.isPressed()) {
                        // Only a newly checked radio records; clearing first leaves exactly the
                        // tapped sign. isRight becomes 2 for an empty sign, 1 when the sign equals
                        // the correct answer, else 0; tapping "B" with correct answer "B" stores
                        // ["B"] and 1.
                        if (b) {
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
                            // Redrawing every row unchecks the previously chosen one, since
                            // convert now finds only the new sign saved.
                            notifyDataSetChanged();
                            tvUserAnswer.setText("我的答案：" + item.getSign());
                        }
                    }
                }
            });

            tvContentText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (compoundButton.isPressed()) {
                        // Checking adds the sign and unchecking removes it; the list is then
                        // sorted so the joined string does not depend on tap order.
                        if (b) {
                            saveUserAnswers.setId(questionBean.getQuestionPosition());
                            saveUserAnswers.setQuestionId(questionId);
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
                        // Each sign is followed by a comma, so the result is compared with
                        // RightAnswer plus ",". Example: taps C then A sort to [A, C], giving
                        // "A,C,", which scores 1 only when RightAnswer is "A,C"; unchecking every
                        // box gives "" and 2.
                        StringBuffer selectedOptions = new StringBuffer();
                        for (int i = 0; i < saveUserAnswers.getUserAnswer().size(); i++) {
                            selectedOptions.append(saveUserAnswers.getUserAnswer().get(i)).append(",");
                        }
                        String s = selectedOptions.toString();
                        if (s.equals("")) {
                            saveUserAnswers.setIsRight(2);
                        } else {
                            if (s.equals(RightAnswer + ",")) {
                                saveUserAnswers.setIsRight(1);
                            } else {
                                saveUserAnswers.setIsRight(0);
                            }
                        }
                        //当数据发生变化是刷新
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                        // The label keeps the trailing comma, e.g. "A,C,".
                        tvUserAnswer.setText("我的答案：" + s);
                    }
                }
            });

        }
    }

    /**
     * Shows a loading view while fetching other users' answers. The view is dismissed when the
     * request completes.
     */
    private void getAnswerOther() {
        Loading_View loading_view = new Loading_View(getActivity());
        loading_view.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol protocol = retrofit.create(StudyProtocol.class);

        HashMap<String, String> head = new HashMap<>();
        head.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        questionId questionId = new questionId();
        questionId.setQuestionId(questionBean.getQuestionid());

        Gson gson = new Gson();
        String s = gson.toJson(questionId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

        // Same JSON body of the question id as getDiscussProblem, but sent through StudyProtocol's
        // getOtherAnswer.
        Call<TestExamotherAnswerResult> call = protocol.getOtherAnswer(head, contractContentID, body);
        call.enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                loading_view.dismiss();

                if (response.body() != null) {
                    TestExamotherAnswerResult testExamotherAnswerResult = response.body();

                    // Code 0 with discussions shows them through otherAnswerAdapter; code 0 with
                    // none shows the no-answer placeholder; other codes leave rvAnswer untouched.
                    if (testExamotherAnswerResult.getCode() == 0) {
                        List<TestExamotherAnswerResult.DataBean.DiscussBean> discuss = testExamotherAnswerResult.getData().getDiscuss();
                        if(discuss.size()>0){
                            rvAnswer.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            otherAnswerAdapter otherAnswerAdapter = new otherAnswerAdapter(discuss,getActivity());
                            rvAnswer.setAdapter(otherAnswerAdapter);
                        }else {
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

    @Override
    public void onStart() {
        super.onStart();
        // Registers again after a stop and restart without a second registration; since only
        // onDestroy unregisters, the page also receives events while stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//订阅,注册EventBus接收消息
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering releases the bus's reference, so no event is delivered to the destroyed
        // page.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);//取消订阅
    }

    /**
     * Bottom sheet with a text box for a new note, inflated from customer_edittext_bottom_popup;
     * being inner, it can call the fragment's note directly.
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
            // The listener is attached on each show. Empty text sends nothing; any other text,
            // even only spaces since it is not trimmed, goes to note, and the popup closes in both
            // cases.
            findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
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
            // Reads the box at call time, so the text is whatever is present when finish is
            // tapped.
            EditText editText = findViewById(R.id.et_comment);
            return editText.getText().toString();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }

    }


}
