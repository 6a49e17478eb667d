/*
 * Shows one exam question in review mode: the question text and images, the options with the
 * learner's saved choice marked, the right answer and the analysis. A lower panel loads the
 * learner's notes, the learner's own questions, or other people's answers from the server. init
 * reads the question and the saved answer from the fragment arguments, picks a question type from
 * the option control name, and builds the option list through the inner TestAnswerAdapter. The
 * three tabs wired in ClickBottom each post a JSON body with a SessionKey header and the contract
 * content id, then fill rvAnswer or show the no-data layout. EventBus events toggle the analysis
 * card and save notes, and bottom popups collect new notes or questions.
 */
package net.velridex.learningtools.exam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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
 * Built on LazyloadFragment's hooks: setContentView supplies the layout, and init runs after views
 * are bound, since it uses the bound views straight away.
 */
public class ExamAnalysisiFragment2 extends LazyloadFragment {
    /**
     * 解析内容
     */
    @BindView(R.id.layoutExamContent)
    public LinearLayout layoutExamContent;
    /**
     * 大题题干
     */
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;
    /**
     * 大题题干图片
     */
    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;
    /**
     * Web view for the shared "big question" HTML. It is loaded only when getBigQuestion is
     * neither Java null nor the literal text "null".
     */
    @BindView(R.id.webNew)
    ExamWebView webNew;
    /**
     * 问题内容
     */
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    /**
     * The first of three fixed slots for analysis images. initViewData fills one, two or three of
     * them depending on how many image sources the analysis HTML holds.
     */
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;
    /**
     * Lists the images found in the question topic HTML, one per row through imgAdapter.
     */
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    /**
     * 正确答案文本
     */
    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;
    /**
     * Shows the question level, the same value written into tvTestSiteContent.
     */
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    /**
     * 我的答案
     */
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;
    /**
     * 问题编辑
     */
    @BindView(R.id.editQuestion)
    public EditText editQuestion;
    /**
     * 考试时间布局
     */
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;
    /**
     * Shows getQuestionLevel of the current question.
     */
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;
    /**
     * 问题序号
     */
    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    /**
     * 问题数量
     */
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    /**
     * 问题类型
     */
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    /**
     * 答案布局
     */
    @BindView(R.id.layoutAnswer)
    LinearLayout layoutAnswer;
    /**
     * 答案列表
     */
    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;
    /**
     * Option list for choice questions. It is hidden for fill-in, subjective and material analysis
     * questions, where editQuestion is shown instead.
     */
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    /**
     * 我的答案
     */
    @BindView(R.id.tvMyAnswer)
    public TextView tvMyAnswer;
    /**
     * 其他答案
     */
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;
    /**
     * 记笔记
     */
    @BindView(R.id.tvNote)
    public TextView tvNote;
    /**
     * 记答疑/记笔记
     */
    @BindView(R.id.tvEditAnswer)
    TextView tvEditAnswer;
    /**
     * Shown in place of rvAnswer when a tab's list comes back empty or its request fails.
     */
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    /**
     * Its picture switches between the no-note image on the note tab and the no-answer image on
     * the two answer tabs.
     */
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    /**
     * Question read from the arguments under the key "list". Every request method and the option
     * adapter read from it, so init must run before any tab is clicked.
     */
    private TrueTopicQuestionResult.DataBean.QuestionBean questionBean;
    @BindView(R.id.webAnalysisContent)
    public LinearLayout webAnalysisContent;
    /**
     * Analysis text with HTML tags stripped. Its images go to the three ivAnAlysis slots.
     */
    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    /**
     * Zero-based position taken from the question bean. The screen shows it plus one.
     */
    private int QuestionPosition;
    /**
     * 0 for single choice and true/false, 1 for multiple and indefinite choice, 3 for text
     * answers. It stays 0 when the control name is null or matches no case, so such a question
     * binds as single choice.
     */
    private int QuestionType;
    /**
     * Question id kept for note(). The other requests read the id straight from questionBean.
     */
    private String questionId;
    /**
     * Total number of questions from the arguments. It is 0 when the key is missing, which shows
     * "/0".
     */
    private int QuestionCount;
    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;
    private int ExamTime;
    @BindView(R.id.ct_Time)
    Chronometer chronometer;
    /**
     * Taken from the host activity's intent extra. It is passed to every server call and to
     * TestAnswerBottomPopup.
     */
    private String contractContentID;
    /**
     * Saved answer parcel from the arguments under "saveUserAnswer". init and initViewData call
     * getUserAnswer on it without a null check, so the argument must be present.
     */
    private SaveUserAnswer saveUserAnswers;
    /**
     * Replaced by a new adapter on each successful non-empty note load.
     */
    private ExamNoteAdapter examNoteAdapter;
    String RightAnswerText = "";

    /**
     * Registers with EventBus before the view is created, and onStart registers again. The
     * isRegistered guard is needed because EventBus throws when the same subscriber is registered
     * twice.
     */
    @Override
    protected int setContentView() {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this); //注册
        }
        return R.layout.exam_content;
    }

    @Override
    protected void init() {
        // getArguments must return a bundle. Otherwise the next line throws.
        Bundle bundle = getArguments();
        questionBean = (TrueTopicQuestionResult.DataBean.QuestionBean) bundle.getSerializable("list");
        saveUserAnswers =bundle.getParcelable("saveUserAnswer");
        QuestionCount = bundle.getInt("QuestionCount", 0);
        ExamTime = bundle.getInt("ExamTime", 0);
        // May be null if the activity was started without this extra. The null then goes into
        // every request.
        contractContentID = getActivity().getIntent().getStringExtra("ContractContentID");
        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The analysis card starts hidden and is shown only when the stored chapter visibility
        // flag is "1". isVISIBLE writes the same flag, so the choice carries over to every page
        // built later.
        cardAnalysis.setVisibility(View.GONE);
        if (SharedPreferencesUtils.getChapterVisibility().equals("1")){
            layoutAnswer.setVisibility(View.VISIBLE);
            cardAnalysis.setVisibility(View.VISIBLE);
        }else {
            cardAnalysis.setVisibility(View.GONE);
        }
        webNew.setVisibility(View.VISIBLE);
        // Wires the three tab listeners. onResume calls this again, which only replaces the same
        // listeners.
        ClickBottom();

        // The saved list's toString looks like "[A, C]". Stripping the brackets shows "我的答案：A, C".
        if (saveUserAnswers.getUserAnswer() != null && saveUserAnswers.getUserAnswer().size() > 0) {
            tvUserAnswer.setText("我的答案：" + (saveUserAnswers.getUserAnswer().toString().replace("[", "").replace("]", "")));
        }
        // Runs last, because it needs questionBean, saveUserAnswers and QuestionCount, which were
        // all set above.
        initViewData();//初始化View
    }

    /**
     * Fills the question area from questionBean and builds the option adapter. Views that depend
     * on the answer type are switched before the adapter is created, so the adapter gets the final
     * QuestionType.
     */
    private void initViewData() {
        if(questionBean.getOptionControlName()!= null){
            // Text-style types show the edit box and hide the option list. Choice types do the
            // opposite, with single choice and true/false sharing type 0.
            switch (questionBean.getOptionControlName()){
                case "填空题":
                case "主观题":
                case "材料分析题":
                    QuestionType= 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;
                case "判断题":
                case "单选题":
                    QuestionType= 0;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "多选题":
                case "不定项选择题":
                    QuestionType = 1;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // For text questions with a saved answer, the edit box becomes read-only, greyed, and
        // shows the answer with its list brackets removed.
        if (saveUserAnswers.getUserAnswer() != null && saveUserAnswers.getUserAnswer().size() > 0) {
            editQuestion.setClickable(false);
            editQuestion.setFocusable(false);
            editQuestion.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
            editQuestion.setText("我的答案：" + saveUserAnswers.getUserAnswer().toString().replace("[", "").replace("]", ""));
        }
        // Position is zero-based. For example, position 4 with QuestionCount 20 reads "5" and
        // "/20".
        tvPosition.setText("" + (questionBean.getQuestionPosition() + 1));
        QuestionPosition = questionBean.getQuestionPosition();
        tvQuestionCount.setText("/" + QuestionCount);
        questionId = questionBean.getQuestionid();
        tvQuestionType.setText(questionBean.getQuestionItemType());
        tvTestSiteContent.setText(questionBean.getQuestionLevel());
        // Line breaks and &nbsp; are removed before tag stripping and image extraction.
        // getAnalyticDesc and getTopic must not be null, or replace throws.
        String analyticsDesc  = questionBean.getAnalyticDesc().replace("<br />", "").
                replace("&nbsp;", "").replace("<br/>", "");
        String question  = questionBean.getTopic().replace("<br />", "").
                replace("&nbsp;", "").replace("<br/>", "");
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(question), null);
        // Each image source in the topic becomes one row in rv_photo. With no images, rv_photo
        // keeps no adapter.
        if (GetImgSrc.getImgSrc(question).size() != 0 && GetImgSrc.getImgSrc(question) != null) {
            Log.e("samlquestion", "" + GetImgSrc.getImgSrc(question).size());
            List<String> list = GetImgSrc.getImgSrc(question);
            imgAdapter adapter = new imgAdapter(list, getActivity());
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_photo.setAdapter(adapter);
        }
        // Both checks are needed, because the server can send the text "null" as well as a missing
        // value.
        if(questionBean.getBigQuestion()!=null && !questionBean.getBigQuestion().equals("null")){
            webNew.loadData(questionBean.getBigQuestion(),"","");
        }
        tvAnAlysis.setText(HtmlUtil.delHTMLTag(analyticsDesc), null);
        // The image count picks the slots: one image fills ivAnAlysis, two fill the first two, and
        // three or more fill all three. For example, five images show only the first three.
        if (GetImgSrc.getImgSrc(analyticsDesc).size() != 0) {
            if (GetImgSrc.getImgSrc(analyticsDesc).size()==1){
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analyticsDesc).get(0)).into(ivAnAlysis);
            }else if (GetImgSrc.getImgSrc(analyticsDesc).size()==2){
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analyticsDesc).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analyticsDesc).get(1)).into(ivAnAlysis2);
            }else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analyticsDesc).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analyticsDesc).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(analyticsDesc).get(2)).into(ivAnAlysis3);
            }
        }
        // Shows the server's right answer after a fixed label, for example "正确答案：B".
        tvRightAnswer.setText("正确答案：" + questionBean.getRightAnswer());
        tvImportantContent.setText(questionBean.getQuestionLevel());
        // With the animator set to null, rebinding an option row runs no item animation.
        rvQuestionAnswer.setItemAnimator(null);
		RecyclerView.ItemAnimator itemAnimator = rvQuestionAnswer.getItemAnimator();
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
		rvQuestionAnswer.setScrollBarFadeDuration(0);
        // The adapter gets the options, the type chosen above, RightAnswerText as its RightAnswer,
        // and the raw control name.
        TestAnswerAdapter adapter = new TestAnswerAdapter(questionBean.getOption(),
                QuestionType, RightAnswerText, questionBean.getOptionControlName(), getActivity());
		adapter.setHasStableIds(true);
        rvQuestionAnswer.setAdapter(adapter);
    }

    /**
     * Each tab starts its own request and then restyles itself with exam_answered_bg and white
     * text, resetting the other two tabs. Only the "my answer" tab sets the label that editAnswer
     * checks.
     */
    private void ClickBottom() {
        tvOtherAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEditAnswer.setVisibility(View.GONE);

                // The request is only queued here. Results arrive later on the callback, after the
                // restyling below has run.
                getAnswerOther();

                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));

                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));

                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
            }
        });
        tvMyAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDiscussProblem();

                // This label makes editAnswer open the question popup instead of the note popup.
                tvEditAnswer.setText("记答疑");
                tvEditAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));

                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));

                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
            }
        });
        tvNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEditAnswer.setVisibility(View.GONE);

                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.white));

                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));

                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                // Uses the contractContentID field read in init.
                getNote(contractContentID);
            }
        });
    }
    /**
     * 获取我的笔记
     */
    private void getNote(String contractContentID) {

        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofits = new Retrofit.Builder()
                .baseUrl("https://api.learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol httpService = retrofits.create(ExamProtocol.class);
        PutNoteVO vo = new PutNoteVO();
        vo.setQuestionId(questionBean.getQuestionid());

        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<QuestionNoteResult> call = httpService.getNote(headMap, contractContentID, body);

        call.enqueue(new Callback<QuestionNoteResult>() {
            @Override
            public void onResponse(Call<QuestionNoteResult> call, Response<QuestionNoteResult> response) {
                // The callback can arrive after the fragment has left its activity or its views
                // are gone. Returning early avoids touching them.
                if (getActivity() == null || rvAnswer == null) {
                    return;
                }
                if (response != null) {
                    QuestionNoteResult result = response.body();
                    // Only a non-null body with code 0 updates the views. Other codes leave the
                    // list as it was.
                    if (result != null && result.getCode() == 0) {
                        // A code-0 result is expected to carry non-null data and a notes list.
                        // Otherwise the calls here throw.
                        List<QuestionNoteResult.DataBean.NotesBean> list = result.getData().getNotes();
                            // With notes, the list is shown and the edit button hidden. With none,
                            // the no-note picture appears and the button reads "记笔记", which makes
                            // editAnswer open the note popup.
                            if (list.size() > 0) {
                                layoutNoData.setVisibility(View.GONE);
                                rvAnswer.setVisibility(View.VISIBLE);
                                examNoteAdapter = new ExamNoteAdapter(list, getActivity());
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
            @Override
            public void onFailure(Call<QuestionNoteResult> call, Throwable t) {
                if (getActivity() == null || rvAnswer == null) {
                    return;
                }
                // A failed call hides the list, shows the no-note picture and a network error
                // toast. tvEditAnswer keeps whatever state it had.
                rvAnswer.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_note_data));
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Loads the learner's own questions for this item through getMineAnswer. It sends the same
     * SessionKey header, contract id and question-id JSON body as the other tabs.
     */
    private void getDiscussProblem() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId questionId = new questionId();
        questionId.setQuestionId(questionBean.getQuestionid());
        Gson gson = new Gson();
        String json = gson.toJson(questionId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Retrofit retrofits = new Retrofit.Builder()
                .baseUrl("https://api.learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol httpService = retrofits.create(ExamProtocol.class);
        Call<MineAnswerResult2> call = httpService.getMineAnswer(maps, contractContentID, body);
        call.enqueue(new Callback<MineAnswerResult2>() {
            @Override
            public void onResponse(Call<MineAnswerResult2> call, Response<MineAnswerResult2> response) {
                if (getActivity() == null || rvAnswer == null) {
                    return;
                }
                // Only a non-null body with code 0 changes the panel.
                if (response.body() != null) {
                    MineAnswerResult2 result = response.body();
                    if (result.getCode() == 0) {
                        List<MineAnswerResult2.DataBean.DiscussBean> list = result.getData().getDiscuss();
                        // tvEditAnswer stays visible in both branches, so the learner can always
                        // add a question from this tab.
                        if (list.size() > 0) {
                            MineAnswerAdapter adapter = new MineAnswerAdapter(list, getActivity());
                            if (rvAnswer != null) {
                                rvAnswer.setAdapter(adapter);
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
                if (getActivity() == null || rvAnswer == null) {
                    return;
                }
                rvAnswer.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
	/**
	 * Each registered instance of this fragment receives every posted StringEvent. isVISIBLE and
	 * commitTestAnswer in this class receive the same events.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void commitTestNotes(StringEvent event) {
		// Only events with id 1401 are saved as a note, using the event text, and only by the page on screen.
		if (event.getId()==1401 && getUserVisibleHint()){
			note(event.getStr());
		}
	}
    /**
     * Chooses a popup by the current button label. "记答疑" opens TestAnswerBottomPopup with the
     * contract id, question id and saved answers. Any other label, such as "记笔记", opens the inner
     * TestExamBottomPopup, which saves through note().
     */
    @OnClick(R.id.tvEditAnswer)
    void editAnswer(){
        if (tvEditAnswer.getText().toString().trim().equals("记答疑")){
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .asCustom(new TestAnswerBottomPopup(getContext(), contractContentID, questionBean.getQuestionid(), saveUserAnswers.getUserAnswers()))
                    .show();
        }else {
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .asCustom(new TestExamBottomPopup(getContext()))
                    .show();
        }
    }


	/**
	 * Receives each StringEvent and reads its id, but changes no state.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void commitTestAnswer(StringEvent event) {
		int code = event.getId();
	}



	/**
	 * Saves a note for this question through saveVideoNote. It posts a VideoId holding the
	 * question id, empty options and the note text. A successful reply changes nothing on screen,
	 * while a failure shows a toast if the fragment is still attached.
	 */
	private void note(String str){
        StudyProtocol httpService = new Retrofit.Builder()
                .baseUrl("https://api.learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(StudyProtocol.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        VideoId vo = new VideoId();
        // Uses the questionId field set in initViewData, so this must not run before init.
        vo.setQuestionId(questionId);
        vo.setOptions("");
        vo.setNotes(str);
        Gson gson = new Gson();
        String json = gson.toJson(vo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = httpService.saveVideoNote(map, contractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    if (result.getCode() == 0) {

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
     * Loads other learners' answers to this question. A Loading_View is created here and dismissed
     * in the callbacks: when a code-0 result arrives, or when the call fails while the fragment is
     * still attached.
     */
    private void getAnswerOther() {
        Loading_View loading_view=new Loading_View(getActivity());
        StudyProtocol httpService = new Retrofit.Builder()
                .baseUrl("https://api.learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(StudyProtocol.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId questionId = new questionId();
        questionId.setQuestionId(questionBean.getQuestionid());
        Gson gson = new Gson();
        String json = gson.toJson(questionId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<TestExamotherAnswerResult> call = httpService.getOtherAnswer(map, contractContentID, body);
        call.enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                if (getActivity() == null || rvAnswer == null) {
                    return;
                }
                if (response.body() != null) {
                    TestExamotherAnswerResult result = response.body();
                    if (result.getCode() == 0) {
                        List<TestExamotherAnswerResult.DataBean.DiscussBean> list = result.getData().getDiscuss();
                        // A non-empty list replaces rvAnswer's adapter with otherAnswerAdapter. An
                        // empty list shows the no-answer picture instead.
                        if (list.size() > 0) {
                            rvAnswer.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            otherAnswerAdapter adapter = new otherAnswerAdapter(list, getActivity());
                            rvAnswer.setAdapter(adapter);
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
                if (getActivity() == null || rvAnswer == null) {
                    return;
                }
                loading_view.dismiss();
                rvAnswer.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Event id 22 toggles the analysis card and stores "0" or "1". Showing the card also makes
     * layoutAnswer visible. There is no visibility check here, so every registered page toggles
     * together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent messageEvent) {
        if (messageEvent.getId() == 22){
            if (cardAnalysis.getVisibility() == View.VISIBLE){
                cardAnalysis.setVisibility(View.GONE);
                SharedPreferencesUtils.setChapterVisibility("0");
            }else {
                layoutAnswer.setVisibility(View.VISIBLE);
                cardAnalysis.setVisibility(View.VISIBLE);
                SharedPreferencesUtils.setChapterVisibility("1");
            }
        }
    }

    /**
     * Binds each option to exam_answer_item, which holds both a single-choice card and a
     * multiple-choice card. QuestionType decides which card is shown. Type 3 matches neither case,
     * so rows keep their layout defaults, but the list is hidden for that type.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean, BaseViewHolder> {
        /**
         * Copy of the outer type given at construction, which decides the branch in convert.
         */
        private int QuestionType;
        private String RightAnswer;
        /**
         * Raw option control name. convert does not read it.
         */
        private String ShowQuestionType;
        private Context context;

        TestAnswerAdapter(List<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean> data, int QuestionType,
                          String RightAnswer, String OptionControlName, Context context) {
            super(R.layout.exam_answer_item, data);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType=OptionControlName;
            this.context = context;
        }
        @Override
        protected void convert(BaseViewHolder helper, final TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean item) {
            CardView SingleCardView = helper.getView(R.id.Card_Single_choice);
            CardView MoreCardView = helper.getView(R.id.Card_More_choice);
            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);
            CheckBox tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);
            ImageView ivSingle_Option = helper.getView(R.id.ivSingle_Option);
            ImageView ivMore_Option = helper.getView(R.id.ivMore_Option);
            String Answer = item.getAnswerContent().replace("&nbsp;", "");
            List<String> list = GetImgSrc.getImgSrc(item.getAnswerContent());
            Spanned spanned = Html.fromHtml(Answer);
            Answer = String.valueOf(spanned);
            Answer = HtmlUtil.delHTMLTag(Answer);

            switch (QuestionType) {
                case 0://单选和判断题选择
                    tvSingle_OptionContent.setChecked(false);
                    MoreCardView.setVisibility(View.GONE);
                    SingleCardView.setVisibility(View.VISIBLE);
                    // A sign such as "A:" is shown as "A".
                    tvSingle_OptionName.setText(item.getSign().replace(":", ""));
                    tvSingle_OptionContent.setText(Answer);
                    // A single choice counts as chosen when the first saved answer contains the
                    // raw sign. For example, a saved "A" marks the option whose sign is "A". The
                    // guard checks both saveUserAnswers and the list it returns for null.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer() != null && saveUserAnswers.getUserAnswer().size() > 0 &&
                            saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                        tvSingle_OptionContent.setChecked(true);
                        SingleCardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        if (list != null && list.size()>0){
                            ivSingle_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(list.get(0)).into(ivSingle_Option);
                        }else {
                            ivSingle_Option.setVisibility(View.GONE);
                        }
                    } else {
                        // Rows are recycled, so the unchecked branch resets colors, background and
                        // the check state that an earlier bind may have set.
                        tvSingle_OptionContent.setChecked(false);
                        SingleCardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        if (list != null && list.size()>0){
                            ivSingle_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(list.get(0)).into(ivSingle_Option);
                        }else {
                            ivSingle_Option.setVisibility(View.GONE);
                        }
                    }
                    break;
                // For multiple choice, an option is checked when the saved list holds an element
                // equal to its sign. For example, a saved ["A", "C"] checks the A and C rows. This
                // is an exact match, unlike the substring test in case 0.
                case 1:
                    // The sign label is not clickable, so review rows cannot change the answer.
                    tvMore_OptionName.setClickable(false);
                    SingleCardView.setVisibility(View.GONE);
                    MoreCardView.setVisibility(View.VISIBLE);
                    tvMore_OptionName.setText(item.getSign().replace(":", ""));
                    tvMore_OptionContent.setText(Answer);
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer() != null && saveUserAnswers.getUserAnswer().size() > 0 &&
                            saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                        tvMore_OptionContent.setChecked(true);
                        MoreCardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        if (list != null && list.size()>0){
                            ivMore_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(list.get(0)).into(ivMore_Option);
                        }else {
                            ivMore_Option.setVisibility(View.GONE);
                        }
                    } else {
                        // Recycled rows are reset here the same way as in the single-choice
                        // branch.
                        tvMore_OptionContent.setChecked(false);
                        MoreCardView.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        if (list != null && list.size()>0){
                            ivMore_Option.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(list.get(0)).into(ivMore_Option);
                        }else {
                            ivMore_Option.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }

        /**
         * Adapter field reassigned to the radio button of whichever row convert is binding.
         */
        RadioButton tvSingle_OptionContent;
    }

    /**
     * Bottom sheet with a text box for a new note. Its finish button calls the outer note() and
     * then closes the sheet.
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
            // The listener is set in onShow, so it is attached again each time the sheet opens.
            findViewById(R.id.btn_finish).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the exact empty string skips the request. Text made only of spaces is
                    // still sent.
                    if (!getComment().equals(""))
                        note(getComment());
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        /**
         * Reads et_comment from the inflated popup layout. It is valid only after the layout is
         * inflated.
         */
        public String getComment() {
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }
    }
    /**
     * Everything loads in init, so this lazy hook does nothing.
     */
    @Override
    protected void lazyLoad() {

    }
    /**
     * Receives ExamEvent posts and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent event){
    }
    /**
     * Registration is removed only in onDestroy, so the guard stops a second register when the
     * fragment restarts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this); //注册
        }
    }

    /**
     * Rewires the tab listeners each time the page resumes. Each listener only replaces the
     * previous one.
     */
    @Override
    public void onResume() {
        super.onResume();
        ClickBottom();
    }

    /**
     * Unregistering here stops event delivery to a destroyed fragment. Pending Retrofit callbacks
     * are still guarded by their getActivity checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
